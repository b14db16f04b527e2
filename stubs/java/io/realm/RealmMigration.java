// Stand-in for Realm's io.realm.RealmMigration (Realm's native library does not load on a desktop
// JVM): run by Realm.getInstance when a configuration's schema version is above the stored one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
