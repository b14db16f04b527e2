// Stand-in for the interface Realm generates for ConsesionCompraRealm (Realm's native library does
// not load on a desktop JVM): the accessors the model class implements.
package io.realm;

public interface com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxyInterface {
    String realmGet$description();
    String realmGet$itemId();
    String realmGet$name();
    int realmGet$quantity();
    void realmSet$description(String description);
    void realmSet$itemId(String itemId);
    void realmSet$name(String name);
    void realmSet$quantity(int quantity);
}
