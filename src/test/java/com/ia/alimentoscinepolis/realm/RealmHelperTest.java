/*
 * Checks the local store behind the cart and the cinema list through RealmHelper, under
 * Robolectric. Each test starts from a newly opened helper with the products emptied, so cart
 * lines saved by one test never show in the next. The product tests save combos whose nested
 * products must not become cart lines of their own; the cinema tests save one country's cinemas
 * and read them back by country and city id.
 */
package com.ia.alimentoscinepolis.realm;

import static org.junit.Assert.assertEquals;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private RealmHelper realmHelper;

    @Before
    public void open() {
        realmHelper = new RealmHelper();
        realmHelper.open();
        realmHelper.deleteProducts();
    }

    /**
     * Builds a product with its id, name and contained products; with no varargs the list is
     * empty, which makes a plain item.
     */
    private static Producto producto(int id, String nombre, Producto... productosDelCombo) {
        Producto producto = new Producto();
        producto.setId(id);
        producto.setNombre(nombre);
        producto.setProductos(Arrays.asList(productosDelCombo));
        return producto;
    }

    /**
     * Names of the stored cart lines, in the order getProductos returns them.
     */
    private List<String> carrito() {
        return realmHelper.getProductos().stream().map(Producto::getNombre).collect(Collectors.toList());
    }

    @Test
    public void theCartListsACombosButNotTheProductsInIt() {
        realmHelper.saveProducto(producto(1, "Combo pareja", producto(2, "Palomitas"), producto(3, "Refresco")));
        realmHelper.saveProducto(producto(4, "Agua"));

        assertEquals(Arrays.asList("Combo pareja", "Agua"), carrito());
        // Two lines, not four: the combo counts once, whatever it contains.
        assertEquals(2, realmHelper.getNumeroProductos());
    }

    @Test
    public void deletingALineRemovesThatLineOnly() {
        realmHelper.saveProducto(producto(1, "Combo pareja", producto(2, "Palomitas")));
        realmHelper.saveProducto(producto(4, "Agua"));

        // Index 0 removes the combo, saved first; index 5 is past the one line left and must leave
        // Agua in place.
        realmHelper.deleteProduct(0);
        realmHelper.deleteProduct(5);

        assertEquals(Arrays.asList("Agua"), carrito());
    }

    @Test
    public void cinemasAreKeptByCountryAndCityAndIncompleteOnesAreSkipped() {
        Cinema.Settings settings = new Cinema.Settings(false, "vip", "cs", "vco", "IVA");
        Cinema centro = new Cinema(101, "101", "centro", 1, "Centro", "40.41", "-3.70", "910000000", "Gran Vía 1", 1, settings, 0f);
        Cinema norte = new Cinema(102, "102", "norte", 2, "Norte", "41.38", "2.16", "930000000", "Diagonal 2", 2, settings, 0f);
        // No coordinates, phone or address, so the save must skip this cinema even though it
        // shares city 1 with Centro.
        Cinema sinDatos = new Cinema(103, "103", "sur", 1, "Sur", null, null, null, null, 3, settings, 0f);

        realmHelper.saveCinemas(Arrays.asList(centro, norte, sinDatos), "ES");
        realmHelper.open();

        assertEquals(Arrays.asList("Centro"),
                realmHelper.getCityCinemas("ES", 1).stream().map(Cinema::getName).collect(Collectors.toList()));
        // Cinemas are stored under the country given to saveCinemas, so another country finds
        // none.
        assertEquals(0, realmHelper.getCityCinemas("PT", 1).size());
    }

    @Test
    public void aStoredCinemaKeepsItsTaxType() {
        Cinema.Settings settings = new Cinema.Settings(false, "vip", "cs", "vco", "IGIC");
        Cinema laguna = new Cinema(201, "201", "laguna", 5, "La Laguna", "28.48", "-16.31", "922000000", "Calle Real 3", 1, settings, 0f);

        realmHelper.saveCinemas(Arrays.asList(laguna), "ES");
        realmHelper.open();

        // The settings are saved with the cinema and their tax type comes back as given.
        assertEquals("IGIC", realmHelper.getCityCinemas("ES", 5).get(0).getSettings().getTaxType());
    }
}
