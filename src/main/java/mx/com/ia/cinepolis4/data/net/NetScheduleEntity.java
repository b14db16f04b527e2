/*
 * Loads schedules by joining the optional id filters into strings and then choosing between two
 * ScheduleService endpoints, based on whether network data was requested and the device is online.
 * The result is unwrapped like the other network entities: a 2xx status emits the body, and
 * anything else becomes an error from ResponseUtils.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ScheduleService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.utils.ConectivityUtil;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetScheduleEntity implements SchedulesEntity {

    private ScheduleService scheduleService;

    public NetScheduleEntity(ScheduleService scheduleService) {
        this.scheduleService = scheduleService;

    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(boolean fromNetwork,
                                                         String countryCode,
                                                         List<Integer> movieIds,
                                                         List<Integer> cityIds,
                                                         List<Integer> cinemaIds) {
        // Each filter list is imploded only when it is non-null and non-empty; otherwise the
        // parameter stays null, so an empty list and a null list are sent the same way.
        String imMovies = null;
        if (movieIds != null && !movieIds.isEmpty()) {
            imMovies = ResponseUtils.implode(movieIds);
        }
        String imCities = null;
        if (cityIds != null && !cityIds.isEmpty()) {
            imCities = ResponseUtils.implode(cityIds);
        }
        String imCinemas = null;
        if (cinemaIds != null && !cinemaIds.isEmpty()) {
            imCinemas = ResponseUtils.implode(cinemaIds);
        }
        // Short-circuit && means the connectivity check runs only when fromNetwork is true. For
        // example, fromNetwork true while offline gives false, so the plain getSchedules endpoint
        // is used; only true plus online selects getSchedulesFromNetwork.
        boolean validNetWork = fromNetwork && ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext());
        return(!validNetWork ?
                scheduleService.getSchedules(countryCode, imMovies, imCities, imCinemas, true, true) :
                scheduleService.getSchedulesFromNetwork(countryCode, imMovies, imCities, imCinemas, true, true))
                .flatMap(new Func1<Response<GetSchedulesResponse>, Observable<GetSchedulesResponse>>() {
                    @Override
                    public Observable<GetSchedulesResponse> call(Response<GetSchedulesResponse> getSchedulesResponseResponse) {
                        if(getSchedulesResponseResponse.isSuccessful()){
                            return Observable.just(getSchedulesResponseResponse.body());
                        }
                        else
                            return Observable.error(ResponseUtils.processErrorResponse(getSchedulesResponseResponse));
                    }
        });
    }
}
