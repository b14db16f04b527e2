/*
 * Builds Android Bundle payloads for analytics events, from cart and checkout steps through
 * purchase to notifications, forms, navigation, saved cards and errors. Each static method
 * combines the models it is given with app-wide state, such as the user UUID from
 * CinepolisApplication and the current city and cinema from App. It returns a new Bundle and sends
 * nothing itself. Ticket-based events put one child Bundle per ticket under "items" as a
 * Parcelable array. Amounts that arrive in cents are divided by 100 to give decimal values.
 */
package mx.com.ia.cinepolis4.utils;

import android.os.Bundle;
import android.os.Parcelable;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;

public class AnalyticsUtils {

    /**
     * Builds the add-to-cart payload with one item per TicketSelected, carrying the movie id and
     * name, a ticket category label from resources and the ticket type. When ticketsSelected is
     * null the "items" key is left out, while an empty list gives an empty array. showtimeDetails
     * and its movie, cinema and showtime must be non-null, or a NullPointerException is thrown.
     */
    public static Bundle getAddToCartData(ShowtimeDetails showtimeDetails, List<TicketSelected> ticketsSelected, int totalAmount) {
        List<Bundle> bundles = new ArrayList<>();

        Parcelable[] items = null;
        if (ticketsSelected != null) {
            for (TicketSelected ticketSelected : ticketsSelected) {
                Bundle item = new Bundle();
                item.putString("item_id", showtimeDetails.getMovie().getId().toString());
                item.putString("item_name", showtimeDetails.getMovie().getName());
                item.putString("item_category", CinepolisApplication.getInstance().getString(R.string.analytics_ticket_value));
                item.putString("item_category2", ticketSelected.getTypeTicket());
                item.putDouble("price", ticketSelected.getPrice() / 100d);
                item.putInt("quantity", ticketSelected.getQuantity());

                // A copy of item is stored, so each list entry is its own Bundle.
                bundles.add(new Bundle(item));
            }
            // The list is turned into Parcelable[] because Bundle.putParcelableArray takes an
            // array, not a list.
            items = bundles.toArray(new Parcelable[0]);
        }

        Bundle bundle = new Bundle();
        bundle.putString("user_id", CinepolisApplication.getInstance().getUserUUId());
        // totalAmount is in cents, so 8550 becomes 85.5.
        bundle.putDouble("value", totalAmount / 100d);
        bundle.putString("currency", CurrencyUtils.getCurrencyCode());
        bundle.putString("item_variant", showtimeDetails.getCinema().getName());
        bundle.putString("city_name", App.getInstance().getCurrentCityName());
        bundle.putString("movie_time", DateUtil.getAnalyticsTime(showtimeDetails.getShowtime().getDatetime()));
        bundle.putString("language", showtimeDetails.getMovie().getLenguage());

        if (items != null) {
            bundle.putParcelableArray("items", items);
        }

        return bundle;
    }

    /**
     * Uses the same per-ticket layout as getAddToCartData, but each item carries the show date,
     * time and language instead of categories. index and currentStep are stored as given, and a
     * null ticket list leaves out "items".
     */
    public static Bundle getBeginCheckoutData(ShowtimeDetails showtimeDetail, List<TicketSelected> ticketsSelected, int index, String currentStep) {

        List<Bundle> bundles = new ArrayList<>();
        Parcelable[] items = null;
        if (ticketsSelected != null) {
            for (TicketSelected ticketSelected : ticketsSelected) {
                Bundle item = new Bundle();
                item.putString("item_id", showtimeDetail.getMovie().getId().toString());
                item.putString("item_name", showtimeDetail.getMovie().getName());
                item.putString("movie_date", DateUtil.getAnalyticsDate(showtimeDetail.getShowtime().getDatetime()));
                item.putString("movie_time", DateUtil.getAnalyticsTime(showtimeDetail.getShowtime().getDatetime()));
                item.putString("language", showtimeDetail.getMovie().getLenguage());
                item.putDouble("price", ticketSelected.getPrice() / 100d);
                item.putInt("quantity", ticketSelected.getQuantity());

                bundles.add(new Bundle(item));
            }

            items = bundles.toArray(new Parcelable[0]);
        }

        Bundle bundle = new Bundle();
        bundle.putString("user_id", CinepolisApplication.getInstance().getUserUUId());
        bundle.putInt("index", index);
        bundle.putString("step", currentStep);
        bundle.putString("item_variant", showtimeDetail.getCinema().getName());
        bundle.putString("city_name", App.getInstance().getCurrentCityName());
        if (items != null) {
            bundle.putParcelableArray("items", items);
        }

        return bundle;
    }

