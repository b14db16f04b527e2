/*
 * Buyer billing data that is only read here: there are no setters, so the fields are filled only
 * through JSON deserialization.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Datos del comprador como se guardaban antes en "USER_DATA".
 */
public class BillTo extends BaseBean {

    /**
     * Gson uses the JSON key full_name here, while email and phone keep their field names as keys.
     */
    @SerializedName("full_name")
    private String fullName;
    private String email;
    private String phone;

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
