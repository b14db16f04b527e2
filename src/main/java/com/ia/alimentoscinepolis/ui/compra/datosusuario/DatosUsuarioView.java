/*
 * Declares what DatosUsuarioPresenter calls on the screen: loading display, errors, prefilling the
 * form and continuing after a card check.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

public interface DatosUsuarioView extends BaseMvpView {
	void hideLoading();

	void showLoading();

	void showError(String error);

	/**
	 * The presenter calls this after a successful card validation.
	 */
	void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse);

	void showDatosUsuario(DatosUsuarioNew datosUsuario);
}
