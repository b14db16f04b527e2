// Stand-in for the interface Realm generates for CompraRealm (Realm's native library does not load
// on a desktop JVM): the accessors the model class implements.
package io.realm;

public interface com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxyInterface {
    String realmGet$concessions();
    String realmGet$id();
    String realmGet$orden();
    String realmGet$purchaseDate();
    String realmGet$purchaseId();
    String realmGet$sessionID();
    com.ia.alimentoscinepolis.models.realmobjects.alimentos.TicketRealm realmGet$tickets();
    String realmGet$transactionNumber();
    String realmGet$userID();
    void realmSet$concessions(String concessions);
    void realmSet$id(String id);
    void realmSet$orden(String orden);
    void realmSet$purchaseDate(String purchaseDate);
    void realmSet$purchaseId(String purchaseId);
    void realmSet$sessionID(String sessionID);
    void realmSet$tickets(com.ia.alimentoscinepolis.models.realmobjects.alimentos.TicketRealm tickets);
    void realmSet$transactionNumber(String transactionNumber);
    void realmSet$userID(String userID);
}
