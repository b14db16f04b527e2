/*
 * Loads loyalty card details for a view through ClubCinepolosInteractor and recovers PINs, keeping
 * a cached copy of the last details in preferences. The constructor registers the presenter as
 * listener on both interactors, so results come back through the on... callbacks.
 * getLoyaltyDetails records the card number in tcc. A successful result is saved and shown, and
 * then buildAttributes uses tcc to send a user-attribute request. On network errors and
 * unrecognised errors the cached details are shown instead of the error whenever any are stored.
 * Each callback does nothing when no view is attached, which is the state pause leaves behind.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import com.google.gson.GsonBuilder;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class ClubCinepolisPresenter extends SimpleDroidMVPPresenter<ClubCinepolisView, LoyaltyDetailsResponse> implements ClubCinepolosInteractor.ClubCinepolisLoyaltiListener, ClubCinepolosInteractor.RecuperarPinListener, CompraInteractor.UserAttributesListener {

    private static final String TAG = "ClubCinepolisPresenter";

    /**
     * Card number from the last getLoyaltyDetails request, read later by buildAttributes, so it
     * must be set before the details callback arrives; stays null until the first request.
     */
    private String tcc = null;

    private ClubCinepolosInteractor interactor;

    private CompraInteractor compraInteractor;

    /**
     * The preferences helper
     */
    private PreferencesHelper preferencesHelper;

    /**
     * Registers this object as loyalty, PIN-recovery and user-attribute listener, so one presenter
     * receives the results of both interactors; the preferences helper comes from the application
     * singleton rather than from injection.
     */
    @Inject
    public ClubCinepolisPresenter(ClubCinepolosInteractor interactor, CompraInteractor compraInteractor) {
        this.interactor = interactor;
        this.interactor.setLoyaltiListener(this);
        this.interactor.setRecuperarPinListener(this);
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setUserAttributesListener(this);

        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    public void getLoyaltyDetails(LoyaltyDetailsRequest request) {
        // Without an attached view nothing is sent and tcc keeps its previous value.
        if (getMvpView() != null) {
            getMvpView().showLoading();
            this.tcc = request.getCardNumber();
            interactor.getLoyaltyDetails(request);
        }
    }

    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse response) {
        if (getMvpView() != null) {
            // The response text is cached under KEY_LOYALTY_DETAILS before display;
            // tryShowStorageResult later parses it back with Gson, so that text must be JSON that
            // maps onto LoyaltyDetailsResponse.
            if (response != null) {

                //GUARDANDO INFORMACIÓN EN PREFERENCIAS
                preferencesHelper.saveString("KEY_LOYALTY_DETAILS", response.toString());
                getMvpView().onShowLoyaltyDetails(response);
                if (compraInteractor != null) {
                    UserAttributesRequest request = buildAttributes();
                    // buildAttributes leaves the list null when tcc is null or empty, so no
                    // attribute request goes out unless a card number was recorded.
                    if (request.getAttributes() != null && !request.getAttributes().isEmpty()) {
                        compraInteractor.sendUserAttributes(request);
                    }
                }

            } else {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }

        // Checked separately so the loading indicator is hidden after both the success branch and
        // the null-response branch.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetLoyaltyException(Exception e) {
        if (getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {

                //SI EXISTE UN VALOR A MOSTRAR

                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                // Example: code 1405 shows the invalid-data message; 1406 first wipes the cached
                // details so a later fallback cannot show them, then reports an inactive card with
                // the exception's message; any other HTTP code falls back to the cache, using the
                // exception's message as the error.
                switch (((CinepolisHttpException) e).getResponseCode()) {
                    case 1405:
                        getMvpView().onShowLoyaltyErrorInvalidData(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.club_cinepolis_error_1405));
                        break;
                    case 1406://valor para identificar tarjeta desactivada
                        preferencesHelper.clear("KEY_LOYALTY_DETAILS");
                        getMvpView().onShowLoyaltyErrorInactiveCard(e.getMessage());
                        break;
                    default:
                        tryShowStorageResult(e.getMessage());
                        break;
                }
            } else {
                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
            getMvpView().hideLoading();
        }
    }

    /**
     * Try to get a result from preferences if exists, else shows error message.
     *
     * @param message Message to show.
     */
    private void tryShowStorageResult(String message) {
        // The stored details are shown whenever something is stored under the key. Otherwise
        // the message is shown as an error.
        if (!preferencesHelper.getString("KEY_LOYALTY_DETAILS", "").isEmpty()) {
            //TRANSFORMAR EL JSON A OBJETO
            String loyalty = preferencesHelper.getString("KEY_LOYALTY_DETAILS", "");
            // A fresh Gson instance parses the cached text; if that text is not valid JSON for
            // LoyaltyDetailsResponse, Gson throws here.
            LoyaltyDetailsResponse loyaltyObject = new GsonBuilder().create().fromJson(loyalty, LoyaltyDetailsResponse.class);
            // No null check on the view here: both call sites run this only inside their own
            // getMvpView() != null block.
            getMvpView().onShowLoyaltyDetails(loyaltyObject);
            getMvpView().hideLoading();
        } else {
            getMvpView().onShowLoyaltyDetailsError(message);
        }
    }

    /**
     * Detaches before stopping the interactor, so any result delivered in between finds no view
     * and is dropped.
     */
    public void pause() {
        this.detachView();
        interactor.stop();
    }

    /**
     * The request is sent even with no view attached; only the loading indicator depends on the
     * view.
     */
    public void recuperarPin(RecuperarPinRequest request) {
        showLoading();
        interactor.sendRecuperarPin(request);
    }

    private void showLoading() {
        if (getMvpView() != null)
            getMvpView().showLoading();
    }

    @Override
    public void onSendPinRecuperar(RecuperarPinResponse recuperarPinResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPinRecuperado(recuperarPinResponse);
        }
    }

    @Override
    public void onSendPinRecuperarError(Exception e) {
        // Hides loading first, then maps the error: network failures and unknown hosts get the
        // network string, HTTP errors their own message, anything else the generic string.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error),false);
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage(),false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error),false);
            }
        }
    }

    /**
     * The outcome of sendUserAttributes is ignored, on success and on failure alike.
     */
    @Override
    public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {

    }

    @Override
    public void onAttributeError(Throwable t) {

    }

    /**
     * Country code comes from the "current.country" preference, defaulting to "ES". Example: tcc
     * "123" gives a one-item list with key "loyaltyCard" and value "123", while a null or empty
     * tcc leaves the list null. The endpoint id is set only when the pinpoint manager, its
     * targeting client and its current endpoint are all non-null.
     */
    private UserAttributesRequest buildAttributes() {
        final String countryTag = App.getInstance().getPrefs().getString("current.country", "ES");
        final UserAttributesRequest request = new UserAttributesRequest();
        request.setCountryCode(countryTag);

        List<Attributes> attributesList = null;

        if (tcc != null && !tcc.isEmpty()) {
            attributesList = new ArrayList<>();
            final Attributes attributes = new Attributes();
            attributes.setKey("loyaltyCard");
            attributes.setValue(tcc);
            attributesList.add(attributes);
        }


        if (App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            request.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }


        request.setAttributes(attributesList);
        return request;
    }
}
