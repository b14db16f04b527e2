/*
 * Runs the food setup startup as a chain of interactor callbacks: routes, then the food-serving
 * cinemas for the stored country and city, then a database version check, then a download when
 * needed. A routes failure does not stop the chain; cinemas are requested either way. State passes
 * between steps through preference keys such as "CINEMA_SELECTED" and "DATABASE_VERSION" and
 * through the presentation model. Each callback checks for a null view before touching it, because
 * results can arrive after the view has detached.
 */
package com.ia.alimentoscinepolis.ui.setup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.CrashlyticsController;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * The interactor reports every result back through the three listener interfaces implemented here.
 */
public class AlimentosPresenter extends SimpleDroidMVPPresenter<AlimentosView, AlimentosModel>
        implements FoodInteractor.OnGetCinemas, FoodInteractor.OnGetDataBase, FoodInteractor.OnGetRoutes {

    private FoodInteractor foodInteractor;
    private RealmHelper realmHelper;
    private PreferencesHelper preferences;

    @Inject
    public AlimentosPresenter(FoodInteractor foodInteractor) {
        // All three listeners are registered before any request is made, so no result can arrive
        // without a receiver.
        this.foodInteractor = foodInteractor;
        this.foodInteractor.setOnGetCinemasListener(this);
        this.foodInteractor.setOnGetDatabaseListener(this);
        this.foodInteractor.setOnGetRoutesListener(this);
        preferences = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();
    }

    public void initSetup() {
        getRoutes();
    }

    @Override
    public void attachView(AlimentosView mvpView, AlimentosModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Setup starts automatically on attach only when the model already carries tickets.
        if (presentationModel.getBoletos() != null) {
            initSetup();
        }
    }

    @Override
    public void detachView() {
        // The interactor is stopped before the base class drops the view.
        foodInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetRoutes() {
        // The country defaults to "ES" and the city to an empty string when nothing is stored.
        getCinemas(preferences.getString("current.country", "ES"), preferences.getString("current.city", ""));
    }

    @Override
    public void onGetRoutesException(Exception exception) {
        // A routes failure is not fatal: the cinema request goes out exactly as on success.
        getCinemas(preferences.getString("current.country", "ES"), preferences.getString("current.city", ""));
    }

    @Override
    public void onGetCinemas(List<Cinema> cinemas) {
        // Example: the stored city is "A", the model city is "A", and the model cinema is "7". The
        // cinema whose vista id is "7" is saved as CINEMA_SELECTED, and the model city and cinema
        // are cleared so the match is not applied again.
        boolean cinemaFound = false;
        if (cinemas != null) {
            String city = preferences.getString("current.city", "");
            Cinema cinemaSelected = null;
            if (getPresentationModel().getCity() != null && city != null
                    && city.equals(getPresentationModel().getCity())) {
                for (Cinema cinema : cinemas) {
                    if (cinema.getVistaId().equals(getPresentationModel().getCinema())) {
                        cinemaSelected = cinema;
                        cinemaFound = true;
                        break;
                    }
                }
                if (cinemaFound) {
                    preferences.saveSerializable("CINEMA_SELECTED", cinemaSelected);
                    getPresentationModel().setCinema(null);
                    getPresentationModel().setCity(null);
                }
            }
            // A purchase cinema id overrides the normal listing. The view receives no cinema list
            // on this path unless that cinema is missing from the list.
            if (getPresentationModel().getIdCinemaBuy() != null) {
                Cinema cinemaToBuy;
                List<Cinema> cinemaBuy = new ArrayList<>();
                Observable.from(cinemas).filter(cinema -> cinema.getVistaId()
                        .equals(getPresentationModel().getIdCinemaBuy())).subscribe(new Action1<Cinema>() {
                    @Override
                    public void call(Cinema cinemaSelected) {
                        cinemaBuy.add(cinemaSelected);
                    }
                });
                // The purchase cinema is not offered for food, so the full list is shown and the
                // purchase flow ends here.
                if (cinemaBuy.isEmpty()) {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().showCinemas(cinemas);
                    }
                    return;
                }
                cinemaToBuy = cinemaBuy.get(0);
                // With both a stored cinema and a stored version, a different stored cinema is
                // switched through updateCinema. The same cinema goes straight to categories,
                // because its database is already present.
                if (preferences.contains("CINEMA_SELECTED")
                        && preferences.contains("DATABASE_VERSION")) {
                    if (!((Cinema) preferences.getSerializable("CINEMA_SELECTED")).getVistaId().equals(
                            getPresentationModel().getIdCinemaBuy())) {
                        updateCinema(cinemaToBuy);
                    } else if (getMvpView() != null) {
                            getMvpView().showCategories();
                    }
                } else {
                    // Without full stored state, the products and version are wiped and the
                    // purchase cinema becomes the selection before the version check.
                    realmHelper.deleteProducts();
                    preferences.clear("DATABASE_VERSION");
                    preferences.saveSerializable("CINEMA_SELECTED", cinemaToBuy);
                    getDatabase(getPresentationModel().getIdCinemaBuy(),
                            preferences.getString("current.country", "ES"));
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().onGetCinemas(cinemas);
                }
                getPresentationModel().setCinemas(cinemas);
                // The flag is reused for the favorite-cinema search, so it is reset first.
                cinemaFound = false;
                if (preferences.contains("CINEMA_SELECTED")) {
                    Cinema cinemaFav = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
                    List<Cinema> cinemaDB = new ArrayList<>();
                    Observable.from(cinemas).filter(cinema -> cinema.getVistaId().equals(cinemaFav.getVistaId()))
                            .subscribe(cinemaDB::add);
                    cinemaFound = !cinemaDB.isEmpty();
                    // The saved favorite no longer serves food. Its products are deleted and the
                    // list is shown. An alert appears only if the favorite's name differs from the
                    // cinemas_near string and AlimentosFragment is the visible fragment.
                    if (!cinemaFound) {
                        realmHelper.deleteProducts();
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showCinemas(cinemas);
                        }
                        if (getMvpView() != null && !cinemaFav.getName().equals(getMvpView().getContext().getString(R.string.cinemas_near)) && getCurrentFragment(AlimentosFragment.class) instanceof AlimentosFragment) {
                            DialogBuilder.showAlertDialog(getMvpView().getContext().getString(R.string.cine_sin_alimentos), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
                        }
                    } else {
                        // The favorite is still listed, so its database version is checked.
                        getDatabase(cinemaFav.getVistaId(), preferences.getString("current.country", "ES"));
                    }
                } else {
                    // No favorite is stored, so the products are cleared and the user picks from
                    // the list.
                    realmHelper.deleteProducts();
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().showCinemas(cinemas);
                    }
                }
            }
        } else {
            // A null list is shown to the view as an empty one.
            realmHelper.deleteProducts();
            if (getMvpView() != null) {
                getMvpView().hideLoading();
                getMvpView().showCinemas(new ArrayList<>());
            }
        }
    }

    @Override
    public void onGetCinemasException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            // Network and unknown-host failures show the generic network message. The HTTP
            // exception type shows its own message, and anything else shows the unknown error.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else {
                if (exception instanceof CinepolisHttpException) {
                    getMvpView().showError(exception.getMessage());
                } else {
                    getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
                }
            }
        }
    }

    @Override
    public void onGetDatabaseVersion(DataBaseVersionResponse dataBaseVersionResponse) {
        // If the stored version equals the server's, nothing is downloaded. Example: stored "5"
        // and server "6" keep "6" in the model and request the download with "5"; only
        // onGetDatabase later persists "6".
        if (preferences.contains("DATABASE_VERSION")) {
            if (preferences.getString("DATABASE_VERSION", "").equals(dataBaseVersionResponse.getDataBaseVersion())) {
                getPresentationModel().setDataBaseDownloading(true);
                if (getMvpView() != null) {
                    getMvpView().showCategories();
                }
            } else {
                getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
                // This relies on CINEMA_SELECTED being stored, since its result is cast and
                // dereferenced.
                Cinema cinema = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
                foodInteractor.getDataBaseFromCinema(cinema.getVistaId(),
                        preferences.getString("current.country", "ES"), preferences.getString("DATABASE_VERSION", ""));
            }
        } else {
            getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
            // updateCinema clears the stored version, so a cinema switch lands here and downloads
            // for cinemaToUpdate. The stored version passed is then the empty default.
            Cinema cinema = getPresentationModel().getCinemaToUpdate() != null ?
                    getPresentationModel().getCinemaToUpdate() :
                    (Cinema) preferences.getSerializable("CINEMA_SELECTED");
            foodInteractor.getDataBaseFromCinema(cinema.getVistaId(),
                    preferences.getString("current.country", "ES"), preferences.getString("DATABASE_VERSION", ""));
        }
    }

    @Override
    public void onGetDatabase(Boolean success) {
        // The version saved is the one kept in the model by onGetDatabaseVersion, so that callback
        // must have run before this one.
        if (success) {
            App.getInstance().getRealmHelper().deleteProducts();
            preferences.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
            getPresentationModel().setDataBaseDownloading(true);
            // A pending cinema switch refreshes the categories instead of opening them.
            if (getPresentationModel().getCinemaToUpdate() != null) {
                if (getMvpView() != null) {
                    getMvpView().updateCategories();
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().showCategories();
                }
            }
        } else {
            // A false result is reported as a network error.
            if (getMvpView() != null) {
                getMvpView().hideLoading();
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onGetDatabaseException(Exception exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();

            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else {
                if (exception instanceof CinepolisHttpException) {
                    // Unlike the cinema errors, an HTTP failure here shows a fixed download-error
                    // string instead of the exception message.
                    getMvpView().showError(getMvpView().getContext().getString(R.string.error_descarga_bd));
                } else {
                    getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
                }
            }
        }
    }

    public void getRoutes() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // Loading is shown before the routes request, and it stays up through the cinemas request.
        foodInteractor.getRoutes(preferences.getString("current.country", "ES"));
    }

    public void getCinemas(String country, String city) {
        foodInteractor.getCinemasConServicioAlimentos(country, city);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Uses the stored cinema and does nothing when none is saved. It does not show loading.
     */
    public void getDatabase() {
        Cinema cinemaSelected = (Cinema) preferences.getSerializable("CINEMA_SELECTED");
        if (cinemaSelected != null)
            foodInteractor.getDataBaseVersion(cinemaSelected.getVistaId(),
                    preferences.getString("current.country", "ES"));
    }

    /**
     * This starts with a version check; the download itself is requested from
     * onGetDatabaseVersion.
     */
    public void getDatabase(String vistaId, String country) {
        foodInteractor.getDataBaseVersion(vistaId, country);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * CINEMA_SELECTED must already be stored. When the ids differ, the new cinema is saved under
     * both selection keys, the products are wiped, and the version is cleared so the no-version
     * branch of onGetDatabaseVersion downloads for it. Equal ids only write a log entry.
     */
    public void updateCinema(Cinema cinema) {
        if (((Cinema) preferences.getSerializable("CINEMA_SELECTED")).getId() != (cinema.getId())) {
            getPresentationModel().setCinemaToUpdate(cinema);
            preferences.saveSerializable("CINEMA_SELECTED", getPresentationModel().getCinemaToUpdate());
            preferences.saveSerializable("current.food.cinema.selected", getPresentationModel().getCinemaToUpdate());
            if (getMvpView() != null) {
                getMvpView().showLoading();
            }
            realmHelper.deleteProducts();
            preferences.clear("DATABASE_VERSION");
            getDatabase(cinema.getVistaId(), preferences.getString("current.country", "ES"));
        } else {
            CrashlyticsController.writeCrashlyticsLog(1, AlimentosPresenter.class.getSimpleName(), "updateCinema");
        }
    }

    public Fragment getCurrentFragment(Class<? extends Fragment> objFragment) {
        // This requires an attached view whose context is an AppCompatActivity.
        List<Fragment> fragments = ((AppCompatActivity)
                (getMvpView()).getContext()).getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Only the first fragment that is visible, has a true user-visible hint, and has
                // exactly the given class name is returned. Subclasses do not match, and null is
                // returned when none qualifies.
                if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint() &&
                        fragment.getClass().getName().equals(objFragment.getName())) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public void stop() {
        // This is null-guarded, so it can be called at any time, including after the view has
        // detached.
        if (foodInteractor != null) {
            foodInteractor.stop();
        }
    }

}
