/*
 * Plain purchase record, built either from JSON by Gson or from a stored CompraRealm;
 * @SerializedName maps snake_case keys such as user_id onto the fields. Ticket data lives in a
 * TicketCompra, and the ordered products and concessions live in lists. CompraRealm keeps those
 * two lists as JSON text, and the second constructor parses them back using the same element types
 * CompraRealm writes them with.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Compra extends BaseBean {


    private String id;
    @SerializedName("user_id")
    private String userID;
    @SerializedName("purchase_date")
    private String purchaseDate;
    @SerializedName("purchase_id")
    private String purchaseId;
    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("transaction_number")
    private String transactionNumber;
    private TicketCompra tickets;
    @SerializedName("order")
    private List<ProductoCompra> orden;
    private List<ConcesionCompra> concessions;

    /**
     * Starts every field non-null (empty strings, an empty TicketCompra and empty lists), so
     * containsTickets and list iteration work on a fresh instance.
     */
    public Compra() {
        this.id = "";
        this.userID = "";
        this.purchaseDate = "";
        this.purchaseId = "";
        this.sessionID = "";
        this.transactionNumber = "";
        this.tickets = new TicketCompra();
        this.orden = new ArrayList<>();
        this.concessions = new ArrayList<>();
    }

    public Compra(CompraRealm compraRealm) {
        this.id = compraRealm.getId();
        this.userID = compraRealm.getUserID();
        this.purchaseDate = compraRealm.getPurchaseDate();
        this.purchaseId = compraRealm.getPurchaseId();
        this.sessionID = compraRealm.getSessionID();
        this.transactionNumber = compraRealm.getTransactionNumber();
        this.tickets = new TicketCompra(compraRealm.getTickets());
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ProductoCompra> type, which
        // List.class alone would lose, so Gson builds ProductoCompra elements.
        Type listOfProducto = new TypeToken<List<ProductoCompra>>() {
        }.getType();
        // Gson returns null for an empty string, so a CompraRealm still holding its default ""
        // order yields a null list here rather than an empty one.
        this.orden = gson.fromJson(compraRealm.getOrden(), listOfProducto);
        Type listOfConsession = new TypeToken<List<ConcesionCompra>>() {
        }.getType();
        this.concessions = gson.fromJson(compraRealm.getConcessions(), listOfConsession);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public TicketCompra getTickets() {
        return tickets;
    }

    public void setTickets(TicketCompra tickets) {
        this.tickets = tickets;
    }

    public List<ProductoCompra> getOrden() {
        return orden;
    }

    public void setOrden(List<ProductoCompra> orden) {
        this.orden = orden;
    }

    public List<ConcesionCompra> getConcessions() {
        return concessions;
    }

    public void setConcessions(List<ConcesionCompra> concessions) {
        this.concessions = concessions;
    }

    /**
     * True when the ticket section carries a cinema name, so an empty name gives false; it relies
     * on tickets and its cinema name being non-null.
     */
    public boolean containsTickets() {
        return !this.tickets.getCinemaName().isEmpty();
    }
}
