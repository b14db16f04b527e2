package mx.com.ia.cinepolis4.ui.facturacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class TaxInvoicingTest extends ServerTest {

    @Test
    public void anInvoiceForAPaidPurchaseIsAcceptedAndTheScreenReturnsToTheTickets() throws Exception {
        TaxInvoicingActivity activity = invoice(paidTransaction(10));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tu factura se envió a tu correo electrónico", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(activity::isFinishing));
        assertEquals(TaxInvoicingActivity.ON_TAX_DONE, shadowOf(activity).getResultCode());
    }

    @Test
    public void aSecondInvoiceForTheSamePurchaseIsRefused() throws Exception {
        String transaction = paidTransaction(9);
        invoice(transaction);
        TaxInvoicingActivity again = invoice(transaction);

        assertEquals("Ocurrió un error, inténtalo de nuevo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(again.isFinishing());
    }

    /** Opens the screen as CompraActivity.showTaxInvoicing does and sends the invoice data a person types. */
    private static TaxInvoicingActivity invoice(String transaction) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxInvoicingActivity.class)
                .putExtra("KEY_NUMBER_TRANSACTION_INVOICING", transaction)
                .putExtra("KEY_CINEMA_ID_INVOICING", "101")
                .putExtra("KEY_BOOKING_ID", "booking");
        TaxInvoicingActivity activity = Robolectric.buildActivity(TaxInvoicingActivity.class, intent).setup().get();
        ((Spinner) activity.findViewById(R.id.spinner_type_document_tax_invoicing)).setSelection(1);
        Screens.waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.edit_text_nit_tax_invoicing)).setText("123456789");
        ((EditText) activity.findViewById(R.id.edit_text_name_tax_invoicing)).setText("Ana Gil");
        ((EditText) activity.findViewById(R.id.edit_text_email_tax_invoicing)).setText("ana@example.com");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.button_tax_invoicing).performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        return activity;
    }

    /** A ticket bought at the server for tomorrow 16:00 in cinema 101, the card approved by this test. */
    private static String paidTransaction(int seatColumn) throws Exception {
        server.setPaymentGateway((method, amountInCents, request) -> true);
        String showtime = "101-1-1-" + LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE) + "1600";
        String session = post("/v5/tickets", "{\"cinema_vista_id\":\"101\",\"showtime_vista_id\":\"" + showtime + "\"}")
                .get("session_id").getAsString();
        post("/v5/seats/map", "{\"session_id\":\"" + session
                + "\",\"tickets\":[{\"area_name\":\"General\",\"ticket_type_code\":\"G0001\",\"quantity\":1}]}");
        post("/v5/seats/selected", "{\"session_id\":\"" + session
                + "\",\"seats\":[{\"area_number\":1,\"row_index\":0,\"column_index\":" + seatColumn + "}]}");
        return post("/v5/purchases/spreedly", "{\"session_id\":\"" + session + "\"}").get("transaction_number").getAsString();
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
