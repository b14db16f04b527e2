package mx.com.ia.cinepolis4.utils;

import java.text.Normalizer;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * "Málaga" gives "Malaga" and "A Coruña" gives "A Coruna".
     */
    public static String removeAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Plain form of a name for analytics: accents removed and every run of other characters
     * turned into one underscore, so "Alcalá de Henares" gives "Alcala_de_Henares".
     */
    public static String replaceCharacters(String text) {
        return removeAccents(text).replaceAll("[^A-Za-z0-9]+", "_");
    }
}
