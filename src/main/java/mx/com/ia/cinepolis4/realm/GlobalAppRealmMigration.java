/*
 * Upgrades the stored Realm schema step by step as a RealmMigration working on the DynamicRealm
 * passed in. From version 0, Transaction gains three string fields. From version 1, each stored
 * CompraRealm purchase is copied into a new Transaction, with one Boleto per comma-separated
 * ticket entry. Incrementing oldVersion after the first step lets a version-0 file run both steps
 * in one call. equals and hashCode make any two instances compare equal.
 */
package mx.com.ia.cinepolis4.realm;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.CompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.TicketRealm;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

public class GlobalAppRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        if (oldVersion == 0) {
            realm.getSchema().get("Transaction")
                    .addField("currentCountry", String.class)
                    .addField("typeOrder", String.class)
                    .addField("planC",String.class);

            // Bumping the local oldVersion lets a version-0 file fall straight into the next
            // block, so the steps chain in order.
            oldVersion++;
        }

        if (oldVersion == 1) {

            App app = App.getInstance();

            // Purchases are read through the app's own RealmHelper instance, while new objects are
            // written through the dynamic realm under migration.
            RealmResults<CompraRealm> compras = app.getRealmHelper().getRealm().where(CompraRealm.class).findAll();

            if (compras != null && !compras.isEmpty()) {

                for (CompraRealm compraRealm : compras) {

                    // Null entries are skipped and produce no Transaction.
                    if(compraRealm == null) continue;

                    DynamicRealmObject dynamicRealmObject = realm.createObject("Transaction");

                    dynamicRealmObject.setString("reservationDate", compraRealm.getPurchaseDate());

                    dynamicRealmObject.setString("bookingId", compraRealm.getPurchaseId());

                    TicketRealm ticketRealm = compraRealm.getTickets();

                    // Without a ticket record the Transaction keeps only reservationDate and
                    // bookingId.
                    if (ticketRealm != null) {

                        dynamicRealmObject.setString("movieID", String.valueOf(ticketRealm.getMovieId()));

                        dynamicRealmObject.setString("movieName", ticketRealm.getMovieName());

                        dynamicRealmObject.setString("poster", ticketRealm.getImageURL());

                        dynamicRealmObject.setString("cinemaName", ticketRealm.getCinemaName());

                        dynamicRealmObject.setString("showtime", ticketRealm.getShowtime());

                        // A screen value that is not a plain integer is stored as 0.
                        dynamicRealmObject.setInt("screen", parseScreen(ticketRealm.getScreen()));

                        dynamicRealmObject.setString("seats", ticketRealm.getSeats());

                        dynamicRealmObject.setString("transactionNumber", compraRealm.getTransactionNumber());

                        // True when orden is non-null, non-empty and not the literal "[]", so true
                        // means the purchase carries an order.
                        boolean isOrdenNull = compraRealm.getOrden() != null &&
                                !compraRealm.getOrden().isEmpty() &&
                                !compraRealm.getOrden().equals("[]");

                        // An order present gives "bank_card_mix"; otherwise "bank_card_tickets".
                        dynamicRealmObject.setString("paymentMethod", isOrdenNull ? "bank_card_mix" : "bank_card_tickets");

                        dynamicRealmObject.setString("currentCountry", "ES");

                        // Order with tickets gives BOLETOS_ALIMENTOS, order without tickets gives
                        // ALIMENTOS, and no order gives BOLETOS.
                        if(isOrdenNull){

                            if(ticketRealm.getTickets() != null &&
                                    !ticketRealm.getTickets().isEmpty()){
                                dynamicRealmObject.setString("typeOrder", TipoCompra.BOLETOS_ALIMENTOS.name());
                            } else{
                                dynamicRealmObject.setString("typeOrder", TipoCompra.ALIMENTOS.name());
                            }

                        } else{
                            dynamicRealmObject.setString("typeOrder", TipoCompra.BOLETOS.name());
                        }

                        String ticketsRealmArray = ticketRealm.getTickets();

                        if(ticketsRealmArray != null && !ticketsRealmArray.isEmpty()){

                            // Splitting "A,B" yields two Boleto rows, "A" and "B"; no trimming is
                            // done, so "A, B" stores " B" with its leading space.
                            List<String> boletoStr = Arrays.asList(ticketsRealmArray.split(","));

                            if(boletoStr != null && !boletoStr.isEmpty()){

                                RealmList<DynamicRealmObject> boletoList = new RealmList<>();

                                for (String boletoTmp : boletoStr) {

                                    DynamicRealmObject boletoRealm = realm.createObject("Boleto");

                                    boletoRealm.setString("description", boletoTmp);

                                    boletoList.add(boletoRealm);
                                }

                                dynamicRealmObject.setList("tickets", boletoList);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Integer.parseInt throws NumberFormatException on null as well as on text such as "3A", so
     * both cases return 0.
     */
    private int parseScreen(String screen) {

        try {
            return Integer.parseInt(screen);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }


    /**
     * Every instance equals every other, so separately created migrations compare as the same.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof GlobalAppRealmMigration;
    }

    /**
     * A constant hash stays consistent with equals treating all instances alike.
     */
    @Override
    public int hashCode() {
        return 37;
    }
}
