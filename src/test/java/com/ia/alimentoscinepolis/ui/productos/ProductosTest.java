package com.ia.alimentoscinepolis.ui.productos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.busqueda.DialogBusquedaAlimentos;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.testing.FoodScreens;
import mx.com.ia.cinepolis4.testing.Screens;
import mx.com.ia.cinepolis4.testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class ProductosTest extends ServerTest {

    @Test
    public void aCategoryShowsItsSubcategoriesWithTheirProducts() {
        // Place 1 is the second clickable picture found walking the categories view depth first,
        // as FoodScreens.pictures collects them.
        ProductosActivity products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 1).get();

        // The product is waited for before the headings are checked, since the list may be filled
        // after setup; the screen's texts become the failure message.
        assertTrue(Screens.texts(products).toString(), Screens.waitFor(() -> Screens.shows(products, "Refresco naranja")));
        assertTrue(Screens.texts(products).toString(), Screens.shows(products, "Bebidas") && Screens.shows(products, "Refrescos")
                && Screens.shows(products, "Aguas") && Screens.shows(products, "Agua"));
        // A product of another category must not appear on this screen.
        assertFalse(Screens.shows(products, "Palomitas"));
    }

    @Test
    public void theSearchOfACategoryListsWhatMatchesAndOpensTheProductChosen() {
        Dialog search = openSearch(1);
        EditText field = search.findViewById(R.id.input_search);

        // The search covers only the opened category, so a product of another category gives the
        // no-results text.
        field.setText("palomitas");
        assertTrue(FoodScreens.texts(search).toString(), Screens.waitFor(() -> FoodScreens.texts(search).contains("Sin resultados")));

        field.setText("refresco");
        assertTrue(FoodScreens.texts(search).toString(), Screens.waitFor(() -> FoodScreens.texts(search).contains("Refresco de cola")
                && FoodScreens.texts(search).contains("Refresco de naranja")));
        // The no-results text must go once matches are listed.
        assertFalse(FoodScreens.texts(search).contains("Sin resultados"));

        // The click lands on the last shown view with exactly that name, or on its nearest
        // clickable parent.
        FoodScreens.click(search.getWindow().getDecorView(), "Refresco de naranja");
        Intent opened = Screens.nextStartedActivity();
        assertEquals(ProductoActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen receives the chosen product by its name in the "NombreProducto" extra.
        assertEquals("Refresco de naranja", opened.getStringExtra("NombreProducto"));
    }

    @Test
    public void theSearchOfACategoryWithoutSubcategoriesListsItsOwnProducts() {
        Dialog search = openSearch(0);

        ((EditText) search.findViewById(R.id.input_search)).setText("dulces");
        // Without subcategories the search still lists the category's own products.
        assertTrue(FoodScreens.texts(search).toString(),
                Screens.waitFor(() -> FoodScreens.texts(search).contains("Palomitas caramelizadas")));
        assertFalse(FoodScreens.texts(search).contains("Sin resultados"));
    }

    /** Opens the search of the Madrid Centro menu's category at this position. */
    private static Dialog openSearch(int category) {
        ProductosActivity products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), category).get();
        // The search action may only exist after setup work, so its presence is awaited before the
        // tap.
        FoodScreens.await(products, () -> products.findViewById(R.id.action_buscar) != null);
        products.findViewById(R.id.action_buscar).performClick();
        // Called with a condition that is already true, in the same way FoodScreens calls it after
        // each tap before reading the screen.
        Screens.waitFor(() -> true);
        // The fragment is looked up by its class name as tag, so this depends on the search dialog
        // being shown under that tag.
        return ((DialogFragment) products.getSupportFragmentManager()
                .findFragmentByTag(DialogBusquedaAlimentos.class.getName())).getDialog();
    }
}
