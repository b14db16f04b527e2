/*
 * Holds the answer to a loyalty card details or PIN check as Gson maps it from JSON: the holder's
 * name and email, one level with its progress, a list of balances keyed by type and a list of past
 * transactions. Only balance_list and advance_percent need @SerializedName, because their JSON
 * keys differ from the field names; every other field maps by its own name. The classes offer
 * getters and no setters or constructors with values, so their fields are filled by reflection
 * such as Gson's.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class LoyaltyDetailsResponse extends BaseBean {

    private String name;
    private String email;
    private level level;
    @SerializedName("balance_list")
    private List<balanceList> balanceList;
    private List<transactions> transactions;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public level getLevel() {
        return level;
    }

    public List<balanceList> getBalanceList() {
        return balanceList;
    }

    public List<transactions> getTransactions() {
        return transactions;
    }

    public static class balanceList extends BaseBean {
        private String key;
        /**
         * CompraActivity copies this value into its loyalty balance when key equals the points
         * string.
         */
        private float balance;
        private String message;

        public String getKey() {
            return key;
        }

        public float getBalance() {
            return balance;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class level extends BaseBean {
        private String key;
        private String name;
        private String message;
        @SerializedName("advance_percent")
        private float advancePercent;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }

        public float getAdvancePercent() {
            return advancePercent;
        }
    }

    public static class transactions extends BaseBean {
        private String date;
        private String message;
        private String cinema;
        private String points;

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public String getCinema() {
            return cinema;
        }

        public String getPoints() {
            return points;
        }
    }
}
