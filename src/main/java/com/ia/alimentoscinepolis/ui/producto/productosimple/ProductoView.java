package com.ia.alimentoscinepolis.ui.producto.productosimple;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;

/**
 * Product screen driven by ProductoPresenter.
 */
public interface ProductoView extends BaseMvpView {

    void showProducto(Producto producto);

    void onProductoAgregado();

    void onProductoAgregadoACompra();
}
