/*
 * Shows the products of one category as a vertical list of subcategory groups. The presentation
 * model is built from the fragment arguments. On each resume the presenter reads the database and
 * calls back showCategorias, which hands the groups and the pending product id to the adapter.
 * Once the adapter has opened that product it calls clearProduct, which forgets the id. The cart
 * button opens the cart through the host ProductosActivity.
 */
package com.ia.alimentoscinepolis.ui.productos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Categoria;
import com.ia.alimentoscinepolis.ui.productos.adapter.ProductosCategoriasAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of one category, one horizontal row per subcategory. The cart button shows only while
 * the cart holds products.
 */
public class ProductosFragment extends BaseFragment<ProductosModel, ProductosView, ProductosPresenter>
        implements ProductosView, ProductosCategoriasAdapter.ClearProduct {

    @BindView(R.id.rv_categorias_productos)
    RecyclerView rvCategorias;
    @BindView(R.id.btn_ver_carrito)
    Button btnVerCarrito;

    /**
     * Created with an empty list in initView; each showCategorias call replaces its contents.
     */
    private ProductosCategoriasAdapter adapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_productos;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    /**
     * Reads the "categoria.*" and "idProduct" arguments that ProductosActivity passes on.
     */
    @Override
    protected ProductosModel createPresentationModel() {
        ProductosModel model = new ProductosModel();
        // Bundle.getInt gives 0 when "categoria.id" is absent, so a missing id reads as category
        // 0.
        model.setIdCategoria(getArguments().getInt("categoria.id"));
        model.setClaveCategoria(getArguments().getString("categoria.clave"));
        model.setNombreCategoria(getArguments().getString("categoria.name"));
        model.setIdProduct(getArguments().getString("idProduct"));
        return model;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        adapter = new ProductosCategoriasAdapter(getActivity(), new ArrayList<Categoria>(),
                getArguments().getString("categoria.clave"), getArguments().getString("categoria.name"), this);
        rvCategorias.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCategorias.setAdapter(adapter);
        // The host must be a ProductosActivity, or the cast fails when the button is tapped.
        InstrumentationCallbacks.setOnClickListenerCalled(btnVerCarrito, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProductosActivity) getActivity()).abrirCarrito();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first. The presenter reads the database
        // synchronously and answers through showCategorias before the next line runs.
        getPresenter().getProductos();
        // A count of 0 uses GONE, so the button also takes no space; any positive count shows it.
        btnVerCarrito.setVisibility(App.getInstance().getNumeroProductosEnCarrito() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCategorias(List<Categoria> categorias) {
        // The id is read again on each call, so after clearProduct has nulled it, later loads pass
        // null.
        adapter.setCategorias(categorias, getPresenter().getPresentationModel().getIdProduct());
    }

    /**
     * The product asked for has been opened once; later loads do not open it again.
     */
    @Override
    public void clearProduct() {
        getPresenter().getPresentationModel().setIdProduct(null);
    }
}
