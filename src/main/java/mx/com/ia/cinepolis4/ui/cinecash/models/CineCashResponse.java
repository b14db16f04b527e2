/*
 * A Cinecash reply: the available credits as a double and a list of transactions. Each transaction
 * keeps its date, description and credits as strings, so the credit amounts differ in type between
 * the balance and the movements.
 */
package mx.com.ia.cinepolis4.ui.cinecash.models;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class CineCashResponse extends BaseBean {

    private double credits_available;
    private List<Transactions> transactions;

    public double getCredits_available() {
        return credits_available;
    }

    public List<Transactions> getTransactions() {
        return transactions;
    }

    /**
     * A static nested class, so a transaction can exist without a CineCashResponse instance.
     */
    public static class Transactions extends BaseBean {
        private String date;
        private String description;
        private String credits;

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getCredits() {
            return credits;
        }
    }
}
