package mx.com.ia.cinepolis4.ui.paseanual.models;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Annual pass card. It is kept as JSON (toString) under "KEY_ANNUAL_PASS".
 */
public class PaseAnual extends BaseBean {

    private String number;
    private String pin;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
