/*
 * Request body that Gson writes with the keys country_code, endpoint_id and attributes.
 * countryCode and endpointId are write-only here and are set before sending.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Attributes of the user for the Pinpoint endpoint of this device.
 */
public class UserAttributesRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("endpoint_id")
    private String endpointId;

    /**
     * Not initialised, so it stays null until setAttributes is called.
     */
    @SerializedName("attributes")
    private List<Attributes> attributes;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }
}
