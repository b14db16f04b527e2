/*
 * Declares the callbacks a Club Cinepolis screen implements on top of BaseMvpView: showing loading
 * and errors, receiving loyalty details or one of their failure variants, and handling the result
 * of a PIN recovery.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.RecuperarPinResponse;

public interface ClubCinepolisView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String message, boolean errorView);

    void onShowLoyaltyDetails(LoyaltyDetailsResponse loyaltyDetailsResponse);

    void onShowLoyaltyDetailsError(String errorMessage);

    void onShowLoyaltyErrorInactiveCard(String errorMessage);

    void onShowLoyaltyErrorInvalidData(String errorMessage);

    void onPinRecuperado(RecuperarPinResponse recuperarPinResponse);
}
