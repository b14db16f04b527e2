/*
 * Plain holder for a cinema's display name and its distance; distance defaults to 0, which
 * CinemasDistanceAdapter treats as unknown.
 */
package mx.com.ia.cinepolis4.ui.cinemas.model;

public class CinemaModel {
    private String cinemaName;
    private float distance;

    public CinemaModel() {
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }


    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
