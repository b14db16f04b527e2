/*
 * Callbacks that CinepolisIdPresenter invokes on the sign-in screen: toggling loading, delivering
 * the token and profile, and showing error or temporary-password messages.
 */
package mx.com.ia.cinepolis4.ui.cinepolisid;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface CinepolisIdView extends BaseMvpView {
  void showLoading();

  void hideLoading();

  void onToken(OAuthTokenResponse oAuthTokenResponse);

  void onShowDataProfile(ProfileResponse profileResponse);

  void onShowDataProfileError(String error);

  void onPasswordTempError(String error);
}
