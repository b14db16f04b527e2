package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.os.Bundle;
import android.view.View;

import com.ia.alimentoscinepolis.App;

/**
 * Product step of a combo inside ProductosComboActivity: the same product screen, but the
 * configured product is handed to the combo under "IdCategoriaCombo" instead of going to the cart.
 */
public class ProductoComboFragmen extends ProductoFragment {

    private int idCategoriaCombo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        idCategoriaCombo = getArguments().getInt("IdCategoriaCombo");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnAgregar.setOnClickListener(clickListenerAgregarACombo);
    }

    private View.OnClickListener clickListenerAgregarACombo = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (validaProducto()) {
                getPresenter().agregarProductoACombo(getActivity(), producto, idCategoriaCombo);
                App.getInstance().
                        getGaController().
                        sendFoodAction("add", producto.getNombreCompleto(), producto.getSubcategoria(), producto.getCategoria());
            }
        }
    };
}
