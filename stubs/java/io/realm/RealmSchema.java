// Stand-in for Realm's io.realm.RealmSchema (Realm's native library does not load on a desktop
// JVM): a map of class name to its field names and types. It starts empty; get() of a class the
// store knows starts its entry from the model class's fields, and create() adds a new class.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        synchronized (store) {
            RealmObjectSchema objectSchema = classes.get(className);
            Class<?> type = store.classes.get(className);
            if (objectSchema == null && type != null) {
                objectSchema = new RealmObjectSchema(store, className);
                for (Field field : RealmStore.fields(type)) {
                    objectSchema.fields.put(field.getName(), field.getType());
                }
                Field key = RealmStore.primaryKey(type);
                objectSchema.primaryKey = key == null ? null : key.getName();
                classes.put(className, objectSchema);
            }
            return objectSchema;
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (classes.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(store, className);
            classes.put(className, objectSchema);
            return objectSchema;
        }
    }

    RealmObjectSchema find(String className) {
        synchronized (store) {
            return classes.get(className);
        }
    }
}
