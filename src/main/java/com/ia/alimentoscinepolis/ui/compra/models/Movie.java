package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Movie of a cinema's schedules. media holds image paths by code, e.g. "poster".
 */
public class Movie extends BaseBean {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("length")
    private String length;

    @SerializedName("media")
    private List<Media> media;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLength() {
        return length;
    }

    /**
     * The path stored under code, or "" when the movie has none.
     */
    public String getMedia(String code) {
        if (media != null) {
            for (Media item : media) {
                if (item.code != null && item.code.equals(code)) {
                    return item.resource != null ? item.resource : "";
                }
            }
        }
        return "";
    }

    public static class Media extends BaseBean {

        @SerializedName("code")
        private String code;

        @SerializedName("resource")
        private String resource;
    }
}
