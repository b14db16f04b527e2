/*
 * Declares the three roles of the loyalty transactions screen: an Interactor that loads loyalty
 * details and derives points, balance, level image and request values from a response, a Presenter
 * that receives the loaded data and errors, and a View that the fragment implements to display
 * them. Data reaches the screen as a flat set of strings, numbers and a transaction list rather
 * than the response object.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import java.util.List;

import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.clubcinepolis.models.LoyaltyDetailsResponse;

public interface ClubCinepolisTransactionsContract {

    interface Interactor {

        /**
         * Returns nothing, so the loaded data has to travel through the presenter.
         */
        void getLoyaltyDetails(boolean isAnnualPass);

        float getPoints(LoyaltyDetailsResponse response);

        LoyaltyDetailsResponse.balanceList getBalance(LoyaltyDetailsResponse response);

        /**
         * Builds the request for either the annual pass or the club card, depending on the flag.
         */
        LoyaltyDetailsRequest geLoyaltyDetailsRequest(boolean isAnnualPass);

        int getLevelImage(LoyaltyDetailsResponse response);

        void setPresenter(Presenter presenter);

        /**
         * Reports its result as an int code instead of throwing.
         */
        int validateCard(String cardNumber, String pin);

        String getCurrentCountryCode();
    }

    interface Presenter {

        void setView(View view);

        void getLoyaltyDetails(boolean isAnnualPass);

        void refreshLoyaltyDetails();

        /**
         * Has a twin on View; the fragment passes it on to its host through Callback.
         */
        void invalidCurrentCardOrPinShowLogin();

        /**
         * Its parameters match View.displayData one for one, in the same order.
         */
        void onGetLoyaltyData(String cardNumber, String name, String email, String points, String levelName,
                              String levelMessage, int levelImage, String accumulateBalance,
                              String accumulateMessage,
                              float progress, List<LoyaltyDetailsResponse.transactions> movements);

        void onGetTransactionsError(String errorMessage);
    }

    interface View {
        void showProgress();

        void hideProgress();

        /**
         * The fragment passes this flag straight to its SwipeRefreshLayout spinner.
         */
        void setRefreshing(boolean b);

        /**
         * Takes a View visibility constant such as View.GONE or View.VISIBLE.
         */
        void setContentVisibility(int visibility);

        void setTransactionsVisibility(int visibility);

        void setEmptyMessageVisibility(int visibility);

        /**
         * The fragment uses levelImage as a drawable resource id and progress as the end value of
         * a Lottie animation, in the range 0 to 1.
         */
        void displayData(String cardNumber, String name, String email, String points, String levelName,
                         String levelMessage, int levelImage, String accumulateBalance,
                         String accumulateMessage, float progress,
                         List<LoyaltyDetailsResponse.transactions> movements);

        void invalidCurrentCardOrPinShowLogin();

        void onGetTransactionsError(String message);
    }
}
