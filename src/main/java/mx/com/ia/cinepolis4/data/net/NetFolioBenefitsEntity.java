/*
 * Fetches the folio benefit redemptions for one country from FoliosBenefitsService, emitting the
 * body list on a 2xx and an error from ResponseUtils.processErrorResponse for any other status.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.FoliosBenefitsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.FoliosBenefitsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

import rx.Observable;

public class NetFolioBenefitsEntity implements FoliosBenefitsEntity {

    private FoliosBenefitsService foliosBenefitsService;

    public NetFolioBenefitsEntity(FoliosBenefitsService foliosBenefitsService) {
        this.foliosBenefitsService = foliosBenefitsService;
    }

    @Override
    public Observable<List<FoliosRedemptionResponse>> getFoliosBenefits(String countryCode) {
        // The whole list arrives as one emission; unlike NetMoviesEntity.getMovies it is not split
        // into one item per element.
        return foliosBenefitsService.getFoliosBenefits(countryCode)
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(ResponseUtils.processErrorResponse(response));
                    }
                });
    }
}
