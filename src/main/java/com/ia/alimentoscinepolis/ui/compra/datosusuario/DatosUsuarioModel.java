/*
 * Holds the user data record the presenter fills in during this step.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

public class DatosUsuarioModel extends BaseBean {
	private DatosUsuarioNew datosUsuario;

	public DatosUsuarioNew getDatosUsuario() {
		return datosUsuario;
	}

	public void setDatosUsuario(DatosUsuarioNew datosUsuario) {
		this.datosUsuario = datosUsuario;
	}

	/**
	 * Needs setDatosUsuario to have run first; with no record set, this throws.
	 */
	public void setTCC(String tcc) {
		datosUsuario.setTarjetaCC(tcc);
	}
}
