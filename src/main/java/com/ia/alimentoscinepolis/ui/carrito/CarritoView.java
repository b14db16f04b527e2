/*
 * Calls the cart presenter makes on its screen: loading shown before an order request and hidden
 * before its result or error, error text, and the product list with tickets.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.List;

public interface CarritoView extends BaseMvpView {

  void showLoading();

  void hideLoading();

  void showError(String mensaje);

  void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn);

  void showProductos(List<Producto> productos, Boletos boletos);
}
