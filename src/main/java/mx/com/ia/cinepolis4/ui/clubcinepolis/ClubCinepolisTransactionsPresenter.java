/*
 * Sits between the transactions view and the interactor: it requests loyalty details and turns
 * each outcome into view updates. The constructor registers this presenter with the interactor, so
 * the interactor's callbacks come back here. It remembers the last annual-pass flag, which lets
 * refreshLoyaltyDetails repeat the same query. Every callback first stops the progress and refresh
 * indicators, and does nothing when no view is set.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;

public class ClubCinepolisTransactionsPresenter implements ClubCinepolisTransactionsContract.Presenter {

    private final ClubCinepolisTransactionsContract.Interactor interactor;

    /**
     * Defaults to the club card until getLoyaltyDetails records a choice.
     */
    private boolean isAnnualPass = false;
    private ClubCinepolisTransactionsContract.View view;

    @Inject
    public ClubCinepolisTransactionsPresenter(ClubCinepolisTransactionsInteractor interactor) {
        this.interactor = interactor;

        this.interactor.setPresenter(this);
    }

    @Override
    public void setView(ClubCinepolisTransactionsContract.View view) {
        this.view = view;
    }

    @Override
    public void getLoyaltyDetails(boolean isAnnualPass) {
        this.isAnnualPass = isAnnualPass;
        if (view != null) {
            view.showProgress();
            interactor.getLoyaltyDetails(isAnnualPass);
        }
    }

    @Override
    public void refreshLoyaltyDetails() {
        // Shows no progress indicator and skips the view check; results still arrive through the
        // callbacks below, which check for a view.
        interactor.getLoyaltyDetails(isAnnualPass);
    }

    @Override
    public void onGetLoyaltyData(String cardNumber, String userName, String email, String points, String levelName, String levelMessage,
                                 int levelImage, String balance, String balanceMessage, float advancePercent, List<LoyaltyDetailsResponse.transactions> transactions) {
        if (view != null) {
            view.hideProgress();
            view.setRefreshing(false);
            view.setContentVisibility(VISIBLE);
            // Exactly one of the list and the empty message is visible: an empty list hides the
            // list and shows the message.
            view.setTransactionsVisibility(transactions.isEmpty() ? GONE : VISIBLE);
            view.setEmptyMessageVisibility(!transactions.isEmpty() ? GONE : VISIBLE);
            view.displayData(cardNumber, userName, email, points, levelName, levelMessage, levelImage, balance, balanceMessage, advancePercent, transactions);
        }
    }

    @Override
    public void invalidCurrentCardOrPinShowLogin() {
        if (view != null) {
            view.hideProgress();
            view.setRefreshing(false);
            view.invalidCurrentCardOrPinShowLogin();
        }
    }

    @Override
    public void onGetTransactionsError(String errorMessage) {
        if (view != null) {
            view.hideProgress();
            view.setRefreshing(false);
            view.onGetTransactionsError(errorMessage);
        }
    }
}
