/*
 * Routes Realm persistence calls for three model classes, Transaction, RealmSeatSelected and
 * Boleto, to the static methods of their matching proxy classes. Most methods first settle on a
 * model class, taken either from an argument or from an object's runtime class. They compare it
 * against the three classes in the same fixed order, call the matching proxy's counterpart, and
 * throw getMissingProxyClassException for anything else. The only shared state is MODEL_CLASSES,
 * built once when the class loads and never changed afterwards. Adding a model class means adding
 * a branch to every dispatch chain and to the set, with matching entries in the two name-mapping
 * methods.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
@io.realm.annotations.RealmModule
class CinepolisRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Holds the three model classes this module knows about. It is filled once in the static block
     * below and then frozen, so every caller of getModelClasses sees the same three entries.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 3 matches the three add calls. Being a HashSet, the set gives no
        // guaranteed iteration order, so nothing should rely on the order of getModelClasses.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class);
        modelClasses.add(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class);
        modelClasses.add(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class);
        // Wrapping the set lets getModelClasses hand out this one instance directly. Any attempt
        // by a caller to add or remove a class throws UnsupportedOperationException instead of
        // changing the module.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so a caller that edits the returned map does not
        // affect later calls. Each of the three entries pairs a model class with the schema
        // description its proxy reports.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        infoMap.put(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class, io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class, io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class, io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the superclass runs before any comparison. A class outside the three
        // still reaches the final else and throws getMissingProxyClassException rather than
        // returning null.
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return "Transaction";
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return "RealmSeatSelected";
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return "Boleto";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The lookup uses case-sensitive String.equals, so "boleto" or "Boleto " matches nothing
        // and falls through to the thrown exception.
        checkClassName(className);

        if (className.equals("Transaction")) {
            return mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class;
        } else if (className.equals("RealmSeatSelected")) {
            return mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class;
        } else if (className.equals("Boleto")) {
            return mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is filled with the realm, row, column info, default-value flag and
        // excluded fields before the proxy is constructed. The finally block clears it again, so
        // no later newInstance call can see this call's row data.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast to BaseRealm happens before checkClass. A baseRealm of another type
            // therefore throws ClassCastException here, but the finally block still clears the
            // context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
                // clazz.cast returns the new proxy typed as the requested model class. This works
                // because each proxy is a subclass of its model, the same relation the other
                // methods rely on when they step from a proxy to its superclass.
                return clazz.cast(new io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy());
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
                return clazz.cast(new io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy());
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
                return clazz.cast(new io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the same unmodifiable set on every call, so no copy is made.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            // The column info comes from the realm's schema and is cast to the proxy's own
            // ColumnInfo type before the call. The update flag, cache and import flags are
            // forwarded unchanged, so one copy operation works through a single cache map.
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.copyOrUpdate(realm, (io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.TransactionColumnInfo) realm.getSchema().getColumnInfo(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class), (mx.com.ia.cinepolis4.ui.boletos.model.Transaction) obj, update, cache, flags));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.copyOrUpdate(realm, (io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.RealmSeatSelectedColumnInfo) realm.getSchema().getColumnInfo(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class), (mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) obj, update, cache, flags));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.copyOrUpdate(realm, (io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.BoletoColumnInfo) realm.getSchema().getColumnInfo(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class), (mx.com.ia.cinepolis4.ui.boletos.model.Boleto) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Transaction) object, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) object, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Boleto) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A single cache, sized to the collection, is shared by the first single-object insert and
        // the later iterator insert. The first element's entry is therefore visible while the rest
        // are processed.
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Transaction) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insert(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Boleto) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // By this point the iterator has already moved past the first element. For [b1, b2,
            // b3] of Boleto, b1 goes through the single insert above and b2 and b3 go through
            // BoletoRealmProxy's iterator insert. A one-element collection skips this block
            // entirely.
            if (iterator.hasNext()) {
                if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Transaction) obj, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) obj, cache);
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Boleto) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        java.util.Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        java.util.Map<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            //noinspection unchecked
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Transaction) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) object, cache);
            } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
                io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insertOrUpdate(realm, (mx.com.ia.cinepolis4.ui.boletos.model.Boleto) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The first element has already been consumed, so the proxy's iterator method starts
            // from the second element.
            if (iterator.hasNext()) {
                if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
                    io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        // checkClass runs on the requested class before the JSON is read. The update flag is
        // forwarded to the proxy, and a JSONException raised while parsing reaches the caller
        // unchanged.
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        // Unlike the JSONObject path, this path takes no update flag. The proxy reads its object
        // from the stream, and any IOException from the reader propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            // The copy starts at depth 0 and is bounded by maxDepth. The cache map is passed
            // through so the proxy can consult and fill it during the copy.
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_TransactionRealmProxy.createDetachedCopy((mx.com.ia.cinepolis4.ui.boletos.model.Transaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_RealmSeatSelectedRealmProxy.createDetachedCopy((mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return clazz.cast(io.realm.mx_com_ia_cinepolis4_ui_boletos_model_BoletoRealmProxy.createDetachedCopy((mx.com.ia.cinepolis4.ui.boletos.model.Boleto) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Always reports true, whatever the model classes are.
        return true;
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            return false;
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            return false;
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Transaction.class)) {
            throw getNotEmbeddedClassException("mx.com.ia.cinepolis4.ui.boletos.model.Transaction");
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected.class)) {
            throw getNotEmbeddedClassException("mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected");
        } else if (clazz.equals(mx.com.ia.cinepolis4.ui.boletos.model.Boleto.class)) {
            throw getNotEmbeddedClassException("mx.com.ia.cinepolis4.ui.boletos.model.Boleto");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return false;
    }
}
