/*
 * A Serializable holder of one error message, which has a setter and no getter.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import java.io.Serializable;

public class CinemasModel implements Serializable {

    private String errorMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
