/*
 * Gson reads the concessions list and the total from the keys concessions and concessions_total.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

/**
 * Concessions of a ticket order and their total in hundredths.
 */
public class ConcessionDataResponse extends BaseBean {

    /**
     * Null when the JSON has no concessions key, because Gson leaves fields it does not find at
     * their default.
     */
    @SerializedName("concessions")
    private List<Concession> concessions;

    /**
     * An int, so it stays 0 when the key is absent.
     */
    @SerializedName("concessions_total")
    private int concessionsTotal;

    public List<Concession> getConcessions() {
        return concessions;
    }

    public int getConcessionsTotal() {
        return concessionsTotal;
    }
}
