// Stand-in for Realm's io.realm.RealmModel (Realm's native library does not load on a desktop JVM):
// marks the classes that a Realm stores.
package io.realm;

public interface RealmModel {
}
