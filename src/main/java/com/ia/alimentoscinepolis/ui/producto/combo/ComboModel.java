/*
 * Presentation model for the combo screen, holding the list of combo categories and the order
 * response; both are exposed through plain getters and setters with no checks or copying.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.List;

public class ComboModel extends BaseBean {
    private List<CategoriaCombo> categoriasCombo;
    private OrderResponse orderResponse;

    public List<CategoriaCombo> getCategoriasCombo() {
        return categoriasCombo;
    }

    public void setCategoriasCombo(List<CategoriaCombo> categoriasCombo) {
        this.categoriasCombo = categoriasCombo;
    }

    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }
}
