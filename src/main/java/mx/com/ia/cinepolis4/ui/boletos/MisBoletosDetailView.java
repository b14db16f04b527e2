package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.models.ExtraCompras;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

/**
 * View used to manage all components of purchase's detail.
 */
public interface MisBoletosDetailView extends BaseMvpView {

    /**
     * extras may be null when no payment details are stored for the booking.
     */
    void updateTicket(Transaction transaction, String tickets, ExtraCompras extras);
}
