/*
 * Contract for a titled group with header, empty and per-item row types.
 */
package mx.com.ia.cinepolis4.ui.miscompras.models;

import java.util.List;

public interface Section<I extends Section.Item> {

  String getEmptyMessage();

  List<I> getItems();

  int getEmptyViewType();

  int getHeaderViewType();

  interface Item {
    int getItemViewType();
  }
}
