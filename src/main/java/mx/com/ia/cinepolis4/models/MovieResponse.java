/*
 * Response holding one movie and a list of Multimedia routes, with lookups for a route's URL by
 * code. Each getRoute method runs the routes through an RxJava Observable.from and a filter that
 * matches code with equals. The matches are collected into a local list, and the method returns
 * the chosen size from the first match, or "" when nothing matches. Observable.from over a list
 * with no scheduler emits synchronously, so the list is full before the size check. Example:
 * routes coded "poster" then "poster" then "trailer", getRouteSmall("poster") returns the first
 * poster's sizes.small.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class MovieResponse implements Serializable {
    @SerializedName("routes")
    @Expose
    private List<Multimedia> routes;
    @SerializedName("movie")
    @Expose
    private Movie movie;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    /**
     * Returns the small URL of the first route whose code equals the argument, or "" when none
     * does.
     */
    public String getRouteSmall(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(this.routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) {
            url = list.get(0).sizes.small;
        }
        return url;
    }

    /**
     * Same lookup as getRouteSmall but reads sizes.medium of the first match.
     */
    public String getRouteMedium(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(this.routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) {
            url = list.get(0).sizes.medium;
        }
        return url;
    }

    /**
     * Same lookup as getRouteSmall but reads sizes.large of the first match.
     */
    public String getRouteLarge(String code) {
        String url = "";
        List<Multimedia> list = new ArrayList<>();
        Observable.from(this.routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(list::add);
        if (list.size() > 0) {
            url = list.get(0).sizes.large;
        }
        return url;
    }
}
