package com.ia.alimentoscinepolis.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class CompraAlimentosTest extends ServerTest {

    @Test
    public void aPaidOrderEndsWithItsConfirmation() {
        server.setPaymentGateway((method, amountInCents, request) -> amountInCents == 200);
        try {
            CompraAlimentosActivity purchase = FoodScreens.checkout().get();

            FoodScreens.await(purchase, () -> Screens.shows(purchase, "Confirmación de compra")
                    && Screens.shows(purchase, "Recoge tu pedido en la barra hasta 15 minutos antes de la función."));
            List<String> shown = Screens.texts(purchase);
            assertEquals(shown.toString(), "Cines Madrid Centro", shown.get(shown.indexOf("Tus alimentos estarán listos en") + 1));
        } finally {
            server.setPaymentGateway(null);
        }
    }

    @Test
    public void aDeclinedCardPaymentIsToldToThePerson() {
        CompraAlimentosActivity purchase = FoodScreens.checkout().get();

        FoodScreens.await(purchase, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && "El pago ha sido rechazado. No se ha hecho ningún cargo."
                    .equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }
}
