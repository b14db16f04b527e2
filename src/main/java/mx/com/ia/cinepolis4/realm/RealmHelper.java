/*
 * Wraps one Realm instance that stores the purchase history. open() obtains the instance from a
 * fixed configuration. The getters query Transaction objects, borrarTransaccion deletes one by
 * bookingId, and two saveTransaction overloads build a Transaction with its Boleto lines inside a
 * single write transaction. Every method except borrarTransaccion and close calls open() first and
 * replaces the realm field. Those two use whatever instance is already held, so something must
 * have opened it before. The configuration sets schema version 1 and no migration; when a
 * migration is needed, the file is deleted and the store starts empty.
 */
package mx.com.ia.cinepolis4.realm;

import android.util.Log;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Concession;
import com.ia.alimentoscinepolis.models.ConcessionDataResponse;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;

import rx.Observable;

public class RealmHelper {

    private final static String REALM_NAME = "cinepolis.realm";
    /**
     * Changing the stored model classes without a matching migration makes Realm.getInstance throw
     * RealmMigrationNeededException, which open() answers by deleting all saved data.
     */
    private final static int SCHEMA_VERSION = 1;
    private final static String BOOKING_ID = "bookingId";
    /**
     * Index of the match that getTransaction returns when several transactions share a bookingId.
     */
    private final static int FIRST_RESULT = 0;
    private Realm realm;
    /**
     * allowWritesOnUiThread lets executeTransaction run on the main thread. The module limits the
     * schema to the classes listed in CinepolisRealmModule.
     */
    private final RealmConfiguration realmConfig = new RealmConfiguration.Builder().name(REALM_NAME)
            .allowWritesOnUiThread(true)
            .modules(new CinepolisRealmModule())
            .schemaVersion(SCHEMA_VERSION)
            .build();

