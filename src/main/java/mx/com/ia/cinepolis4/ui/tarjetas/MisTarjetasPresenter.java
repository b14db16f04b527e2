/*
 * Builds the card list for the cards screen from stored preferences and handles deleting and
 * restoring cards. attachView triggers the first getTarjetas. Each delete method first copies the
 * stored card into TarjetasModel and then clears storage, while each undo method writes that copy
 * back. Both kinds end in getTarjetas, which sends a fresh list to the view when one is attached.
 * Card data lives in two stores: this class's PreferencesHelper and the App singleton's prefs and
 * club card storage.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

public class MisTarjetasPresenter extends SimpleDroidMVPPresenter<MisTarjetasView, TarjetasModel>
        implements CompraInteractor.UserAttributesListener {


    private static final String TAG = "MisTarjetasPresenter";
    private PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
    private CompraInteractor interactor;

    @Inject
    public MisTarjetasPresenter(CompraInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void attachView(MisTarjetasView mvpView, TarjetasModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Loads the list as soon as a view is attached, so the fragment gets its rows without
        // asking.
        getTarjetas();
    }

    public void getTarjetas() {
        List<Tarjeta> tarjetas = new ArrayList<>();

        // The annual pass row is added only when the feature is enabled. Its number is filled only
        // when a stored pass and the Settings configuration both exist.
        if (enabledPaseAnual()) {
            Tarjeta tarjeta = new Tarjeta();
            tarjeta.setTipoTarjeta(TipoTarjeta.PASE_ANUAL);
            ConfigurationResponse configuration = (ConfigurationResponse) preferences.getSerializable("Settings");
            if (preferences.contains("KEY_ANNUAL_PASS") && configuration != null) {
                String annual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
                PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(annual, PaseAnual.class);

                tarjeta.setNumeroTarjeta(paseAnual.getNumber());
            }
            tarjetas.add(tarjeta);
        }

        // The club card row is always added, so the list holds one or two rows. It gets a number
        // only when one is saved under clubcinepolis.tarjeta.
        Tarjeta tarjetaClubCinepolis = new Tarjeta();
        tarjetaClubCinepolis.setTipoTarjeta(TipoTarjeta.CLUB_CINEPOLIS);
        if (App.getInstance().isTCCSaved("clubcinepolis.tarjeta")){
            tarjetaClubCinepolis.setNumeroTarjeta(App.getInstance().getTCC("clubcinepolis.tarjeta"));
        }
        tarjetas.add(tarjetaClubCinepolis);

        // With no view attached, the rebuilt list is simply dropped.
        if (getMvpView() != null) {
            getMvpView().onGetTarjetas(tarjetas);
        }
    }

    public void borrarTarjetaBancaria() {
        // The stored card is copied into the presentation model before its key is cleared, so
        // deshacerBorradoTarjetaBancaria can write it back.
        String cardData = App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", "");
        TarjetaCredito tarjetaCredito = (TarjetaCredito) ParseUtil.jsonToObject(cardData, TarjetaCredito.class);
        getPresentationModel().setTarjetaCredito(tarjetaCredito);
        App.getInstance().getPrefs().clear("KEY_BANK_CARD");
        getTarjetas();
    }

    public void borrarPaseAnual() {
        String annual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
        PaseAnual paseAnual = (PaseAnual) ParseUtil.jsonToObject(annual, PaseAnual.class);
        getPresentationModel().setPaseAnual(paseAnual);
        // The message-viewed flag is cleared and KEY_USE_ANNUAL_PASS is set to false;
        // deshacerBorradoPaseAnual reverses both and restores the pass.
        preferences.clear("KEY_ANNUAL_PASS_MESSAGE_VIEWD");
        preferences.clear("KEY_ANNUAL_PASS");

        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", false);
        getTarjetas();
    }

    public void borrarTarjetaClubCinepolis() {
        String tcc = App.getInstance().getTCC("clubcinepolis.tarjeta");
        getPresentationModel().setTcc(tcc);

        // Besides the card itself, the stored pin is removed and the card number inside the stored
        // user data is blanked.
        App.getInstance().clearTCC("clubcinepolis.tarjeta");
        if (App.getInstance().getPrefs().contains("clubcinepolis.pin")){
            App.getInstance().getPrefs().clear("clubcinepolis.pin");
        }
        if(App.getInstance().getPrefs().contains("KEY_USER_DATA")){
            DatosUsuarioNew data = (DatosUsuarioNew)App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
            data.setTarjetaCC("");
            App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", data);
        }
        getTarjetas();
    }


    /**
     * Asks for deletion of the single attribute keyed loyaltyCard for the current country,
     * defaulting to ES when no country is stored. The endpoint id is set only when the whole
     * Pinpoint chain down to the current endpoint is present; otherwise the request goes without
     * it. Nothing is sent when no interactor was injected.
     */
    public void deleteLoyaltyAttribute(){
        UserAttributesRequest request = new UserAttributesRequest();
        String countryCode = App.getInstance().getPrefs().getString("current.country", "ES");

        List<Attributes> attributes = new ArrayList<>();
        Attributes attribute = new Attributes();
        attribute.setKey("loyaltyCard");
        attributes.add(attribute);
        request.setCountryCode(countryCode);
        request.setAttributes(attributes);

        if(App.getPinpointManager() != null &&
                App.getPinpointManager().getTargetingClient() != null &&
                App.getPinpointManager().getTargetingClient().currentEndpoint() != null){
            request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }
        if(interactor != null){
            interactor.deleteUserAttributes(request);
        }
    }

    /**
     * Returns true only when the Settings configuration and its features list exist, a view is
     * attached to supply a Context, and features contains the setting_mis_tarjetas string. Any
     * missing piece gives false.
     */
    private boolean enabledPaseAnual() {
        ConfigurationResponse configuration = (ConfigurationResponse) preferences.getSerializable("Settings");

        if (configuration != null) {
            if (configuration.features != null && getMvpView() != null) {
                if (configuration.features.contains(getMvpView().getContext().getString(R.string.setting_mis_tarjetas))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void deshacerBorradoTarjetaBancaria() {
        // Writes the copy's toString() under the same key. It relies on borrarTarjetaBancaria
        // having run first on this presenter's model.
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", getPresentationModel().getTarjetaCredito().toString());
        getTarjetas();
    }

    public void deshacerBorradoPaseAnual() {
        preferences.saveBoolean("KEY_ANNUAL_PASS_MESSAGE_VIEWD", false);
        preferences.saveSensitiveData("KEY_ANNUAL_PASS", getPresentationModel().getPaseAnual().toString());

        preferences.saveBoolean("KEY_USE_ANNUAL_PASS", true);
        getTarjetas();
    }

    public void deshacerBorradoTCC() {
        // Restores the club card number and also puts it back into the stored user data when that
        // data exists.
        App.getInstance().setTCC("clubcinepolis.tarjeta", getPresentationModel().getTcc());

        if(App.getInstance().getPrefs().contains("KEY_USER_DATA")){
            DatosUsuarioNew data = (DatosUsuarioNew)App.getInstance().getPrefs().getSerializable("KEY_USER_DATA");
            data.setTarjetaCC(getPresentationModel().getTcc());
            App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", data);
        }

        getTarjetas();
    }

    @Override
    public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {

    }

    @Override
    public void onAttributeError(Throwable t) {

    }

}
