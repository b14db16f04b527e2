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

/**
 * Network implementation of SchedulesEntity. It picks between two service endpoints and joins the
 * id filters into strings first.
 */
public class NetScheduleEntity implements SchedulesEntity {

    private ScheduleService scheduleService;

    public NetScheduleEntity(ScheduleService scheduleService) {
        this.scheduleService = scheduleService;

    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(boolean fromNetwork,
                                                         String date,
                                                         List<Integer> cinemas,
                                                         List<Integer> movies,
                                                         List<Integer> formats) {
        // A null or empty filter list is sent as null, never as an imploded empty list. Only a
        // list with at least one id is joined.
        String imCinemas = null;
        if (cinemas != null && !cinemas.isEmpty()) {
            imCinemas = ResponseUtils.implode(cinemas);
        }
        String imMovies = null;
        if (movies != null && !movies.isEmpty()) {
            imMovies = ResponseUtils.implode(movies);
        }
        String imFormats = null;
        if (formats != null && !formats.isEmpty()) {
            imFormats = ResponseUtils.implode(formats);
        }
        // Both conditions are needed. The getSchedulesFromNetwork endpoint is used only when the
        // caller asks for it and the device reports it is online. Otherwise, including when
        // offline, getSchedules is called.
        boolean validNetWork = fromNetwork && ConectivityUtil.isOnline(CinepolisApplication.getInstance().getApplicationContext());
        // Both branches pass the same arguments and the same two true flags. Only the service
        // method changes.
        return(!validNetWork ?
                scheduleService.getSchedules(date, imCinemas, imMovies, imFormats, true, true) :
                scheduleService.getSchedulesFromNetwork(date, imCinemas, imMovies, imFormats, true, true))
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
