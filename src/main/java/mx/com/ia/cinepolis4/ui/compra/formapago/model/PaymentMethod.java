/*
 * Payment options that PaymentMethodAdapter maps to row icons and labels, and that both adapters
 * return on tap.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

public enum  PaymentMethod {
    CREDIT_CARD,
    CREDIT_CARD_SPREEDLY,
    AMEX_CARD,
    RESERVE,
    CLUB_CINEPOLIS,
    CINECASH,
	VISA_CHECKOUT,
	PAYPAL,
	ANNUAL_PASS,
	VISA_NET,
	PASS_ZERO,
    REDSYS,
    BIZUM,
}
