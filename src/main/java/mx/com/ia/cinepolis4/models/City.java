/*
 * A city with a numeric id, a name, latitude and longitude kept as strings, its Country and its
 * CitySettings. There are getters only and no setters.
 */
package mx.com.ia.cinepolis4.models;

import mx.com.ia.cinepolis4.ui.base.models.CitySettings;

public class City extends BaseBean {
    private int id;
    private String name;
    private String lat;
    private String lng;
    private Country country;
    private CitySettings settings;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public Country getCountry() {
        return country;
    }

    public CitySettings getSettings() {
        return settings;
    }
}
