/*
 * Loads loyalty card details and shows them on the attached ClubCinepolisView. getLoyaltyDetails
 * stores the card number and starts the interactor request, and the interactor answers through
 * onGetLoyaltyDetails or onGetLoyaltyException. A successful response is cached in preferences
 * under KEY_LOYALTY_DETAILS and shown, and then the card number is sent as a loyaltyCard user
 * attribute. On most failures, tryShowStorageResult shows the cached copy if one exists, otherwise
 * an error message. tcc is shared state: it must be set by getLoyaltyDetails before a response
 * arrives for buildAttributes to include it.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import com.google.gson.Gson;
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
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class ClubCinepolisMovimientosPresenter extends SimpleDroidMVPPresenter<ClubCinepolisView, LoyaltyDetailsResponse>
        implements ClubCinepolosInteractor.ClubCinepolisLoyaltiListener {

    private ClubCinepolosInteractor interactor;
    private CompraInteractor compraInteractor;
    private PreferencesHelper preferencesHelper;
    private String tcc;


    /**
     * Registers itself as the interactor's loyalty listener, so results from this interactor come
     * back to this presenter.
     */
    @Inject
    ClubCinepolisMovimientosPresenter(ClubCinepolosInteractor interactor,
                                      CompraInteractor compraInteractor) {
        this.interactor = interactor;
        this.interactor.setLoyaltiListener(this);
        this.compraInteractor = compraInteractor;
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    /**
     * Does nothing when no view is attached. Otherwise it shows loading and records the card
     * number for buildAttributes before starting the request.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request, boolean iscardSaved) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
            tcc = request.getCardNumber();
            interactor.getLoyaltyDetails(request);
        }
    }

    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse response) {
        if (getMvpView() != null) {
            if (response != null) {
                // The response's string form is cached before display so that later failures can
                // fall back to it.
                preferencesHelper.saveString("KEY_LOYALTY_DETAILS", response.toString());
                getMvpView().onShowLoyaltyDetails(response);
                if (compraInteractor != null) {
                    UserAttributesRequest userAttributesRequest = buildAttributes();
                    // buildAttributes returns null attributes when tcc is empty, so no request is
                    // sent in that case.
                    if(userAttributesRequest.getAttributes() != null && !userAttributesRequest.getAttributes().isEmpty()
                            ) {
                        compraInteractor.sendUserAttributes(userAttributesRequest);
                    }
                }

            } else {
                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }
        }
        // Checked again on its own, so loading is hidden on both the success and null-response
        // paths.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetLoyaltyException(Exception e) {
        if (getMvpView() != null) {
            // Network failures show cached details when present, otherwise the network error text.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.network_error));
            } else {
                if (e instanceof CinepolisHttpException) {
                    int responseCode = ((CinepolisHttpException) e).getResponseCode();
                    switch (responseCode) {
                        // 1406 clears the cache first, so stale details cannot be shown later,
                        // then reports an inactive card with the server message. 1405 shows a
                        // fixed resource message. Other codes fall back to the cache or the server
                        // message.
                        case 1406:
                            preferencesHelper.clear("KEY_LOYALTY_DETAILS");
                            getMvpView().onShowLoyaltyErrorInactiveCard(e.getMessage());
                            break;
                        case 1405:
                            getMvpView().onShowLoyaltyErrorInvalidData(CinepolisApplication.getInstance().getApplicationContext().getString(R.string.club_cinepolis_error_1405));
                            break;
                        default:
                            tryShowStorageResult(e.getMessage());
                            break;
                    }

                }else{
                    tryShowStorageResult(CinepolisApplication.getInstance().getApplicationContext()
                            .getString(R.string.unknown_error));
                }
            }
            // When tryShowStorageResult found a cache entry, hideLoading runs twice.
            getMvpView().hideLoading();
        }
    }

    /**
     * Callers must check that a view is attached. An empty stored string counts as no cache;
     * otherwise it is parsed with Gson into LoyaltyDetailsResponse and shown.
     */
    private void tryShowStorageResult(String errorMessage) {
        if (!preferencesHelper.getString("KEY_LOYALTY_DETAILS", "").isEmpty()) {
            String loyaltyDetails = preferencesHelper.getString("KEY_LOYALTY_DETAILS", "");
            Gson gson = new GsonBuilder().create();
            LoyaltyDetailsResponse data = gson.fromJson(loyaltyDetails, LoyaltyDetailsResponse.class);
            getMvpView().onShowLoyaltyDetails(data);
            getMvpView().hideLoading();
        } else {
            getMvpView().onShowLoyaltyDetailsError(errorMessage);
        }
    }

    private void deleteLoyaltyAttribute(){
        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        List<Attributes> attributesList = new ArrayList<>();
        Attributes attributes = new Attributes();
        attributes.setKey("loyaltyCard");
        attributesList.add(attributes);
        userAttributesRequest.setCountryCode(country);
        userAttributesRequest.setAttributes(attributesList);

        if(App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }else{
            compraInteractor.deleteUserAttributes(userAttributesRequest);
        }
    }

    /**
     * Country defaults to "ES". The loyaltyCard attribute is added only for a non-empty tcc, and
     * the endpoint id is set only when the Pinpoint manager, its targeting client and its current
     * endpoint all exist.
     */
    private UserAttributesRequest buildAttributes() {
        String country = App.getInstance().getPrefs().getString("current.country", "ES");
        UserAttributesRequest userAttributesRequest = new UserAttributesRequest();
        userAttributesRequest.setCountryCode(country);

        List<Attributes> attributesList = null;
        if(tcc != null && !tcc.isEmpty()) {
            attributesList = new ArrayList<>();
            Attributes attributes = new Attributes();
            attributes.setKey("loyaltyCard");
            attributes.setValue(tcc);
            attributesList.add(attributes);
        }
        if(App.getPinpointManager() != null && App.getPinpointManager().getTargetingClient() != null
                && App.getPinpointManager().getTargetingClient().currentEndpoint() != null){
            userAttributesRequest.setEndpointId(App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
        }
        userAttributesRequest.setAttributes(attributesList);
        return userAttributesRequest;
    }
}
