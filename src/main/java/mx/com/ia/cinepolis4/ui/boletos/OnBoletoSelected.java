/*
 * Receives the transaction the user picked from the ticket list.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public interface OnBoletoSelected {
    void onBoletoSelected(Transaction transaction);
}
