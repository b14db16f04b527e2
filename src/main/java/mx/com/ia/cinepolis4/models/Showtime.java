/*
 * One showtime: an id, a format string, a datetime string, a screen number, a movie id and an
 * early-morning flag. Gson reads vista_movie_id and early_morning into the camelCase fields. The
 * format string has two read paths: a trimmed copy, and a copy with certain format tokens removed.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Showtime implements Serializable {
    private String id;
    private String format;
    private String datetime;
    private int screen;
    @SerializedName("vista_movie_id")
    private String vistaMovieId;
    @SerializedName("early_morning")
    private boolean isEarlyMorning;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVistaMovieId() {
        return vistaMovieId;
    }

    public void setVistaMovieId(String vistaMovieId) {
        this.vistaMovieId = vistaMovieId;
    }

    /**
     * Trims only surrounding whitespace and leaves the stored value untouched.
     */
    public String getFormat() {
        return format.trim();
    }
    /**
     * Removes the first occurrence of 4DX, SJ, IMAX, 3D and XE in that order, then trims.
     * replaceFirst treats each token as a regex, but none holds special characters. Example: "4DX
     * 3D SUB" becomes " 3D SUB", then "  SUB", then "SUB". Only one occurrence of each token goes,
     * and a token inside a longer word is removed too.
     */
    public String getFormatWithoutImage(){
        return format.replaceFirst("4DX","").replaceFirst("SJ","").replaceFirst("IMAX","").replaceFirst("3D","").replaceFirst("XE","").trim();
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getScreen() {
        return screen;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setEarlyMorning(boolean earlyMorning) {
        isEarlyMorning = earlyMorning;
    }

    public boolean isEarlyMorning() {
        return isEarlyMorning;
    }
}
