/*
 * Fetches movie schedules for the given movies, cities and cinemas from a SchedulesEntity and
 * gives the response to a listener on the Android main thread. Each getSchedules() first cancels
 * the previous request through stop(). On failure it records the request parameters as key-value
 * pairs in a Crashlytics log, then passes a normalised error to the listener. Both the logging and
 * the callback are skipped when no listener is set.
 */
package mx.com.ia.cinepolis4.domain;

import androidx.core.util.Pair;

import com.ia.alimentoscinepolis.utils.CrashlyticsController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 *
 * GetScheduleInteractor
 * ScheduleFetch
 *
 */
public class GetScheduleInteractor {

    private SchedulesEntity schedulesEntity;
    /**
     * Holds only the latest request: it is replaced on each getSchedules() and cancelled by
     * stop().
     */
    private Subscription subscription;
    /**
     * Read when the response or error arrives, so it can be set after getSchedules() starts. While
     * it is null, the error log is not written either.
     */
    private OnGetSchedules listener;

    public interface OnGetSchedules {
        void onGetSchedulesV2(GetSchedulesResponse response);

        void onGetSchedulesError(Throwable e);
    }


    @Inject
    public GetScheduleInteractor(SchedulesEntity schedulesEntity) {
        this.schedulesEntity = schedulesEntity;
    }

    /**
     * Execute use case to fetch schedules list and pass it, by {@link OnGetSchedules}, to the activity
     * or fragment
     *
     * @param forceBackEnd force schedules dat fetch from backend
     * @param countryCode country code value
     * @param movies movies ids list
     * @param cities cities ids list
     * @param cinemas cinemas ids list
     */
    public void getSchedules(boolean forceBackEnd, String countryCode, List<Integer> movies, List<Integer> cities, List<Integer> cinemas) {
        // Cancelling first stops an older, slower request from delivering a stale response after a
        // newer one. Without this step, both requests could reach the listener.
        stop();
        subscription = schedulesEntity.getSchedules(forceBackEnd, countryCode, movies, cities, cinemas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scheduleResponse -> {
                            if (listener != null) {
                                listener.onGetSchedulesV2(scheduleResponse);
                            }
                        },
                        e -> {
                            if (listener != null) {
                                // Collects name-value pairs that describe the failed request. The
                                // raw Pair type accepts values of any type, such as the Boolean
                                // flag and the String country code.
                                List<Pair<String, Object>> arguments = new ArrayList<>();
                                arguments.add(new Pair("Force Network", forceBackEnd));
                                arguments.add(new Pair("Country Code", countryCode));
                                StringBuilder movieBuilder = new StringBuilder();
                                // Joins the ids with " ,", a space before each comma and nothing
                                // after the last id. For movies [12, 7, 30] this gives "12 ,7
                                // ,30". A null or empty list gives an empty string.
                                if (movies != null) {
                                    for (int index = 0; index < movies.size(); index ++ ) {
                                        movieBuilder.append(movies.get(index));
                                        if (index != movies.size() -1) {
                                            movieBuilder.append(" ,");
                                        }
                                    }
                                }
                                // Movies is stored as a String, while Cities and Cinemas below
                                // store the StringBuilder object itself.
                                arguments.add(new Pair("Movies", movieBuilder.toString()));

                                StringBuilder citiesBuilder = new StringBuilder();
                                // Uses the same joining rule as movies, so a null or empty cities
                                // list leaves the builder empty.
                                if (cities != null) {
                                    for (int index = 0; index < cities.size(); index ++ ) {
                                        citiesBuilder.append(cities.get(index));
                                        if (index != cities.size() -1) {
                                            citiesBuilder.append(" ,");
                                        }
                                    }
                                }
                                arguments.add(new Pair("Cities", citiesBuilder));
                                StringBuilder cinemasBuilder = new StringBuilder();
                                if (cinemas != null) {
                                    for (int index = 0; index < cinemas.size(); index ++ ) {
                                        cinemasBuilder.append(cinemas.get(index));
                                        if (index != cinemas.size() -1) {
                                            cinemasBuilder.append(" ,");
                                        }
                                    }
                                }
                                arguments.add(new Pair("Cinemas", cinemasBuilder));
                                // Every failure is logged here, whatever its type, before the
                                // classification below. The original error is kept as the cause of
                                // the logged exception.
                                CrashlyticsController.writeCrashlyticsLogWithKeyValue(new CinepolisException("IOException", e), 1, "GetSchedulesError", "GetSchedulesError", arguments);
                                // An IOException becomes a network exception, a CinepolisException
                                // passes through, and anything else is wrapped as an unknown
                                // exception.
                                if (e instanceof IOException) {
                                    listener.onGetSchedulesError(new CinepolisNetworkException("Network error", e));
                                } else if (e instanceof CinepolisException) {
                                    listener.onGetSchedulesError((CinepolisException) e);
                                } else {
                                    listener.onGetSchedulesError(new CinepolisException("Unknown exception", e));
                                }
                            }
                        });
    }

    /**
     * Stops interactor
     */
    public void stop() {
        // Also called at the start of getSchedules(). Before any request has been made, it does
        // nothing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Sets listener
     *
     * @param listener OnGetSchedules listener, to return schedules
     */
    public void setListener(OnGetSchedules listener) {
        this.listener = listener;
    }
}
