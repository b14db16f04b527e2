// Stand-in for Realm's io.realm.DynamicRealmObject (Realm's native library does not load on a
// desktop JVM): fields read and written by name, on a stored model object or, for a class with
// no model class, on its own values.
package io.realm;

import java.util.Map;

public class DynamicRealmObject {

    final String className;
    final Map<String, Object> values;
    private final Object row;

    DynamicRealmObject(String className, Map<String, Object> values) {
        this.className = className;
        this.values = values;
        this.row = this;
    }

    private DynamicRealmObject(Object row) {
        this.className = row.getClass().getSimpleName();
        this.values = null;
        this.row = row;
    }

    static DynamicRealmObject of(Object row) {
        return row instanceof DynamicRealmObject ? (DynamicRealmObject) row : new DynamicRealmObject(row);
    }

    public String getString(String fieldName) {
        Object value = RealmStore.get(row, fieldName);
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' in '" + className + "' is not a String.");
        }
        return (String) value;
    }

    public void setString(String fieldName, String value) {
        RealmStore.set(row, fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        RealmStore.set(row, fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        RealmStore.set(row, fieldName, value);
    }

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<Object> rows = new RealmList<>();
        for (DynamicRealmObject item : list) {
            rows.add(item.row);
        }
        RealmStore.set(row, fieldName, rows);
    }
}
