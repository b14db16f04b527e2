package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Order created for a Redsys card payment: the page to post to and the parameters to post.
 */
public class CompraRedsysResponse extends BaseBean {

    @SerializedName("merchant_order_id")
    private String merchantOrderId;

    @SerializedName("request_url")
    private String requestUrl;

    @SerializedName("parameters")
    private List<CompraRedsysParametersResponse> parametersResponse;

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public List<CompraRedsysParametersResponse> getParametersResponse() {
        return parametersResponse;
    }
}
