package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Answer to a loyalty card validation; only its arrival matters.
 */
public class ValidaTarjetaClubCinepolisResponse extends BaseBean {
}
