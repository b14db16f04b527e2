/*
 * Ticket part of a purchase. Gson fills it using the keys movie_id, movie_name, image_url and
 * cinema_name plus the plain field names, or the second constructor copies it from a stored
 * TicketRealm.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Ticket part of a purchase. Strings start as "" so an empty purchase reports no tickets.
 */
public class TicketCompra extends BaseBean {

    @SerializedName("movie_id")
    private int movieId;
    @SerializedName("movie_name")
    private String movieName;
    @SerializedName("image_url")
    private String imageURL;
    @SerializedName("cinema_name")
    private String cinemaName;
    private String showtime;
    private String screen;
    private String seats;
    private String tickets;

    /**
     * Gson uses this constructor when one exists, so keys missing from the JSON leave their fields
     * as empty text.
     */
    public TicketCompra() {
        this.movieName = "";
        this.imageURL = "";
        this.cinemaName = "";
        this.showtime = "";
        this.screen = "";
        this.seats = "";
        this.tickets = "";
    }

    /**
     * Copies values exactly as TicketRealm returns them and does not replace null with empty text,
     * unlike the empty constructor.
     */
    public TicketCompra(TicketRealm ticketRealm) {
        this.movieId = ticketRealm.getMovieId();
        this.movieName = ticketRealm.getMovieName();
        this.imageURL = ticketRealm.getImageURL();
        this.cinemaName = ticketRealm.getCinemaName();
        this.showtime = ticketRealm.getShowtime();
        this.screen = ticketRealm.getScreen();
        this.seats = ticketRealm.getSeats();
        this.tickets = ticketRealm.getTickets();
    }

    public int getMovieId() {
        return movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getScreen() {
        return screen;
    }

    public String getSeats() {
        return seats;
    }

    public String getTickets() {
        return tickets;
    }
}
