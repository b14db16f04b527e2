// Stand-in for Realm's io.realm.RealmObjectSchema (Realm's native library does not load on a
// desktop JVM). A change applies to this schema entry and to the stored rows that have no model
// class; a model class keeps the fields its Java class declares.
package io.realm;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;
    private final Set<String> indexes = new HashSet<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    static Object defaultValue(Class<?> type) {
        if (type == RealmList.class) {
            return new RealmList<>();
        }
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /**
     * A field name that already exists is overwritten here, with its type replaced; Realm instead
     * throws for a field that already exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.put(fieldName, fieldType);
        for (DynamicRealmObject row : store.dynamicRows(className)) {
            row.values.putIfAbsent(fieldName, defaultValue(fieldType));
        }
        return this;
    }

    /**
     * The target schema is ignored, so the field records only that it holds an object; in Realm
     * the field links to that class.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, DynamicRealmObject.class);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    /**
     * Removing a field that does not exist does nothing here, while Realm throws for it.
     */
    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        indexes.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        for (DynamicRealmObject row : store.dynamicRows(className)) {
            row.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkField(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkField(fieldName);
        if (!indexes.add(fieldName)) {
            throw new IllegalStateException(fieldName + " already has an index.");
        }
        return this;
    }

    private void checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }
}
