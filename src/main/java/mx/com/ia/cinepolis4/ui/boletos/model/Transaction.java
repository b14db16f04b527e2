/*
 * Models one completed purchase as a Realm object that can also be Java-serialized. It holds
 * movie, cinema, showtime and screen details, the booked tickets, the seats as one string, a long
 * total, and booking, payment and country identifiers. Callers build it with the no-argument
 * constructor and then fill each field through its own setter. Nothing is checked, so any field
 * left unset stays null or zero.
 */
package mx.com.ia.cinepolis4.ui.boletos.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

public class Transaction extends RealmObject implements Serializable {

    String planC;
    String transactionNumber;
    String reservationDate;
    String movieName;
    String poster;
    String cinemaName;
    String cinemaVistaId;
    String showtime;
    int screen;
    /**
     * A RealmList, so Realm stores the Boleto entries as linked objects. getTickets returns this
     * same list object, typed as List, rather than a copy, while setTickets only accepts a
     * RealmList.
     */
    RealmList<Boleto> tickets;
    /**
     * Seats are kept as one String rather than as RealmSeatSelected objects, so any format inside
     * it is set by whatever code writes it.
     */
    String seats;
    /**
     * This is a long while each Boleto price is an int, and nothing here keeps it equal to the sum
     * of the ticket prices.
     */
    long total;
    String bookingId;
    String bookingNumber;
    String movieID;
    String showtimeID;
    String paymentMethod;
    String currentCountry;
    String typeOrder;

    public String getPlanC() {
        return planC;
    }

    public void setPlanC(String planC) {
        this.planC = planC;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public List<Boleto> getTickets() {
        return tickets;
    }

    public void setTickets(RealmList<Boleto> tickets) {
        this.tickets = tickets;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    public String getMovieID() {
        return movieID;
    }

    public void setMovieID(String movieID) {
        this.movieID = movieID;
    }

    public String getShowtimeID() {
        return showtimeID;
    }

    public void setShowtimeID(String showtimeID) {
        this.showtimeID = showtimeID;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    /**
     * Realm needs this public no-argument constructor. No field is initialized, so tickets starts
     * as null rather than as an empty list, and callers reading it must allow for that.
     */
    public Transaction() {

    }

}
