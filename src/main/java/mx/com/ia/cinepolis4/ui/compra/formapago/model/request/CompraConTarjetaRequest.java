package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

/**
 * Card purchase body as the payment screens fill it; CompraPresenter copies it into a
 * CompraConTarjetaRequestV2 before sending.
 */
public class CompraConTarjetaRequest extends CompraConTarjetaRequestV2 {

    public String getTcc() {
        return tcc;
    }
}
