// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not load on
// a desktop JVM). The stand-in keeps the model objects themselves, so no model object is a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
