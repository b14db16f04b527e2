/*
 * Moves purchase history and user data saved by the previous app version in SharedPreferences into
 * the current storage. getboletosv3 reads a JSON array of saved orders, removes it from
 * preferences at once, and rebuilds each order into the seat, showtime, checkout, seat text and
 * ticket objects that the view's helper saves as a transaction. getDatosUsuario copies name,
 * email, club card, annual pass and bank card from the "cinecash" and "cinepolis" files into the
 * app's preferences, skipping any item that is already stored, then clears both files. Both
 * methods get the Context and the storage helper from the BoletosV3View and swallow their
 * exceptions.
 */
package mx.com.ia.cinepolis4.ui.boletos.cinepolisv3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.Asiento;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.BoletoArea;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.OrdenCinepolis3Model;
import mx.com.ia.cinepolis4.models.Cinepolisv3Boletos.TicketType;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.CipherAESCinepolisV3;
import mx.com.ia.cinepolis4.utils.DateUtil;

import org.json.JSONArray;

public class BoletosV3Presenter {

    private static final String TAG = "BoletosV3Presenter";
    private BoletosV3View mView;
    /**
     * Set once from the view at construction; the methods below ask the view for the Context again
     * instead of reading this field.
     */
    private Context application;

    public BoletosV3Presenter(BoletosV3View boletosV3View) {
        this.mView = boletosV3View;
        this.application = mView.getContextAplication();
    }

