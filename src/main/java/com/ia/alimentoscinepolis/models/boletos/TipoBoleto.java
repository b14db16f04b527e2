/*
 * Immutable ticket type line of a purchase. All six values are set once in the constructor, and
 * there are no setters.
 */
package com.ia.alimentoscinepolis.models.boletos;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Modelo para un tipo de boleto de la compra. precio is the formatted price text.
 */
public class TipoBoleto extends BaseBean {

    private String tipo;
    private String ticketTypeCode;
    private String areaName;
    private String formatName;
    /**
     * Because the price is text, this class cannot multiply it by cantidad. Any total has to be
     * worked out outside it.
     */
    private String precio;
    /**
     * Number of tickets of this type in the purchase.
     */
    private int cantidad;

    public TipoBoleto(String tipo, String ticketTypeCode, String areaName, String formatName, String precio, int cantidad) {
        this.tipo = tipo;
        this.ticketTypeCode = ticketTypeCode;
        this.areaName = areaName;
        this.formatName = formatName;
        this.precio = precio;
        this.cantidad = cantidad;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getPrecio() {
        return precio;
    }

    public int getCantidad() {
        return cantidad;
    }
}
