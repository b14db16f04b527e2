/*
 * Supplies city lists for a country code as Observables. The second method also takes a hasCinemas
 * flag.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;

import rx.Observable;

public interface CityEntity {

    Observable<List<City>> getCities(String countryCode);

    Observable<List<City>> getCitiesExcludeCinemas(boolean hasCinemas, String countryCode);
}
