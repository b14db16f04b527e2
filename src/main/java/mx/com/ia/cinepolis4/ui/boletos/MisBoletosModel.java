/*
 * Holds presenter-side state for the ticket screen: a list of transactions and one selected
 * transaction, each set and read through plain accessors.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class MisBoletosModel extends BaseBean {

    /**
     * Marked transient, so serialization that honors the modifier leaves it out.
     */
    private transient ArrayList<Transaction> transactions;
    private Transaction transactionSelected;

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public void setMisBoletos(ArrayList<Transaction> transactions) {
        this.transactions = transactions;
    }

    public Transaction getTransactionSelected() {
        return transactionSelected;
    }

    public void setCinemaSelected(Transaction transaction) {
        this.transactionSelected = transaction;
    }
}
