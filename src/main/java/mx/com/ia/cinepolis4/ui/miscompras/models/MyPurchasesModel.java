/*
 * Mutable row model for one purchase in the purchases list. It combines booking identifiers,
 * cinema and movie details, the payment total and the ticket and food lines. It joins a sectioned
 * list through Section.Item and reports the fixed view type 101 for every purchase row. Values
 * come in through setters: nothing is checked, copied or derived here, so a field left unset reads
 * as null, 0 or false.
 */
package mx.com.ia.cinepolis4.ui.miscompras.models;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos;

import java.util.ArrayList;
import java.util.Date;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;

/**
 * One purchase row: a ticket order, a food order or both. orderType is "BOLETOS", "ALIMENTOS" or
 * "BOLETOS_ALIMENTOS".
 */
public class MyPurchasesModel extends BaseBean implements Section.Item {

    /**
     * MyPurchasesActivity passes this to the ticket detail for any order that is not food-only.
     */
    private String bookingId;
    private String bookingNumber;
    /**
     * Passed as the "Codigo" argument when the detail of a food-only order opens.
     */
    private String transactionNumber;
    private String currentCountry;
    private String paymentMethod;
    private String poster;
    private String reservationDate;
    private String showtimeID;
    /**
     * MyPurchasesActivity compares it case-insensitively with "ALIMENTOS" to choose the detail
     * screen; any other value, or null, leads to the ticket detail.
     */
    private String orderType;
    /**
     * Stored and returned as the same list object with no copy, so changes a caller makes to it
     * show up in this row too.
     */
    private ArrayList<Boleto> tickets;
    /**
     * Food lines of the order, held the same way as tickets: no copy, and null until set.
     */
    private ArrayList<DetalleAlimentos> foodsDetail;
    private String cinemaName;
    private String cinemaType;
    private String movieName;
    private String seats;
    /**
     * A plain int, so it reads 0 when the purchase has no screen set.
     */
    private int screen;
    private String idCinema;
    private String planC;
    private double total;
    /**
     * Kept beside the reservationDate string; the setter keeps the caller's Date object itself,
     * and a Date can still be changed after it is stored.
     */
    private Date dateTime;
    /**
     * Defaults to false when it is never set.
     */
    private boolean purchasesRecord;

    /**
     * The value is the same for every purchase row and has to differ from the view types that
     * other Section.Item kinds return in the same list, or rows would be bound to the wrong
     * layout.
     */
    @Override
    public int getItemViewType() {
        return 101;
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

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public void setCurrentCountry(String currentCountry) {
        this.currentCountry = currentCountry;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getShowtimeID() {
        return showtimeID;
    }

    public void setShowtimeID(String showtimeID) {
        this.showtimeID = showtimeID;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public ArrayList<Boleto> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<Boleto> tickets) {
        this.tickets = tickets;
    }

    public ArrayList<DetalleAlimentos> getFoodsDetail() {
        return foodsDetail;
    }

    public void setFoodsDetail(ArrayList<DetalleAlimentos> foodsDetail) {
        this.foodsDetail = foodsDetail;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public String getIdCinema() {
        return idCinema;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    public String getPlanC() {
        return planC;
    }

    public void setPlanC(String planC) {
        this.planC = planC;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isPurchasesRecord() {
        return purchasesRecord;
    }

    public void setPurchasesRecord(boolean purchasesRecord) {
        this.purchasesRecord = purchasesRecord;
    }
}
