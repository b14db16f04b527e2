/*
 * Holds the last deleted bank card, annual pass and club card number so the presenter's undo
 * methods can restore them. Each delete of a type overwrites that type's field, so only the most
 * recent deletion of each type can be undone.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;

public class TarjetasModel extends BaseBean {

    private TarjetaCredito tarjetaCredito;
    private PaseAnual paseAnual;
    private String tcc;

    public TarjetaCredito getTarjetaCredito() {
        return tarjetaCredito;
    }

    public void setTarjetaCredito(TarjetaCredito tarjetaCredito) {
        this.tarjetaCredito = tarjetaCredito;
    }

    public PaseAnual getPaseAnual() {
        return paseAnual;
    }

    public void setPaseAnual(PaseAnual paseAnual) {
        this.paseAnual = paseAnual;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }
}
