/*
 * A billboard movie as read from data, plus its layout state as an item of an asymmetric grid. The
 * spans start at 2 columns by 3 rows; setVerticalBiggerSpan switches them to 3 by 4 and
 * setVertcalSpan switches them back, each also storing the grid position. Parceling writes and
 * reads the whole object as one Serializable, so every field, including the spans and the
 * position, travels with it.
 */
package mx.com.ia.cinepolis4.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

/**
 * Pelicula de la cartelera. Es el elemento de la cuadricula asimetrica, por eso guarda sus spans;
 * se parcela como Serializable.
 */
public class Movie extends BaseBean implements AsymmetricItem {

    /**
     * The default span is 2 columns by 3 rows and the bigger one is 3 by 4, so a bigger cell
     * covers 12 grid units against 6.
     */
    private static final int COLUMN_SPAN = 2;
    private static final int ROW_SPAN = 3;
    private static final int COLUMN_SPAN_BIGGER = 3;
    private static final int ROW_SPAN_BIGGER = 4;

    private Integer id;
    private String name;
    /**
     * SerializedName maps the JSON keys written with underscores to these camel-case fields.
     */
    @SerializedName("original_name")
    private String originalName;
    private String code;
    private String genre;
    private String length;
    private String rating;
    @SerializedName("release_date")
    private String releaseDate;
    private String synopsis;
    private int position;
    /**
     * Several lists start empty rather than null, while directors, actors and cast have no default
     * and stay null until filled.
     */
    private List<Integer> cinemas = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> directors;
    private List<String> actors;
    private List<Cast> cast;
    private List<Media> media = new ArrayList<>();
    private List<Multimedia> multimedia = new ArrayList<>();
    private String poster;
    @SerializedName("poster_horizontal")
    private String posterHorizontal;
    @SerializedName("synopsis_background")
    private String synopsisBackground;
    private String trailer;
    private String lenguage;
    private Multimedia.MultimediaSizes multimediaSizes;
    private int columnSpan = COLUMN_SPAN;
    private int rowSpan = ROW_SPAN;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getCode() {
        return code;
    }

    public String getGenre() {
        return genre;
    }

    public String getLength() {
        return length;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public int getPosition() {
        return position;
    }

    public List<Integer> getCinemas() {
        return cinemas;
    }

    public List<String> getCategories() {
        return categories;
    }

    public List<String> getDirectors() {
        return directors;
    }

    public List<String> getActors() {
        return actors;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<Media> getMedia() {
        return media;
    }

    /**
     * Recurso del primer medio con ese codigo, o "" si la pelicula no lo tiene.
     */
    public String getMedia(String code) {
        // Entries with a null code are skipped. A matching entry with a null resource also yields
        // an empty string, so this method never returns null. Example: entries with codes "a" and
        // "b", searched for "b", return the second entry's resource.
        if (media != null) {
            for (Media item : media) {
                if (item.getCode() != null && item.getCode().equals(code)) {
                    return item.getResource() != null ? item.getResource() : "";
                }
            }
        }
        return "";
    }

    public List<Multimedia> getMultimedia() {
        return multimedia;
    }

    public void setMultimedia(List<Multimedia> multimedia) {
        this.multimedia = multimedia;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPosterHorizontal() {
        return posterHorizontal;
    }

    public void setPosterHorizontal(String posterHorizontal) {
        this.posterHorizontal = posterHorizontal;
    }

    public String getSynopsisBackground() {
        return synopsisBackground;
    }

    public void setSynopsisBackground(String synopsisBackground) {
        this.synopsisBackground = synopsisBackground;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getLenguage() {
        return lenguage;
    }

    public void setLenguage(String lenguage) {
        this.lenguage = lenguage;
    }

    public Multimedia.MultimediaSizes getMultimediaSizes() {
        return multimediaSizes;
    }

    public void setMultimediaSizes(Multimedia.MultimediaSizes multimediaSizes) {
        this.multimediaSizes = multimediaSizes;
    }

    /**
     * Stores the grid position and sets the bigger 3 by 4 span, which getColumnSpan and getRowSpan
     * then report to the grid.
     */
    public void setVerticalBiggerSpan(int position) {
        this.position = position;
        columnSpan = COLUMN_SPAN_BIGGER;
        rowSpan = ROW_SPAN_BIGGER;
    }

    /**
     * Stores the position and restores the default 2 by 3 span, so a reused Movie can shrink back.
     */
    public void setVertcalSpan(int position) {
        this.position = position;
        columnSpan = COLUMN_SPAN;
        rowSpan = ROW_SPAN;
    }

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes in as one Serializable, and createFromParcel reads it back and
        // casts it. Because of this, every field Movie holds has to be serializable for parceling
        // to work.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<Movie> CREATOR = new Parcelable.Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel source) {
            return (Movie) source.readSerializable();
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };
}
