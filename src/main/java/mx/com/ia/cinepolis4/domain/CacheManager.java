package mx.com.ia.cinepolis4.domain;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;

/**
 * In-memory cache shared by the interactors of one component.
 */
public class CacheManager {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
