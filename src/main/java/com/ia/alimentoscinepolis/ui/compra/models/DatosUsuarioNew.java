package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Data the user gives for a purchase; tarjetaCC is the loyalty card number.
 */
public class DatosUsuarioNew extends BaseBean {

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String tarjetaCC;

    /**
     * First and last name joined by a space, leaving out a missing part.
     */
    public String getFullName() {
        String nombre = firstName != null ? firstName.trim() : "";
        String apellido = lastName != null ? lastName.trim() : "";
        return (nombre + " " + apellido).trim();
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTarjetaCC() {
        return tarjetaCC;
    }

    public void setTarjetaCC(String tarjetaCC) {
        this.tarjetaCC = tarjetaCC;
    }
}
