package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Ticket part of a purchase result.
 */
public class CompraBoletosResponse extends BaseBean {
}
