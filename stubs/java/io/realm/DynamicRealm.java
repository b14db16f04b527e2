// Stand-in for Realm's io.realm.DynamicRealm (Realm's native library does not load on a desktop
// JVM): string-named access to the same store, as handed to a RealmMigration.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, className, DynamicRealmObject::of);
    }

    public DynamicRealmObject createObject(String className) {
        return DynamicRealmObject.of(store.createDynamic(className));
    }
}
