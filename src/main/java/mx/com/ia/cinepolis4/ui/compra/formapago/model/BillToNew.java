package mx.com.ia.cinepolis4.ui.compra.formapago.model;

import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;

/**
 * Datos de facturacion de la compra (full_name, email, phone), los mismos que envia el modulo de
 * alimentos.
 */
public class BillToNew extends BillTo {

    public BillToNew(DatosUsuarioNew datosUsuario) {
        super(datosUsuario);
    }
}
