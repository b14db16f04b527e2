/*
 * Shows the combo step of a purchase: a summary of the tickets in the Boletos argument and the
 * image of one product read from the local database by idComboLunes. onCreate reads the arguments,
 * initView fills the summary and disables the button, and onResume asks the presenter for routes
 * and database data. The ComboLunesView callbacks then show a loading dialog, load the product and
 * its image URL into producto and url, or show an alert whose button finishes the activity. A
 * click passes producto, url and the purchase data on to ProductoActivity, but only once
 * hideLoading has enabled the button.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.AppDynamics;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesModel;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesPresenter;
import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesView;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class SugerenciaComboLunesFragment
        extends BaseFragment<ComboLunesModel, ComboLunesView, ComboLunesPresenter>
        implements ComboLunesView{

    /**
     * Starts empty and is replaced in showImageComboLunes by the route base URL plus the product
     * image path; the click listener sends it as UrlImagen.
     */
    private String url = "";
    /**
     * Key of the product read through DBHelper; getInt leaves it at 0 when the argument is
     * missing.
     */
    private int idComboLunes;
    /**
     * Purchase summary from the InfoTicket argument; when null, no summary is drawn, no click
     * listener is set and the presenter gets a null complex id.
     */
    private Boletos boletos;
    /**
     * Set by showImageComboLunes and read by the click listener; the button stays unclickable
     * until loading ends, which keeps a click from arriving before the product is set.
     */
    private Producto producto;
    /**
     * Created lazily by getProducto and reused on later calls.
     */
    private DBHelper dbHelper;
    /**
     * Assigned only in showLoadingComboLunes, so hideLoading enables the button only if a loading
     * dialog was shown first.
     */
    private ProgressDialog progressComboLunes;
    /**
     * Host activity captured in initView; used for Glide, the database helper, dialogs, the route
     * key lookup and starting ProductoActivity.
     */
    private Activity context;
    private AppDynamics appDynamics;
    /**
     * Forwarded unchanged to ProductoActivity as MaxQuantity, like totalPriceComboLunes below;
     * both stay 0 when no arguments are given.
     */
    private int maxQuantity = 0;
    private int totalPriceComboLunes = 0;

    @BindView(R.id.movie_name) TextView tvMovieName;
    @BindView(R.id.cinema_name) TextView tvCinemaName;
    @BindView(R.id.datetime) TextView tvdateTime;
    @BindView(R.id.showtime) TextView tvShowTime;
    @BindView(R.id.screen) TextView tvSecreen;
    @BindView(R.id.show_tickets) TextView tvShowTickets;
    @BindView(R.id.poster_movie) ImageView ivPosterMovie;
    @BindView(R.id.suggestion_combo_lunes) ImageView ivSuggestionComboLunes;
    @BindView(R.id.go_combo_lunes) Button btnComboLunes;

    public static SugerenciaComboLunesFragment newInstance() {
        SugerenciaComboLunesFragment fragment = new SugerenciaComboLunesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default; getInt returns 0 for a missing key and
        // getSerializable returns null.
        if (getArguments() != null) {
            boletos = (Boletos) getArguments().getSerializable("InfoTicket");
            idComboLunes = getArguments().getInt("idComboLunes");
            maxQuantity = getArguments().getInt("maxQuantity");
            totalPriceComboLunes = getArguments().getInt("totalPriceComboLunes");
            appDynamics = (AppDynamics) getArguments().getSerializable("AppDynamics");
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        if (getActivity() != null) {
            context = getActivity();
        }

        // initComponents runs before disableNextButton, so the listener is attached first and the
        // button then starts at half opacity and unclickable until loading ends.
        initComponents();
        disableNextButton();
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    protected ComboLunesModel createPresentationModel() {
        return new ComboLunesModel();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_sugerencia_combo_lunes;
    }

    private void initComponents() {

        // Everything below, including the click listener, depends on Boletos; without it the views
        // keep their layout text and the button never reacts.
        if(boletos != null) {

            if(boletos.getDetalleFuncion() != null) {
                tvdateTime.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
                tvShowTime.setText(DateUtil.getShowTime(boletos.getDetalleFuncion().getFechaHora(), context));
                tvSecreen.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
            }

            if(boletos.getPelicula() != null) {

                tvMovieName.setText(boletos.getPelicula().getNombrePelicula());

                // The generic poster shows while the image loads and when loading fails.
                Glide.with(context)
                        .load(boletos.getPelicula().getPoster())
                        .asBitmap()
                        .placeholder(R.drawable.img_generico_individual)
                        .error(R.drawable.img_generico_individual)
                        .into(new BitmapImageViewTarget(ivPosterMovie));
            }

            // Joins each ticket type as Tipo (Cantidad), with a space and newline before every
            // entry after the first; e.g. two Adulto and one Niño give "Adulto (2) \nNiño (1)",
            // and a null or empty list leaves the text empty.
            List<TipoBoleto>  tipoBoletos = boletos.getTiposBoletos();
            String stringTipoBoletos = "";

            if (tipoBoletos != null) {
                if (!boletos.getTiposBoletos().isEmpty()) {
                    for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                        if (stringTipoBoletos.isEmpty()) {
                            stringTipoBoletos = stringTipoBoletos.concat(tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")");
                        } else {
                            stringTipoBoletos = stringTipoBoletos.concat(" \n" + tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ")");
                        }
                    }
                }
            }

            tvShowTickets.setText(stringTipoBoletos);
            tvCinemaName.setText(boletos.getComplejo());

            // Registered through the AppDynamics InstrumentationCallbacks wrapper; producto and
            // url are read when the button is clicked, not when the listener is registered.
            InstrumentationCallbacks.setOnClickListenerCalled(btnComboLunes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setProducto(producto, url);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so routes and database data are requested again each time the
        // fragment comes back.
        getPresenter().getRutes();
        getPresenter().getDataBase(boletos == null ? null : boletos.getIdVistaComplejo());

        // Lets the host activity rebuild its options menu for this step.
        getActivity().invalidateOptionsMenu();

        ((CompraActivity)context).setTitle(getString(R.string.combo_lunes_title));
    }

    /**
     * Builds the ProductoActivity intent from producto, which must be non-null here, plus url, the
     * two quantity values, Boletos and AppDynamics as extras.
     */
    private void setProducto(Producto producto, String url) {

        Intent showAlimentosActivity = new Intent(context, ProductoActivity.class);
        showAlimentosActivity.putExtra("IdProducto", producto.getId());
        showAlimentosActivity.putExtra("NombreProducto", producto.getNombreCompleto());
        showAlimentosActivity.putExtra("UrlImagen", url);
        showAlimentosActivity.putExtra("ClaveCatPadre", producto.getNombre());
        showAlimentosActivity.putExtra("MaxQuantity", maxQuantity);
        showAlimentosActivity.putExtra("totalPriceComboLunes", totalPriceComboLunes);
        showAlimentosActivity.putExtra("boletos", boletos);
        showAlimentosActivity.putExtra("AppDynamics", appDynamics);
        // Started from the activity with request code 100, so the result goes to the host
        // activity's onActivityResult, not to this fragment's.
        context.startActivityForResult(showAlimentosActivity, 100);
    }

    @Override
    public void showLoadingComboLunes() {
        progressComboLunes = DialogBuilder.showProgressDialog(
                getString(R.string.combo_lunes_get_foods_data_base), context, false);
    }

    @Override
    public void hideLoading() {
        // The null check covers callbacks that arrive without a prior showLoadingComboLunes; in
        // that case the dialog is not touched and the button stays disabled.
        if (progressComboLunes != null) {
            progressComboLunes.cancel();
            enableNextButton();
        }
    }

    @Override
    public void showImageComboLunes() {
        // Closes the dialog and enables the button before the product is read, even if it then
        // turns out to be missing.
        hideLoading();

        producto = getProducto();

        // An id of 0 marks a product absent from the database and leads to the alert and error
        // report.
        if(producto.getId() != 0) {

            url = getRoutService();
            // Base URL and image path are joined with no separator, e.g. base "img/" and path
            // "combo.png" give "img/combo.png"; only the copy passed to Glide is trimmed.
            url = url + producto.getImagen();

            Glide.with(context)
                    .load(url.trim())
                    .placeholder(R.drawable.ico_vacio)
                    .centerCrop()
                    .animate(android.R.anim.fade_in)
                    .error(R.drawable.ico_vacio)
                    .into(ivSuggestionComboLunes);

        } else {
            comboLunesNotFound(getString(R.string.error_combo_lunes_not_found));
        }
    }

    @Override
    public void showErrorComboLunes(String message) {

        // Closes the loading dialog before the alert is shown.
        hideLoading();
        comboLunesNotFound(message);
    }

    /**
     * Scans every route and keeps the URL of the last one whose key equals the producto_detalle
     * string and whose URL is not empty; returns an empty string when none matches.
     */
    private String getRoutService() {

        String baseUrl = "";
        List<Route> routes = App.getInstance().getRoutes();

        for(Route route : routes) {
            if (route.getKey().equals(context.getString(R.string.producto_detalle))) {
                if(!route.getUrl().isEmpty()) {
                    baseUrl = route.getUrl();
                }
            }
        }

        return baseUrl;
    }

    /**
     * Creates a DBHelper on the first call and keeps it in dbHelper for later calls. Its
     * getProducto opens and closes its own handle.
     */
    private Producto getProducto() {

        if (dbHelper == null) {
            dbHelper = new DBHelper(context);
        }

        return dbHelper.getProducto(idComboLunes);
    }

    /**
     * Shows an alert whose accept button finishes the host activity, and sends the message with a
     * timestamp under the tag SugerenicaComboLunes to the analytics controller as an error.
     */
    private void comboLunesNotFound(String message) {

        DialogBuilder.showAlertDialog(message, getString(R.string.accept), context, false,
                (dialog, which) -> context.finish());
        App.getInstance().getGaController().sendError(AnalyticsUtils
                .getSendErrorData("SugerenicaComboLunes", message,
                        DateUtil.getNowTimeWithSeconds()));
    }

    /**
     * Full opacity and clickable; in this class it is called only from hideLoading.
     */
    private void enableNextButton() {
        btnComboLunes.setAlpha(1f);
        btnComboLunes.setClickable(true);
    }

    /**
     * Half opacity and unclickable; called once from initView.
     */
    private void disableNextButton() {
        btnComboLunes.setAlpha(0.5f);
        btnComboLunes.setClickable(false);
    }
}
