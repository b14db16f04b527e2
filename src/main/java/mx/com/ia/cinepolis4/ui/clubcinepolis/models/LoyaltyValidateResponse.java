/*
 * Reads the is_valid flag of a loyalty validation reply; it stays false when absent.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class LoyaltyValidateResponse extends BaseBean {

    @SerializedName("is_valid")
    private boolean isValid;

    public boolean isValid() {
        return isValid;
    }
}
