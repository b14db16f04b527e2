package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Base URL of one kind of food image, named by its key.
 */
public class Route extends BaseBean {

    @SerializedName("key")
    private String key;

    @SerializedName("url")
    private String url;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
