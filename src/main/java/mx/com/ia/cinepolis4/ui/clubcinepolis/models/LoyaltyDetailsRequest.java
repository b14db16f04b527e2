package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

/**
 * Same body as the card validation request (card_number, pin, country_code, transaction_include,
 * order_type).
 */
public class LoyaltyDetailsRequest extends LoyaltyValidateRequest {

    public void setTransacctionInclude(boolean transactionInclude) {
        setTransactionInclude(transactionInclude);
    }
}
