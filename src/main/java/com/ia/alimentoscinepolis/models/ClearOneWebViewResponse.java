package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Message the payment page hands to the app through its JavaScript interface.
 */
public class ClearOneWebViewResponse extends BaseBean {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
