// Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not load on a desktop
// JVM): conditions on field values, evaluated over the rows of one class in the store.
package io.realm;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final RealmStore store;
    private final String className;
    private final Function<Object, E> view;
    private Predicate<Object> filter = row -> true;

    RealmQuery(RealmStore store, String className, Function<Object, E> view) {
        this.store = store;
        this.className = className;
        this.view = view;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return match(fieldName, value);
    }

    /**
     * The value's type is not checked against the field's type, so a mismatched type simply
     * matches no rows here; Realm throws for a type mismatch.
     */
    private RealmQuery<E> match(String fieldName, Object value) {
        store.checkField(className, fieldName);
        Predicate<Object> previous = filter;
        filter = row -> previous.test(row) && same(RealmStore.get(row, fieldName), value);
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, className, filter, null, view, false);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(store, className, filter, null, view, true);
    }

    public E findFirst() {
        List<Object> rows = store.find(className, filter);
        return rows.isEmpty() ? null : view.apply(rows.get(0));
    }
}
