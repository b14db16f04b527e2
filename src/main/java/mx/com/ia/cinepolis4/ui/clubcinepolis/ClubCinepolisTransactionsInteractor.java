/*
 * Loads a loyalty-card summary for either the saved club card or a stored annual pass, and pushes
 * the result to the presenter. getLoyaltyDetails builds a request from stored credentials and
 * checks the card number and PIN with validateCard. Only when that returns 100 does it subscribe
 * to the entity's loyalty call on an IO thread, with results delivered on the Android main thread.
 * The response is flattened into points, level data, a visits balance and a transaction list, and
 * absent parts default to empty strings, zero or an empty list before onGetLoyaltyData. Failures
 * become a message for onGetTransactionsError, and nothing runs until setPresenter has been
 * called.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubCinepolisTransactionsInteractor implements ClubCinepolisTransactionsContract.Interactor {

    private final CinepolisApplication app;
    private final Context context;
    private final PreferencesHelper preferencesHelper;
    private final ClubCinepolisEntity clubCinepolisEntity;

    /**
     * Set after construction, when the presenter registers itself; while it is null,
     * getLoyaltyDetails does nothing.
     */
    private ClubCinepolisTransactionsContract.Presenter presenter;

    @Inject
    public ClubCinepolisTransactionsInteractor(CinepolisApplication app, Context context, PreferencesHelper preferencesHelper,
                                               ClubCinepolisEntity clubCinepolisEntity) {
        this.app = app;
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.clubCinepolisEntity = clubCinepolisEntity;
    }

    @Override
    public void setPresenter(ClubCinepolisTransactionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getLoyaltyDetails(boolean isAnnualPass) {
        // Without a presenter there is nowhere to deliver the outcome, so no request is built or
        // sent.
        if (presenter != null) {
            LoyaltyDetailsRequest loyaltyDetailsRequest = geLoyaltyDetailsRequest(isAnnualPass);
            // Captured here so that the success callback can return the card number that was
            // actually queried.
            String cardNumber = loyaltyDetailsRequest.getCardNumber();

            // 100: valid card; 101-104: missing or short card number / PIN
            switch (validateCard(cardNumber, loyaltyDetailsRequest.getPin())) {
                case 100 -> {
                    // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
                    // observeOn brings both callbacks back to the main thread, so the presenter
                    // can update views directly.
                    Observable<LoyaltyDetailsResponse> loyaltyDetailsResponseObservable = clubCinepolisEntity.getLoyaltyDetails(loyaltyDetailsRequest);
                    loyaltyDetailsResponseObservable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                String name = response.getName();
                                String email = response.getEmail();
                                float points = getPoints(response);
                                // Level name, message and advance percent fall back to an empty
                                // string or 0 when the response carries no level object.
                                String levelName = response.getLevel() != null ? response.getLevel().getName() : "";
                                String levelMessage = response.getLevel() != null ? response.getLevel().getMessage() : "";
                                int levelImage = getLevelImage(response);
                                LoyaltyDetailsResponse.balanceList balance = getBalance(response);
                                // getBalance looks up the visits entry; if none matches, the view
                                // gets "0.0" and an empty message.
                                float balanceValue = balance != null ? balance.getBalance() : 0f;
                                String balanceMessage = balance != null ? balance.getMessage() : "";
                                float advancePercent = response.getLevel() != null ? response.getLevel().getAdvancePercent() : 0f;
                                List<LoyaltyDetailsResponse.transactions> transactions = response.getTransactions() != null ? response.getTransactions() : new ArrayList<>();

                                // Points and balance are passed as String.valueOf of a float, so a
                                // points balance of 250 reaches the view as "250.0".
                                presenter.onGetLoyaltyData(cardNumber, name, email, String.valueOf(points), levelName, levelMessage, levelImage,
                                        String.valueOf(balanceValue), balanceMessage, advancePercent, transactions);
                            }, e -> {
                                // ResponseUtils turns the throwable into displayable text with the
                                // help of the context.
                                String errorMessage = ResponseUtils.getErrorMessage(context, e);

                                presenter.onGetTransactionsError(errorMessage);
                            });
                }
                // Every code other than 100, including any unexpected value, sends the user back
                // to log in again.
                case 101 -> presenter.invalidCurrentCardOrPinShowLogin();
                case 102 -> presenter.invalidCurrentCardOrPinShowLogin();
                case 103 -> presenter.invalidCurrentCardOrPinShowLogin();
                case 104 -> presenter.invalidCurrentCardOrPinShowLogin();
                default -> presenter.invalidCurrentCardOrPinShowLogin();
            }
        }
    }

    @Override
    public int validateCard(String cardNumber, String pin) {
        int typeError;
        String currentCountryCode = getCurrentCountryCode();

        if (cardNumber == null || cardNumber.isEmpty()) {
            typeError = 101;
        } else if (cardNumber.length() < 15) {
            typeError = 102;
        } else if (currentCountryCode != null && currentCountryCode.equals("MX") && (pin == null || pin.isEmpty())) {
            typeError = 103;
        } else if (currentCountryCode != null && currentCountryCode.equals("MX") && pin.length() < 4) {
            typeError = 104;
        } else {
            typeError = 100;
        }

        return typeError;
    }

    @Override
    public LoyaltyDetailsRequest geLoyaltyDetailsRequest(boolean isAnnualPass) {
        LoyaltyDetailsRequest loyaltyDetailsRequest = new LoyaltyDetailsRequest();
        if (isAnnualPass) {
            PaseAnual mPaseAnual = (PaseAnual) ParseUtil.jsonToObject(preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", ""), PaseAnual.class);
            loyaltyDetailsRequest.setCardNumber(mPaseAnual.getNumber());
            loyaltyDetailsRequest.setPin(mPaseAnual.getPin());
        } else {
            loyaltyDetailsRequest.setCardNumber(app.getTCC("clubcinepolis.tarjeta"));
            loyaltyDetailsRequest.setPin(app.getTCCPIN());
        }
        loyaltyDetailsRequest.setCountryCode(getCurrentCountryCode());
        loyaltyDetailsRequest.setTransacctionInclude(true);
        return loyaltyDetailsRequest;
    }

    @Override
    public String getCurrentCountryCode() {
        // Falls back to "ES" when no country has been saved, so the MX-only PIN checks in
        // validateCard apply only after "MX" has been stored.
        return preferencesHelper.getString("current.country", "ES");
    }

    @Override
    public float getPoints(LoyaltyDetailsResponse response) {
        float points = 0f;
        if (response.getBalanceList() != null && response.getBalanceList().size() > 0) {
            for (LoyaltyDetailsResponse.balanceList balanceList : response.getBalanceList()) {
                if (balanceList.getKey().trim().equals(context.getString(R.string.points))) {
                    points = balanceList.getBalance();
                    break;
                }
            }
        }
        return points;
    }

    @Override
    public int getLevelImage(LoyaltyDetailsResponse response) {
        // Starts from ico_club_pink, and the switch maps the three listed level keys; an unknown
        // key or a missing level keeps that starting drawable.
        int levelImage = R.drawable.ico_club_pink;
        if (response.getLevel() != null) {
            switch (response.getLevel().getKey()) {
                case "fan":
                    levelImage = R.drawable.ico_club_pink;
                    break;
                case "fanatico":
                    levelImage = R.drawable.ico_club_pink;
                    break;
                case "superfanatico":
                    levelImage = R.drawable.ico_club_pink;
                    break;
            }
        }

        return levelImage;
    }

    @Override
    public LoyaltyDetailsResponse.balanceList getBalance(LoyaltyDetailsResponse response) {
        LoyaltyDetailsResponse.balanceList balance = null;
        if (response.getBalanceList() != null && response.getBalanceList().size() > 0) {
            for (LoyaltyDetailsResponse.balanceList balanceList : response.getBalanceList()) {
                if (balanceList.getKey().trim().equals(context.getString(R.string.visits))) {
                    balance = balanceList;
                    break;
                }
            }
        }
        return balance;
    }
}
