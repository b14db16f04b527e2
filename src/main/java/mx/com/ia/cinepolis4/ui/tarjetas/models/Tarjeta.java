/*
 * A card as the card screens hold it: its number and its type, each set and read with no checks,
 * so either may be null.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.models;

public class Tarjeta {

    private String numeroTarjeta;
    private TipoTarjeta tipoTarjeta;

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }

    public TipoTarjeta getTipoTarjeta() {
        return tipoTarjeta;
    }

    public void setTipoTarjeta(TipoTarjeta tipoTarjeta) {
        this.tipoTarjeta = tipoTarjeta;
    }
}
