/*
 * A plain mutable holder with a getter and a setter for each field and no logic. The strings stay
 * null and the three flags false until set, so a reader can check for null to tell which parts of
 * a destination were given. Because it is Serializable, the cities it holds, and with them City
 * and its settings, must serialize too.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis4.models.City;

/**
 * Cities loaded at start and the destination asked by a deep link (city, cinema, showtime, movie,
 * food product or category), handed to the home screen.
 */
public class BaseGeolocationModel implements Serializable {

    /**
     * The list is stored as passed, not copied.
     */
    private List<City> cities;
    private String countryCode;
    /**
     * Every destination id is kept as a string, even the movie id, so nothing is parsed here.
     */
    private String city;
    private String cinema;
    private String showtime;
    private String movieId;
    private String product;
    private String category;
    /**
     * Three independent flags; nothing here keeps them exclusive, so more than one may be true.
     */
    private boolean food;
    private boolean billboard;
    private boolean purchase;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isFood() {
        return food;
    }

    public void setFood(boolean food) {
        this.food = food;
    }

    public boolean isBillboard() {
        return billboard;
    }

    public void setBillboard(boolean billboard) {
        this.billboard = billboard;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }
}
