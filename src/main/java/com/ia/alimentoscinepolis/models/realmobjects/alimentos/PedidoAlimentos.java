/*
 * Realm record of a finished food order, with its delivery data and its product lines.
 * setDatosEntrega takes a Delivery and stores a new DatosEntregaRealm built from it, so the getter
 * returns a different type from the one the setter accepts. getDetalleAlimentos exposes the
 * RealmList as a plain List.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.List;

/**
 * Stored food order. datetime is the sort key of the order list.
 */
public class PedidoAlimentos extends RealmObject implements Serializable {

    private String codigoConfirmacion;
    /**
     * Both fecha and datetime are text. datetime is the field the order list sorts on.
     */
    private String fecha;
    private String datetime;
    private String tipoCinema;
    /**
     * A primitive, so an order whose total was never set reads as 0.0.
     */
    private double total;
    private DatosEntregaRealm datosEntrega;
    /**
     * Not initialised, so it stays null until setDetalleAlimentos is called.
     */
    private RealmList<DetalleAlimentos> detalleAlimentos;

    public String getCodigoConfirmacion() {
        return codigoConfirmacion;
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTipoCinema() {
        return tipoCinema;
    }

    public void setTipoCinema(String tipoCinema) {
        this.tipoCinema = tipoCinema;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public DatosEntregaRealm getDatosEntrega() {
        return datosEntrega;
    }

    /**
     * Every call replaces the stored delivery with a new object built from the given Delivery.
     */
    public void setDatosEntrega(Delivery delivery) {
        this.datosEntrega = new DatosEntregaRealm(delivery);
    }

    public List<DetalleAlimentos> getDetalleAlimentos() {
        return detalleAlimentos;
    }

    public void setDetalleAlimentos(RealmList<DetalleAlimentos> detalleAlimentos) {
        this.detalleAlimentos = detalleAlimentos;
    }
}
