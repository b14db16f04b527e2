/*
 * Supplies the country list and a city list, each as an Observable and with no parameters.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import rx.Observable;

public interface CountryEntity {

    Observable<List<Country>> getCountries();

    Observable<List<City>> getCities();
}
