// Stand-in for Realm's io.realm.RealmList (Realm's native library does not load on a desktop JVM):
// a to-many link, kept as a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
