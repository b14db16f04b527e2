package com.ia.alimentoscinepolis.ui.miscompras.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos;

import java.util.Date;
import java.util.List;

/**
 * A purchase as the purchase detail screen shows it. total is in hundredths except for ticket-only
 * purchases.
 */
public class MyPurchasesModelFoods extends BaseBean {

    private String bookingId;
    private String transactionNumber;
    private String currentCountry;
    private String paymentMethod;
    private String orderType;
    private String poster;
    private String cinemaName;
    private String cinemaType;
    private String idCinema;
    private String movieName;
    private String seats;
    private String planC;
    private int screen;
    private double total;
    private Date dateTime;
    private List<Boleto> tickets;
    private List<DetalleAlimentos> foodsDetail;

    public String getBookingId() {
        return bookingId;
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

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public String getIdCinema() {
        return idCinema;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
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

    public String getPlanC() {
        return planC;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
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

    public List<Boleto> getTickets() {
        return tickets;
    }

    public List<DetalleAlimentos> getFoodsDetail() {
        return foodsDetail;
    }

    public void setFoodsDetail(List<DetalleAlimentos> foodsDetail) {
        this.foodsDetail = foodsDetail;
    }
}