    public static Bundle getOpenNotificationData(String contentType, String description, String section) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", CinepolisApplication.getInstance().getUserUUId());
        bundle.putString("content_type", contentType);
        bundle.putString("description", description);
        bundle.putString("section", section);

        return bundle;
    }

    /**
     * The keys do not follow the parameter names: type is stored under "description" and
     * description under "message", so callers must pass arguments in this order.
     */
    public static Bundle getSendContactFormData(String service, String type, String description, String cinemaName, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", CinepolisApplication.getInstance().getUserUUId());
        bundle.putString("service", service);
        bundle.putString("description", type);
        bundle.putString("message", description);
        bundle.putString("item_variant", cinemaName);
        bundle.putString("city_name", cityName);

        return bundle;
    }

    /**
     * Wraps the single movie in a one-element "items" array, giving this event the same structure
     * as the ticket events. city_name is read from App's current city rather than from the
     * cityName argument.
     */
    public static Bundle getViewProductDetailData(Movie movie, String itemListName, String cityName) {
        List<Bundle> bundles = new ArrayList<>();

        Bundle item = new Bundle();
        item.putString("item_id", movie.getId().toString());
        item.putString("item_name", movie.getName());
        item.putString("item_list_name", itemListName);
        bundles.add(new Bundle(item));

        Parcelable[] items = bundles.toArray(new Parcelable[0]);
        Bundle bundle = new Bundle();
        bundle.putString("city_name", App.getInstance().getCurrentCityName());
        bundle.putParcelableArray("items", items);

        return bundle;
    }

    public static Bundle getOpenProfileSectionData(String section) {
        Bundle bundle = new Bundle();
        bundle.putString("section", section);

        return bundle;
    }

    public static Bundle getRedirectClickData(String section, String outbound) {
        Bundle bundle = new Bundle();
        bundle.putString("section", section);
        bundle.putString("outbound", outbound);

        return bundle;
    }

    public static Bundle getSaveCardData(String typeCard) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", CinepolisApplication.getInstance().getUserUUId());
        bundle.putString("type_card", typeCard);

        return bundle;
    }

    /**
     * Builds one item per Boleto and pairs the ticket at position i with the i-th entry of the
     * comma-separated seats string. For example, seats "F5,F6" with two tickets give "F5" and "F6"
     * as item_category3. The seats string needs at least as many entries as there are tickets, or
     * an ArrayIndexOutOfBoundsException is thrown. When there are no tickets, items stays null and
     * null is stored under "items".
     */
    public static Bundle getSendPurchaseData(Transaction transaction, PaymentMethod paymentMethod) {
        List<Bundle> bundles = new ArrayList<>();

        Parcelable[] items = null;
        if (transaction.getTickets() != null && !transaction.getTickets().isEmpty()) {
            String[] seats = transaction.getSeats().split(",");

            for (int index = 0; index < transaction.getTickets().size(); index++) {
                Boleto ticketSelected = transaction.getTickets().get(index);

                Bundle item = new Bundle();
                item.putString("item_id", transaction.getMovieID());
                item.putString("item_name", transaction.getMovieName());
                item.putString("item_category", ticketSelected.getDescription());
                item.putString("item_category2", String.valueOf(transaction.getScreen()));
                item.putString("item_category3", seats[index]);
                item.putString("item_variant", transaction.getCinemaName());
                // The ticket price is stored unchanged, while the transaction total below is
                // divided by 100.
                item.putDouble("price", ticketSelected.getPrice());
                item.putString("affiliation", "Taquilla");

                bundles.add(new Bundle(item));
            }
            items = bundles.toArray(new Parcelable[0]);
        }

        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", transaction.getBookingId());
        bundle.putDouble("value", transaction.getTotal() / 100d);
        bundle.putString("item_variant", transaction.getCinemaName());
        bundle.putString("city_name", App.getInstance().getCurrentCityName());
        bundle.putString("payment_type", paymentMethod.name());
        bundle.putParcelableArray("items", items);

        return bundle;
    }

    /**
     * Builds the error payload, where time is stored under the key "times". item_variant becomes
     * an empty string when there is no current cinema or it has no name.
     */
    public static Bundle getSendErrorData(String screenName, String description, String time) {
        Cinema cinema = App.getInstance().getCurrentCinema();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("description", description);
        bundle.putString("times", time);
        bundle.putString("item_variant", cinema == null || cinema.getName() == null? "": cinema.getName());
        bundle.putString("city_name", App.getInstance().getCurrentCityName());

        return bundle;
    }
}
