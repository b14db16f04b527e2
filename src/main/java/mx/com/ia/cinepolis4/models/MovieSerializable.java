/*
 * Copies the synopsis-related fields of a Movie into a plain Serializable holder, leaving out
 * media, posters, cinemas and grid state. The lists are copied by reference, so the holder shares
 * them with the Movie it came from.
 */
package mx.com.ia.cinepolis4.models;

import java.io.Serializable;
import java.util.List;

/**
 * Los datos de la sinopsis de una pelicula, para pasarlos en los argumentos del fragmento.
 */
public class MovieSerializable implements Serializable {
    private String name;
    private String originalName;
    private String genre;
    private String length;
    private String rating;
    private String releaseDate;
    private String synopsis;
    private List<String> directors;
    private List<String> actors;
    private List<Cast> cast;

    /**
     * Reads each field through Movie's getters at construction time. Later reassignments of the
     * Movie's fields are not seen here, but changes made inside its lists are, since the same list
     * objects are held. A null movie throws a NullPointerException on the first getter.
     */
    public MovieSerializable(Movie movie) {
        this.name = movie.getName();
        this.originalName = movie.getOriginalName();
        this.genre = movie.getGenre();
        this.length = movie.getLength();
        this.rating = movie.getRating();
        this.releaseDate = movie.getReleaseDate();
        this.synopsis = movie.getSynopsis();
        this.directors = movie.getDirectors();
        this.actors = movie.getActors();
        this.cast = movie.getCast();
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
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

    public List<String> getDirectors() {
        return directors;
    }

    public List<String> getActors() {
        return actors;
    }

    public List<Cast> getCast() {
        return cast;
    }
}
