package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

/**
 * PayPal order body (amount and items), the same one the food checkout sends.
 */
public class PayPalRequest extends com.ia.alimentoscinepolis.ui.compra.models.request.PayPalRequest {
}
