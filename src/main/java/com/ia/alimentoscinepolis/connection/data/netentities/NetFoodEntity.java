/*
 * Implements FoodEntity over FoodService. Routes, cinemas and the database version are unwrapped
 * from Retrofit responses as in the other net entities. getDataBase instead writes the downloaded
 * bytes to the app's food database file and emits whether that write succeeded. Non-2xx statuses
 * become errors through ResponseUtils.processErrorResponse, but disk failures do not: they emit
 * false.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.FoodService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public class NetFoodEntity implements FoodEntity {

    private FoodService foodService;

    public NetFoodEntity(FoodService foodService) {
        this.foodService = foodService;
    }

    @Override
    public Observable<List<Route>> getRoutes(String countryCode) {
        return foodService.getRoutes(countryCode).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String countryCode, String state) {
        // The arguments are reordered for the service, which takes the state first, and
        // type_food_sales is always sent as all.
        return foodService.getCinemasAlimentos(state, countryCode, "all").flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });

    }

    @Override
    public Observable<Boolean> getDataBase(String cinemaId, String countryCode, String version) {
        return foodService.getDataBase(cinemaId, countryCode, version).flatMap(response -> {
            if (response.isSuccessful()) {
                // The file is written inside flatMap, on whatever scheduler the stream runs on.
                // The emitted Boolean is the write result, so a 2xx response can still yield
                // false.
                return Observable.just(writeResponseBodyToDisk(response.body()));
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }

    @Override
    public Observable<DataBaseVersionResponse> getDataBaseVersion(String cinemaId, String countryCode) {
        return foodService.getDataBaseVersion(cinemaId, countryCode).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            }
            return Observable.error(ResponseUtils.processErrorResponse(response));
        });
    }


    // Stores the downloaded database as the app's local food database file.
    private Boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // Bytes are copied at most 4096 at a time. A 10,000-byte body takes at least three
            // reads, for example 4096, 4096 and 1808, before read returns -1.
            int BUFFER_SIZE = 4096;
            byte data[] = new byte[BUFFER_SIZE];

            File databasePath = App.getInstance().getApplicationContext().getDatabasePath("alimentos_cinepolis.sqlite");
            // Creates an empty file if none exists. This throws IOException when the database
            // directory is missing, which makes the method return false.
            databasePath.createNewFile();

            // The download goes to a temporary file first; FileOutputStream truncates, so a
            // leftover temporary file is fully replaced, not appended to. The database file is
            // replaced only after the whole download has been written.
            File tempPath = new File(databasePath.getPath() + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tempPath);
                 InputStream is = body.byteStream()) {

                int count;

                while ((count = is.read(data)) != -1) {
                    // Only count bytes are written, because a read can fill the buffer only
                    // partly, as the last one usually does.
                    fos.write(data, 0, count);
                    fos.flush();
                }
                fos.flush();
            } catch (IOException e) {
                // A partial download is removed before rethrowing, so the outer catch returns
                // false and the database file is left as it was.
                tempPath.delete();
                throw e;
            }
            // renameTo returns false instead of throwing when the move fails, and that false is
            // what getDataBase emits.
            return tempPath.renameTo(databasePath);
        } catch (IOException e) {
            // Catches both the rethrown copy error and any earlier failure, such as one from
            // createNewFile.
            return false;
        }
    }
}
