/*
 * Realm-stored copy of the ticket side of a purchase, built field by field from a TicketCompra and
 * then read only through getters, since nothing here changes it afterwards. The no-argument
 * constructor, which Realm requires for creating instances, starts every String as empty and
 * leaves movieId at 0.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import io.realm.RealmObject;

/**
 * Stored ticket part of a purchase.
 */
public class TicketRealm extends RealmObject {

    private int movieId;
    private String movieName;
    private String imageURL;
    private String cinemaName;
    private String showtime;
    private String screen;
    private String seats;
    private String tickets;

    /**
     * Each String starts as an empty string, so an object created without a TicketCompra gives ""
     * rather than null from its getters.
     */
    public TicketRealm() {
        this.movieName = "";
        this.imageURL = "";
        this.cinemaName = "";
        this.showtime = "";
        this.screen = "";
        this.seats = "";
        this.tickets = "";
    }

    /**
     * Values are stored exactly as the TicketCompra getters return them, with no checks; a null
     * ticketCompra throws NullPointerException on the first line.
     */
    public TicketRealm(TicketCompra ticketCompra) {
        this.movieId = ticketCompra.getMovieId();
        this.movieName = ticketCompra.getMovieName();
        this.imageURL = ticketCompra.getImageURL();
        this.cinemaName = ticketCompra.getCinemaName();
        this.showtime = ticketCompra.getShowtime();
        this.screen = ticketCompra.getScreen();
        this.seats = ticketCompra.getSeats();
        this.tickets = ticketCompra.getTickets();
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
