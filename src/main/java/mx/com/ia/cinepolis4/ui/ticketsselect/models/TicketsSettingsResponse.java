package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Sale settings of a showtime: the alerts to show and the payment methods it does not accept.
 */
public class TicketsSettingsResponse extends BaseBean {

    private List<TicketAlert> alerts;
    @SerializedName("payment_methods_disabled")
    private List<String> paymentMethodsDisabled = new ArrayList<>();

    public List<TicketAlert> getAlerts() {
        return alerts;
    }

    public List<String> getPaymentMethodsDisabled() {
        return paymentMethodsDisabled;
    }
}
