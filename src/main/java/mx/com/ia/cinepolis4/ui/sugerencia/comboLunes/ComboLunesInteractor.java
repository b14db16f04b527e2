package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.App;

import java.io.IOException;

import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the food routes and brings the cinema's food database up to date, so the Monday combo
 * product can be read from it.
 */
public class ComboLunesInteractor {

    public interface OnComboLunes {
        void onGetRoutes();

        void onGetRoutesException(Exception e);

        /**
         * The database on the device is now the given version.
         */
        void onGetDataBase(String version);

        void onGetDataBaseException(Exception e);
    }

    private ComboLunesEntity entity;
    private OnComboLunes listener;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ComboLunesInteractor(ComboLunesEntity entity) {
        this.entity = entity;
    }

    public void setListener(OnComboLunes listener) {
        this.listener = listener;
    }

    /**
     * The routes are kept in the food application, where the screens read the image bases.
     */
    public void getRoutes(String countryCode) {
        Subscription subscription = entity.getRoutes(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routes -> {
                    if (routes != null) {
                        App.getInstance().setRoutes(routes);
                    }
                    if (listener != null) {
                        listener.onGetRoutes();
                    }
                }, e -> {
                    if (listener != null) {
                        listener.onGetRoutesException(mapException(e));
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Asks the cinema's database version and downloads the database only when it differs from
     * currentVersion. A download that cannot be written counts as an error.
     */
    public void getDataBase(String cinemaId, String countryCode, String currentVersion) {
        Subscription subscription = entity.getDataBaseVersion(cinemaId, countryCode)
                .flatMap(versionResponse -> {
                    String version = versionResponse.getDataBaseVersion();
                    if (version != null && version.equals(currentVersion)) {
                        return Observable.just(version);
                    }
                    return entity.getDataBase(cinemaId, countryCode, currentVersion)
                            .flatMap(written -> written
                                    ? Observable.just(version)
                                    : Observable.<String>error(new IOException("Database not written")));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(version -> {
                    if (listener != null) {
                        listener.onGetDataBase(version);
                    }
                }, e -> {
                    if (listener != null) {
                        listener.onGetDataBaseException(mapException(e));
                    }
                });
        subscriptions.add(subscription);
    }

    private Exception mapException(Throwable e) {
        if (e instanceof IOException) {
            return new CinepolisNetworkException("Network error", e);
        } else if (e instanceof CinepolisException
                || e instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
            return (Exception) e;
        }
        return new CinepolisException("Unknown exception", e);
    }

    public void stop() {
        subscriptions.clear();
    }
}
