/*
 * Reads the stored ticket transactions through a RealmHelper and passes them at once to a
 * listener, doing nothing while no listener is set.
 */
package mx.com.ia.cinepolis4.domain;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class GetMisBoletosInteractor {

    private RealmHelper realmHelper;

    private OnGetMisBoletos listener;

    @Inject
    public GetMisBoletosInteractor() {
        // Each interactor builds and owns its own RealmHelper here instead of receiving one by
        // injection.
        realmHelper = new RealmHelper();
    }

    public void setListener(OnGetMisBoletos listener) {
        this.listener = listener;
    }

    public void call(Context context) {
        if (listener != null) {
            // The list is delivered on the caller's thread, because no scheduler is involved.
            listener.onGetMisBoletos(realmHelper.getTransactions());
        }
    }

    public interface OnGetMisBoletos {
        void onGetMisBoletos(ArrayList<Transaction> transactionList);

        void onGetMisBoletosException(Exception e);
    }
}
