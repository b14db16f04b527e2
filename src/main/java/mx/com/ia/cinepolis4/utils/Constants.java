/*
 * Shared string constants: a tickets label, two payment ticket keys and an empty string.
 */
package mx.com.ia.cinepolis4.utils;

public class Constants {
    public static final String BOLETOS = "BOLETOS";
    public static final String REDSYS = "redsys_tickets";
    public static final String BIZUM = "bizum_tickets";
    public static final String EMPTY = "";
}
