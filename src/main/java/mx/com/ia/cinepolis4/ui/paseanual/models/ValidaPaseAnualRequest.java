/*
 * Request body with a country and a pass, write-only through its setters; Gson writes countryCode
 * under the key "country_code" and pass under its field name.
 */
package mx.com.ia.cinepolis4.ui.paseanual.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ValidaPaseAnualRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;
    private PaseAnual pass;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPass(PaseAnual pass) {
        this.pass = pass;
    }
}
