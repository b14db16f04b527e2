package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Food setup calls: image routes, cinemas that sell food, and the version and download of a
 * cinema's catalogue database. Results reach the listeners on the Android main thread; a result
 * whose listener is not set is dropped.
 */
public class FoodInteractor {

    private FoodEntity foodEntity;

    private OnGetCinemas onGetCinemasListener;
    private OnGetDataBase onGetDatabaseListener;
    private OnGetRoutes onGetRoutesListener;

    /**
     * Holds only the subscription of the most recent call.
     */
    private Subscription subscription;

    public interface OnGetCinemas {

        void onGetCinemas(List<Cinema> cinemas);

        void onGetCinemasException(Exception exception);
    }

    public interface OnGetDataBase {

        void onGetDatabaseVersion(DataBaseVersionResponse dataBaseVersionResponse);

        /**
         * success is false when the downloaded file could not be written.
         */
        void onGetDatabase(Boolean success);

        void onGetDatabaseException(Exception exception);
    }

    public interface OnGetRoutes {

        void onGetRoutes();

        void onGetRoutesException(Exception exception);
    }

    public FoodInteractor(FoodEntity foodEntity) {
        this.foodEntity = foodEntity;
    }

    public void setOnGetCinemasListener(OnGetCinemas onGetCinemasListener) {
        this.onGetCinemasListener = onGetCinemasListener;
    }

    public void setOnGetDatabaseListener(OnGetDataBase onGetDatabaseListener) {
        this.onGetDatabaseListener = onGetDatabaseListener;
    }

    public void setOnGetRoutesListener(OnGetRoutes onGetRoutesListener) {
        this.onGetRoutesListener = onGetRoutesListener;
    }

    /**
     * The routes are kept in App, where the screens read the image base URLs from.
     */
    public void getRoutes(String countryCode) {
        subscription = foodEntity.getRoutes(countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(routes -> {
            App.getInstance().setRoutes(routes);
            if (onGetRoutesListener != null) {
                onGetRoutesListener.onGetRoutes();
            }
        }, throwable -> {
            if (onGetRoutesListener != null) {
                onGetRoutesListener.onGetRoutesException(mapException(throwable));
            }
        });
    }

    public void getCinemasConServicioAlimentos(String countryCode, String city) {
        subscription = foodEntity.getCinemasAlimentos(countryCode, city).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
            if (onGetCinemasListener != null) {
                onGetCinemasListener.onGetCinemas(cinemas);
            }
        }, throwable -> {
            if (onGetCinemasListener != null) {
                onGetCinemasListener.onGetCinemasException(mapException(throwable));
            }
        });
    }

    public void getDataBaseVersion(String cinemaVistaId, String countryCode) {
        subscription = foodEntity.getDataBaseVersion(cinemaVistaId, countryCode).observeOn(AndroidSchedulers.mainThread()).subscribe(version -> {
            if (onGetDatabaseListener != null) {
                onGetDatabaseListener.onGetDatabaseVersion(version);
            }
        }, throwable -> {
            if (onGetDatabaseListener != null) {
                onGetDatabaseListener.onGetDatabaseException(mapException(throwable));
            }
        });
    }

    /**
     * version is the one stored on the device, so the server can tell what the device holds.
     */
    public void getDataBaseFromCinema(String cinemaVistaId, String countryCode, String version) {
        subscription = foodEntity.getDataBase(cinemaVistaId, countryCode, version).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
            if (onGetDatabaseListener != null) {
                onGetDatabaseListener.onGetDatabase(success);
            }
        }, throwable -> {
            if (onGetDatabaseListener != null) {
                onGetDatabaseListener.onGetDatabaseException(mapException(throwable));
            }
        });
    }

    /**
     * An IOException becomes a CinepolisNetworkException, a CinepolisException passes through and
     * anything else is wrapped as "Unknown exception".
     */
    private Exception mapException(Throwable throwable) {
        if (throwable instanceof IOException) {
            return new CinepolisNetworkException("Network error", throwable);
        } else if (throwable instanceof CinepolisException) {
            return (CinepolisException) throwable;
        }
        return new CinepolisException("Unknown exception", throwable);
    }

    /**
     * Unsubscribes the last call started, which then delivers no callbacks.
     */
    public void stop() {
        if (subscription != null) subscription.unsubscribe();
    }
}
