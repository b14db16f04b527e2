package com.ia.alimentoscinepolis.models.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Current version of a cinema's food catalogue database.
 */
public class DataBaseVersionResponse extends BaseBean {

    @SerializedName("version")
    private String dataBaseVersion;

    public String getDataBaseVersion() {
        return dataBaseVersion;
    }
}
