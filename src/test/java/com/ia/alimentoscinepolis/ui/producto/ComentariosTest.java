/*
 * Checks that a comment typed on the comments screen comes back to the product that opened it. The
 * comments activity is built by hand from the intent the product started, and its result is handed
 * back with receiveResult once it finishes.
 */
package com.ia.alimentoscinepolis.ui.producto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.producto.comentarios.ComentariosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class ComentariosTest extends ServerTest {

    @Test
    public void theCommentTypedComesBackToTheProduct() {
        // Palomitas is opened from category 0 of the Madrid Centro menu.
        ProductoActivity product = FoodScreens.openProduct(FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 0).get(), "Palomitas");

        // This text view opens the comments screen when clicked.
        product.findViewById(R.id.tv_agregar_comentarios).performClick();
        Intent opened = Screens.nextStartedActivity();
        assertEquals(ComentariosActivity.class.getName(), opened.getComponent().getClassName());
        ComentariosActivity comments = Robolectric.buildActivity(ComentariosActivity.class, opened).setup().get();
        FoodScreens.await(comments, () -> comments.findViewById(R.id.et_comentario) != null);
        ((EditText) comments.findViewById(R.id.et_comentario)).setText("Sin sal, por favor");
        comments.findViewById(R.id.btn_agregar).performClick();
        // Adding finishes the screen, so its result code and data are set before they are handed
        // back.
        assertTrue(comments.isFinishing());

        shadowOf(product).receiveResult(opened, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        FoodScreens.await(product, () -> Screens.shows(product, "Sin sal, por favor"));
    }
}
