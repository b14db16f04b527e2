/*
 * Checks two things on the product screen: the price follows the size and extras chosen, and on a
 * small screen the add button can be scrolled into view. The first test walks from the list to the
 * product and to the extras screen, returning the extras result by hand; the second drags the
 * content with raw touch events sent to the window.
 */
package com.ia.alimentoscinepolis.ui.producto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.producto.extras.ExtrasActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class ProductoTest extends ServerTest {

    @Test
    public void thePriceFollowsTheSizeAndTheExtrasChosen() {
        ProductosActivity products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 0).get();
        Screens.waitFor(() -> Screens.shows(products, "Palomitas dulces"));
        FoodScreens.click(products, "Palomitas");
        Intent opened = Screens.nextStartedActivity();
        assertEquals(ProductoActivity.class.getName(), opened.getComponent().getClassName());
        ProductoActivity product = Robolectric.buildActivity(ProductoActivity.class, opened).setup().get();
        assertTrue(Screens.texts(product).toString(), Screens.waitFor(() -> Screens.shows(product, "Grande")));
        // Price of the default size, before any choice.
        assertEquals("5.50 €", price(product));

        FoodScreens.click(product, "Grande");
        // Grande adds 1.00 €.
        assertEquals("6.50 €", price(product));

        product.findViewById(R.id.tv_agregar_extras).performClick();
        Intent extrasIntent = Screens.nextStartedActivity();
        Activity extras = Robolectric.buildActivity(ExtrasActivity.class, extrasIntent).setup().get();
        Screens.waitFor(() -> Screens.shows(extras, "Doble de mantequilla"));
        ((CheckBox) extras.findViewById(R.id.cb_extra)).performClick();
        extras.findViewById(R.id.btn_agregar).performClick();
        shadowOf(product).receiveResult(extrasIntent, shadowOf(extras).getResultCode(), shadowOf(extras).getResultIntent());
        Screens.waitFor(() -> true);
        // The extra adds 0.60 € to the large popcorn: 6.50 + 0.60 = 7.10.
        assertEquals(Screens.texts(product).toString(), "7.10 €", price(product));
    }

    private static String price(Activity product) {
        return ((TextView) product.findViewById(R.id.tv_precio)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenTheQuantityAndAddAreReachedByScrolling() {
        ProductoActivity product = FoodScreens.openProduct(FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 1).get(), "Agua");
        View add = product.findViewById(R.id.btn_agregar);
        View content = product.findViewById(R.id.container);
        // Receives x and y of the view in window coordinates.
        int[] at = new int[2];
        content.getLocationInWindow(at);
        int x = at[0] + content.getWidth() / 2;
        // The drag starts horizontally centred, 40 px below the top of the content.
        int y = at[1] + 40;

        View screen = product.getWindow().getDecorView();
        long time = SystemClock.uptimeMillis();
        // Sent through the decor view so the views under it get the events as one drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten steps of 40 px, 10 ms apart, move the finger 400 px up.
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        }
        // Lifts at the last move point, 120 ms after the press.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
        Screens.waitFor(() -> true);

        add.getLocationInWindow(at);
        int bottom = screen.getHeight();
        // After the scroll the add button's bottom must lie within the window height; the message
        // prints its span.
        assertTrue("Agregar from " + at[1] + " to " + (at[1] + add.getHeight()) + " of " + bottom, at[1] + add.getHeight() <= bottom);
    }
}
