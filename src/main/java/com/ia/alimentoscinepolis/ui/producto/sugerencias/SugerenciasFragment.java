/*
 * Shows an optional upsale card and a list of suggested products for one product id, and reports
 * through SugerenciasActivity.sendResult whether the upsale was accepted. The id and Upsale are
 * read from the arguments in onCreate. initView fills the card and sets up an empty adapter, and
 * each onResume asks the presenter for suggestions, which arrive in showSugerencias. The click
 * listeners share the applyUpsale and hasSugerencias flags: accepting the upsale ends the screen
 * at once when there are no suggestions, but otherwise it only hides the card so a suggestion can
 * still be picked.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.adapters.SugerenciasAdapter;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.Upsale;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SugerenciasFragment extends BaseFragment<EmptyModel, SugerenciasView, SugerenciasPresenter>
        implements SugerenciasView, SugerenciasAdapter.SugerenciaListener {

    @BindView(R.id.cv_upsale) CardView cvUpsale;
    @BindView(R.id.img_alimento) ImageView imgProducto;
    @BindView(R.id.tv_nombre) TextView tvNombre;
    @BindView(R.id.tv_precio) TextView tvPrecio;
    @BindView(R.id.tv_descripcion) TextView tvDescripcionUpsale;
    @BindView(R.id.btn_cambiar) Button btnCambiar;
    @BindView(R.id.tv_label_sugerencias) TextView tvLabelSugerencias;
    @BindView(R.id.rv_sugeridos) RecyclerView rvSugerencias;
    @BindView(R.id.btn_cancel) Button btnCancel;

    private SugerenciasAdapter adapter;

    private int idProducto;
    private Upsale upsale;
    private boolean applyUpsale = false;
    private boolean hasSugerencias = false;

    /**
     * When suggestions are shown, the accepted upsale is only remembered and is sent later by
     * cancel or by adding a suggestion. When there are none, true is sent immediately.
     */
    private View.OnClickListener clickListenerCambiar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (hasSugerencias) {
                applyUpsale = true;
                cvUpsale.setVisibility(View.GONE);
            } else {
                ((SugerenciasActivity)getActivity()).sendResult(true);
            }
        }
    };

    /**
     * Cancel still sends applyUpsale, so an upsale accepted earlier is kept.
     */
    private View.OnClickListener clickListenerCancelar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((SugerenciasActivity)getActivity()).sendResult(applyUpsale);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must already be set, as SugerenciasActivity does; a null Upsale is
        // allowed.
        idProducto = getArguments().getInt("IdProducto");
        upsale = (Upsale)getArguments().getSerializable("Upsale");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_upsale_sugerencias;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        if (upsale != null) {
            tvNombre.setText(upsale.getNombreProducto());
            // The upsale price is narrowed to float before currency formatting.
            tvPrecio.setText(CurrencyUtils.floatToMoney(getActivity(), upsale.getPrecioUpsale().floatValue()));
            tvDescripcionUpsale.setText(upsale.getCopyUpsale());

            // The image URL is the thumbnail base path followed by the image name. The category
            // icon is shown both while loading and on error.
            Glide.with(getActivity())
                    .load(getPathThump().concat(upsale.getImagenProducto()))
                    .placeholder(getImagenGenerica(upsale.getClaveCategoria()))
                    .error(getImagenGenerica(upsale.getClaveCategoria()))
                    .into(imgProducto);
        } else {
            cvUpsale.setVisibility(View.GONE);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnCambiar, clickListenerCambiar);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, clickListenerCancelar);

        // The adapter starts with an empty list and is filled by showSugerencias. With no upsale,
        // an empty category key is passed.
        adapter = new SugerenciasAdapter(getContext(), new ArrayList<Producto>(),
                upsale != null ? upsale.getClaveCategoria() : "");
        rvSugerencias.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSugerencias.setAdapter(adapter);
        rvSugerencias.setHasFixedSize(true);
        rvSugerencias.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Suggestions are reloaded on every resume, so coming back to this screen refreshes the
        // list.
        getPresenter().getSugerencias(idProducto);
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected EmptyModel createPresentationModel() {
        return new EmptyModel();
    }

    /**
     * Filters the app routes by the key in R.string.producto_thumb and returns a URL only when
     * exactly one route matches. Null routes, no match or two matches all give an empty base.
     */
    private String getPathThump() {
        List<Route> routes = App.getInstance().getRoutes();
        if (routes != null) {
            List<Route> routesThumb = new ArrayList<>();
            Observable.from(routes)
                    .filter(route -> route.getKey().equals(getString(R.string.producto_thumb)))
                    .subscribe(routesThumb::add);

            if (routesThumb.size() == 1)
                return routesThumb.get(0).getUrl();
        }

        return "";
    }

    /**
     * Maps a category key to a fallback icon, and any key not listed falls back to the clasicos
     * icon. A null key would throw, because a switch on a String dereferences it.
     */
    private int getImagenGenerica(String claveCategoria) {
        switch (claveCategoria) {
            case "dulceria":
                return R.drawable.icon_dulceria;
            case "baguis":
                return R.drawable.icon_bagui;
            case "reposteria":
                return R.drawable.icon_reposteria;
            case "ensaladas":
                return R.drawable.icon_ensalada;
            case "crepas":
                return R.drawable.icon_crepa;
            case "cafe":
                return R.drawable.icon_cafe;
            case "clasicos":
                return R.drawable.icon_clasicos;
            case "frappes":
                return R.drawable.icon_frappe_smoothie;
            case "combos-alimentos":
                return R.drawable.icon_combo;
            case "bar":
                return R.drawable.icon_bar;
            case "sushi":
                return R.drawable.icon_sushi;
            case "snacks":
                return R.drawable.icon_snacks;

            default:
                return R.drawable.icon_clasicos;
        }
    }

    @Override
    public void showSugerencias(List<Producto> sugerencias) {
        // An empty list hides the label and the list and leaves hasSugerencias false, so the
        // upsale button then ends the screen directly. A non-empty list sets the flag and
        // refreshes the adapter.
        if (sugerencias.isEmpty()) {
            tvLabelSugerencias.setVisibility(View.GONE);
            rvSugerencias.setVisibility(View.GONE);
        } else {
            hasSugerencias = true;
            adapter.update(sugerencias);
        }
    }

    /**
     * Adding a suggestion ends the screen and passes on whether the upsale was accepted before.
     */
    @Override
    public void OnAgregarProducto() {
        ((SugerenciasActivity)getActivity()).sendResult(applyUpsale);
    }
}
