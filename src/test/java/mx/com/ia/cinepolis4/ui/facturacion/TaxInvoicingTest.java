/*
 * Robolectric tests of TaxInvoicingActivity and of the invoice offer after a purchase. The first
 * test goes from splash through intro and the country and city choice to Costa Rica. It buys a
 * seat by bank card with an approving gateway, passes the bank page and taps the invoice button.
 * It then expects a sent message and ON_TAX_DONE. The other tests use other starting points and
 * expect an unknown transaction or a second invoice to be refused, and a booking that is not paid
 * to offer no invoice. invoice fills and sends the form, and paidTransaction buys a ticket through
 * the server's HTTP endpoints.
 */
package mx.com.ia.cinepolis4.ui.facturacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Booking;
import mx.com.ia.cinepolis4.testing.HomeScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.dialogs.CitiesDialog;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class TaxInvoicingTest extends ServerTest {

    @Test
    public void aCardPurchaseInCostaRicaOffersTheInvoiceAndTheServerIssuesIt() {
        // The gateway approves every charge for the whole test.
        server.setPaymentGateway((method, amountInCents, request) -> true);
        // Fine location is granted before the splash, and the screens that follow are built from
        // the intents each one starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(IntroActivity.class, Screens.nextStartedActivity()).setup().get().findViewById(R.id.next).performClick();
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, Screens.nextStartedActivity()).setup().get();
        // choose returns the names offered, so this checks the full country list and its order
        // before Costa Rica is picked.
        assertEquals(Arrays.asList("Costa Rica", "España", "Portugal"), choose(cities, R.id.et_country, "Costa Rica"));
        // Once the country is chosen, the city list must offer exactly one city.
        assertEquals(Arrays.asList("San José"), choose(cities, R.id.et_city, "San José"));
        assertTrue(Screens.waitFor(() -> cities.findViewById(R.id.next).getVisibility() == View.VISIBLE));
        cities.findViewById(R.id.next).performClick();
        assertEquals(HomeActivityMVP.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
        // The choice must be stored as the country code before buying.
        assertEquals("CR", RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).getString("current.country", null));
        HomeScreens.launch();
        ActivityController<CompraActivity> purchase = Robolectric.buildActivity(CompraActivity.class, TicketFlow.oneAdultTicket()).setup();
        CompraActivity compra = purchase.get();
        TicketFlow.chooseSeat(compra, "C7");
        TicketFlow.fillUserData(compra);
        TicketFlow.choosePaymentMethod(compra, R.string.payment_method_label_bank_card);
        TicketFlow.waitForView(compra, v -> v.getId() == R.id.tv_metodo_pago && ((TextView) v).getText().length() > 0);
        CheckBox terms = (CheckBox) TicketFlow.waitForView(compra, v -> v.getId() == R.id.checkbox);
        if (!terms.isChecked()) TicketFlow.click(terms);
        TicketFlow.click(compra.findViewById(R.id.btn_realizar_compra));

        // The bank's page takes the card and tells the app through its script interface.
        Intent bank = Screens.nextStartedActivity();
        // The purchase is paused and stopped while the bank page is on top, then restarted once
        // the result is delivered.
        purchase.pause().stop();
        ClearOnePayActivity page = Robolectric.buildActivity(ClearOnePayActivity.class, bank).setup().get();
        // The WebView is found by type and the wait lasts until its MobileFunctions interface is
        // registered.
        WebView web = (WebView) TicketFlow.waitForView(page, v -> v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface("MobileFunctions") != null);
        ((ClearOnePayActivity.ClearOneWebInterface<?>) shadowOf(web).getJavascriptInterface("MobileFunctions")).resultPayTpv("{\"message\":\"OK\"}");
        TicketFlow.waitFor(page::isFinishing);
        shadowOf(compra).receiveResult(bank, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        purchase.restart().start().resume();

        // The invoice button is waited for because it is only checked after the payment result has
        // been handled.
        TicketFlow.click(TicketFlow.waitForView(compra, v -> v.getId() == R.id.btn_tax_invoicing));
        assertTrue(Screens.texts(compra).contains("C7"));
        // The invoicing screen is built from the intent the purchase started, and invoice waits
        // for its reply dialog.
        TaxInvoicingActivity activity = invoice(Screens.nextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tu factura se envió a tu correo electrónico", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(activity::isFinishing));
        // ON_TAX_DONE is the result code the finished screen leaves behind.
        assertEquals(TaxInvoicingActivity.ON_TAX_DONE, shadowOf(activity).getResultCode());
    }

    @Test
    public void anInvoiceForAnUnknownPurchaseIsRefused() {
        // The transaction number passed here was never issued by the server.
        TaxInvoicingActivity activity = invoice(invoicing("4242", "101"));
        assertEquals("Ocurrió un error, inténtalo de nuevo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnpaidBookingInSpainOffersNoInvoice() {
        CompraActivity compra = Booking.unpaidBooking();
        // Only the absence of the Facturar label is checked.
        assertFalse(Screens.shows(compra, "Facturar"));
    }

    @Test
    public void aSecondInvoiceForTheSamePurchaseIsRefused() throws Exception {
        // The seat column is a parameter, so each call can take a different seat on the shared
        // server.
        String transaction = paidTransaction(9);
        invoice(invoicing(transaction, "101"));
        // The second request uses the same transaction and cinema, and it must be refused while
        // the screen stays open.
        TaxInvoicingActivity again = invoice(invoicing(transaction, "101"));

        assertEquals("Ocurrió un error, inténtalo de nuevo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(again.isFinishing());
    }

    /** Taps the field, picks the name in the list it opens and gives the names that list offered. */
    private static List<String> choose(CitiesActivity cities, int field, String name) {
        cities.findViewById(field).performClick();
        ListView list = HomeScreens.dialog(cities, CitiesDialog.class).getDialog().findViewById(R.id.cities_list);
        // The test waits for rows, so the offered names are not read from an empty list.
        Screens.waitFor(() -> list.getChildCount() > 0);
        List<String> offered = HomeScreens.texts(list);
        HomeScreens.tap(list, name);
        return offered;
    }

    /** The screen as CompraActivity.showTaxInvoicing opens it. */
    private static Intent invoicing(String transaction, String cinema) {
        // The transaction number and cinema id vary by caller, while the booking id is the same in
        // every intent.
        return new Intent(RuntimeEnvironment.getApplication(), TaxInvoicingActivity.class)
                .putExtra("KEY_NUMBER_TRANSACTION_INVOICING", transaction)
                .putExtra("KEY_CINEMA_ID_INVOICING", cinema)
                .putExtra("KEY_BOOKING_ID", "booking");
    }

    /** Sends the invoice data a person types. */
    private static TaxInvoicingActivity invoice(Intent intent) {
        TaxInvoicingActivity activity = Robolectric.buildActivity(TaxInvoicingActivity.class, intent).setup().get();
        ((Spinner) activity.findViewById(R.id.spinner_type_document_tax_invoicing)).setSelection(1);
        Screens.waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.edit_text_nit_tax_invoicing)).setText("123456789");
        ((EditText) activity.findViewById(R.id.edit_text_name_tax_invoicing)).setText("Ana Gil");
        ((EditText) activity.findViewById(R.id.edit_text_email_tax_invoicing)).setText("ana@example.com");
        // The latest dialog is remembered before sending, so the wait below needs a new one rather
        // than one left by an earlier step.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.button_tax_invoicing).performClick();
        // Any new dialog satisfies the wait, success or error, and callers check its message.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        return activity;
    }

    /** A ticket bought at the server for tomorrow 16:00 in cinema 101, the card approved by this test. */
    private static String paidTransaction(int seatColumn) throws Exception {
        server.setPaymentGateway((method, amountInCents, request) -> true);
        // The showtime id joins the cinema, two fixed parts, tomorrow's date as eight digits
        // (BASIC_ISO_DATE) and 1600.
        String showtime = "101-1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "1600";
        // Opening a ticket session returns the session_id that the next three calls send.
        String session = post("/v5/tickets", "{\"cinema_vista_id\":\"101\",\"showtime_vista_id\":\"" + showtime + "\"}")
                .get("session_id").getAsString();
        // Requests the seat map for one ticket of code G0001 in the General area.
        post("/v5/seats/map", "{\"session_id\":\"" + session
                + "\",\"tickets\":[{\"area_name\":\"General\",\"ticket_type_code\":\"G0001\",\"quantity\":1}]}");
        // Selects area 1, row index 0 and the given column.
        post("/v5/seats/selected", "{\"session_id\":\"" + session
                + "\",\"seats\":[{\"area_number\":1,\"row_index\":0,\"column_index\":" + seatColumn + "}]}");
        // Pays for the session and returns its transaction_number as a string.
        return post("/v5/purchases/spreedly", "{\"session_id\":\"" + session + "\"}").get("transaction_number").getAsString();
    }

    private static JsonObject post(String path, String body) throws Exception {
        // A new HttpClient is created for each call, and the body is sent as a POST without any
        // header set by this code.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // A status other than 200 fails the test, with the body as the message, before any
        // parsing.
        assertEquals(response.body(), 200, response.statusCode());
        // The body must parse as a JSON object. Gson's get returns null for a missing field, so
        // callers calling getAsString on it would throw NullPointerException.
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
