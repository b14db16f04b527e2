package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * User data in the older stored form, with one name field. Read only to convert it to
 * DatosUsuarioNew.
 */
public class DatosUsuario extends BaseBean {

    private String name;
    private String email;
    private String phone;
    private String tarjetaCC;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getTarjetaCC() {
        return tarjetaCC;
    }
}
