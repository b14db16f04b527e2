/*
 * Carries a list of cinemas plus an id and a name as read-only values. Nothing in this class
 * assigns them, so the getters return null, 0 and null until something else fills the fields.
 */
package com.ia.alimentoscinepolis.models.responses;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

public class GetCinemasConAlimentosResponse extends BaseBean {

  private List<Cinema> cinemas;
  private int id;
  private String name;

  /**
   * @return the cinemas
   */
  public List<Cinema> getCinemas() {
    return cinemas;
  }

  /**
   * @return the id
   */
  public int getId() {
    return id;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }
}
