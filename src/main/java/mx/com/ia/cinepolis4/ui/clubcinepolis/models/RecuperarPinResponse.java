/*
 * Answer to a PIN recovery request, mapped by Gson from message and status_code;
 * CompraActivity.onPinRecuperado shows the message in an alert.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class RecuperarPinResponse extends BaseBean {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status_code")
    private int statusCode;

    public String getMesssage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
