/*
 * Food delivery settings from the configuration service: two images, two limits, two messages and
 * the allowed delivery types. The fields are public and also have getters and setters. The JSON
 * mapper fills them directly under their annotated or plain names.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * POJO to map JSON responses of configuration service
 */
public class FoodDeliveries extends BaseBean {

    public String image;

    @SerializedName("url_image")
    public String urlImage;

    /**
     * Both limits are primitive ints, so they stay 0 when their key is missing from the JSON.
     */
    @SerializedName("limit_after")
    public int limitAfter;

    @SerializedName("limit_before")
    public int limitBefore;

    @SerializedName("message_advance_purchase")
    public String messageAdvancePurchase;

    @SerializedName("message_session_started")
    public String messageSessionStarted;

    /**
     * The field and its accessors keep the spelling deliveyTypes, while the JSON key is
     * delivery_types; the field is null when the key is absent.
     */
    @SerializedName("delivery_types")
    public List<String> deliveyTypes;

    public int getLimitAfter() {
        return limitAfter;
    }

    public void setLimitAfter(int limitAfter) {
        this.limitAfter = limitAfter;
    }

    public int getLimitBefore() {
        return limitBefore;
    }

    public void setLimitBefore(int limitBefore) {
        this.limitBefore = limitBefore;
    }

    public String getMessageAdvancePurchase() {
        return messageAdvancePurchase;
    }

    public void setMessageAdvancePurchase(String messageAdvancePurchase) {
        this.messageAdvancePurchase = messageAdvancePurchase;
    }

    public String getMessageSessionStarted() {
        return messageSessionStarted;
    }

    public void setMessageSessionStarted(String messageSessionStarted) {
        this.messageSessionStarted = messageSessionStarted;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getDeliveyTypes() {
        return deliveyTypes;
    }

    public void setDeliveyTypes(List<String> deliveyTypes) {
        this.deliveyTypes = deliveyTypes;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
