package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import rx.Observable;

public interface SchedulesEntity {

    /**
     * Each list filters by its own kind of id: movies, cities or cinemas.
     */
    Observable<GetSchedulesResponse> getSchedules(boolean forceNetwork, String countryCode, List<Integer> movieIds, List<Integer> cityIds, List<Integer> cinemaIds);
}
