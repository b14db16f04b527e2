/*
 * Checks the food orders screen using orders saved directly to the food module's store, without
 * going through checkout. One test opens a saved order's detail and finds its code. The other
 * swipes an order left and undoes through the snackbar action. It then swipes again and reopens
 * the screen to confirm the order stays deleted.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FoodDetails;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;
import mx.com.ia.cinepolis4.testing.TicketFlow;

@RunWith(RobolectricTestRunner.class)
public class MisPedidosTest extends ServerTest {

    @Test
    public void aKeptFoodOrderIsListedAndOpensItsDetail() {
        keepOrder("AL20261218A7K2", "Palomitas grandes");
        Activity activity = open();
        assertTrue(Screens.texts(activity).toString(), Screens.waitFor(() -> Screens.shows(activity, "El faro del norte")
                && Screens.shows(activity, "Cines Madrid Centro") && Screens.shows(activity, "Palomitas grandes")));

        TicketFlow.click(row(activity, "Palomitas grandes"));
        // The order code is not among the texts checked in the list, so finding it marks the
        // detail as open.
        assertTrue(Screens.texts(activity).toString(), Screens.waitFor(() -> Screens.shows(activity, "AL20261218A7K2")));
    }

    @Test
    public void aSwipedOrderComesBackWithUndoAndIsDeletedWithout() {
        keepOrder("AL20261219B3M8", "Nachos con queso");
        Activity activity = open();
        TicketFlow.waitForView(activity, v -> Screens.shows(activity, "Nachos con queso"));

        swipeLeft(activity, "Nachos con queso");
        // Tapping the snackbar action puts the swiped row back in the list.
        TicketFlow.click(TicketFlow.waitForView(activity, v -> v.getId() == R.id.snackbar_action));
        assertTrue(Screens.shows(activity, "Nachos con queso"));

        swipeLeft(activity, "Nachos con queso");
        // This second swipe is not undone, so the row is gone right away.
        assertFalse(Screens.shows(activity, "Nachos con queso"));
        // Waits until the deletion message is no longer shown before the screen is opened again.
        assertTrue(TicketFlow.waitFor(() -> !Screens.shows(activity, "Pedido eliminado")));
        Activity again = open();
        TicketFlow.waitFor(() -> true);
        assertFalse(Screens.texts(again).toString(), Screens.shows(again, "Nachos con queso"));
    }

    /** The order the food checkout keeps once the server confirmed it. */
    private static void keepOrder(String codigo, String alimento) {
        Delivery entrega = new Delivery();
        entrega.setIdCinema("101");
        entrega.setNombreCinema("Cines Madrid Centro");
        entrega.setNombrePelicula("El faro del norte");
        entrega.setHoraFuncionServerFormat("2026-12-18T20:30:00");
        entrega.setSala("Sala 3");
        entrega.setAsiento("F7");
        entrega.setHoraEntrega("20:15");
        FoodDetails detalle = new FoodDetails();
        detalle.setFoodNameDetail(alimento);
        detalle.setFoodPrice(6.5);
        // Saves one food line with its delivery and order code into the store that the orders
        // screen reads.
        App.getInstance().getRealmHelper().savePedido(Collections.singletonList(detalle), entrega, codigo, "regular", 650);
    }

    private static Activity open() {
        return Robolectric.buildActivity(MisPedidosActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MisPedidosActivity.class)).setup().get();
    }

    /**
     * Climbs from the matching text to the view whose parent is the RecyclerView, which is the row
     * itself. The text must sit inside the list, or the climb runs past the top.
     */
    private static View row(Activity activity, String text) {
        View v = TicketFlow.waitForView(activity, view -> view instanceof TextView && ((TextView) view).getText().toString().equals(text));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void swipeLeft(Activity activity, String text) {
        View row = row(activity, text);
        RecyclerView list = (RecyclerView) row.getParent();
        // The drag starts at 90% of the row's width and at its vertical middle. The row's top
        // gives its offset within the list, which receives the events.
        float x = row.getWidth() * 0.9f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each 8% of the width further left. After the tenth move the
        // pointer is at 0.9w − 0.8w = 0.1w, and the up event at 176 ms repeats that position.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.getWidth() * 0.8f, y, 0));
        // The snackbar text appearing marks the swipe as recognised.
        TicketFlow.waitForView(activity, v -> v.getId() == R.id.snackbar_text);
    }
}
