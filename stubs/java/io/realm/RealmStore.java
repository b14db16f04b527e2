// Part of the stand-in for Realm (Realm's native library does not load on a desktop JVM): the
// in-memory data of one Realm file, shared by every Realm and DynamicRealm opened with a
// configuration of that name in the process. Rows are the model objects themselves (their
// fields read by reflection), or DynamicRealmObjects for classes with no model class. A write
// transaction holds the store's lock and keeps a copy of every row's fields, so that a cancel
// restores them and a commit can tell which classes changed and notify their results.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final String name;
    private long schemaVersion;
    private int openCount;
    private final Map<String, List<Object>> tables = new LinkedHashMap<>();
    final Map<String, Class<?>> classes = new HashMap<>();
    final RealmSchema schema = new RealmSchema(this);
    final ReentrantLock writeLock = new ReentrantLock();
    volatile long version;
    private Map<String, List<Object[]>> before;
    private final List<WeakReference<RealmResults<?>>> listened = new ArrayList<>();

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore(configuration.name, configuration.schemaVersion);
            STORES.put(configuration.name, store);
        }
        for (Class<?> type : configuration.modelClasses) {
            store.register(type);
        }
        if (configuration.schemaVersion < store.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + store.schemaVersion + ".");
        }
        // Only the version numbers are compared. A changed model class with an unchanged version
        // needs no migration here, while Realm throws RealmMigrationNeededException when the model
        // schema differs from the stored one.
        if (configuration.schemaVersion > store.schemaVersion) {
            if (configuration.migration == null) {
                throw new RealmMigrationNeededException("Migration is required due to the following errors:\n- Schema version changed from "
                        + store.schemaVersion + " to " + configuration.schemaVersion + " in " + configuration.name);
            }
            store.beginWrite();
            try {
                configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
            } catch (RuntimeException e) {
                store.cancelWrite();
                throw e;
            }
            store.commitWrite();
            store.schemaVersion = configuration.schemaVersion;
        }
        store.openCount++;
        return store;
    }

    static synchronized void close(RealmStore store) {
        store.openCount--;
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store != null && store.openCount > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.name);
        }
        STORES.remove(configuration.name);
        return true;
    }

    synchronized void register(Class<?> type) {
        classes.putIfAbsent(type.getSimpleName(), type);
    }

    static List<Field> fields(Class<?> type) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(type);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                FIELDS.put(type, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> type, String fieldName) {
        for (Field field : fields(type)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class '" + type.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * A class with no model class has no field check, so an unknown field name goes unreported.
     * Realm rejects an unknown field name in a query or sort for every class.
     */
    synchronized void checkField(String className, String fieldName) {
        Class<?> type = classes.get(className);
        if (type != null) {
            field(type, fieldName);
        }
    }

    static Object get(Object row, String fieldName) {
        if (row instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) row).values.get(fieldName);
        }
        return read(field(row.getClass(), fieldName), row);
    }

    static void set(Object row, String fieldName, Object value) {
        if (row instanceof DynamicRealmObject) {
            ((DynamicRealmObject) row).values.put(fieldName, value);
        } else {
            write(field(row.getClass(), fieldName), row, value);
        }
    }

    private static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E instance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + type.getName() + " with its no-argument constructor.", e);
        }
    }

    private static String className(Object row) {
        return row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).className : row.getClass().getSimpleName();
    }

    private List<Object> table(String className) {
        return tables.computeIfAbsent(className, k -> new ArrayList<>());
    }

    synchronized List<Object> find(String className, Predicate<Object> filter) {
        List<Object> rows = new ArrayList<>();
        for (Object row : table(className)) {
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    synchronized List<DynamicRealmObject> dynamicRows(String className) {
        List<DynamicRealmObject> rows = new ArrayList<>();
        for (Object row : table(className)) {
            if (row instanceof DynamicRealmObject) {
                rows.add((DynamicRealmObject) row);
            }
        }
        return rows;
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The row is visible to find on every thread as soon as it is added, before the commit. Realm
     * shows other threads only committed data.
     */
    private synchronized void add(Object row) {
        checkWrite();
        table(className(row)).add(row);
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = this;
        }
        version++;
    }

    synchronized void remove(RealmObject row) {
        checkWrite();
        List<Object> rows = table(className(row));
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                break;
            }
        }
        row.store = null;
        version++;
    }

    synchronized void clear(String className) {
        checkWrite();
        List<Object> rows = table(className);
        for (Object row : rows) {
            if (row instanceof RealmObject) {
                ((RealmObject) row).store = null;
            }
        }
        rows.clear();
        version++;
    }

    synchronized <E> E create(Class<E> type, Object primaryKeyValue, boolean withPrimaryKey) {
        checkWrite();
        register(type);
        Field key = primaryKey(type);
        if (withPrimaryKey && key == null) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        if (!withPrimaryKey && key != null) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (key != null && byKey(type, key, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        E object = instance(type);
        if (key != null) {
            write(key, object, primaryKeyValue);
        }
        add(object);
        return object;
    }

    /**
     * A class with a primary key gets a row with its key left at the default value. Realm's
     * DynamicRealm.createObject(String) throws for such a class and asks for the key value
     * instead.
     */
    synchronized Object createDynamic(String className) {
        checkWrite();
        Class<?> type = classes.get(className);
        Object row;
        if (type != null) {
            row = instance(type);
        } else {
            RealmObjectSchema objectSchema = schema.find(className);
            if (objectSchema == null) {
                throw new IllegalArgumentException("Class does not exist in this Realm: " + className);
            }
            Map<String, Object> values = new HashMap<>();
            for (Map.Entry<String, Class<?>> field : objectSchema.fields.entrySet()) {
                values.put(field.getKey(), RealmObjectSchema.defaultValue(field.getValue()));
            }
            row = new DynamicRealmObject(className, values);
        }
        add(row);
        return row;
    }

    private Object byKey(Class<?> type, Field key, Object value) {
        for (Object row : table(type.getSimpleName())) {
            if (Objects.equals(read(key, row), value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Copies an object graph into the store; with update, an object whose primary key is already
     * stored overwrites that row instead of failing.
     */
    synchronized Object manage(Object value, boolean update, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                list.add(manage(item, update, done));
            }
            return list;
        }
        if (!(value instanceof RealmObject) || ((RealmObject) value).store == this) {
            return value;
        }
        Object target = done.get(value);
        if (target != null) {
            return target;
        }
        Class<?> type = value.getClass();
        register(type);
        Field key = primaryKey(type);
        // With update and no primary key, a new row is always created. Realm's copyToRealmOrUpdate
        // rejects a class that has no primary key.
        target = key == null ? null : byKey(type, key, read(key, value));
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + read(key, value) + " .");
        }
        boolean created = target == null;
        if (created) {
            target = instance(type);
        }
        done.put(value, target);
        for (Field field : fields(type)) {
            write(field, target, manage(read(field, value), update, done));
        }
        if (created) {
            add(target);
        } else {
            version++;
        }
        return target;
    }

    synchronized Object detach(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                list.add(detach(item, done));
            }
            return list;
        }
        // Any RealmObject is copied, managed or not, with no depth limit. Realm's copyFromRealm
        // rejects unmanaged objects and takes an optional maximum depth.
        if (!(value instanceof RealmObject)) {
            return value;
        }
        Object copy = done.get(value);
        if (copy == null) {
            copy = instance(value.getClass());
            done.put(value, copy);
            for (Field field : fields(value.getClass())) {
                write(field, copy, detach(read(field, value), done));
            }
        }
        return copy;
    }

    void beginWrite() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        synchronized (this) {
            before = new HashMap<>();
            for (Map.Entry<String, List<Object>> table : tables.entrySet()) {
                List<Object[]> rows = new ArrayList<>();
                for (Object row : table.getValue()) {
                    rows.add(new Object[] {row, state(row)});
                }
                before.put(table.getKey(), rows);
            }
        }
    }

    void commitWrite() {
        checkWrite();
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            for (Map.Entry<String, List<Object>> table : tables.entrySet()) {
                if (changed(before.getOrDefault(table.getKey(), Collections.emptyList()), table.getValue())) {
                    changed.add(table.getKey());
                }
            }
            before = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners(changed);
    }

    void cancelWrite() {
        checkWrite();
        synchronized (this) {
            for (List<Object> rows : tables.values()) {
                for (Object row : rows) {
                    if (row instanceof RealmObject) {
                        ((RealmObject) row).store = null;
                    }
                }
            }
            tables.clear();
            for (Map.Entry<String, List<Object[]>> table : before.entrySet()) {
                List<Object> rows = table(table.getKey());
                for (Object[] row : table.getValue()) {
                    restore(row[0], (Object[]) row[1]);
                    rows.add(row[0]);
                    if (row[0] instanceof RealmObject) {
                        ((RealmObject) row[0]).store = this;
                    }
                }
            }
            before = null;
            version++;
        }
        writeLock.unlock();
    }

    private static Object[] state(Object row) {
        if (row instanceof DynamicRealmObject) {
            return new Object[] {new HashMap<>(((DynamicRealmObject) row).values)};
        }
        List<Field> fields = fields(row.getClass());
        Object[] state = new Object[fields.size()];
        for (int i = 0; i < state.length; i++) {
            Object value = read(fields.get(i), row);
            state[i] = value instanceof RealmList ? new ListState((RealmList<?>) value) : value;
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static void restore(Object row, Object[] state) {
        if (row instanceof DynamicRealmObject) {
            ((DynamicRealmObject) row).values.clear();
            ((DynamicRealmObject) row).values.putAll((Map<String, Object>) state[0]);
            return;
        }
        List<Field> fields = fields(row.getClass());
        for (int i = 0; i < state.length; i++) {
            Object value = state[i];
            if (value instanceof ListState) {
                RealmList<Object> list = (RealmList<Object>) ((ListState) value).list;
                list.clear();
                list.addAll(((ListState) value).items);
                value = list;
            }
            write(fields.get(i), row, value);
        }
    }

    private static boolean changed(List<Object[]> before, List<Object> now) {
        if (before.size() != now.size()) {
            return true;
        }
        for (int i = 0; i < now.size(); i++) {
            if (before.get(i)[0] != now.get(i) || !Arrays.equals((Object[]) before.get(i)[1], state(now.get(i)))) {
                return true;
            }
        }
        return false;
    }

    private static final class ListState {
        final RealmList<?> list;
        final List<Object> items;

        ListState(RealmList<?> list) {
            this.list = list;
            this.items = new ArrayList<>(list);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ListState && ((ListState) o).list == list && ((ListState) o).items.equals(items);
        }

        @Override
        public int hashCode() {
            return items.hashCode();
        }
    }

    synchronized void listen(RealmResults<?> results) {
        listened.add(new WeakReference<>(results));
    }

    private void notifyListeners(Set<String> changed) {
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = listened.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else if (changed.contains(results.className)) {
                    targets.add(results);
                }
            }
        }
        for (RealmResults<?> results : targets) {
            results.changed();
        }
    }
}
