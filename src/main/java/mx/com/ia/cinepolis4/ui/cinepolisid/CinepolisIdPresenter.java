/*
 * Signs a user in with an email and password and passes the outcome to the screen.
 * loginCinepolisId checks the input, builds a password-grant token request and hands it to
 * CinepolisIdInteractor. The interactor reports back through the OnCinepolisId callbacks
 * implemented here, and each callback acts only while a view is attached. When a profile arrives,
 * its email and loyalty card number are bundled with the stored country and the push endpoint id,
 * then sent through CompraInteractor. The constructor registers this presenter as the listener of
 * both interactors before any request can be made.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import android.util.Patterns;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.models.Attributes;
import com.ia.alimentoscinepolis.models.UserAttributesRequest;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis.core.utils.NativeUtils;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.CinepolisIdInteractor;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.cinepolisid.models.AuthTokenRequest;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class CinepolisIdPresenter
    extends SimpleDroidMVPPresenter<CinepolisIdView, CinepilisIdModel> implements
    CinepolisIdInteractor.OnCinepolisId, CompraInteractor.UserAttributesListener {
  private static final String TAG = "CinepolisIdPresenter";
  private CinepolisIdInteractor mCinepolisIdInteractor;

  private CompraInteractor compraInteractor;

  @Inject public CinepolisIdPresenter(CinepolisIdInteractor mCinepolisIdInteractor,
      CompraInteractor compraInteractor) {
    this.mCinepolisIdInteractor = mCinepolisIdInteractor;
    // Once registered, the token, profile and error results of any later call() are delivered to
    // the callback methods below.
    this.mCinepolisIdInteractor.setListener(this);
    this.compraInteractor = compraInteractor;
    compraInteractor.setUserAttributesListener(this);
  }

  /**
   * Nothing is sent unless validation passes and a view is attached; validation itself shows the
   * dialog that explains a rejection.
   */
  public void loginCinepolisId(String username, String password, String countryCode) {
    if (isValidUser(username, password) && getMvpView() != null) {
      if (getMvpView() != null) {
        getMvpView().showLoading();
      }

      AuthTokenRequest model = new AuthTokenRequest();
      model.setUsername(username.trim());
      model.setPassword(password.trim());
      model.setCountryCode(countryCode);
      // This is a password grant: the request carries the user's credentials together with the
      // app's client id and client secret.
      model.setGrantType("password");
      model.setClientId("YOUR_CLIENT_ID");
      model.setClientsecret(NativeUtils.getInstance().getAppClientSecretKey());

      mCinepolisIdInteractor.call(model);
    }
  }

  /**
   * The loading indicator stays visible here; only the profile, exception and temporary-password
   * callbacks hide it.
   */
  @Override public void onGetToken(OAuthTokenResponse oAuthTokenResponse) {
    if (getMvpView() != null) {
      getMvpView().onToken(oAuthTokenResponse);
    }
  }

  /**
   * Attributes are sent before the view renders the profile, and this method does not wait for a
   * reply to that send.
   */
  @Override public void onGetProfile(ProfileResponse profileResponse) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      sendAttributes(profileResponse);
      getMvpView().onShowDataProfile(profileResponse);
    }
  }

  @Override public void onCinepolisIdException(Exception exception) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      if (getMvpView() != null) {
        // The view receives the exception's message text, which is null for exceptions created
        // without a message.
        getMvpView().onShowDataProfileError(exception.getMessage());
      }
    }
  }

  @Override public void onPasswordTempError(String message) {
    if (getMvpView() != null) {
      getMvpView().hideLoading();
      if (getMvpView() != null) {
        getMvpView().onPasswordTempError(message);
      }
    }
  }

  private boolean isValidUser(String username, String password) {
    if (username.isEmpty()) {
      if (getMvpView() != null) {
        DialogBuilder.showAlertDialog(getMvpView().getContext().getString(R.string.error_empty_cinepolis_id), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
      }
      return false;
    } else if (!Patterns.EMAIL_ADDRESS.matcher(username.toString()).matches()) {
      if (getMvpView() != null) {
        DialogBuilder.showAlertDialog(getMvpView().getContext().getString(R.string.buzon_msg_email_invalido), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
      }
      return false;
    } else if (password.isEmpty()) {
      if (getMvpView() != null) {
        DialogBuilder.showAlertDialog(getMvpView().getContext().getString(R.string.error_empty_cinepolis_pass), getMvpView().getContext().getString(R.string.accept), getMvpView().getContext(), true);
      }
      return false;
    }
    return true;
  }

  public void pause() {
    // This is the only teardown hook the presenter exposes; it forwards to the interactor's
    // stop().
    mCinepolisIdInteractor.stop();
  }

  /**
   * A request is sent only when at least one attribute was found. A profile with a null email and
   * an empty card number produces an empty list, so no request goes out even if an endpoint id was
   * set.
   */
  public void sendAttributes(ProfileResponse profile) {
    if (compraInteractor != null) {
      UserAttributesRequest request = buildAttributes(profile);
      if (request.getAttributes() != null && !request.getAttributes().isEmpty()) {
        compraInteractor.sendUserAttributes(request);
      }
    }
  }

  private UserAttributesRequest buildAttributes(ProfileResponse profile) {

    // The country comes from the stored preference and falls back to "ES" when none is saved.
    String countryCode = App.getInstance().getPrefs().getString("current.country", "ES");

    UserAttributesRequest request = new UserAttributesRequest();
    request.setCountryCode(countryCode);

    List<Attributes> attributesList = new ArrayList<>();

    // Missing or empty profile values are left out instead of being sent as empty attributes.
    if (profile.getEmail() != null && !profile.getEmail().isEmpty()) {
      Attributes attributeEmail = new Attributes();
      attributeEmail.setKey("email");
      attributeEmail.setValue(profile.getEmail());
      attributesList.add(attributeEmail);
    }

    if (profile.getCardNumber() != null && !profile.getCardNumber().isEmpty()) {
      Attributes attributeCardNumber = new Attributes();
      attributeCardNumber.setKey("loyaltyCard");
      attributeCardNumber.setValue(profile.getCardNumber());
      attributesList.add(attributeCardNumber);
    }

    // The endpoint id is attached only when the Pinpoint manager, its targeting client and the
    // current endpoint all exist; otherwise the request goes out without it.
    if (App.getPinpointManager() != null) {
      if (App.getPinpointManager().getTargetingClient() != null
          && App.getPinpointManager().getTargetingClient().currentEndpoint() != null) {
        request.setEndpointId(
            App.getPinpointManager().getTargetingClient().currentEndpoint().getEndpointId());
      }
    }

    request.setAttributes(attributesList);

    return request;
  }

  @Override public void onAttributeSended(com.ia.alimentoscinepolis.models.Error error) {

  }

  @Override public void onAttributeError(Throwable error) {

  }
}
