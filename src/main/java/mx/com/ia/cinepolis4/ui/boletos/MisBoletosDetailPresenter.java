/*
 * Loads one transaction for the detail screen and hands it to the view together with any stored
 * extra purchase data. The constructor registers the presenter as the interactor's listener, and
 * loadTicket forwards the booking id. onGetTicket receives the result, looks up extras in Realm by
 * the transaction's booking id and calls updateTicket.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

/**
 * Presenter used to manage the screen of transactions detail.
 */

public class MisBoletosDetailPresenter extends SimpleDroidMVPPresenter<MisBoletosDetailView,
        Transaction> implements GetMisBoletosDetailInteractor.OnGetTransaction {

    private GetMisBoletosDetailInteractor mGetMisBoletosDetailInteractor;
    private RealmHelper realmHelper;

    @Inject
    public MisBoletosDetailPresenter(GetMisBoletosDetailInteractor mGetMisBoletosDetailInteractor) {
        super();
        this.mGetMisBoletosDetailInteractor = mGetMisBoletosDetailInteractor;
        // Registering here is what routes the interactor's result back to onGetTicket.
        this.mGetMisBoletosDetailInteractor.setListener(this);
        realmHelper = App.getInstance().getRealmHelper();
    }

    public void loadTicket(String bookingId) {
        this.mGetMisBoletosDetailInteractor.loadTicket(bookingId);
    }

    @Override
    public void onGetTicket(Transaction transaction, String tickets) {
        // The result is dropped when no view is attached.
        if (getMvpView() != null) {
            ExtrasComprasRealm extrasComprasRealm = realmHelper.getExtrasCompras(transaction.getBookingId());
            ExtraCompras extraCompras = null;
            // Without stored extras null is passed, and the fragment then leaves its extra payment
            // block as it was.
            if(extrasComprasRealm != null) {
                extraCompras = new ExtraCompras(extrasComprasRealm);
            }
            getMvpView().updateTicket(transaction, tickets, extraCompras);
        }
    }
}
