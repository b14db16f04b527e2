/*
 * Realm record of one cinema of the food list, with its settings held as a link to a
 * CinemaSettingsRealmObject. Every field comes from the full constructor. Coordinates are kept as
 * strings and parsed only when setDistance recomputes the distance from a device location.
 * setDistance is the only method that changes the object after construction.
 */
package com.ia.alimentoscinepolis.models.realmobjects.app;

import android.location.Location;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored cinema of the food list. countryCode is the country the list was fetched for.
 */
public class CinemasRealmObject extends RealmObject {

    /**
     * Primary key: at most one stored cinema per id.
     */
    @PrimaryKey
    private int id;
    private String vistaId;
    private String uris;
    private int cityId;
    private String countryCode;
    private String name;
    /**
     * Parsed with Double.parseDouble in setDistance and used as decimal degrees; lat and lng must
     * both parse for a distance to be computed.
     */
    private String lat;
    private String lng;
    private String phone;
    private String address;
    private int position;
    /**
     * Realm link to the cinema's stored settings; it can be null when none were given.
     */
    private CinemaSettingsRealmObject settings;
    /**
     * Starts at the constructor value and, after setDistance, holds kilometres.
     */
    private float distance;

    public CinemasRealmObject() {
    }

    public CinemasRealmObject(int id, String vistaId, String uris, int cityId, String countryCode, String name,
                              String lat, String lng, String phone, String address, int position,
                              CinemaSettingsRealmObject settings, float distance) {
        this.id = id;
        this.vistaId = vistaId;
        this.uris = uris;
        this.cityId = cityId;
        this.countryCode = countryCode;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.phone = phone;
        this.address = address;
        this.position = position;
        this.settings = settings;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public String getVistaId() {
        return vistaId;
    }

    public String getUris() {
        return uris;
    }

    public int getCityId() {
        return cityId;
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

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getPosition() {
        return position;
    }

    public CinemaSettingsRealmObject getSettings() {
        return settings;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Straight-line distance in km from the given location; coordinates that are not numbers leave
     * it unchanged.
     */
    public void setDistance(Location location) {
        // Without a location or either coordinate there is nothing to measure, so the stored
        // distance stays as it was.
        if (location == null || lat == null || lng == null) {
            return;
        }
        try {
            // distanceBetween writes the distance in metres to results[0]; with a one-element
            // array no bearings are written.
            float[] results = new float[1];
            // Both coordinates are parsed before the call, so an unparsable value throws before
            // distance is touched.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(lat), Double.parseDouble(lng), results);
            // Metres to kilometres, for example 2500 m gives 2.5. On an object managed by Realm
            // this write needs an open write transaction.
            distance = results[0] / 1000f;
        } catch (NumberFormatException e) {
            // Kept as it was.
        }
    }
}
