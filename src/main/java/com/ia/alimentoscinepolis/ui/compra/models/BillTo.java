/*
 * Snapshot of name, phone and email taken from DatosUsuarioNew at construction; later edits to
 * that object don't reach it.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Billing contact of a purchase, built from the user data.
 */
public class BillTo extends BaseBean {

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public BillTo(DatosUsuarioNew datosUsuario) {
        // Trimmed join of both names: a first name of " Ana " with a null last name gives "Ana".
        this.fullName = datosUsuario.getFullName();
        this.phone = datosUsuario.getPhone();
        this.email = datosUsuario.getEmail();
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
