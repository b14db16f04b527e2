/*
 * Opens the cart with two waters added through FoodScreens.cart and checks the line, the total and
 * that no detail button shows. Every assertion prints all visible texts when it fails.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class CarritoTest extends ServerTest {

    @Test
    public void theCartShowsWhatWasAddedWithItsTotal() {
        CarritoActivity cart = FoodScreens.cart(1, "Agua", 2);

        // waitFor lets the cart finish loading before the first check; the later checks read the
        // screen as it then stands.
        assertTrue(Screens.texts(cart).toString(), Screens.waitFor(() -> Screens.shows(cart, "2 x Agua mineral 500 ml")));
        assertTrue(Screens.texts(cart).toString(), Screens.shows(cart, "Total: 4.00 €"));
        assertFalse(Screens.texts(cart).toString(), Screens.shows(cart, "Ver detalle"));
    }
}
