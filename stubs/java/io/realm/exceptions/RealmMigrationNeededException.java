// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (Realm's native library
// does not load on a desktop JVM).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String detailMessage) {
        super(detailMessage);
    }
}
