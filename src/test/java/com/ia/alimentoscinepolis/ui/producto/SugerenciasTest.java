/*
 * Checks the suggestions shown after adding medium popcorn: the larger size for 1 € more and other
 * products, and that accepting both puts them in the cart. The suggestions activity is built from
 * the intent the product started, and its result is returned by hand.
 */
package com.ia.alimentoscinepolis.ui.producto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SugerenciasTest extends ServerTest {

    @Test
    public void theBiggerSizeAndASuggestionAcceptedGoToTheCart() {
        ActivityController<ProductosActivity> products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 0);
        ProductoActivity product = FoodScreens.openProduct(products.get(), "Palomitas");
        // Medium is chosen so that the larger size can be offered.
        FoodScreens.click(product, "Mediano");
        product.findViewById(R.id.btn_agregar).performClick();

        Intent opened = Screens.nextStartedActivity();
        assertEquals(SugerenciasActivity.class.getName(), opened.getComponent().getClassName());
        SugerenciasActivity suggestions = Robolectric.buildActivity(SugerenciasActivity.class, opened).setup().get();
        FoodScreens.await(suggestions, () -> Screens.shows(suggestions, "Nachos con queso"));
        assertTrue(Screens.texts(suggestions).toString(), Screens.shows(suggestions, "Por 1 € más, pásate a grande")
                && Screens.shows(suggestions, "6.50 €") && Screens.shows(suggestions, "Refresco de cola"));
        // Takes the larger size offered.
        suggestions.findViewById(R.id.btn_cambiar).performClick();
        // Picking a suggestion also finishes the suggestions screen.
        FoodScreens.click(suggestions, "Nachos con queso");
        assertTrue(suggestions.isFinishing());

        shadowOf(product).receiveResult(opened, shadowOf(suggestions).getResultCode(), shadowOf(suggestions).getResultIntent());
        // Once the result is back, the product screen closes as well.
        assertTrue(product.isFinishing());
        CarritoActivity cart = FoodScreens.openCart(products);
        FoodScreens.await(cart, () -> Screens.shows(cart, "1 x Nachos con queso") && Screens.shows(cart, "1 x Palomitas clásicas"));
        // Large popcorn at 6.50 € plus the nachos give 11.50 €, so the nachos count 5.00 €.
        assertTrue(Screens.texts(cart).toString(), Screens.shows(cart, "Total: 11.50 €"));
    }
}
