/*
 * Formats and parses prices using the CurrencyCountry saved in preferences under "KEY_CURRENCY".
 * floatToMoney uses that record's symbol and decimal count when both are present, and otherwise
 * falls back to per-currency format resources. getCountryCode picks those resources and defaults
 * to "EUR" when nothing is saved. It also maps the code to an ISO resource, checks two-letter
 * country codes, builds the tax label and converts cents to units.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.CurrencyCountry;

import java.text.NumberFormat;
import java.text.ParseException;

public class CurrencyUtils {

    /**
     * With symbol "$", 2 decimal digits and price 1234.5, the pattern "$%,.2f" gives "$1,234.50"
     * in an English default locale. For EUR the symbol goes after the number, giving "1,234.50 $".
     */
    public static String floatToMoney(Context context, float price) {
        CurrencyCountry country = getCurrencyCountry();
        String formattedPrice;

        if (country != null && country.getCurrencySymbol() != null
                && country.getDecimalDigits() != null && !country.getDecimalDigits().isEmpty()
                && !country.getCurrencySymbol().isEmpty()) {
            String taxTitle = country.getCurrencySymbol() + "%,." + country.getDecimalDigits() + "f";

            if (getCountryCode().equals("EUR")){
                formattedPrice = String.format("%,." + country.getDecimalDigits() + "f " + country.getCurrencySymbol(), price);
            } else{
                formattedPrice = String.format(taxTitle, price);
            }
        } else {
            // The fallback returns a format pattern, which is then applied to price. Only the
            // default branch returns text that is already formatted.
            String taxTitle = defaultFloatToMoney(context, price);
            formattedPrice = String.format(taxTitle, price);
        }

        return formattedPrice;
    }

    /**
     * Parses with the default locale's NumberFormat. If that throws ParseException, the first
     * comma becomes a dot and Double.parseDouble is tried, so "12,5" still gives 12.5 there.
     */
    public static double moneyToDouble(String input) {
        double output;
        try {
            NumberFormat format = NumberFormat.getInstance();
            output = format.parse(input).doubleValue();
        } catch (ParseException e) {
            input = input.replaceFirst(",", ".");
            output = Double.parseDouble(input);
        }
        return output;
    }

    /**
     * Maps the saved currency code to an ISO string resource, using the Mexican resource for
     * unknown codes. "GQT" and "GTQ" both map to the Guatemalan resource.
     */
    public static String getCurrencyISO() {
        Context context = App.getInstance().getApplicationContext();
        String currencyISO;
        switch (getCountryCode()) {
            case "COP": {
                currencyISO = context.getString(R.string.currency_iso_co);
                break;
            }
            case "CRC": {
                currencyISO = context.getString(R.string.currency_iso_cr);
                break;
            }
            case "EUR": {
                currencyISO = context.getString(R.string.currency_iso_es);
                break;
            }
            case "GQT":
            case "GTQ": {
                currencyISO = context.getString(R.string.currency_iso_gt);
                break;
            }
            case "HNL": {
                currencyISO = context.getString(R.string.currency_iso_hn);
                break;
            }
            case "MXN": {
                currencyISO = context.getString(R.string.currency_iso_mx);
                break;
            }
            case "PAB": {
                currencyISO = context.getString(R.string.currency_iso_pa);
                break;
            }
            case "PEN": {
                currencyISO = context.getString(R.string.currency_iso_pe);
                break;
            }
            case "SVC": {
                currencyISO = context.getString(R.string.currency_iso_sv);
                break;
            }
            default: {
                currencyISO = context.getString(R.string.currency_iso_mx);
                break;
            }
        }
        return currencyISO;
    }

    /**
     * Picks the fractional pattern when price has a fractional part, for example 12.5 % 1 = 0.5,
     * and the whole-number pattern otherwise, for example 12.0. A negative fraction such as -12.5
     * % 1 = -0.5 also takes the whole-number pattern. Only "GQT" has a branch here, so "GTQ"
     * reaches the default.
     */
    private static String defaultFloatToMoney(Context context, float price) {
        String output;
        switch (getCountryCode()) {
            case "COP": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_co);
                } else {
                    output = context.getString(R.string.currency_co_entero);
                }
                break;
            }
            case "CRC": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_cr);
                } else {
                    output = context.getString(R.string.currency_cr_entero);
                }
                break;
            }
            case "EUR": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_es);
                } else {
                    output = context.getString(R.string.currency_es_entero);
                }
                break;
            }
            case "GQT": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_gt);
                } else {
                    output = context.getString(R.string.currency_gt_entero);
                }
                break;
            }
            case "HNL": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_hn);
                } else {
                    output = context.getString(R.string.currency_hn_entero);
                }
                break;
            }
            case "MXN": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_mx);
                } else {
                    output = context.getString(R.string.currency_mx_entero);
                }
                break;
            }
            case "PAB": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_pa);
                } else {
                    output = context.getString(R.string.currency_pa_entero);
                }
                break;
            }
            case "PEN": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_pe);
                } else {
                    output = context.getString(R.string.currency_pe_entero);
                }
                break;
            }
            case "SVC": {
                if (price % 1 > 0) {
                    output = context.getString(R.string.currency_sv);
                } else {
                    output = context.getString(R.string.currency_sv_entero);
                }
                break;
            }
            default: {
                output = String.format(context.getString(R.string.currency_mx), price);
                break;
            }
        }
        return output;
    }

    /**
     * Returns the saved currency code, or "EUR" when no record is saved or its code is null or
     * empty.
     */
    private static String getCountryCode() {
        String countryCode;
        CurrencyCountry country = (CurrencyCountry) App.getInstance().getPrefs()
                .getSerializable("KEY_CURRENCY");
        if (country != null && country.getCurrencyCode() != null && !country.getCurrencyCode().isEmpty()) {
            countryCode = country.getCurrencyCode();
        } else {
            countryCode = "EUR";
        }
        return countryCode;
    }

    private static CurrencyCountry getCurrencyCountry(){
        return (CurrencyCountry) App.getInstance().getPrefs().getSerializable("KEY_CURRENCY");
    }

    /**
     * Accepts only the nine two-letter codes listed. A null argument throws NullPointerException
     * because switch on a String dereferences it.
     */
    public static boolean isValidCountryCode(String countryCode) {
        boolean output;
        switch (countryCode) {
            case "ES":
            case "CO":
            case "GT":
            case "HN":
            case "MX":
            case "CR":
            case "PA":
            case "SV":
            case "PE":
                output = true;
                break;
            default:
                output = false;
                break;
        }
        return output;
    }

    /**
     * Inserts the saved "current.tax" name, or "IVA" when none is saved, into the
     * tax_total_label_format string.
     */
    public static String typeTaxWithTotal(Context context) {
        String typeTax = App.getInstance().getPrefs().getString("current.tax", "IVA");

        return String.format(context.getString(R.string.tax_total_label_format), typeTax);
    }

    /**
     * Converts cents to units, for example 1250 becomes 12.5. The double is narrowed to float
     * before dividing, so large totals lose precision.
     */
    public static float getTotalFloat(double total)
    {
        return Float.valueOf((float) total /100);
    }
    public static float getTotalFloat(int total)
    {
        return Float.valueOf((float) total /100);
    }
    /**
     * Narrows the value to float without dividing, for totals that are already in units.
     */
    public static float getTotalFloatOutDivision(double total)
    {
        return Float.valueOf((float) total);
    }
}
