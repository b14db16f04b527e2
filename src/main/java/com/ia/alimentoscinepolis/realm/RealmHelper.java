/*
 * Stores and reads the app's local data in one named Realm file: cart products, food orders,
 * purchase extras, cinemas with their settings, and notifications. Every method shares a single
 * Realm instance field. open() fills that field, saveCinemas closes it again, and only some
 * readers reopen it. Writes go through transactions on that instance. Most readers return detached
 * copies, which stay usable after close, but getNotifications and getNotificationsNotRead return
 * managed objects.
 */
package com.ia.alimentoscinepolis.realm;

import android.location.Location;
import android.util.Log;

import androidx.core.util.Pair;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ExtraCompras;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.app.CinemaSettingsRealmObject;
import com.ia.alimentoscinepolis.models.realmobjects.app.CinemasRealmObject;
import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FoodDetails;
import com.ia.alimentoscinepolis.utils.CrashlyticsController;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Wraps a single Realm instance held in a field. Most methods need open() first. getPedido,
 * getExtrasCompras and getNotificationWithId call open() themselves when the instance is not open.
 */
public class RealmHelper {

    /**
     * File name and schema version of the store. A file on disk with a different schema triggers
     * the delete-and-recreate path in open().
     */
    private static final String REALM_NAME = "cinepolis.alimentos.realm";
    private static final int SCHEMA_VERSION = 1;

    private static final String ID = "id";
    private static final String CODIGO_CONFIRMACION = "codigoConfirmacion";
    private static final String IS_FROM_COMBO = "isFromCombo";

    private final RealmConfiguration realmConfig;
    /**
     * Null until open() runs. Every method without its own open check assumes this is set and not
     * closed.
     */
    private Realm realm;

    public RealmHelper() {
        realmConfig = new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .allowWritesOnUiThread(true)
                .modules(new ModelModule())
                .schemaVersion(SCHEMA_VERSION)
                .build();

        // Setting this as the default means Realm.getDefaultInstance() elsewhere opens the same
        // file with the same modules.
        Realm.setDefaultConfiguration(realmConfig);
    }

