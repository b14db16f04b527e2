/*
 * Loads ticket transactions through an injected interactor, passes the results to the attached
 * view, and deletes single transactions through the application's Realm helper. The constructor
 * registers the presenter as the interactor's listener, so getMisBoletos only starts the request
 * and the outcome arrives later through onGetMisBoletos or onGetMisBoletosException. Each of those
 * entry points checks for an attached view first and does nothing without one.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetMisBoletosInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class MisBoletosPresenter extends SimpleDroidMVPPresenter<MisBoletosView, MisBoletosModel> implements GetMisBoletosInteractor.OnGetMisBoletos {

    private GetMisBoletosInteractor getMisBoletosInteractor;
    private RealmHelper realmHelper;

    @Inject
    public MisBoletosPresenter(GetMisBoletosInteractor getMisBoletosInteractor) {
        this.getMisBoletosInteractor = getMisBoletosInteractor;
        this.getMisBoletosInteractor.setListener(this);

        realmHelper = CinepolisApplication.getInstance().getInstanceRealmHelper();
    }

    public void getMisBoletos() {
        // Without an attached view there is no context for the interactor and no progress bar to
        // show, so the request is skipped.
        if (getMvpView() != null) {
            getMvpView().showLoading();
            getMisBoletosInteractor.call(getMvpView().getContext());
        }
    }

    @Override
    public void onGetMisBoletos(ArrayList<Transaction> lisBoletos) {
        if (getMvpView() != null) {
            // Reverses the interactor's list in place, so the view receives the same ArrayList
            // object with its items in the opposite order.
            Collections.reverse(lisBoletos);
            getMvpView().onGetBoletos(lisBoletos);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onGetMisBoletosException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures and unresolved hosts share the network_error text, HTTP failures
            // pass their own message through, and anything else gets unknown_error.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetBoletosError(getMvpView().getContext().getString(R.string.network_error));
            } else if(e instanceof CinepolisHttpException) {
                getMvpView().onGetBoletosError(e.getMessage());
            } else {
                getMvpView().onGetBoletosError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Removes the record from Realm directly, with no reload and no callback to the view; the
     * fragment has already taken the item out of its list.
     */
    public void borrarBoletos(String bookingID){
        realmHelper.borrarTransaccion(bookingID);
    }
}
