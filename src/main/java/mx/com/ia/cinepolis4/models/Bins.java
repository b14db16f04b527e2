/*
 * Deserialized record for one bin entry: a numeric id, the bin string, a sale type, a type, and
 * two flags. Gson maps the snake_case keys sale_type, need_help and use_pin onto the camelCase
 * fields. The other fields use their own names as keys. Plain getters and setters expose every
 * field.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class Bins extends BaseBean {
    private int id;
    private String bin;
    @SerializedName("sale_type")
    private String saleType;
    /**
     * A primitive boolean, so it reads false when the key is missing, not null.
     */
    @SerializedName("need_help")
    private boolean needHelp;
    /**
     * Also a primitive, so it defaults to false when the key is absent.
     */
    @SerializedName("use_pin")
    private boolean usePin;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUsePin() {
        return usePin;
    }

    public void setUsePin(boolean usePin) {
        this.usePin = usePin;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public boolean isNeedHelp() {
        return needHelp;
    }

    public void setNeedHelp(boolean needHelp) {
        this.needHelp = needHelp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
