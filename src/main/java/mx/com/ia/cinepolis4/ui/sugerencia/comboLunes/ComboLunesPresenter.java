/*
 * Drives the Monday combo screen. It starts the routes and database loads through the interactor,
 * receives their results as the interactor's listener, and records each arrival in the
 * presentation model's two flags. Each load call clears its own flag first. Whichever result
 * arrives second makes showComboWhenReady show the combo, so the two calls may finish in either
 * order. A database error becomes a message for the view and leaves its flag false, so the combo
 * stays hidden.
 */
package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;

/**
 * Loads the routes and the food database of the showing's cinema. The view shows the combo once
 * both have arrived; a failed routes call still lets it show, with no image base.
 */
public class ComboLunesPresenter extends SimpleDroidMVPPresenter<ComboLunesView, ComboLunesModel>
        implements ComboLunesInteractor.OnComboLunes {

    private ComboLunesInteractor interactor;

    /**
     * Registering itself as the interactor's listener here makes every callback of getRoutes and
     * getDataBase land in this presenter.
     */
    @Inject
    public ComboLunesPresenter(ComboLunesInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
    }

    @Override
    public void detachView() {
        // Clearing the subscriptions before the view detaches drops any load still in flight, so
        // no callback reaches a view that is going away.
        interactor.stop();
        super.detachView();
    }

    public void getRutes() {
        // Reset before the call, so a database result that arrives first cannot show the combo
        // before these routes answer.
        getPresentationModel().setRoutesLoaded(false);
        // The country comes from the saved preference, "ES" when none is saved.
        interactor.getRoutes(getPreferences().getString("current.country", "ES"));
    }

    /**
     * Uses the showing's cinema and the database version saved under DATABASE_VERSION, as the
     * food screens do.
     */
    public void getDataBase(String cinemaVistaId) {
        getPresentationModel().setDataBaseLoaded(false);
        if (getMvpView() != null) {
            getMvpView().showLoadingComboLunes();
        }
        // Without a cinema there is nothing to ask for. The error message replaces the loading
        // state, the interactor is not called, and dataBaseLoaded stays false.
        if (cinemaVistaId == null) {
            if (getMvpView() != null) {
                getMvpView().showErrorComboLunes(
                        getMvpView().getContext().getString(R.string.error_combo_lunes_not_found));
            }
            return;
        }
        // The saved version lets the interactor skip the download when the cinema's version has
        // not changed.
        interactor.getDataBase(cinemaVistaId, getPreferences().getString("current.country", "ES"),
                getPreferences().getString("DATABASE_VERSION", ""));
    }

    @Override
    public void onGetRoutes() {
        getPresentationModel().setRoutesLoaded(true);
        showComboWhenReady();
    }

    @Override
    public void onGetRoutesException(Exception e) {
        // A routes failure is handled as a success: it sets routesLoaded and can still let the
        // combo show.
        onGetRoutes();
    }

    /**
     * A new version replaces the products of the cart, which belong to the old database.
     */
    @Override
    public void onGetDataBase(String version) {
        // Example: saved "3" and returned "4" deletes the cart products and saves "4"; returned
        // "3" leaves both as they are.
        if (!getPreferences().getString("DATABASE_VERSION", "").equals(version)) {
            App.getInstance().getRealmHelper().deleteProducts();
            getPreferences().saveString("DATABASE_VERSION", version);
        }
        getPresentationModel().setDataBaseLoaded(true);
        showComboWhenReady();
    }

    @Override
    public void onGetDataBaseException(Exception e) {
        // With no view attached, the error is dropped.
        if (getMvpView() != null) {
            // The interactor wraps IO failures in this app's CinepolisNetworkException; the other
            // network types are checked as well.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException
                    || e instanceof com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException) {
                getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException
                    || e instanceof com.ia.alimentoscinepolis.exceptions.CinepolisHttpException) {
                getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.error_descarga_bd));
            } else {
                // Any other exception falls back to the unknown error message.
                getMvpView().showErrorComboLunes(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    private void showComboWhenReady() {
        // Example: routes arrive first, set routesLoaded, and this returns without showing. The
        // database result then sets the second flag, and the combo shows.
        if (getMvpView() != null && getPresentationModel().isRoutesLoaded()
                && getPresentationModel().isDataBaseLoaded()) {
            getMvpView().showImageComboLunes();
        }
    }

    private PreferencesHelper getPreferences() {
        return App.getInstance().getPrefs();
    }
}
