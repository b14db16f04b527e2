package mx.com.ia.cinepolis4.ui.sugerencia.comboLunes;

import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.netentities.NetFoodEntity;

/**
 * Same calls as the food part's entity, over a FoodService built on the main app's Retrofit.
 */
public class NetComboLunesEntity extends NetFoodEntity implements ComboLunesEntity {

    public NetComboLunesEntity(FoodService foodService) {
        super(foodService);
    }
}
