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
     * Routes are requested for one country code per call.
     */
    Observable<List<Route>> getRoutes(String countryCode);

    Observable<List<Cinema>> getCinemasAlimentos(String countryCode, String cityId);

    /**
     * Emits only a Boolean, not the data itself; it takes the cinema id, the country code and the
     * version string.
     */
    Observable<Boolean> getDataBase(String cinemaId, String countryCode, String version);

    Observable<DataBaseVersionResponse> getDataBaseVersion(String cinemaId, String countryCode);
}
