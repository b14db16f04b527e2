/*
 * Gathers the user's ticket transactions from this app's RealmHelper and the food orders from the
 * food module's RealmHelper, then hands both lists to one listener callback. The app helper is
 * built in the constructor. The food helper is fetched again from the App singleton on each
 * callMyPurchases(), so it is whichever helper App holds at that moment.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

/**
 * Fetches all user purchases.
 */
public class GetMyPurchasesInteractor {

    /**
     * Set only inside callMyPurchases(), so it stays null until the first call.
     */
    private com.ia.alimentoscinepolis.realm.RealmHelper realmHelperAlimentos;
    private RealmHelper realmHelperApp;
    private OnGetMyPurchasesListener onGetMyPurchasesListener;

    @Inject
    public GetMyPurchasesInteractor() {
        realmHelperApp = new RealmHelper();
    }

    /**
     * Set listener to return all purchases made
     *
     * @param onGetMyPurchasesListener listener
     */
    public void setOnGetMyPurchasesListener(OnGetMyPurchasesListener onGetMyPurchasesListener) {
        this.onGetMyPurchasesListener = onGetMyPurchasesListener;
    }

    /**
     * Fetch all purchases made
     */
    public void callMyPurchases() {
        // This runs before the listener check, so the field is refreshed even when no listener is
        // set and nothing is delivered.
        realmHelperAlimentos = App.getInstance().getRealmHelper();
        if (onGetMyPurchasesListener != null) {
            List<Transaction> transactionList = realmHelperApp.getTransactionsList();
            List<PedidoAlimentos> pedidoAlimentosList = realmHelperAlimentos.getPedidos();
            onGetMyPurchasesListener.onGetMyPurchases(transactionList, pedidoAlimentosList);
        }
    }

    public interface OnGetMyPurchasesListener {
        void onGetMyPurchases(List<Transaction> transactionList, List<PedidoAlimentos> pedidoAlimentosList);
    }
}
