/*
 * getDatabase records the tapped cinema, requests the server's database version for it and the
 * current country, and shows loading. The version arrives in onGetDatabaseVersion, which either
 * goes straight to categories or starts the download. The download result arrives in onGetDatabase
 * or onGetDatabaseException. Preferences hold the version and cinema id of the last successful
 * download, and the presentation model carries the chosen cinema and the pending version between
 * callbacks. Detaching the view stops the interactor.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Drives cinema selection. It fetches the server's database version and downloads the database
 * only when the stored version or cinema differs or none is stored.
 */
public class SeleccionComplejosConAlimentosPresenter extends SimpleDroidMVPPresenter<SeleccionComplejosConAlimentosView, SeleccionComplejosConAlimentosModel>
    implements FoodInteractor.OnGetDataBase {

    private FoodInteractor foodInteractor;
    private PreferencesHelper preferencesHelper;
    private DBHelper dbHelper;
    private RealmHelper realmHelper;

    @Inject
    public SeleccionComplejosConAlimentosPresenter(FoodInteractor foodInteractor) {
        this.foodInteractor = foodInteractor;
        // Registers for the interactor's callbacks at construction, so responses reach this
        // presenter with no further wiring.
        foodInteractor.setOnGetDatabaseListener(this);
        this.dbHelper = new DBHelper(App.getInstance().getApplicationContext());
        this.preferencesHelper = App.getInstance().getPrefs();
        this.realmHelper = App.getInstance().getRealmHelper();
    }

    @Override public void detachView() {
        // Stops the interactor first, while the view is still attached.
        foodInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetDatabaseVersion(DataBaseVersionResponse dataBaseVersionResponse) {
        // Equal versions for the same cinema skip the download and go straight to categories.
        if (preferencesHelper.contains("DATABASE_VERSION")) {
            String currentDataBaseVersion = preferencesHelper.getString("DATABASE_VERSION", "");
            // Reads the cinema set in getDatabase. Comparing string forms matches how
            // onGetDatabase stores the id.
            String selectedCinemaId = String.valueOf(getPresentationModel().getCinemaSelected().getVistaId());
            if (currentDataBaseVersion.equals(dataBaseVersionResponse.getDataBaseVersion())
                    && selectedCinemaId.equals(preferencesHelper.getString("CINEMA_SELECTED_ID", ""))) {
                getMvpView().hideLoading();
                getMvpView().showCategories();
            } else {
                getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
                // Country defaults to "ES" when none is stored. The third argument is the stored,
                // older version, not the one just received.
                foodInteractor.getDataBaseFromCinema(getPresentationModel().getCinemaSelected().getVistaId(), preferencesHelper.getString("current.country", "ES"),
                        preferencesHelper.getString("DATABASE_VERSION", ""));
            }
        } else {
            // With no stored version, the third argument falls back to an empty string.
            getPresentationModel().setDatabaseVersion(dataBaseVersionResponse.getDataBaseVersion());
            foodInteractor.getDataBaseFromCinema(getPresentationModel().getCinemaSelected().getVistaId(), preferencesHelper.getString("current.country", "ES"),
                    preferencesHelper.getString("DATABASE_VERSION", ""));
        }
    }

    @Override public void onGetDatabase(final Boolean isSuccess) {
        getMvpView().hideLoading();

        if (isSuccess) {
            // Version and cinema id are written only on success. A failed download leaves the
            // previous pair in place, so the next tap on that cinema downloads again.
            preferencesHelper.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
            preferencesHelper.saveSerializable("CINEMA_SELECTED", getPresentationModel().getCinemaSelected());
            preferencesHelper.saveString("CINEMA_SELECTED_ID", String.valueOf(getPresentationModel().getCinemaSelected().getVistaId()));
            getMvpView().showCategories();
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        }
    }

    @Override public void onGetDatabaseException(Exception exception) {
        // Does nothing when no view is attached.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_descarga_bd));
        }
    }

    public void getDatabase(Cinema cinema) {
        // Stored before the request because onGetDatabaseVersion and onGetDatabase both read the
        // selected cinema from the model.
        getPresentationModel().setCinemaSelected(cinema);
        foodInteractor.getDataBaseVersion(cinema.getVistaId(), preferencesHelper.getString("current.country", "ES"));
        getMvpView().showLoading();
    }

    public void setCinemas(List<Cinema> cinemas) {
        getPresentationModel().setCinemas(cinemas);
    }

    public List<Cinema> getCinemas() {
        return getPresentationModel().getCinemas();
    }
}
