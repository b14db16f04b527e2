// Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load on a desktop
// JVM). A managed object is the model object kept in the in-memory store of its Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
    }
}
