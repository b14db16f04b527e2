package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Mixes relative paths, resolved against the base URL's host, with absolute api.example URLs that
 * ignore the base URL.
 */
public interface TicketsService {


    @POST("/v5/tickets")
    public Observable<Response<TicketsResponse>> getTickets(@Body TicketsRequest ticketsRequest);

    /**
     * @return El método regresa un TicketsSettingsResponse con la información de la venta de boletos en línea, combos, reglas de boletos, reglas de combos, logs de combos y logs de boletos.
     */
    @GET("https://api.example/v4/showtimes")
    Observable<Response<TicketsSettingsResponse>> getTicketsSettings(@Query("country_code") String countryCode,
                                                         @Query("showtime_vista_id") String showtimeVistaID, @Query("cinema_vista_id") String cinemaVistaID);


    /**
     * Returns the same TicketsResponse as getTickets, but uses the annual_pass path and its own
     * request type.
     */
    @POST("/v5/tickets/annual_pass")
    public Observable<Response<TicketsResponse>> getTicketsPaseAnual(@Body TicketsPaseAnualRequest ticketsPaseAnualRequest);

    /**
     * The reply is Void, so a valid pass is signalled only by the status code.
     */
    @POST("/v5/tickets/annual_pass/valid")
    public Observable<Response<Void>> validaPaseAnual(@Body ValidaPaseAnualRequest validaPaseAnualRequest);

    /**
     * Obtenemos los folios para aplicar descuentos.
     */
    @GET("https://api.example/v5/tickets/benefits")
    Observable<Response<List<FoliosRedemptionResponse>>> getFoliosBenefits(@Query("country_code")String countryCode);
}
