/*
 * Describes a delivery tied to a screening: cinema, movie, showtime, screen, seat, delivery time
 * and check-in flag, read and written by Gson under the @SerializedName keys. The unannotated
 * fields (length, format, asientos, tickets, poster, bookingID) go under their field names. Both
 * times are stored in server format: setters convert input through DateUtil.getHoraServerFormat,
 * getHoraFuncion and getHoraEntrega convert back for display with DateUtil.getShowTime, and the
 * *OriginalFormat getters return the stored text. The screen is kept as a bare number that getSala
 * wraps in the format_sala string resource. DeliveryRequest copies its raw values from this class.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.Date;

public class Delivery extends BaseBean {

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

    private String length;
    private String format;
    private String asientos;
    private String tickets;

    @SerializedName("check_in")
    private Boolean chekIn;
    private String poster;

    private String bookingID;

    /**
     * Starts every string as empty and chekIn as false, so getters return "" instead of null.
     * poster and bookingID are left null. Gson builds instances through this constructor, so keys
     * missing from the JSON keep these defaults.
     */
    public Delivery() {
        idCinema = "";
        nombreCinema = "";
        idPelicula = "";
        nombrePelicula = "";
        idFuncion = "";
        horaFuncion = "";
        sala = "";
        asiento = "";
        horaEntrega = "";
        length = "";
        format = "";
        asientos = "";
        tickets = "";
        chekIn = false;
    }

    /**
     * Copies the stored values through getNumeroSala and the *OriginalFormat getters rather than
     * getSala, getHoraFuncion or getHoraEntrega. Those three return display text, which would then
     * be stored as if it were raw data.
     */
    public Delivery(Delivery delivery) {
        idCinema = delivery.getIdCinema();
        nombreCinema = delivery.getNombreCinema();
        idPelicula = delivery.getIdPelicula();
        nombrePelicula = delivery.getNombrePelicula();
        idFuncion = delivery.getIdFuncion();
        horaFuncion = delivery.getHoraFuncionOriginalFormat();
        sala = delivery.getNumeroSala();
        asiento = delivery.getAsiento();
        horaEntrega = delivery.getHoraEntregaOriginalFormat();
        length = delivery.getLength();
        format = delivery.getFormat();
        asientos = delivery.getAsientos();
        tickets = delivery.getTickets();
        poster = delivery.getPoster();
        bookingID = delivery.getBookingID();
        chekIn = delivery.getChekIn();
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getAsientos() {
        return asientos;
    }

    public void setAsientos(String asientos) {
        this.asientos = asientos;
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
     * Converts a Date into the server-format string kept in horaFuncion.
     */
    public void setHoraFuncion(Date hora) {
        this.horaFuncion = DateUtil.getHoraServerFormat(hora);
    }

    /**
     * Stores the string unchanged, so the caller must already supply server format.
     */
    public void setHoraFuncionServerFormat(String hora) {
        this.horaFuncion = hora;
    }

    /**
     * Keeps only the number. For example, "Sala 7" becomes "7". The match is case-sensitive, so
     * any other prefix is kept whole, and a null name throws NullPointerException.
     */
    public void setSala(String nombreSala) {
        this.sala = nombreSala.replace("Sala ", "");
    }

    public void setAsiento(String asiento) {
        this.asiento = asiento;
    }

    /**
     * Unlike setHoraFuncion, this takes a String and converts it through
     * DateUtil.getHoraServerFormat.
     */
    public void setHoraEntrega(String hora) {
        this.horaEntrega = DateUtil.getHoraServerFormat(hora);
    }


    /**
     * Display form of the stored showtime. The stored value is unchanged.
     */
    public String getHoraFuncion() {
        return DateUtil.getShowTime(this.horaFuncion);
    }

    /**
     * Returns the raw stored showtime string, not horaEntrega.
     */
    public String getDateDelivery() {
        return this.horaFuncion;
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

    /**
     * Bare number as stored by setSala. This is the form to copy or send.
     */
    public String getNumeroSala() {
        return sala;
    }

    /**
     * Needs the App instance to be available. It inserts the bare number into the format_sala
     * resource, undoing setSala's stripping for display.
     */
    public String getSala() {

        return String.format(
                App.getInstance().
                        getApplicationContext().getString(R.string.format_sala), this.sala);
    }

    public String getAsiento() {
        return asiento;
    }

    public String getHoraEntrega() {
        return DateUtil.getShowTime(this.horaEntrega);
    }

    public String getHoraEntregaOriginalFormat() {
        return horaEntrega;
    }

    /**
     * Raw server-format showtime, as used by both copy constructors.
     */
    public String getHoraFuncionOriginalFormat() {
        return horaFuncion;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Boxed, so it can be null if set to null, even though both constructors avoid that.
     */
    public Boolean getChekIn() {
        return chekIn;
    }

    public void setChekIn(Boolean chekIn) {
        this.chekIn = chekIn;
    }
}
