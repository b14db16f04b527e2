package com.ia.alimentoscinepolis.ui.productos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        ProductosActivity products = FoodScreens.openCategory(FoodScreens.menuOf("Madrid Centro"), 1).get();

        assertTrue(Screens.texts(products).toString(), Screens.waitFor(() -> Screens.shows(products, "Refresco naranja")));
        assertTrue(Screens.texts(products).toString(), Screens.shows(products, "Bebidas") && Screens.shows(products, "Refrescos")
                && Screens.shows(products, "Aguas") && Screens.shows(products, "Agua"));
        assertFalse(Screens.shows(products, "Palomitas"));
    }
}
