package mx.com.ia.cinepolis4.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/** The way a person reaches the food menu: the splash opens the home, the food tab, a cinema. */
public final class FoodScreens {

    private FoodScreens() {
    }

    /** The home of a person who chose this city (1 Madrid, 2 Barcelona). */
    public static HomeActivityMVP home(int city) {
        RuntimeEnvironment.getApplication().getSharedPreferences("cinepolis.preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("Tutorial", true).putBoolean("location.granted", false)
                .putInt("current.city", city).putString("current.country", "ES").commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(HomeActivityMVP.class, Screens.nextStartedActivity()).setup().get();
    }

    /** The home on the food tab, showing the categories of the Madrid cinema chosen there. */
    public static HomeActivityMVP menuOf(String cinema) {
        HomeActivityMVP home = home(1);
        home.findViewById(R.id.action_alimentos).performClick();
        chooseCinema(home, cinema);
        await(home, () -> categories(home) != null && categories(home).getChildCount() > 0);
        return home;
    }

    /** Taps the cinema in the food tab's list of cinemas with food. */
    public static void chooseCinema(HomeActivityMVP home, String cinema) {
        await(home, () -> cinemas(home).contains(cinema));
        click(home.findViewById(R.id.food_rv_cinemas), cinema);
    }

    /** The names in the food tab's list of cinemas with food, none while it is not shown. */
    public static List<String> cinemas(HomeActivityMVP home) {
        View list = home.findViewById(R.id.food_rv_cinemas);
        return list == null ? new ArrayList<>() : texts(list, new ArrayList<>());
    }

    public static ViewGroup categories(Activity activity) {
        return activity.findViewById(R.id.categories);
    }

    /**
     * Buys one water: the cart, the delivery (a showtime, picked up at the bar), the buyer, the bank
     * card, the confirmation, and the bank's page answering that the card was taken.
     */
    public static ActivityController<CompraAlimentosActivity> checkout() {
        return checkout(cart(1, "Agua", 1), com.ia.alimentoscinepolis.R.string.payment_method_label_bank_card);
    }

    /** Pays the cart with the method of this label through the bank's page, which answers that the payment was taken. */
    public static ActivityController<CompraAlimentosActivity> checkout(CarritoActivity cart, int method) {
        ActivityController<CompraAlimentosActivity> flow = paymentMethods(cart);
        CompraAlimentosActivity purchase = flow.get();
        ((RecyclerView) purchase.findViewById(R.id.rv_medios_pago)).scrollBy(0, 10000);
        Screens.waitFor(() -> true);
        click(purchase, purchase.getString(method));
        pay(purchase);
        Intent bankIntent = Screens.nextStartedActivity();
        ClearOnePayActivity bank = Robolectric.buildActivity(ClearOnePayActivity.class, bankIntent).setup().get();
        WebView page = bank.findViewById(R.id.clear_one_web_view);
        await(bank, () -> shadowOf(page).getJavascriptInterface("MobileFunctions") != null);
        ((ClearOnePayActivity.ClearOneWebInterface<?>) shadowOf(page).getJavascriptInterface("MobileFunctions"))
                .resultPayTpv("{\"message\": \"OK\"}");
        Screens.waitFor(() -> bank.isFinishing());
        shadowOf(purchase).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        flow.pause().resume();
        return flow;
    }

    /** Starts the purchase of the cart: the delivery (a showtime, picked up at the bar) and the buyer, up to the payment methods. */
    public static ActivityController<CompraAlimentosActivity> paymentMethods(CarritoActivity cart) {
        cart.findViewById(R.id.btn_realizar_compra).performClick();
        Intent opened = Screens.nextStartedActivity();
        assertEquals(CompraAlimentosActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<CompraAlimentosActivity> flow = Robolectric.buildActivity(CompraAlimentosActivity.class, opened).setup();
        CompraAlimentosActivity purchase = flow.get();

        for (int spinner : new int[]{R.id.spinner_pelicula, R.id.spinner_fecha, R.id.spinner_horario}) {
            Spinner choice = purchase.findViewById(spinner);
            await(purchase, () -> choice.getAdapter() != null && choice.getAdapter().getCount() > 1);
            choice.setSelection(1);
            Screens.waitFor(() -> true);
        }
        purchase.findViewById(R.id.btn_continuar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(purchase, () -> purchase.findViewById(R.id.btn_aun_no) != null);
        purchase.findViewById(R.id.btn_aun_no).performClick();
        await(purchase, () -> purchase.findViewById(R.id.et_email) != null);

        type(purchase, R.id.et_name, "Ana");
        type(purchase, R.id.et_last_name, "García");
        type(purchase, R.id.et_phone, "600111222");
        type(purchase, R.id.et_email, "ana@example.com");
        purchase.findViewById(R.id.btn_next).performClick();
        String card = purchase.getString(com.ia.alimentoscinepolis.R.string.payment_method_label_bank_card);
        await(purchase, () -> Screens.shows(purchase, card));
        return flow;
    }

    /** Accepts the terms on the confirmation of the order and taps pay. */
    public static void pay(CompraAlimentosActivity purchase) {
        await(purchase, () -> purchase.findViewById(R.id.btn_realizar_compra) != null && Screens.shows(purchase, "Madrid Centro"));
        ((CheckBox) purchase.findViewById(R.id.checkbox)).setChecked(true);
        purchase.findViewById(R.id.btn_realizar_compra).performClick();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Taps the picture of the category at this place in the menu and opens the products screen it asks for. */
    public static ActivityController<ProductosActivity> openCategory(HomeActivityMVP home, int place) {
        List<View> pictures = new ArrayList<>();
        pictures(categories(home), pictures);
        pictures.get(place).performClick();
        Intent products = Screens.nextStartedActivity();
        assertEquals(ProductosActivity.class.getName(), products.getComponent().getClassName());
        return Robolectric.buildActivity(ProductosActivity.class, products).setup();
    }

    /** Adds units of a product without sizes or suggestions from the category at this place, then opens the cart. */
    public static CarritoActivity cart(int place, String product, int units) {
        ActivityController<ProductosActivity> products = openCategory(menuOf("Madrid Centro"), place);
        ProductoActivity detail = openProduct(products.get(), product);
        for (int i = 1; i < units; i++) detail.findViewById(R.id.mas).performClick();
        detail.findViewById(R.id.btn_agregar).performClick();
        assertEquals(detail.getString(R.string.producto_agregado_a_carrito), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        return openCart(products);
    }

    /** Taps the product with this name in the products screen and opens its detail, ready to add. */
    public static ProductoActivity openProduct(ProductosActivity products, String product) {
        Screens.waitFor(() -> Screens.shows(products, product));
        click(products, product);
        Intent opened = Screens.nextStartedActivity();
        assertEquals(ProductoActivity.class.getName(), opened.getComponent().getClassName());
        ProductoActivity detail = Robolectric.buildActivity(ProductoActivity.class, opened).setup().get();
        await(detail, () -> detail.findViewById(R.id.btn_agregar) != null);
        return detail;
    }

    /** Comes back to the products screen and opens the cart from it. */
    public static CarritoActivity openCart(ActivityController<ProductosActivity> products) {
        products.pause().resume();
        products.get().findViewById(R.id.btn_ver_carrito).performClick();
        Intent cart = Screens.nextStartedActivity();
        assertEquals(CarritoActivity.class.getName(), cart.getComponent().getClassName());
        return Robolectric.buildActivity(CarritoActivity.class, cart).setup().get();
    }

    private static void pictures(View view, List<View> pictures) {
        if (view instanceof ImageView && view.hasOnClickListeners()) pictures.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pictures(((ViewGroup) view).getChildAt(i), pictures);
        }
    }

    /** Waits for the condition, failing with what the screen and its latest dialog show. */
    public static void await(Activity activity, BooleanSupplier condition) {
        boolean met = Screens.waitFor(condition);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = Screens.texts(activity) + (dialog == null || !dialog.isShowing() ? ""
                : " dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(shown, met);
    }

    /** Every text the dialog shows. */
    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** Clicks the last shown view with exactly this text, or the nearest clickable view holding it. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks, among the views in this one, the last shown with exactly this text, or the nearest clickable view holding it. */
    public static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        assertTrue("nothing shows " + text + ": " + texts(root, new ArrayList<>()), !found.isEmpty());
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.waitFor(() -> true);
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), text, found);
        }
    }
}
