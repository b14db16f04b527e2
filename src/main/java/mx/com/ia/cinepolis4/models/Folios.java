/*
 * Write-only folio data made of a number, a pin, a bin id and a type, each filled through a
 * setter. SerializedName fixes each JSON key, and Expose keeps every field in when Gson excludes
 * fields without that annotation.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Folios extends BaseBean {
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("pin")
    private String pin;
    @Expose
    @SerializedName("bin_id")
    private int bin_id;
    @Expose
    @SerializedName("type")
    private String type;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setBin_id(int bin_id) {
        this.bin_id = bin_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
