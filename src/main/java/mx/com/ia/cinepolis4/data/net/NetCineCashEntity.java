/*
 * Fetches cinecash transactions for a country and, if that call fails, hands the same call to
 * OAuthRefreshFactory.refreshToken so the token-refresh path inherited from the base class takes
 * over.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.CineCashEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CineCashService;
import mx.com.ia.cinepolis4.ui.cinecash.models.CineCashResponse;

import rx.Observable;

public class NetCineCashEntity extends OAuthRefreshFactory implements CineCashEntity {
    private CineCashService cineCashService;

    public NetCineCashEntity(CineCashService cineCashService) {
        this.cineCashService = cineCashService;
    }

    @Override
    public Observable<CineCashResponse> getTransactions(String countryCode, Boolean includeTransactions) {
        Observable<CineCashResponse> observableService = cineCashService.getTransactions(countryCode, includeTransactions);
        // onErrorResumeNext reacts to any error, not only authorization failures; there is no
        // status check here because the service emits the body type directly.
        return observableService.onErrorResumeNext(refreshToken(observableService));
    }
}
