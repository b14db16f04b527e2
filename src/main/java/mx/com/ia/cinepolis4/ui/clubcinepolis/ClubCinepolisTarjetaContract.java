/*
 * Declares the three roles of the card screen and the integer codes its checks use. The View
 * supplies the typed card number and PIN and receives results. The Presenter takes user actions
 * such as validateCard and recoverPin, and also receives outcomes such as onCardValidated and
 * onError. The Interactor, given its presenter through setPresenter, does the work and returns
 * check results as ints.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Intent;

public interface ClubCinepolisTarjetaContract {

    /**
     * Codes run from 100 to 104: SUCCESS, plus one code each for an empty or wrong-length card
     * number or PIN.
     */
    int SUCCESS = 100;

    int CARD_NUMBER_IS_NULL_OR_EMPTY = 101;

    int CARD_NUMBER_INVALID_LENGTH = 102;

    int PIN_IS_NULL_OR_EMPTY = 103;

    int PIN_INVALID_LENGTH = 104;

    interface Interactor {


        void setPresenter(Presenter presenter);

        void sendEmail();

        void validateCard(String cardNumber, String pinNumber);

        void recoverPin(String currentCard);

        int validateRecoverPin(String cardNumber);

        int validateSaveCard(String cardNumber, String pin);

        String getContactEmail();

        String getCurrentCard();

        int getPinVisibility();

        String getCurrentCountryCode();
    }

    interface Presenter {

        void getEmail();

        void sendEmail();

        void recoverPin();

        void validateCard();

        void onCardValidated(String cardNumber, String pin);

        void onPinRecovered(String message);

        void onGetEmailIntent(Intent emailIntent);

        void onError(String errorMessage);

        void getCurrentCard();

        void getPinVisibility();

        void setView(View view);
    }

    interface View {
        String getCardNumber();

        String getPin();

        void onCardValidated(String cardNumber, String pin);

        void onPinRecovered(String message);

        void sendEmail(Intent intent);

        void showEmail(String email);

        void showCurrentCard(String currentCard);

        void setPinVisibility(int visibility);

        void onError(String errorMessage);

        void showProgress(int res);

        void hideProgress();
    }
}
