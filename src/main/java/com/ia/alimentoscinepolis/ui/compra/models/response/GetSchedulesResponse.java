/*
 * Holds a schedule reply made of movie formats, movies, per-movie schedules and image routes.
 * getMovieFilters trims movies to those with a valid showtime, containsShowtime searches the
 * schedules, and getRoute picks an image route size from the screen width. There are no setters,
 * so movies, schedules and routes must come from deserialization, or the loops throw
 * NullPointerException.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.MovieFormats;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.ScheduleCinemaMovie;
import com.ia.alimentoscinepolis.ui.compra.models.SchedulesDate;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetSchedulesResponse extends BaseBean{
    private List<MovieFormats> formats;
    private List<Movie> movies;
    private List<ScheduleCinemaMovie>  schedules;
    private List<Multimedia> routes;

    public List<MovieFormats> getFormats() {
        return formats;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public List<ScheduleCinemaMovie> getSchedules() {
        return schedules;
    }

    /**
     * Rebuilds movies in place. A movie is kept if some schedule has its id and at least one date
     * that DateUtil.isValidShowtime accepts. Order follows the original list, and contains keeps
     * each movie once, so a movie with two valid dates is added once. Callers then read the result
     * through getMovies.
     */
    public void getMovieFilters() {
        List<Movie> moviesChild = new ArrayList<>();
        for ( Movie movie: movies) {
            for ( ScheduleCinemaMovie schedule : schedules) {
                if(movie.getId() == schedule.getMovieID()) {
                    for( SchedulesDate date : schedule.getDates()){
                        if(DateUtil.isValidShowtime(date.getDate())) {
                            if (!moviesChild.contains(movie)) {
                                moviesChild.add(movie);
                            }
                        }
                    }

                }
            }

        }
        movies = moviesChild;
    }

    /**
     * Returns true at the first schedule that reports the showtime, and false when none do,
     * including when schedules is empty.
     */
    public boolean containsShowtime(String showtime) {
        for ( ScheduleCinemaMovie schedule : schedules) {
            if(schedule.containsShowtime(showtime)) {
                return true;
            }
        }
        return false;
    }


    public String getRoute(Context context, String code){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Widths above 675 px take the large image, 451 to 675 px the medium, and 450 px or less
        // the small; a 720 px screen gets large and a 480 px screen gets medium.
        if(metrics.widthPixels > 675){
            return getRouteLarge(code);
        }
        else if(metrics.widthPixels > 450){
            return getRouteMedium(code);
        }
        else{
            return getRouteSmall(code);
        }
    }

    public String getRouteSmall(String code){
        List<Multimedia> smallSize = new ArrayList<>();
        // Observable.from with no scheduler emits synchronously, so the list is filled before the
        // return. Only the first match is used, and an empty string comes back when no route has
        // this code.
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(smallSize::add);
        return smallSize.size() > 0 ? smallSize.get(0).sizes.small : "";
    }

    public String getRouteMedium(String code){
        List<Multimedia> mediumSize = new ArrayList<>();
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(mediumSize::add);
        return mediumSize.size() > 0 ? mediumSize.get(0).sizes.medium : "";
    }

    public String getRouteLarge(String code){
        List<Multimedia> largeSize = new ArrayList<>();
        Observable.from(routes)
                .filter(multimedia -> multimedia.code.equals(code))
                .subscribe(largeSize::add);
        return largeSize.size() > 0 ? largeSize.get(0).sizes.large : "";
    }

}
