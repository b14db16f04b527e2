/*
 * Holds the ticket side of a purchase (session, seats, ticket types, showing, movie and complex)
 * together with its money amounts, and answers any unset amount with zero. The booking fee is kept
 * as an Integer and read two ways: passed through CurrencyUtils.getTotalFloat, or returned
 * unchanged as an int.
 */
package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.List;

/**
 * Modelo para boletos
 */

public class Boletos extends BaseBean {

    private String idSesion;
    private String asientos;
    private List<TipoBoleto> tiposBoletos;
    private Funcion detalleFuncion;
    private Pelicula pelicula;
    private String complejo;
    private String idVistaComplejo;
    /**
     * Primitive double, so an unset total reads as 0.0 rather than null.
     */
    private double total;
    /**
     * Nullable Integer; both booking-fee getters map null to 0, so callers never see null.
     */
    private Integer bookingFeeValue;
    private Integer subTotal;
    private String foodsMessage;
    private String plancMessage;

    public String getPlancMessage() {
        return plancMessage;
    }

    public void setPlancMessage(String plancMessage) {
        this.plancMessage = plancMessage;
    }

    public Boletos() {
    }

    public String getIdSesion() {
        return idSesion;
    }

    public void setIdSesion(String idSesion) {
        this.idSesion = idSesion;
    }

    public String getAsientos() {
        return asientos;
    }

    public void setAsientos(String asientos) {
        this.asientos = asientos;
    }

    public List<TipoBoleto> getTiposBoletos() {
        return tiposBoletos;
    }

    public void setTiposBoletos(List<TipoBoleto> tiposBoletos) {
        this.tiposBoletos = tiposBoletos;
    }

    public Funcion getDetalleFuncion() {
        return detalleFuncion;
    }

    public void setDetalleFuncion(Funcion detalleFuncion) {
        this.detalleFuncion = detalleFuncion;
    }

    public Pelicula getPelicula() {
        return pelicula;
    }

    public void setPelicula(Pelicula pelicula) {
        this.pelicula = pelicula;
    }

    public String getComplejo() {
        return complejo;
    }

    public void setComplejo(String complejo) {
        this.complejo = complejo;
    }

    public String getIdVistaComplejo() {
        return idVistaComplejo;
    }

    public void setIdVistaComplejo(String idVistaComplejo) {
        this.idVistaComplejo = idVistaComplejo;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Converts the stored integer with CurrencyUtils.getTotalFloat; when the fee was never set, or
     * was set to null, it returns 0 without calling the converter.
     */
    public float getBookingFeeValue() {
        return bookingFeeValue != null ? CurrencyUtils.getTotalFloat(bookingFeeValue) : 0;
    }

    /**
     * Same stored value without conversion, for code that needs the integer exactly as set; null
     * gives 0.
     */
    public int getRawBookingFeeValue() {
        return bookingFeeValue != null ? bookingFeeValue : 0;
    }


    public void setBookingFeeValue(Integer bookingFeeValue) {
        this.bookingFeeValue = bookingFeeValue;
    }

    /**
     * Unlike the booking fee, the subtotal is only widened from Integer to float and never goes
     * through CurrencyUtils, so 1500 reads as 1500.0; null gives 0.
     */
    public float getSubTotal() {
        return subTotal != null ? subTotal : 0;
    }

    public void setSubTotal(Integer subTotal) {

        this.subTotal = subTotal;
    }

    public String getFoodsMessage() {
        return foodsMessage;
    }

    public void setFoodsMessage(String foodsMessage) {
        this.foodsMessage = foodsMessage;
    }
}
