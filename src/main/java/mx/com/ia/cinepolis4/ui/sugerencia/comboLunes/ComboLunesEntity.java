package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;

/**
 * Food data the Monday combo suggestion needs: routes, and the cinema's food database that holds
 * the combo product.
 */
public interface ComboLunesEntity extends FoodEntity {
}
