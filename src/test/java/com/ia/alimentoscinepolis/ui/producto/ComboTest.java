/*
 * Builds a combo from its parts through the screens and checks that it reaches the cart at the
 * combo's price. Each part is picked in a list dialog on the combo screen, which leads to the
 * combo choice screen; that screen's result goes back to the combo through receiveResult before
 * the combo is added.
 */
package com.ia.alimentoscinepolis.ui.producto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class ComboTest extends ServerTest {

    @Test
    public void theProductsChosenForEachPartOfTheComboGoToTheCartWithIt() {
        ActivityController<ProductosActivity> products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 2);
        ProductoActivity combo = FoodScreens.openProduct(products.get(), "Combo lunes");
        // The combo's parts are listed once this text shows.
        FoodScreens.await(combo, () -> Screens.shows(combo, "Elige tu bebida"));
        FoodScreens.click(combo, "Elige tus palomitas");
        // Picks option 1 in the part dialog; what it holds comes from the server's menu.
        choose(1);

        Intent opened = Screens.nextStartedActivity();
        assertEquals(ProductosComboActivity.class.getName(), opened.getComponent().getClassName());
        ProductosComboActivity choice = Robolectric.buildActivity(ProductosComboActivity.class, opened).setup().get();
        FoodScreens.await(choice, () -> Screens.shows(choice, "Palomitas con caramelo.") && Screens.shows(choice, "Mediano"));
        FoodScreens.click(choice, "Mediano");
        choice.findViewById(R.id.btn_agregar).performClick();
        // The second part is picked in a new dialog while the choice screen is still open.
        choose(2);
        FoodScreens.await(choice, () -> Screens.shows(choice, "Agua mineral natural."));
        choice.findViewById(R.id.btn_agregar).performClick();
        // After the last part the choice screen finishes itself, so its result is set.
        assertTrue(choice.isFinishing());

        shadowOf(combo).receiveResult(opened, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        FoodScreens.await(combo, () -> Screens.shows(combo, "Palomitas dulces") && Screens.shows(combo, "Agua"));
        combo.findViewById(R.id.btn_agregar).performClick();
        // Adding the combo confirms with a toast.
        assertEquals(combo.getString(R.string.producto_agregado_a_carrito), ShadowToast.getTextOfLatestToast());
        CarritoActivity cart = FoodScreens.openCart(products);
        // The combo is one line, and the total is the combo's own 7.00 €.
        FoodScreens.await(cart, () -> Screens.shows(cart, "1 x Combo del lunes") && Screens.shows(cart, "Total: 7.00 €"));
    }

    /**
     * Clicks an item in the latest alert dialog, presses its positive button, then gives the
     * screens a turn with a condition that is always true.
     */
    private static void choose(int option) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(option);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
    }
}
