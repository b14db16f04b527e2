/*
 * Chains two requests: the movie interactor's result arrives in onGetMovie, which stores the movie
 * in the MovieModel and then requests the schedules. Either schedule callback stores the
 * showtimes, or null, and calls showMovie. Because each result is kept in the model, attachView
 * can resume at the first missing step when a view returns. The presenter must be registered as
 * listener on both interactors before any call, and stop() halts both.
 */
package mx.com.ia.cinepolis4.ui.movie;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.Collections;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Loads the movie's detail, then its showtimes in the current city unless the billboard already
 * passed them, and shows both together.
 */
public class MoviePresenter extends SimpleDroidMVPPresenter<MovieView, MovieModel>
        implements GetMovieIneractor.OnGetMovie, GetScheduleInteractor.OnGetSchedules {

    private PreferencesHelper preferencesHelper;
    private GetMovieIneractor movieInteractor;
    private GetScheduleInteractor scheduleInteractor;

    @Inject
    public MoviePresenter(PreferencesHelper preferencesHelper, GetMovieIneractor movieInteractor,
                          GetScheduleInteractor scheduleInteractor) {
        this.preferencesHelper = preferencesHelper;
        this.movieInteractor = movieInteractor;
        // Results arrive only through these listener callbacks; without registering, neither
        // onGetMovie nor the schedule callbacks would ever run.
        this.movieInteractor.setListener(this);
        this.scheduleInteractor = scheduleInteractor;
        this.scheduleInteractor.setListener(this);
    }

    /**
     * Loads only what is still missing, so coming back to the screen asks for nothing again.
     */
    @Override
    public void attachView(MovieView view, MovieModel model) {
        super.attachView(view, model);
        // Checked in load order: no movie means starting from the beginning, and a movie without
        // schedules resumes at the schedule request. With both loaded, the view is filled from the
        // model with no request.
        if (model.getMovie() == null) {
            getMovie();
        } else if (!model.isSchedulesLoaded()) {
            getSchedules(model.getMovie());
        } else {
            view.showMovie(model.getMovie(), model.getScheduleResponse());
        }
    }

    public void getMovie() {
        // The request is made even with no view attached; its result still goes into the model and
        // is shown on the next attach.
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // The interactor hands its second argument to the movie's path and its third to the
        // country query.
        movieInteractor.call(false, getPresentationModel().getMovieId(), getCountryCode());
    }

    private void getSchedules(Movie movie) {
        // Asks for one movie id in one city; the city comes from CURRENT_CITY, or 0 when it was
        // never stored.
        scheduleInteractor.getSchedules(false, getCountryCode(), Collections.singletonList(movie.getId()),
                Collections.singletonList(preferencesHelper.getInt(PreferencesHelper.CURRENT_CITY, 0)), null);
    }

    private String getCountryCode() {
        String countryCode = getPresentationModel().getCountryCode();
        // The model's country takes priority; otherwise the stored CURRENT_COUNTRY is used, or
        // "ES" when none is stored.
        return countryCode != null ? countryCode : preferencesHelper.getString(PreferencesHelper.CURRENT_COUNTRY, "ES");
    }

    @Override
    public void onGetMovie(Movie movie) {
        getPresentationModel().setMovie(movie);
        if (getPresentationModel().isSchedulesLoaded()) {
            showMovie();
        } else {
            getSchedules(movie);
        }
    }

    @Override
    public void onGetMovieError(Throwable e) {
        // With no view the error is dropped, but the model still has no movie, so the next
        // attachView requests it again.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showError(getErrorMessage(e));
        }
    }

    @Override
    public void onGetSchedulesV2(GetSchedulesResponse response) {
        // A null response, a null list and an empty list all become null, so a response with zero
        // schedules reaches the view as null and the view needs only one check.
        boolean hasSchedules = response != null && response.getSchedules() != null && !response.getSchedules().isEmpty();
        getPresentationModel().setScheduleResponse(hasSchedules ? response : null);
        showMovie();
    }

    /**
     * Without showtimes the movie still shows its synopsis.
     */
    @Override
    public void onGetSchedulesError(Throwable e) {
        getPresentationModel().setScheduleResponse(null);
        showMovie();
    }

    private void showMovie() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showMovie(getPresentationModel().getMovie(), getPresentationModel().getScheduleResponse());
        }
    }

    private String getErrorMessage(Throwable e) {
        // UnknownHostException comes from a host name that cannot be resolved, as with no
        // connection, so it gets the same network text. HTTP errors show their own message;
        // anything else gets a generic one.
        if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
            return CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error);
        } else if (e instanceof CinepolisHttpException) {
            return e.getMessage();
        }
        return CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error);
    }

    public void stop() {
        movieInteractor.stop();
        scheduleInteractor.stop();
    }
}
