/*
 * Holds the cart screen's state shared between the presenter and its view: tickets, purchase type,
 * purchased items, delivery data and an annual-pass flag, each behind a plain getter and setter
 * with no checks.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class CarritoModel extends BaseBean {
  /**
   * Passed with the stored products to the view's showProductos.
   */
  private Boletos boletos;
  private TipoCompra tipoCompra;
  private List<Delivery> boletosComprados;
  /**
   * Set by CarritoPresenter.setDatosEntrega and later sent as the order request's delivery, which
   * also receives the check-in flag.
   */
  private Delivery datosEntrega;
  private boolean isBuyWithAnnualPass;

  public Boletos getBoletos() {
    return boletos;
  }

  public void setBoletos(Boletos boletos) {
    this.boletos = boletos;
  }

  public TipoCompra getTipoCompra() {
    return tipoCompra;
  }

  public void setTipoCompra(TipoCompra tipoCompra) {
    this.tipoCompra = tipoCompra;
  }

  public List<Delivery> getBoletosComprados() {
    return boletosComprados;
  }

  public void setBoletosComprados(List<Delivery> boletosComprados) {
    this.boletosComprados = boletosComprados;
  }

  public Delivery getDatosEntrega() {
    return datosEntrega;
  }

  public void setDatosEntrega(Delivery datosEntrega) {
    this.datosEntrega = datosEntrega;
  }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }
}
