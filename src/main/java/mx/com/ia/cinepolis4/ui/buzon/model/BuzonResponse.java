/*
 * Holds only a message string, read through its getter.
 */
package mx.com.ia.cinepolis4.ui.buzon.model;

import java.io.Serializable;

public class BuzonResponse implements Serializable {

  private String message;

  public String getMessage() {
    return message;
  }
}
