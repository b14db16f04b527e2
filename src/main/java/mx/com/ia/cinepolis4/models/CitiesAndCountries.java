/*
 * Holds a country list and a city list set once in the constructor. The lists are stored as given,
 * not copied, and there are no setters.
 */
package mx.com.ia.cinepolis4.models;

import java.util.List;

public class CitiesAndCountries {
    private List<Country> countries;
    private List<City> cities;

    public CitiesAndCountries(List<Country> countries, List<City> cities) {
        this.countries = countries;
        this.cities = cities;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<City> getCities() {
        return cities;
    }
}