    public void open() {
        try {
            realm = Realm.getInstance(realmConfig);
            Log.i("REALM_M", "MIGRATION SUCCESS");
        } catch (RealmMigrationNeededException e) {
            Log.i("REALM_M", "MIGRATION ERROR: " + e.getLocalizedMessage());
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    /**
     * Returns the managed objects themselves, so they stay usable only while this Realm is open
     * and only on the thread that opened it.
     */
    public ArrayList<Transaction> getTransactions(){
        open();
        ArrayList<Transaction> transactionList = new ArrayList<>();
        RealmResults<Transaction> results = realm.where(Transaction.class).findAll();
        for(Transaction transactionItem : results){
            transactionList.add(transactionItem);
        }
        return transactionList;
    }

    public List<Transaction> getTransactionsList(){
        List<Transaction> transactionList;
        open();
        RealmResults<Transaction> transactionRealmResults = realm.where(Transaction.class).findAll();
        if(transactionRealmResults==null) transactionList = new ArrayList<>();
        else transactionList = realm.copyFromRealm(transactionRealmResults);
        return transactionList;
    }

    /**
     * Returns the first managed Transaction whose bookingId matches, or null when none does.
     */
    public Transaction getTransaction(String bookingId){
        open();
        Transaction transaction = null;
        List<Transaction> result = realm.where(Transaction.class).equalTo(BOOKING_ID,bookingId).findAll();

        if(result!=null && result.size()>0){
            transaction = result.get(FIRST_RESULT);
        }
        return transaction;
    }


    /**
     * Does not call open(), so it needs an instance opened earlier by another method. If no
     * transaction matches, nothing is deleted.
     */
    public void borrarTransaccion(String bookingId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Transaction transaction = realm.where(Transaction.class)
                        .equalTo(BOOKING_ID,bookingId).findFirst();

                if(transaction != null) transaction.deleteFromRealm();
            }
        });
    }

    public void saveTransaction(final SeatsSelectResponse seatsSelectResponse,
                                final ShowtimeDetails showtimeDetails,
                                final CompraResponse compraResponse,
                                final SeatsLayout seatsLayout,
                                final List<TicketSelected> selectedTickets,
                                final String paymentMethod,
                                final ConcessionDataResponse concessionData,
                                final String orderType,
                                final String plancMessage){
        // Stores a booking made through the seat map, deriving seat labels from the layout, with
        // ticket and food lines that include quantities.
        open();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Transaction transaction = realm.createObject(Transaction.class);
                transaction.setMovieID(Integer.toString(showtimeDetails.getMovie().getId().intValue()));
                transaction.setMovieName(showtimeDetails.getMovie().getName());
                transaction.setShowtimeID(showtimeDetails.getShowtime().getVistaId());
                transaction.setShowtime(showtimeDetails.getShowtime().getDatetime());
                transaction.setBookingId(compraResponse.getBookingId());
                transaction.setBookingNumber(compraResponse.getBookingNumber());
                transaction.setCinemaName(showtimeDetails.getCinema().getName());
                transaction.setCinemaVistaId(showtimeDetails.getCinema().getVistaId());
                transaction.setPoster(showtimeDetails.getMovie().getPoster());
                transaction.setScreen(showtimeDetails.getShowtime().getScreen());
                transaction.setTotal(seatsSelectResponse.getTotalValue().intValue());
                transaction.setPaymentMethod(paymentMethod);
                // The country comes from the "current.country" preference, defaulting to "ES".
                transaction.setCurrentCountry(CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
                transaction.setTypeOrder(orderType);
                transaction.setPlanC(plancMessage);

                List<SeatsRow> seatsRows;
                List<Seat> seats;
                String seatsOut = "";

                // Each selected seat is found by area category code, then row index, then column
                // index. The row's physical name is appended, followed by the seat id and ", ".
                for(SeatSelected seatSelected : seatsSelectResponse.getTickets()){

                    Area area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());

                    if(area != null) {
                        seatsRows = new ArrayList<>();
                        String seatRowsAux = "";
                        Observable.from(area.getRows())
                                .filter(row -> row.getSeats().get(0).getPosition().getRowIndex() == seatSelected.getRowIndex())
                                .subscribe(seatsRows::add);

                        if (seatsRows.size() > 0) {
                            SeatsRow seatsRow = seatsRows.get(0);

                            seatRowsAux = seatsRow.getPhysicalName();

                            seats = new ArrayList<>();
                            Observable.from(seatsRow.getSeats())
                                    .filter(seat -> seat.getPosition().getColumnIndex() == seatSelected.getColumnIndex())
                                    .subscribe(seats::add);

                            if (seats.size() > 0) {
                                Seat seat = seats.get(0);
                                // For row "F" and seat id "7" this makes "F7, ". If no seat
                                // matches the column, only "F" is appended, with no separator.
                                seatRowsAux = seatRowsAux.concat(seat.getId() + ", ");
                            }
                        }

                        seatsOut = seatsOut.concat(seatRowsAux);
                    }
                }
                // Removes the trailing ", ": seats "F7, F8, " become "F7, F8". A string of two
                // characters or fewer is kept as is.
                transaction.setSeats(seatsOut.length()>2?seatsOut.substring(0,seatsOut.length()-2):seatsOut);
                transaction.setTransactionNumber(compraResponse.getTransactionNumber());
                // The reservation date is today, formatted with the pattern in
                // R.string.date_format and the default locale.
                String currentDateFormatString = App.getInstance().getApplicationContext().getString(R.string.date_format);
                SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormatString);
                Date now = new Date();
                String currentDateString = sdf.format(now);
                transaction.setReservationDate(currentDateString);

                RealmList<Boleto> boletos = new RealmList<>();

                for(TicketSelected ticketSelected : selectedTickets){
                    Boleto boleto = realm.createObject(Boleto.class);
                    // A ticket line reads like "type (2)", with the type name and its quantity.
                    boleto.setDescription(ticketSelected.getTypeTicket() + " (" + ticketSelected.getQuantity() +")");
                    boleto.setPrice(ticketSelected.getPrice());
                    boletos.add(boleto);
                }

                // A null response, a null concession list or an empty concession list all skip
                // food lines.
                if(concessionData!=null && concessionData.getConcessions()!=null && !concessionData.getConcessions().isEmpty()){

                    for(Concession concession : concessionData.getConcessions()){

                        Boleto boleto = realm.createObject(Boleto.class);
                        boleto.setDescription(concession.getName() + " (" + concession.getQuantity() +")");
                        // Every concession line gets the whole concessions total as its price, not
                        // its own amount.
                        boleto.setPrice(concessionData.getConcessionsTotal());
                        boletos.add(boleto);

                    }
                }

                transaction.setTickets(boletos);
            }
        });

    }

    /**
     * Seats arrive already formatted. This variant leaves currentCountry and planC unset, and
     * descriptions carry no quantity.
     */
    public void saveTransaction(final SeatsSelectResponse seatsSelectResponse,
                                final ShowtimeDetails showtimeDetails,
                                final CompraResponse compraResponse,
                                final String asientos,
                                final List<TicketSelected> selectedTickets,
                                final String paymentMethod,
                                final ConcessionDataResponse concessionData){
        // Stores a booking whose seat string is already built. This overload leaves
        // showtime-independent fields such as planC unset.
        open();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Transaction transaction = realm.createObject(Transaction.class);
                transaction.setMovieID(Integer.toString(showtimeDetails.getMovie().getId().intValue()));
                transaction.setMovieName(showtimeDetails.getMovie().getName());
                transaction.setCinemaName(showtimeDetails.getCinema().getName());
                transaction.setShowtime(showtimeDetails.getShowtime().getDatetime());
                transaction.setPoster(showtimeDetails.getMovie().getPoster());
                transaction.setScreen(showtimeDetails.getShowtime().getScreen());
                transaction.setTransactionNumber(compraResponse.getTransactionNumber());
                transaction.setCinemaVistaId(showtimeDetails.getCinema().getVistaId());
                transaction.setBookingId(compraResponse.getBookingId());
                transaction.setPaymentMethod(paymentMethod);
                transaction.setBookingNumber(compraResponse.getBookingNumber());
                transaction.setShowtimeID(showtimeDetails.getShowtime().getVistaId());
                transaction.setTotal(seatsSelectResponse.getTotalValue().intValue());
                transaction.setSeats(asientos);
                // typeOrder is always BOLETOS here, even when concessionData adds food lines.
                transaction.setTypeOrder(TipoCompra.BOLETOS.name());

                String currentDateFormatString = App.getInstance().getApplicationContext().getString(R.string.date_format);
                SimpleDateFormat sdf = new SimpleDateFormat(currentDateFormatString);
                Date now = new Date();
                String currentDateString = sdf.format(now);
                // Uses the same date pattern as the other overload, so both store reservation
                // dates in one format.
                transaction.setReservationDate(currentDateString);

                RealmList<Boleto> boletos = new RealmList<>();
                for(TicketSelected ticketSelected : selectedTickets){
                    Boleto boleto = realm.createObject(Boleto.class);
                    boleto.setDescription(ticketSelected.getTypeTicket());
                    boleto.setPrice(ticketSelected.getPrice());
                    boletos.add(boleto);
                }
                // Food lines carry the concession name only, and each one gets the full
                // concessions total as its price.
                if(concessionData!=null) {
                    for (Concession concession : concessionData.getConcessions()) {
                        Boleto boleto = realm.createObject(Boleto.class);
                        boleto.setDescription(concession.getName());
                        boleto.setPrice(concessionData.getConcessionsTotal());
                        boletos.add(boleto);
                    }
                }
                transaction.setTickets(boletos);
            }
        });

    }

    /**
     * Other methods reopen through open(), but borrarTransaccion does not, so call it only while
     * an instance is open.
     */
    public void close(){
        realm.close();
    }
}
