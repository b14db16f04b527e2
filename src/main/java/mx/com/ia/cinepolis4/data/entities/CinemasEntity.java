package mx.com.ia.cinepolis4.data.entities;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import rx.Observable;

public interface CinemasEntity {

    Observable<List<Cinema>> getCinemas(String cityId, String token, String theater);

    Observable<List<Cinema>> getCinemasAlimentos(String cityId, String token);

    /**
     * Same as the three-argument form but without the theater value.
     */
    Observable<List<Cinema>> getCinemas(String cityId, String token);
}
