package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import rx.Observable;

public interface SchedulesEntity {

    /**
     * Each list filters by its own kind of id: movies, cinemas or formats.
     */
    Observable<GetSchedulesResponse> getSchedules(boolean pre, String token, List<Integer> movies, List<Integer> cinemas, List<Integer> formats);
}
