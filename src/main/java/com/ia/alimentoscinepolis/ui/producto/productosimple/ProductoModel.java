package com.ia.alimentoscinepolis.ui.producto.productosimple;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * The product screen keeps its state in the fragment; the model holds nothing.
 */
public class ProductoModel extends BaseBean {
}
