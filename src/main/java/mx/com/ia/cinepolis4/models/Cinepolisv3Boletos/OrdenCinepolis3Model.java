/*
 * Serializable holder for one ticket purchase: customer contact and card fields, showtime and
 * movie details, totals and fee, tickets per area, the seat list and ticket types, booking and
 * transaction identifiers, Cinecash account data and commission state. Every field is public and
 * only getters are provided, so callers fill and update an order by assigning fields directly.
 * Reference fields without an initializer, including all three collections, start null, while a
 * few strings start as empty strings instead.
 */
package mx.com.ia.cinepolis4.models.Cinepolisv3Boletos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrdenCinepolis3Model implements Serializable {
	/**
	 * Fixed stream identifier; changing it makes previously serialized orders fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -3830659191969283380L;
	public String tipoCompra = "";
	 public String nombreCliente;
	 public String telefonoCliente;
	 public String mailCliente;
	 /**
	  * Preset carrier value that stays unless a caller assigns another.
	  */
	 public String companiaCelular = "TELCEL";
	 public String numeroTarjeta;
     public String codigoSeguridadTarjeta;
	 public String tipoTarjeta;
	 public String mesExpiracionTarjeta;
	 public String anioExpiracionTarjeta;
	 public String idMembresia = "";
	 /**
	  * Explicitly null, unlike the neighbouring idMembresia which starts empty, so readers must
	  * check for null.
	  */
	 public String tcc = null;
	 public String idShowtime;
	 public String idConjunto;
	 public String nombreConjunto;
	 public String idPelicula;
     public String idPeliculaVista;
	 public int idPais;
	 /**
	  * totalCompra, totalBoletos and fee are int while creditoCinecash, comision and comisionTempo
	  * are float, so assigning a float result back into these int fields needs an explicit cast.
	  */
	 public int totalCompra;
	 public int totalBoletos;
	 public String idSesion;
	 public int fee;
	 public String nombrePelicula;
	 public String fechaCompra;
	 public String horaFuncion;
	 public String fechaFuncion;
	 public String sala;
	 public String ciudad;
	 public String formatoPelicula;
	 public String clasificacionPelicula;
	 public String fechaOriginal;
	 /**
	  * Ticket tallies grouped by a string key, one BoletoArea per key; null until a caller creates
	  * the map.
	  */
	 public HashMap<String, BoletoArea> boletosArea;
	 public ArrayList<DatosAsiento> asientos;
	 /**
	  * Each TicketType holds its own list of Asiento objects, separate from the DatosAsiento list
	  * above.
	  */
	 public ArrayList<TicketType> boletos;
	 public String cinepolisId;
	 public String passwordCinecash;
	 public float creditoCinecash;
	 /**
	  * Result and the booking and transaction identifiers below have no initializer and stay null
	  * until assigned.
	  */
	 public String Result;
	 public String VistaBookingNumber;
     public String VistaBookingId;
	 public String VistaTransNumber;
	 public String idTemporalTransaccion;
	 public String idTransaccionCinecash;
     public String rutaCartel;
     public String idPaseAnual = "";
	 /**
	  * Commission values start at zero and comisionRealizada at false; nothing in this class
	  * changes them.
	  */
	 public float comision = 0f;
	 public float comisionTempo = 0f;
	 public String idConcession = "";
	 public boolean comisionRealizada = false;

	public String getIdSesion() {
        return idSesion;
    }

	public ArrayList<TicketType> getBoletos() {
        return boletos;
    }

	public HashMap<String, BoletoArea> getBoletosArea() {
        return boletosArea;
    }

	public ArrayList<DatosAsiento> getAsientos() {
        return asientos;
    }

	public int getTotalCompra() {
        return totalCompra;
    }

	public int getTotalBoletos() {
        return totalBoletos;
    }

	public int getFee() {
        return fee;
    }

	public String getTipoCompra() {
        return tipoCompra;
    }

	public String getFechaCompra() {
        return fechaCompra;
    }

	public String getNombreCliente() {
        return nombreCliente;
    }

	public String getTelefonoCliente() {
        return telefonoCliente;
    }

	public String getMailCliente() {
        return mailCliente;
    }

	public String getCompaniaCelular() {
        return companiaCelular;
    }

	public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

	public String getCodigoSeguridadTarjeta() {
        return codigoSeguridadTarjeta;
    }

	public String getTipoTarjeta() {
        return tipoTarjeta;
    }

	public String getMesExpiracionTarjeta() {
        return mesExpiracionTarjeta;
    }

	public String getAnioExpiracionTarjeta() {
        return anioExpiracionTarjeta;
    }

	public String getIdMembresia() {
        return idMembresia;
    }

	public String getTcc() {
        return tcc;
    }

	public String getIdShowtime() {
        return idShowtime;
    }

	public String getIdConjunto() {
        return idConjunto;
    }

	public String getIdPelicula() {
        return idPelicula;
    }

    public String getIdPeliculaVista() {
        return idPeliculaVista;
    }

	public String getNombreConjunto() {
        return nombreConjunto;
    }

	public int getIdPais() {
        return idPais;
    }

	public String getNombrePelicula() {
        return nombrePelicula;
    }

	public String getHoraFuncion() {
        return horaFuncion;
    }

	public String getFechaFuncion() {
        return fechaFuncion;
    }

	public String getSala() {
        return sala;
    }

	public String getCiudad() {
        return ciudad;
    }

	public String getFormatoPelicula() {
        return formatoPelicula;
    }

	public String getClasificacionPelicula() {
        return clasificacionPelicula;
    }

	public String getFechaOriginal() {
        return fechaOriginal;
    }

	public String getCinepolisId() {
        return cinepolisId;
    }

	public String getPasswordCinecash() {
        return passwordCinecash;
    }

	public float getCreditoCinecash() {
        return creditoCinecash;
    }

	public String getIdTemporalTransaccion() {
        return idTemporalTransaccion;
    }

	public String getIdTransaccionCinecash() {
        return idTransaccionCinecash;
    }

	public String getResult() {
        return Result;
    }

	public String getVistaBookingNumber() {
        return VistaBookingNumber;
    }

	public String getVistaBookingId() {
        return VistaBookingId;
    }

	public String getVistaTransNumber() {
        return VistaTransNumber;
    }
	public String getRutaCartel() {return rutaCartel;}

	public String getIdPaseAnual() { return idPaseAnual; }

	public float getComision() { return comision; }

	public float getComisionTempo() { return comisionTempo; }

	public String getIdConcession() { return idConcession; }

	public boolean isComisionRealizada() { return comisionRealizada; }

	/**
	 * Static accessor that returns the same fixed stream identifier on every call.
	 */
	public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
