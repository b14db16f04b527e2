package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * PayPal page where the user approves the payment.
 */
public class PayPalResponse extends BaseBean {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
