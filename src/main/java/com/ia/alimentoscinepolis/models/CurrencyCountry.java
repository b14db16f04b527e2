/*
 * Currency formatting settings read by Gson from snake_case keys. Every field is text, including
 * the number of decimal digits, so readers convert values themselves. Setters let code fill or
 * change the values after parsing.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Currency of the country as the settings send it. decimalDigits is text, e.g. "2".
 */
public class CurrencyCountry extends BaseBean {

    /**
     * From currency_code. Like every other field, it stays null when its key is missing.
     */
    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    /**
     * Separators are text, not chars, so they can hold more than one character, or none.
     */
    @SerializedName("group_separator")
    private String groupSeparator;

    @SerializedName("decimal_separator")
    private String decimalSeparator;

    /**
     * A String, not a number: code that needs the count must parse it, for example "2" to 2, and
     * decide what to do with null or text that is not a number.
     */
    @SerializedName("decimal_digits")
    private String decimalDigits;

    /**
     * Read from currency_format as text and returned unchanged by its getter.
     */
    @SerializedName("currency_format")
    private String currencyFormat;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public void setGroupSeparator(String groupSeparator) {
        this.groupSeparator = groupSeparator;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public String getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(String decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }
}
