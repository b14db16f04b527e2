/*
 * Loads a stored ticket transaction by booking number, builds a comma-separated description of its
 * tickets and hands both to a listener. loadTicket posts the work to a Handler, so the lookup runs
 * later on that Handler's thread rather than inside the call. setListener must have been called
 * before the posted work runs.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Handler;
import android.text.TextUtils;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

public class GetMisBoletosDetailInteractor {

    public final static String COMMA_SPACE = ", ";
    public final static String EMPTY_STRING = "";
    public final static String SPACE = " ";

    private OnGetTransaction listener;

    protected RealmHelper realmHelper = new RealmHelper();

    @Inject
    public GetMisBoletosDetailInteractor(){

    }

    public void setListener(OnGetTransaction listener) {
        this.listener = listener;
    }

    public void loadTicket(final String bookingNumber) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                Transaction transaction = realmHelper.getTransaction(bookingNumber);
                String description = EMPTY_STRING;
                // Each description is appended followed by ", "; for example, tickets "A" and "B"
                // give "A, B, ", which the cut below turns into "A, B". With no tickets the string
                // stays empty and no cut is made.
                for (Boleto boleto : transaction.getTickets()) {
                    description += boleto.getDescription() + COMMA_SPACE;
                }
                // Drop the trailing ", "
                if(!TextUtils.isEmpty(description)){
                    description = description.substring(0, description.length() - 2);
                }

                listener.onGetTicket(transaction, description);

            }
        });
    }

    public interface OnGetTransaction{

        void onGetTicket(Transaction transaction, String description);

    }

}
