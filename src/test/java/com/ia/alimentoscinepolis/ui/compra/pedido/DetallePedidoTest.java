/*
 * Checks that the order detail opened after a paid purchase lists every line bought. The cart is
 * built through the real screens: nachos from category 3 of the Madrid Centro menu, then the cola
 * picked on the suggestions screen. Each started activity is taken with nextStartedActivity,
 * checked for its target class and built by hand, and results go back through receiveResult.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DetallePedidoTest extends ServerTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePaidOrderShowsEveryLineBought() {
        // Approves every payment, whatever the method or amount.
        server.setPaymentGateway((method, amountInCents, request) -> true);
        try {
            CompraAlimentosActivity purchase = FoodScreens.checkout(nachosAndTheSuggestedCola(),
                    com.ia.alimentoscinepolis.R.string.payment_method_label_bank_card).get();
            // Waits for the detail button itself before clicking it.
            FoodScreens.await(purchase, () -> purchase.findViewById(R.id.btn_ver_detalle) != null);
            purchase.findViewById(R.id.btn_ver_detalle).performClick();
            Intent opened = Screens.nextStartedActivity();
            assertEquals(DetallePedidoActivity.class.getName(), opened.getComponent().getClassName());
            DetallePedidoActivity detail = Robolectric.buildActivity(DetallePedidoActivity.class, opened).setup().get();

            // Both products and the 8.50 € amount must all be on the detail screen.
            FoodScreens.await(detail, () -> Screens.shows(detail, "Nachos con queso") && Screens.shows(detail, "Refresco de cola")
                    && Screens.shows(detail, "8.50 €"));
        } finally {
            server.setPaymentGateway(null);
        }
    }

    /** Nachos added from the snacks, with the cola their suggestions offer. */
    private static CarritoActivity nachosAndTheSuggestedCola() {
        ActivityController<ProductosActivity> products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 3);
        ProductoActivity product = FoodScreens.openProduct(products.get(), "Nachos");
        // Adding the nachos opens the suggestions screen, checked on the next line.
        product.findViewById(R.id.btn_agregar).performClick();
        Intent opened = Screens.nextStartedActivity();
        assertEquals(SugerenciasActivity.class.getName(), opened.getComponent().getClassName());
        SugerenciasActivity suggestions = Robolectric.buildActivity(SugerenciasActivity.class, opened).setup().get();
        FoodScreens.await(suggestions, () -> Screens.shows(suggestions, "Refresco de cola"));
        FoodScreens.click(suggestions, "Refresco de cola");
        // Hands the suggestions result to the product screen, as the framework would after that
        // screen finishes.
        shadowOf(product).receiveResult(opened, shadowOf(suggestions).getResultCode(), shadowOf(suggestions).getResultIntent());
        // The cart is opened from the product list kept by the controller.
        return FoodScreens.openCart(products);
    }
}
