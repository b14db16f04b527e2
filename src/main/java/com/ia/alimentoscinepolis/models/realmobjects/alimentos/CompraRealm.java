/*
 * Realm entity for a stored purchase, the persisted side of Compra. Scalar fields copy straight
 * across and tickets become a linked TicketRealm. The product and concession lists are not held as
 * Realm lists but flattened to JSON strings with Gson, and Compra's CompraRealm constructor parses
 * those strings back with matching type tokens. Public accessors go through realmGet$/realmSet$,
 * which touch the fields directly on a plain instance and which Realm's generated proxy overrides
 * for managed objects.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmObject;
import io.realm.com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.List;

public class CompraRealm extends RealmObject
        implements com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxyInterface {

    private String id;
    private String userID;
    private String purchaseDate;
    private String purchaseId;
    private String sessionID;
    private String transactionNumber;
    /**
     * Link to another Realm object, unlike the two list fields below, which are plain text.
     */
    private TicketRealm tickets;
    /**
     * JSON array of ProductoCompra written by the Compra constructor; readers must parse it with
     * the same element type.
     */
    private String orden;
    /**
     * JSON array of ConcesionCompra, stored and read the same way as orden.
     */
    private String concessions;

    /**
     * Fills every field with "" or a new TicketRealm so a fresh record has no null columns; the
     * empty order and concession strings parse back as null lists in Compra.
     */
    public CompraRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id("");
        realmSet$userID("");
        realmSet$purchaseDate("");
        realmSet$purchaseId("");
        realmSet$sessionID("");
        realmSet$transactionNumber("");
        realmSet$tickets(new TicketRealm());
        realmSet$orden("");
        realmSet$concessions("");
    }

    /**
     * Copies a Compra into an unmanaged entity; the Compra's tickets must be non-null because they
     * are wrapped in a new TicketRealm.
     */
    public CompraRealm(Compra compra) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(compra.getId());
        realmSet$userID(compra.getUserID());
        realmSet$purchaseDate(compra.getPurchaseDate());
        realmSet$purchaseId(compra.getPurchaseId());
        realmSet$sessionID(compra.getSessionID());
        realmSet$tickets(new TicketRealm(compra.getTickets()));
        realmSet$transactionNumber(compra.getTransactionNumber());
        // The explicit list types tell Gson to write the elements as ProductoCompra and
        // ConcesionCompra, matching what Compra expects when it reads them back. Renaming or
        // retyping fields in those classes changes the stored text and how existing records parse.
        Gson gson = new Gson();
        Type listOfProducto = new TypeToken<List<ProductoCompra>>() {
        }.getType();
        realmSet$orden(gson.toJson(compra.getOrden(), listOfProducto));
        Type listOfConsession = new TypeToken<List<ConcesionCompra>>() {
        }.getType();
        realmSet$concessions(gson.toJson(compra.getConcessions(), listOfConsession));

    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUserID() {
        return realmGet$userID();
    }

    public void setUserID(String userID) {
        realmSet$userID(userID);
    }

    public String getPurchaseDate() {
        return realmGet$purchaseDate();
    }

    public void setPurchaseDate(String purchaseDate) {
        realmSet$purchaseDate(purchaseDate);
    }

    public String getPurchaseId() {
        return realmGet$purchaseId();
    }

    public void setPurchaseId(String purchaseId) {
        realmSet$purchaseId(purchaseId);
    }

    public String getSessionID() {
        return realmGet$sessionID();
    }

    public void setSessionID(String sessionID) {
        realmSet$sessionID(sessionID);
    }

    public String getTransactionNumber() {
        return realmGet$transactionNumber();
    }

    public void setTransactionNumber(String transactionNumber) {
        realmSet$transactionNumber(transactionNumber);
    }

    public TicketRealm getTickets() {
        return realmGet$tickets();
    }

    public void setTickets(TicketRealm tickets) {
        realmSet$tickets(tickets);
    }

    /**
     * Returns the raw JSON text, not a list; the Compra(CompraRealm) constructor turns it into
     * ProductoCompra objects.
     */
    public String getOrden() {
        return realmGet$orden();
    }

    public void setOrden(String orden) {
        realmSet$orden(orden);
    }

    public String getConcessions() {
        return realmGet$concessions();
    }

    /**
     * Expects JSON text in the ConcesionCompra list form, since Compra parses it with that type.
     */
    public void setConcessions(String concessions) {
        realmSet$concessions(concessions);
    }

    @Override
    public String realmGet$concessions() {
        return concessions;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$orden() {
        return orden;
    }

    @Override
    public String realmGet$purchaseDate() {
        return purchaseDate;
    }

    @Override
    public String realmGet$purchaseId() {
        return purchaseId;
    }

    @Override
    public String realmGet$sessionID() {
        return sessionID;
    }

    @Override
    public TicketRealm realmGet$tickets() {
        return tickets;
    }

    @Override
    public String realmGet$transactionNumber() {
        return transactionNumber;
    }

    @Override
    public String realmGet$userID() {
        return userID;
    }

    @Override
    public void realmSet$concessions(String concessions) {
        this.concessions = concessions;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$orden(String orden) {
        this.orden = orden;
    }

    @Override
    public void realmSet$purchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    @Override
    public void realmSet$purchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public void realmSet$sessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    @Override
    public void realmSet$tickets(TicketRealm tickets) {
        this.tickets = tickets;
    }

    @Override
    public void realmSet$transactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    @Override
    public void realmSet$userID(String userID) {
        this.userID = userID;
    }
}
