package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

/**
 * PayPal confirmation body (token, payer_id, bill_to, ...), the same one the food checkout sends.
 */
public class CompraPayPalRequest extends com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest {
}
