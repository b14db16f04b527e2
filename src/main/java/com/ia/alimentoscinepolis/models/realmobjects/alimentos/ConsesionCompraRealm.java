/*
 * Realm entity for one concession line of a purchase (item id, quantity, name and description),
 * created either empty or copied from a ConcesionCompra. As in the other entities, the public
 * getters and setters pass through realmGet$/realmSet$ so Realm's generated proxy can redirect
 * them for managed objects. Both constructors let a proxy inject its object context first.
 */
package com.ia.alimentoscinepolis.models.realmobjects.alimentos;

import io.realm.RealmObject;
import io.realm.com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ConsesionCompraRealm extends RealmObject
        implements com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxyInterface {

    private String itemId;
    private int quantity;
    private String name;
    private String description;

    /**
     * Defaults to empty strings and quantity 0 so a fresh row has no null text columns.
     */
    public ConsesionCompraRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$itemId("");
        realmSet$quantity(0);
        realmSet$name("");
        realmSet$description("");
    }

    /**
     * Copies the four fields one for one without checks; the ConcesionCompra must be non-null, and
     * any null strings it holds are stored as null rather than replaced with "".
     */
    public ConsesionCompraRealm(ConcesionCompra concesion) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$itemId(concesion.getItemId());
        realmSet$quantity(concesion.getQuantity());
        realmSet$name(concesion.getName());
        realmSet$description(concesion.getDescription());
    }

    public String getItemId() {
        return realmGet$itemId();
    }

    public void setItemId(String itemId) {
        realmSet$itemId(itemId);
    }

    /**
     * Primitive int, so an unset quantity reads as 0.
     */
    public int getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(int quantity) {
        realmSet$quantity(quantity);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$itemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }
}
