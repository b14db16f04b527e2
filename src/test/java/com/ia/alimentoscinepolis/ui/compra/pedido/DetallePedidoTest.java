package com.ia.alimentoscinepolis.ui.compra.pedido;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DetallePedidoTest extends ServerTest {

    @Test
    public void thePaidOrderShowsWhatWasBought() {
        server.setPaymentGateway((method, amountInCents, request) -> true);
        try {
            CompraAlimentosActivity purchase = FoodScreens.checkout().get();
            FoodScreens.await(purchase, () -> purchase.findViewById(R.id.btn_ver_detalle) != null);
            purchase.findViewById(R.id.btn_ver_detalle).performClick();
            Intent opened = Screens.nextStartedActivity();
            assertEquals(DetallePedidoActivity.class.getName(), opened.getComponent().getClassName());
            DetallePedidoActivity detail = Robolectric.buildActivity(DetallePedidoActivity.class, opened).setup().get();

            FoodScreens.await(detail, () -> Screens.shows(detail, "Agua mineral 500 ml") && Screens.shows(detail, "Total: 2.00 €"));
        } finally {
            server.setPaymentGateway(null);
        }
    }
}
