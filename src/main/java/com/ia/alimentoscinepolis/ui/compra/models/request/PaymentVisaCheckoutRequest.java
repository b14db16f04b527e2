package com.ia.alimentoscinepolis.ui.compra.models.request;

/**
 * Visa Checkout payment: the same body as a card payment.
 */
public class PaymentVisaCheckoutRequest extends CompraConTarjetaRequest {
}
