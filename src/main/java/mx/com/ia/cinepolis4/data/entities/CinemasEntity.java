package mx.com.ia.cinepolis4.data.entities;

import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

import rx.Observable;

public interface CinemasEntity {

    Observable<List<Cinema>> getCinemas(String countryCode, String cityId, String category);

    Observable<List<Cinema>> getCinemasAlimentos(String countryCode, String cityId);

    /**
     * Same as the three-argument form but without the category value.
     */
    Observable<List<Cinema>> getCinemas(String countryCode, String cityId);
}
