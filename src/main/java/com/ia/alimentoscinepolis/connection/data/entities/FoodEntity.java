package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.util.List;

import rx.Observable;

/**
 * Esta interfaz define los metodos para obtener las transacciones de la aplicacion de comida en cinepolis
 *
 */
public interface FoodEntity {
    /**
     * Routes are requested for one language per call.
     */
    Observable<List<Route>> getRoutes(String language);

    Observable<List<Cinema>> getCinemasAlimentos(String date, String platform);

    /**
     * Emits only a Boolean, not the data itself; it takes the version string plus platform and
     * token.
     */
    Observable<Boolean> getDataBase(String version, String platform, String token);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String platform, String token);
}