    public void getboletosv3() {
        //Guardar en BD local
        final Context context = mView.getContextAplication();
        SharedPreferences comprasGuardadas = context.getSharedPreferences("comprasGuardadas", Context.MODE_PRIVATE);
        short x;
        try {
            ArrayList<OrdenCinepolis3Model> ordenesGuardadas = new ArrayList<>();
            if (comprasGuardadas.contains("misCompras")) {
                String misComprasJSON = comprasGuardadas.getString("misCompras", "");

                // The "misCompras" key is removed before parsing, so if parsing or saving fails
                // later, those orders are not retried on the next call; an empty stored string is
                // removed too but produces no orders.
                comprasGuardadas.edit().remove("misCompras").commit();
                if (!TextUtils.isEmpty(misComprasJSON)) {
                    JSONArray jsonArray = new JSONArray(misComprasJSON);

                    Gson gson = new Gson();
                    // Each array element is turned back into a string and parsed by Gson into one
                    // OrdenCinepolis3Model; a malformed element throws, and the outer catch ends
                    // the whole migration before any order is saved.
                    for (x = 0; x < jsonArray.length(); x++) {
                        // Convierte Json a object java
                        OrdenCinepolis3Model compra = gson.fromJson(jsonArray.get(x).toString(), OrdenCinepolis3Model.class);
                        ordenesGuardadas.add(compra);
                    }

                    // parsear al modelo de realm
                    for (OrdenCinepolis3Model compra : ordenesGuardadas) {
                        // Rebuilds the seat-selection data the helper expects from the stored
                        // order's session, showtime and totals.
                        final SeatsSelectResponse seatsResponse = new SeatsSelectResponse();
                        seatsResponse.setSessionID(compra.getIdSesion());
                        seatsResponse.setCinemaVistaID(compra.getIdPeliculaVista());
                        seatsResponse.setShowtimeVistaID(compra.getIdShowtime());
                        seatsResponse.setTotalOrderCount(compra.getTotalBoletos());
                        seatsResponse.setTotalValue(compra.getTotalCompra());

                        //Details Movie
                        Movie movie = new Movie();
                        // The movie id, screen and complex id are stored as strings; non-numeric
                        // text throws NumberFormatException, and the outer catch then skips this
                        // order and all later ones.
                        movie.setId(Integer.valueOf(compra.getIdPelicula()));
                        movie.setName(compra.getNombrePelicula());
                        movie.setPoster(compra.getRutaCartel());

                        //Details Showtime
                        ShowtimeV2 showtime = new ShowtimeV2();
                        showtime.setVistaID(compra.getIdPeliculaVista());
                        showtime.setScreen(Integer.parseInt(compra.getSala()));
                        showtime.setDatetime(DateUtil.getFormatDateCinepolisV3(compra.getFechaOriginal(), compra.getHoraFuncion(), mView.getContextAplication()));
                        //Details Complex
                        Cinema complex = new Cinema("", compra.getNombreConjunto(), Integer.parseInt(compra.getIdConjunto()));
                        complex.setVistaId(compra.getIdConjunto());
                        complex.setName(compra.getNombreConjunto());

                        ShowtimeDetails showtimeDetails = new ShowtimeDetails(movie, showtime, complex);

                        // mapeo del tipo de compra de la app anterior al método de pago actual
                        String tipoCompraCustom = compra.getTipoCompra();
                        // Translates the payment type label stored by the previous app into the
                        // current payment method label by comparing it with string resources. A
                        // reservation becomes an empty string, and an unmatched label is saved
                        // unchanged. A null type throws and ends the migration.
                        if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraTarjetaCredito))) {
                            tipoCompraCustom = mView.getContextAplication().getString(R.string.payment_method_bank_card);
                        } else if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraCineCash))) {
                            tipoCompraCustom = mView.getContextAplication().getString(R.string.payment_method_cinecash);
                        } else if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraPayPal))) {
                            tipoCompraCustom = mView.getContextAplication().getString(R.string.payment_method_paypal);
                        } else if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraReservacion))) {
                            tipoCompraCustom = "";
                        } else if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraVisa))) {
                            tipoCompraCustom = mView.getContextAplication().getString(R.string.payment_method_visa_checkout);
                        } else if (tipoCompraCustom.equals(mView.getContextAplication().getString(R.string.tipoCompraPaseAnual))) {
                            tipoCompraCustom = mView.getContextAplication().getString(R.string.payment_method_annual_pass);
                        }

                        //CompraResponse con los datos generales de la orden
                        CompraResponse checkout = new CompraResponse(
                                compra.getVistaBookingNumber(),
                                compra.getVistaBookingId(),
                                compra.getVistaTransNumber()
                        );

                        // Seats default to the not-applicable resource string when none are found
                        // or when reading them fails.
                        ArrayList<Asiento> asientos = new ArrayList<>();
                        ArrayList<String> idsAsientos = new ArrayList<>();
                        String seats = mView.getContextAplication().getString(R.string.asientos_NA);

                        // Failures while reading seats are ignored, so the order is still saved,
                        // keeping the default seat text unless the join below has already run.
                        try {
                            //Recorrido de los asientos para conocer su id fisicos de los boletosArea
                            for (Map.Entry<String, BoletoArea> enty : compra.boletosArea.entrySet()) {
                                BoletoArea area = enty.getValue();
                                if (area.asientosSeleccionados != null) {
                                    for (Asiento asiento : area.asientosSeleccionados) {
                                        asientos.add(asiento);
                                    }
                                }
                            }

                            for (Asiento asiento : asientos) {
                                // Colons are stripped from each physical id, e.g. "F:12" becomes
                                // "F12", and the ids are then joined as "F12, F13".
                                idsAsientos.add(asiento.IdFisico.replace(":", ""));
                            }

                            if (idsAsientos.size() > 0) {
                                seats = TextUtils.join(", ", idsAsientos);
                            }
                        } catch (Exception e) {
                        }

                        // Prepare Booking
                        List<TicketSelected> tickets = new ArrayList<>();

                        //Boletos compra seleccionados
                        try {
                            // Only ticket types with a positive quantity become TicketSelected
                            // entries, each with an empty last argument; a failure here leaves the
                            // list partly filled and the order is still saved.
                            if (compra.getBoletos() != null)
                                for (TicketType ticketType : compra.getBoletos()) {
                                    if (ticketType.getQty() > 0)
                                        tickets.add(new TicketSelected(
                                                ticketType.getTicketTypeCode(),
                                                ticketType.getQty(),
                                                ticketType.getTicketTypeDescription(),
                                                ticketType.getPriceInCents(),
                                                ticketType.getAreaDescription(),
                                                ""));
                                }
                        } catch (Exception e) {
                        }
                        // Each order is saved separately, so orders before a failing one stay
                        // saved while the failing one and all later ones are skipped.
                        mView.getInstanceRealmHelper().saveTransaction(seatsResponse, showtimeDetails, checkout, seats, tickets, tipoCompraCustom, null);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each step below has its own try block, so a failure in one item does not stop the others,
     * and the clearing at the end still runs after earlier steps fail.
     */
    public void getDatosUsuario() {
        SharedPreferences cinecashPrefs = mView.getContextAplication().getSharedPreferences("cinecash", Context.MODE_PRIVATE);
        SharedPreferences cinepolisPrefs = mView.getContextAplication().getSharedPreferences("cinepolis", Context.MODE_PRIVATE);
        // Returns early, without clearing anything, when both files have no entries.
        if ((cinecashPrefs != null ? cinecashPrefs.getAll().isEmpty() : false) && (cinepolisPrefs != null ? cinepolisPrefs.getAll().isEmpty() : false)) return;

        // Obtained by casting the view's Context to CinepolisApplication, so the view must supply
        // that application object for this method to continue.
        PreferencesHelper helpper = ((CinepolisApplication) mView.getContextAplication()).getPreferences();

        // guardo datos de usuario
        DatosUsuarioNew datosUsuario = null;
        try {
            // User data is built only when both email and name exist and no user data is stored
            // yet, so an existing profile is not overwritten here.
            if (cinecashPrefs.contains("cinecash_correo") && cinecashPrefs.contains("cinecash_nombre") && !App.getInstance().getPrefs().contains("KEY_USER_DATA")) {
                datosUsuario = new DatosUsuarioNew();
                datosUsuario.setEmail(cinecashPrefs.getString("cinecash_correo", ""));
                String nombre = cinecashPrefs.getString("cinecash_nombre", "");
                // The first space-separated word becomes the first name and the remainder the last
                // name, e.g. "A B C" gives "A" and "B C".
                String[] nombreComp = nombre.split(" ");
                String apellidos = nombre.replaceFirst(nombreComp[0], "");
                datosUsuario.setFirstName(nombreComp[0]);
                datosUsuario.setLastName(apellidos.trim());
                datosUsuario.setPhone("");
                App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", datosUsuario);
            }
        } catch (Exception e) {
        }

        try {
            // The card number from the cinecash file takes precedence; the one from the cinepolis
            // file is used only when the first is empty.
            if (cinecashPrefs.contains("cinecash_tcc") || cinepolisPrefs.contains("tarjeta")) {
                String tcc = cinecashPrefs.getString("cinecash_tcc", "");

                String tccCp = cinepolisPrefs.getString("tarjeta", "");
                if (TextUtils.isEmpty(tcc)) {
                    if (!TextUtils.isEmpty(tccCp))
                        tcc = tccCp;
                    else
                        tcc = "";
                }
                tcc = TextUtils.isEmpty(tcc) ? "" : tcc.trim();
                // The card is attached to user data only when user data was created earlier in
                // this same call.
                if (datosUsuario != null && !TextUtils.isEmpty(tcc)) {
                    datosUsuario.setTarjetaCC(tcc);
                    App.getInstance().getPrefs().saveSerializable("KEY_USER_DATA", datosUsuario);
                }

                // tarjeta de Club Cinépolis guardada por la app anterior
                if (!TextUtils.isEmpty(tcc) && !App.getInstance().isTCCSaved("clubcinepolis.tarjeta"))
                    App.getInstance().setTCC("clubcinepolis.tarjeta", tcc);
            }
        } catch (Exception e) {
        }

        // guardo pase anual
        try {
            // The annual pass is copied only when it is non-empty and none is stored yet; its PIN
            // is left empty and the flag to use it is switched on.
            if (cinepolisPrefs.contains("numeroPaseAnual") && !helpper.contains("KEY_ANNUAL_PASS")) {
                String pase = cinepolisPrefs.getString("numeroPaseAnual", "");
                if (!TextUtils.isEmpty(pase)) {
                    PaseAnual paseAnual = new PaseAnual();
                    paseAnual.setNumber(pase);
                    paseAnual.setPin("");
                    helpper.saveSensitiveData("KEY_ANNUAL_PASS", paseAnual.toString());
                    helpper.saveBoolean("KEY_USE_ANNUAL_PASS", true);
                }
            }
        } catch (Exception e) {
        }


        // guardo datos de tarjeta
        try {
            com.ia.alimentoscinepolis.utils.PreferencesHelper prefs = App.getInstance().getPrefs();
            // The bank card is copied only when number, expiry and type are all present and no
            // card is stored yet.
            if (cinecashPrefs.contains("banco_tarjeta") && cinecashPrefs.contains("banco_vencimiento") && cinecashPrefs.contains("banco_tipo") && !prefs.contains("KEY_BANK_CARD")) {
                String ctCifrada = cinecashPrefs.getString("banco_tarjeta", null);
                String ctVence = cinecashPrefs.getString("banco_vencimiento", null);
                String ctTipo = cinecashPrefs.getString("banco_tipo", null);
                if (!TextUtils.isEmpty(ctCifrada) && !TextUtils.isEmpty(ctVence) && !TextUtils.isEmpty(ctTipo)) {

                    // Descifra la tarjeta de la app anterior y la guarda con el nuevo formato
                    try {
                        // Expiry is expected as month/year, e.g. "07/25" gives month "07" and year
                        // "25"; text without a slash throws, and the card is skipped.
                        final String vencMonth = ctVence.split("/")[0];
                        final String vencYear = ctVence.split("/")[1];

                        new CipherAESCinepolisV3();
                        // The stored number is deciphered with CipherAESCinepolisV3 and then
                        // stored again as sensitive data with an empty CVC.
                        String number = CipherAESCinepolisV3.decipher(ctCifrada);
                        TarjetaCredito tarjetaCredito = new TarjetaCredito();
                        tarjetaCredito.setExpiryMonth(vencMonth);
                        tarjetaCredito.setExpiryYear(vencYear);
                        tarjetaCredito.setNumber(number);
                        tarjetaCredito.setType(ctTipo);
                        tarjetaCredito.setCvc("");
                        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", tarjetaCredito.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            // Both files are cleared even when some items were skipped, so anything not copied
            // above is discarded.
            mView.getContextAplication().getSharedPreferences("cinecash", Context.MODE_PRIVATE).edit().clear().commit();
            mView.getContextAplication().getSharedPreferences("cinepolis", Context.MODE_PRIVATE).edit().clear().commit();
        } catch (Exception e) {
        }
    }
}
