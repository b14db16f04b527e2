/*
 * Callback that receives a user's updated purchase data as a DatosUsuarioNew.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

public interface UpdateUserDataListener {
    void onUpdate(DatosUsuarioNew datosUsuarioNew);
}
