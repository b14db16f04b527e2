/*
 * Carries only the Delivery fields that have @SerializedName keys, so Gson serializes just those
 * keys. It is built either from a Delivery, by copying raw stored values, or empty and filled
 * through setters. The setters convert times with DateUtil and strip the "Sala " prefix the same
 * way Delivery does, except that setHoraFuncion takes a String here.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.utils.DateUtil;

public class DeliveryRequest extends BaseBean {

    @SerializedName("cinema_vista_id")
    private String idCinema;

    @SerializedName("cinema_name")
    private String nombreCinema;

    @SerializedName("movie_id")
    private String idPelicula;

    @SerializedName("movie_name")
    private String nombrePelicula;

    @SerializedName("showtime_vista_id")
    private String idFuncion;

    @SerializedName("showtime_datetime")
    private String horaFuncion;

    @SerializedName("screen_number")
    private String sala;

    @SerializedName("seat")
    private String asiento;

    @SerializedName("delivery_datetime")
    private String horaEntrega;

    @SerializedName("check_in")
    private Boolean chekIn;

    /**
     * Empty strings and a false chekIn mean unset fields serialize as "" and false rather than
     * being left out.
     */
    public DeliveryRequest() {
        idCinema = "";
        nombreCinema = "";
        idPelicula = "";
        nombrePelicula = "";
        idFuncion = "";
        horaFuncion = "";
        sala = "";
        asiento = "";
        horaEntrega = "";
        chekIn = false;

    }

    /**
     * Reads raw server-format times and the bare screen number so nothing is converted twice.
     * chekIn is always reset to false, whatever the source Delivery holds.
     */
    public DeliveryRequest(Delivery delivery) {

        idCinema = delivery.getIdCinema();
        nombreCinema = delivery.getNombreCinema();
        idPelicula = delivery.getIdPelicula();
        nombrePelicula = delivery.getNombrePelicula();
        idFuncion = delivery.getIdFuncion();
        horaFuncion = delivery.getHoraFuncionOriginalFormat();
        sala = delivery.getNumeroSala();
        asiento = delivery.getAsiento();
        horaEntrega = delivery.getHoraEntregaOriginalFormat();
        chekIn = false;
    }

    public void setIdCinema(String idCinema) {
        this.idCinema = idCinema;
    }

    public void setNombreCinema(String nombreCinema) {
        this.nombreCinema = nombreCinema;
    }

    public void setIdPelicula(String idPelicula) {
        this.idPelicula = idPelicula;
    }

    public void setNombrePelicula(String nombrePelicula) {
        this.nombrePelicula = nombrePelicula;
    }

    public void setIdFuncion(String idFuncion) {
        this.idFuncion = idFuncion;
    }

    /**
     * Takes a String, unlike Delivery's Date overload, and converts it to server format.
     */
    public void setHoraFuncion(String hora) {
        this.horaFuncion = DateUtil.getHoraServerFormat(hora);
    }

    /**
     * Stored as given, so the caller must already supply server format.
     */
    public void setHoraFuncionServerFormat(String hora) {
        this.horaFuncion = hora;
    }

    /**
     * "Sala 7" is stored as "7". The match is case-sensitive, and a null name throws
     * NullPointerException.
     */
    public void setSala(String nombreSala) {
        this.sala = nombreSala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    public void setHoraEntrega(String hora) {
        this.horaEntrega = DateUtil.getHoraServerFormat(hora);
    }


    /**
     * Display form of the stored showtime. horaFuncion itself is unchanged.
     */
    public String getHoraFuncion() {
        return DateUtil.getShowTime(this.horaFuncion);
    }

    public String getIdCinema() {
        return idCinema;
    }

    public String getNombreCinema() {
        return nombreCinema;
    }

    public String getIdPelicula() {
        return idPelicula;
    }

    public String getNombrePelicula() {
        return nombrePelicula;
    }

    public String getIdFuncion() {
        return idFuncion;
    }

    public String getNumeroSala() {
        return sala;
    }

    /**
     * Needs the App instance to be available. It inserts the bare number into the format_sala
     * resource.
     */
    public String getSala() {

        return String.format(
                App.getInstance().
                        getApplicationContext().getString(R.string.format_sala), this.sala);
    }

    public String getAsiento() {
        return asiento;
    }

    /**
     * Display form of the stored delivery time.
     */
    public String getHoraEntrega() {
        return DateUtil.getShowTime(this.horaEntrega);
    }

    /**
     * Raw server-format delivery time, the value that gets serialized.
     */
    public String getHoraEntregaOriginalFormat() {
        return horaEntrega;
    }

    public String getHoraFuncionOriginalFormat() {
        return horaFuncion;
    }

    public Boolean getChekIn() {
        return chekIn;
    }

    public void setChekIn(Boolean chekIn) {
        this.chekIn = chekIn;
    }
}
