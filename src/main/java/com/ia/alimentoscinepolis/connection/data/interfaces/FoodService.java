/*
 * Retrofit endpoints for food data. Routes and cinemas come from absolute URLs that bypass the
 * base URL, while the per-cinema database version and download calls use the base URL. Each call
 * returns the raw Response for the caller to check.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FoodService {

    @GET("https://api.cinemas.example/v5/foods/routes")
    Observable<Response<List<Route>>> getRoutes(@Query("country_code") String countryCode);

    @GET("https://api.cinemas.example/v4/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasAlimentos(@Query("cities") String state, @Query("country_code") String countryCode, @Query("type_food_sales") String type);

    /**
     * ResponseBody keeps the download as raw bytes with no converter; NetFoodEntity copies them to
     * disk.
     */
    @GET("/v5/foods/cinemas/{cinema}/database")
    Observable<Response<ResponseBody>> getDataBase(@Path("cinema") String cinemaId, @Query("country_code") String countryCode, @Query("version") String version);


    @GET("/v5/foods/cinemas/{cinema}/version")
    Observable<Response<DataBaseVersionResponse>> getDataBaseVersion(@Path("cinema") String cinemaId,  @Query("country_code") String countryCode);

}
