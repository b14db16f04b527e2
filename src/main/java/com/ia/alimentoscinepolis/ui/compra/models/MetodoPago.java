/*
 * Payment methods a checkout can offer. MetodoPagoAdapter maps each constant to an icon and label.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

public enum MetodoPago {

    CREDIT_CARD,
    CREDIT_CARD_SPREEDLY,
    AMEX_CARD,
    CLUB_CINEPOLIS,
    CINECASH,
    VISA_CHECKOUT,
    PAYPAL,
    BIZUM
    

}
