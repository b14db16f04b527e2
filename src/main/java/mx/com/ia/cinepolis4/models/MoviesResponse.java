/*
 * Response holding a list of movies and a shared list of Multimedia routes, with lookups for route
 * URLs by code. Each getRoute method streams routes through an RxJava Observable.from and a filter
 * that matches on code. It collects the matches synchronously into a local list. It returns the
 * small, medium or large URL of the first match, or "" when there is none. Unlike MovieResponse,
 * routes here has a setter, so the lookups see whatever list was last assigned.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class MoviesResponse implements Serializable {
    @SerializedName("routes")
    @Expose
    private List<Multimedia> routes;

    /**
     * Starts as an empty ArrayList, so a freshly constructed instance returns an empty list, not
     * null, until setMovies replaces it.
     */
    @SerializedName("movies")
    @Expose
    private List<Movie> movies = new ArrayList<Movie>();

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public List<Multimedia> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    /**
     * Example: with routes coded "a" and "b", getRouteSmall("b") returns b's sizes.small, and
     * getRouteSmall("c") returns "".
     */
    public String getRouteSmall(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) url = list.get(0).sizes.small;
        return url;
    }

    /**
     * Matches are kept in list order, so with duplicate codes the earliest route's medium URL
     * wins.
     */
    public String getRouteMedium(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) url = list.get(0).sizes.medium;
        return url;
    }

    /**
     * Same filter as the other two lookups; only the size field read from the first match differs.
     */
    public String getRouteLarge(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) url = list.get(0).sizes.large;
        return url;
    }
}