    /**
     * Each call stores a new instance in the field, replacing the previous reference.
     */
    public void open() {
        try {
            realm = Realm.getInstance(realmConfig);
            Log.i("REALM_M", "MIGRATION SUCCESS");
        } catch (RealmMigrationNeededException e) {
            // Si la migracion falla se borra la base y se vuelve a crear
            Log.i("REALM_M", "MIGRATION ERROR: " + e.getLocalizedMessage());
            // Deleting the file discards every stored product, order, cinema and notification
            // before the empty store is recreated under the current schema.
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    public void saveProducto (final Producto producto){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(new ProductoRealm(producto));
            }
        });
    }

    public List<Producto> getProductos( ){
        List<Producto> productos = new ArrayList<>();
        // Combo rows are left out, so the list holds only products added on their own.
        RealmResults<ProductoRealm> productosRealm = realm.where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO, false)
                .findAll();
        for (ProductoRealm productoRealm: productosRealm){
            productos.add(new Producto(productoRealm));
        }
        return productos;
    }

    public void deleteProducts() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every ProductoRealm row, combo rows included, unlike the queries above,
                // which skip them.
                realm.delete(ProductoRealm.class);
            }
        });
    }

    /**
     * Position indexes the non-combo products in query order. For example, with 3 such rows,
     * positions 0 to 2 delete a row and position 3 does nothing.
     */
    public void deleteProduct(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<ProductoRealm> productosRealm = realm.where(ProductoRealm.class)
                        .equalTo(IS_FROM_COMBO, false)
                        .findAll();
                if (productosRealm.size() > position) productosRealm.get(position).deleteFromRealm();
            }
        });
    }

    /**
     * Gives the same count as getProductos().size(), because it runs the same filtered query and
     * conversion.
     */
    public int getNumeroProductos(){
        List<Producto> productos = new ArrayList<>();
        RealmResults<ProductoRealm> productosRealm = realm.where(ProductoRealm.class)
                .equalTo(IS_FROM_COMBO, false)
                .findAll();
        for (ProductoRealm productoRealm: productosRealm){
            productos.add(new Producto(productoRealm));
        }
        return productos.size();
    }


    /**
     * datosEntrega must not be null because its delivery date is read for fecha and datetime.
     * Detail rows keep the order of detailsFood.
     */
    public void savePedido(final List<FoodDetails> detailsFood, final Delivery datosEntrega, final String codigoConfirmacion, final String tipoCinema, final double total) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PedidoAlimentos alimentos = new PedidoAlimentos();
                alimentos.setDatosEntrega(datosEntrega);
                alimentos.setCodigoConfirmacion(codigoConfirmacion);
                alimentos.setFecha(datosEntrega.getDateDelivery());
                alimentos.setDatetime(datosEntrega.getDateDelivery());
                alimentos.setTipoCinema(tipoCinema);
                alimentos.setTotal(total);

                RealmList<DetalleAlimentos> realmDetalleAlimentos = new RealmList<>();
                for (FoodDetails foodDetail : detailsFood){
                    DetalleAlimentos detalleAlimentos = new DetalleAlimentos();
                    detalleAlimentos.setFoodNameDetail(foodDetail.getFoodNameDetail());
                    detalleAlimentos.setFoodPrice(foodDetail.getFoodPrice());
                    realmDetalleAlimentos.add(detalleAlimentos);
                }
                alimentos.setDetalleAlimentos(realmDetalleAlimentos);
                // copyToRealm stores the whole unmanaged graph, the order plus its new detail
                // list, in one transaction.
                realm.copyToRealm(alimentos);
            }
        });
    }

    public void saveExtrasCompras(final ExtraCompras extrasCompras) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ExtrasComprasRealm extrasComprasRealm = new ExtrasComprasRealm(extrasCompras.getId(), extrasCompras.getNumeroOrden(),
                        extrasCompras.getNombreUsuario(), extrasCompras.getPan(), extrasCompras.getFechaYHora(),
                        extrasCompras.getImporteAutorizado(), extrasCompras.getExtras());
                realm.copyToRealm(extrasComprasRealm);
            }
        });
    }

    public List<PedidoAlimentos> getPedidos(){
        // Newest first by datetime. The migration stores this field as a string, so the order is
        // by string comparison of the stored dates.
        RealmResults<PedidoAlimentos> listPedidos = realm.where(PedidoAlimentos.class).findAll().sort("datetime", Sort.DESCENDING);
        if (listPedidos == null) return new ArrayList<>();
        return realm.copyFromRealm(listPedidos);
    }

    public PedidoAlimentos getPedido(String codigoPedido) {
        if (realm == null || realm.isClosed())
            open();
        PedidoAlimentos pedido = realm.where(PedidoAlimentos.class).equalTo(CODIGO_CONFIRMACION, codigoPedido).findFirst();
        // A missing code gives an empty, unmanaged PedidoAlimentos rather than null. Callers
        // detect "not found" by its empty fields.
        if (pedido == null) return new PedidoAlimentos();
        return realm.copyFromRealm(pedido);
    }

    public void close() {
        realm.close();
    }


    public void borrarPedido(final String codigoPedido) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the first order matching the confirmation code is deleted. Other rows with
                // the same code remain.
                PedidoAlimentos pedido = realm.where(PedidoAlimentos.class).equalTo(CODIGO_CONFIRMACION, codigoPedido).findFirst();
                if (pedido != null) pedido.deleteFromRealm();
            }
        });
    }

    public ExtrasComprasRealm getExtrasCompras(String id) {
        if (realm == null || realm.isClosed())
            open();
        ExtrasComprasRealm extrasComprasRealm = realm.where(ExtrasComprasRealm.class).equalTo(ID, id).findFirst();
        // Unlike getPedido, a missing id gives null here.
        if (extrasComprasRealm == null) return null;
        return realm.copyFromRealm(extrasComprasRealm);
    }

    public void deleteExtrasCompras() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ExtrasComprasRealm.class);
            }
        });
    }

    /**
     * Opens only when the field is null. It then closes the instance at the end, so callers must
     * call open() again before any method that uses the field without checking isClosed().
     */
    public void saveCinemas(List<Cinema> cinemasList, String countryCode){
        if (realm == null)
            open();

        for (Cinema cinema : cinemasList)
            saveCinema(cinema, countryCode);
        if (!realm.isClosed())
            close();
    }

    /**
     * Runs one transaction per cinema, so a malformed cinema skips only its own row and the valid
     * ones before and after it are still saved.
     */
    private void saveCinema(Cinema cinema, String countryCode) {
        realm.executeTransaction(realmTransaction -> {
            boolean validCinema = false;
            if (cinema.getAddress() != null && cinema.getLat() != null && cinema.getLng() != null &&
                    cinema.getName() != null && cinema.getPhone() != null && cinema.getVistaId() != null &&
                    cinema.getUris() != null && cinema.getSettings() != null)
                validCinema = true;
            // A cinema missing any of the eight checked values is logged and not stored. The
            // transaction then commits with no change.
            if (!validCinema) {
                errorOnSaveCinema(cinema);
                return;
            }
            // Settings are keyed by the cinema's own id, so updating a cinema replaces its
            // settings row instead of adding another.
            CinemaSettingsRealmObject settingsRealmObject = new
                    CinemaSettingsRealmObject(cinema.getId(), cinema.getSettings().is_special_prices(),
                    cinema.getSettings().getTypeFoodSales(), cinema.getSettings().getCsMerchantId(), cinema.getSettings().getVcoMerchantId(),
                    cinema.getSettings().getTaxType());

            CinemasRealmObject cinemasRealmObject = new CinemasRealmObject(cinema.getId(), cinema.getVistaId(),
                    cinema.getUris(), cinema.getCityId(), countryCode, cinema.getName(),
                    cinema.getLat(), cinema.getLng(), cinema.getPhone(), cinema.getAddress(),
                    cinema.getPosition(), settingsRealmObject, cinema.getDistance());

            Location userLocation = App.getInstance().getLocationUser();
            // Distance is computed from the user's location only when the incoming value is
            // exactly 0.0f. Any nonzero distance from the cinema is kept.
            if (userLocation != null && cinema.getDistance() == 0.0f)
                cinemasRealmObject.setDistance(userLocation);

            // Rows are matched by primary key id, so saving the same cinema again overwrites it.
            realmTransaction.insertOrUpdate(cinemasRealmObject);
        });
    }

    private void errorOnSaveCinema(Cinema cinema) {
        // Only name, city and cinema ids go into the report, enough to find the bad record without
        // its full contents.
        List<Pair<String, Object>> crasheaLogs = new ArrayList<>();
        crasheaLogs.add(new Pair<>("name", cinema.getName()));
        crasheaLogs.add(new Pair<>("city_id", cinema.getCityId()));
        crasheaLogs.add(new Pair<>("cinema_id", cinema.getId()));
        CrashlyticsController.writeCrashlyticsLogWithKeyValue(new Exception("SavingCinemaException"), 3, "CinemaException",
                "Cinema Malformed", crasheaLogs);
    }

    private void deleteCinemas() {
        realm.executeTransaction(realm -> {
            CinemasRealmObject cinemasRealmObject = realm.where(CinemasRealmObject.class).findFirst();
            if (cinemasRealmObject != null) {
                // Settings are cleared together with cinemas because every settings row belongs to
                // a cinema row. Both deletes are skipped when the cinema table is already empty.
                realm.delete(CinemasRealmObject.class);
                realm.delete(CinemaSettingsRealmObject.class);
            }
        });
    }

    public List<Cinema> getCinemas(){
        List<Cinema> cinemas = new ArrayList<>();
        List<CinemasRealmObject> cinemasRealmObjectList = getRealmCinemas();
        for (CinemasRealmObject cinemasRealmObject : cinemasRealmObjectList) {
            Cinema.Settings settings = null;
            CinemaSettingsRealmObject settingsRealmObject = cinemasRealmObject.getSettings();
            // Settings are read without a null check. saveCinema never stores a cinema without
            // settings, so rows it wrote always have them.
            settings = new Cinema.Settings(settingsRealmObject.is_special_prices(), settingsRealmObject.getTypeFoodSales(),
                    settingsRealmObject.getCsMerchantId(), settingsRealmObject.getVcoMerchantId(), settingsRealmObject.getTaxType());

            cinemas.add(new Cinema(cinemasRealmObject.getId(), cinemasRealmObject.getVistaId(),
                    cinemasRealmObject.getUris(), cinemasRealmObject.getCityId(), cinemasRealmObject.getName(),
                    cinemasRealmObject.getLat(), cinemasRealmObject.getLng(), cinemasRealmObject.getPhone(),
                    cinemasRealmObject.getAddress(), cinemasRealmObject.getPosition(), settings, cinemasRealmObject.getDistance()));
        }
        return cinemas;
    }

    public List<Cinema> getCityCinemas(String countryCode, int cityId){
        List<Cinema> cinemas = new ArrayList<>();
        // Both the country code and the city id must match. A city id alone could match cinemas in
        // another country.
        List<CinemasRealmObject> cinemasRealmObjectList = getCityRealmCinemas(countryCode, cityId);
        for (CinemasRealmObject cinemasRealmObject : cinemasRealmObjectList) {
            Cinema.Settings settings = null;
            CinemaSettingsRealmObject settingsRealmObject = cinemasRealmObject.getSettings();
            settings = new Cinema.Settings(settingsRealmObject.is_special_prices(), settingsRealmObject.getTypeFoodSales(),
                    settingsRealmObject.getCsMerchantId(), settingsRealmObject.getVcoMerchantId(), settingsRealmObject.getTaxType());

            cinemas.add(new Cinema(cinemasRealmObject.getId(), cinemasRealmObject.getVistaId(),
                    cinemasRealmObject.getUris(), cinemasRealmObject.getCityId(), cinemasRealmObject.getName(),
                    cinemasRealmObject.getLat(), cinemasRealmObject.getLng(), cinemasRealmObject.getPhone(),
                    cinemasRealmObject.getAddress(), cinemasRealmObject.getPosition(), settings, cinemasRealmObject.getDistance()));
        }
        return cinemas;
    }

    private List<CinemasRealmObject> getRealmCinemas() {
        if(realm==null)
            open();
        RealmResults<CinemasRealmObject> cinemasRealmObjectRealmResults = realm.where(CinemasRealmObject.class).findAll();
        if (cinemasRealmObjectRealmResults == null) return new ArrayList<>();
        // copyFromRealm gives plain objects, so callers can keep them after the instance is
        // closed.
        return realm.copyFromRealm(cinemasRealmObjectRealmResults);
    }

    private List<CinemasRealmObject> getCityRealmCinemas(String countryCode, int cityId) {
        if(realm==null)
            open();
        RealmResults<CinemasRealmObject> cinemasRealmObjectRealmResults = realm.where(CinemasRealmObject.class)
                .equalTo("countryCode", countryCode)
                .equalTo("cityId", cityId).findAll();
        if (cinemasRealmObjectRealmResults == null) return new ArrayList<>();
        return realm.copyFromRealm(cinemasRealmObjectRealmResults);
    }

    public Realm getRealm(){
        return realm;
    }

    /**
     * The stored row gets a fresh random UUID as its primary key, and any id already on the
     * argument is ignored. Callers must use the returned id to find the row later.
     */
    public String saveNotification(NotificationCenter notification){
        String uuid = UUID.randomUUID().toString();
        if (realm!=null)
        {
            realm.executeTransaction(realm1 -> {
                NotificationCenter realmNotification = realm1.createObject(NotificationCenter.class, uuid);
                realmNotification.setTitle(notification.getTitle());
                realmNotification.setBody(notification.getBody());
                realmNotification.setDeepLink(notification.getDeepLink());
                realmNotification.setCodigo(notification.getCodigo());
                realmNotification.setUrl(notification.getUrl());
                realmNotification.setCartelera(notification.isCartelera());
                realmNotification.setCity(notification.isCity());
                realmNotification.setDate(notification.getDate());
                realmNotification.setRead(notification.isRead());
                realmNotification.setType(notification.getType());
                Log.v("Notifications", "La notificacion tipo: " + notification.getType() + " se guardo y su estatus es: " + notification.isRead());
            });
        }
        else return "";
        return uuid;
    }


    public ArrayList<NotificationCenter> getNotifications() {
        ArrayList<NotificationCenter> notifications = new ArrayList<>();
        if (realm != null) {
            RealmResults<NotificationCenter> notificationResults = realm.where(NotificationCenter.class).findAll();
            // These are managed, live objects. They are readable only while the instance stays
            // open and on the thread that opened it.
            for (NotificationCenter realmObject : notificationResults){
                notifications.add(realmObject);
            }
        }
        return notifications;
    }
    public NotificationCenter getNotificationWithId(String id) {
        if (realm == null || realm.isClosed())
            open();
        NotificationCenter notificationCenter = realm.where(NotificationCenter.class).equalTo(ID, id).findFirst();
        if (notificationCenter == null) return null;
        return realm.copyFromRealm(notificationCenter);
    }

    public void deleteNotificationWithId(String id){
        if (realm != null)
            realm.executeTransaction(
                    transactionRealm -> {
                        NotificationCenter theNotification = transactionRealm.where(NotificationCenter.class).equalTo("id", id).findFirst();
                        if(theNotification != null) {
                            Log.v("Notifications", "Se elimino: " + theNotification.getId());
                            theNotification.deleteFromRealm();
                        }
                    }
            );
    }

    public ArrayList<NotificationCenter> getNotificationsNotRead() {
        ArrayList<NotificationCenter> notificationsNotRead = new ArrayList<>();
        if (realm != null) {
            RealmResults<NotificationCenter> notificationResults = realm.where(NotificationCenter.class).equalTo("read", false).findAll();
            for (NotificationCenter realmObject : notificationResults){
                notificationsNotRead.add(realmObject);
            }
        }
        return notificationsNotRead;
    }

    public RealmResults<NotificationCenter> findAsyncNotificationsNoRead(){
        // Async results are loaded in the background and are empty until loaded. Realm's async
        // queries need a thread with a Looper.
        return realm != null ? realm.where(NotificationCenter.class).equalTo("read", false).findAllAsync() : null;
    }

    public RealmResults<NotificationCenter> findAsyncNotifications(){
        return realm != null ? realm.where(NotificationCenter.class).findAllAsync() : null;
    }

    public void markNotificationRead(String notificationID) {
        if (realm != null)
        {
            // The copy, change and write-back run inside one manually opened transaction, which is
            // committed even when no notification matches.
            realm.beginTransaction();
            NotificationCenter notification = getNotificationWithId(notificationID);
            if (notification != null) {
                notification.setRead(true);
                // The detached copy carries the primary key id, so copyToRealmOrUpdate overwrites
                // the existing row rather than inserting a new one.
                realm.copyToRealmOrUpdate(notification);
            }
            realm.commitTransaction();
        }

    }
}
