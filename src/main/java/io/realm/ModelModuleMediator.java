/*
 * Routes Realm's per-class storage work for fifteen model types to the proxy class that serves
 * each one. The set of model classes is built once when this class is initialised and is then
 * shared read-only. Most methods take a Class, a schema name or an object and find which of the
 * fifteen it is through an if-else chain on exact equality. They then forward to that proxy's
 * static method or constructor, and a type outside the list ends in getMissingProxyClassException.
 * For an object, the model class is the object's own class, or its superclass when it is a proxy,
 * so managed and unmanaged instances reach the same branch. The class list in every chain must
 * stay in step with MODEL_CLASSES and with the other chains.
 */
package io.realm;

import android.util.JsonReader;

import com.ia.alimentoscinepolis.models.realmobjects.alimentos.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.CompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ConsesionCompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DatosEntregaRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtraAlimentosRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.TamanioRealm;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.TicketRealm;
import com.ia.alimentoscinepolis.models.realmobjects.app.CinemaSettingsRealmObject;
import com.ia.alimentoscinepolis.models.realmobjects.app.CinemasRealmObject;
import com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module. The class is package-private, so code outside io.realm
 * can only use an instance through the RealmProxyMediator type it extends.
 */
@RealmModule
class ModelModuleMediator extends RealmProxyMediator {

    /**
     * Fixed registry of the fifteen model classes this mediator serves. getModelClasses hands out
     * this same instance, and the unmodifiable wrapper makes any add or remove by a caller throw
     * UnsupportedOperationException instead of changing the registry for everyone.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 15 gives a 16-slot table with a resize threshold of 12 at the
        // default 0.75 load factor, so the thirteenth add grows it to 32 slots. The number only
        // affects sizing, never which classes end up in the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(15);
        // A HashSet keeps no insertion order, so the order of these adds has no effect. What
        // matters is that this list names exactly the classes handled by the dispatch chains
        // below.
        modelClasses.add(NotificationCenter.class);
        modelClasses.add(CinemasRealmObject.class);
        modelClasses.add(CinemaSettingsRealmObject.class);
        modelClasses.add(TicketRealm.class);
        modelClasses.add(TamanioRealm.class);
        modelClasses.add(ProductoRealm.class);
        modelClasses.add(PedidoAlimentos.class);
        modelClasses.add(IngredienteRealm.class);
        modelClasses.add(ExtrasComprasRealm.class);
        modelClasses.add(ExtraAlimentosRealm.class);
        modelClasses.add(DetalleAlimentos.class);
        modelClasses.add(DatosEntregaRealm.class);
        modelClasses.add(ConsesionCompraRealm.class);
        modelClasses.add(CompraRealm.class);
        modelClasses.add(CategoriaIngredienteRealm.class);
        // Wrapping is the last step, so the static field is assigned only once all fifteen classes
        // are present. No other reference to the modifiable local set is kept, so nothing can
        // change the registry after this point.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on each call, pairing each model class with the schema description its
     * proxy reports as expected. The keys are the same fifteen classes as MODEL_CLASSES, so a
     * model class added to one must be added here too.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the class set, so the fifteen entries fit after one resize from the default
        // 16-slot table.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(15);
        infoMap.put(NotificationCenter.class, com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CinemasRealmObject.class, com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CinemaSettingsRealmObject.class, com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TicketRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TamanioRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ProductoRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PedidoAlimentos.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IngredienteRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtrasComprasRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ExtraAlimentosRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DetalleAlimentos.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DatosEntregaRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConsesionCompraRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompraRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoriaIngredienteRealm.class, com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The map is neither cached nor wrapped. A caller that changes it affects only its own
        // copy, and the next call builds a fresh map.
        return infoMap;
    }

    /**
     * Asks the matching proxy to build the column metadata for its class from the given schema
     * information. schemaInfo is passed through untouched, and the result is whatever ColumnInfo
     * subclass that proxy returns.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before any comparison, so an argument that checkClass rejects never
        // reaches the chain or its final exception.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, not isAssignableFrom. A proxy subtype or
        // other subclass passed here does not match its parent's branch and falls through to the
        // last branch.
        if (clazz.equals(NotificationCenter.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TicketRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TamanioRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProductoRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class that passed checkClass but is not one of the fifteen. The
            // base mediator builds the exception and this method throws it, so the caller never
            // gets a null ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the name it has in the schema, which here is its simple class name.
     * getClazzImpl does the reverse lookup: IngredienteRealm.class gives "IngredienteRealm", and
     * that string gives IngredienteRealm.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each returned literal equals the class's simple name. If a model class is renamed, this
        // string and the matching one in getClazzImpl must change together, or a name obtained
        // here will no longer resolve back to the class.
        if (clazz.equals(NotificationCenter.class)) {
            return "NotificationCenter";
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return "CinemasRealmObject";
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return "CinemaSettingsRealmObject";
        } else if (clazz.equals(TicketRealm.class)) {
            return "TicketRealm";
        } else if (clazz.equals(TamanioRealm.class)) {
            return "TamanioRealm";
        } else if (clazz.equals(ProductoRealm.class)) {
            return "ProductoRealm";
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return "PedidoAlimentos";
        } else if (clazz.equals(IngredienteRealm.class)) {
            return "IngredienteRealm";
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return "ExtrasComprasRealm";
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return "ExtraAlimentosRealm";
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return "DetalleAlimentos";
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return "DatosEntregaRealm";
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return "ConsesionCompraRealm";
        } else if (clazz.equals(CompraRealm.class)) {
            return "CompraRealm";
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return "CategoriaIngredienteRealm";
        } else {
            // An unlisted class throws instead of returning null, so any name this method returns
            // is one of the fifteen literals above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Looks a schema name up and returns the model class, the reverse of getSimpleClassNameImpl.
     * The comparison uses case-sensitive String.equals, so "compraRealm" does not match
     * "CompraRealm" and ends in the missing-proxy exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is validated before any of the equals comparisons below run.
        checkClassName(className);

        // The literals tested here must match those returned by getSimpleClassNameImpl one for
        // one. Example: "TamanioRealm" from there resolves to TamanioRealm.class here.
        if (className.equals("NotificationCenter")) {
            return NotificationCenter.class;
        } else if (className.equals("CinemasRealmObject")) {
            return CinemasRealmObject.class;
        } else if (className.equals("CinemaSettingsRealmObject")) {
            return CinemaSettingsRealmObject.class;
        } else if (className.equals("TicketRealm")) {
            return TicketRealm.class;
        } else if (className.equals("TamanioRealm")) {
            return TamanioRealm.class;
        } else if (className.equals("ProductoRealm")) {
            return ProductoRealm.class;
        } else if (className.equals("PedidoAlimentos")) {
            return PedidoAlimentos.class;
        } else if (className.equals("IngredienteRealm")) {
            return IngredienteRealm.class;
        } else if (className.equals("ExtrasComprasRealm")) {
            return ExtrasComprasRealm.class;
        } else if (className.equals("ExtraAlimentosRealm")) {
            return ExtraAlimentosRealm.class;
        } else if (className.equals("DetalleAlimentos")) {
            return DetalleAlimentos.class;
        } else if (className.equals("DatosEntregaRealm")) {
            return DatosEntregaRealm.class;
        } else if (className.equals("ConsesionCompraRealm")) {
            return ConsesionCompraRealm.class;
        } else if (className.equals("CompraRealm")) {
            return CompraRealm.class;
        } else if (className.equals("CategoriaIngredienteRealm")) {
            return CategoriaIngredienteRealm.class;
        } else {
            // This overload of getMissingProxyClassException takes the name string, because an
            // unknown name has no Class object to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Only NotificationCenter, CinemasRealmObject and CinemaSettingsRealmObject answer true.
     * Unlike the other lookups this uses isAssignableFrom, so a proxy subclass of one of these
     * three also answers true. There is no checkClass call and no final exception, so an unlisted
     * class simply answers false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The tests short-circuit left to right, so a NotificationCenter match stops at the first
        // test. The other twelve model classes fail all three tests and get false; for example,
        // TicketRealm.class returns false.
        return NotificationCenter.class.isAssignableFrom(clazz) || CinemasRealmObject.class.isAssignableFrom(clazz) || CinemaSettingsRealmObject.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy instance for clazz while the shared object context holds the realm,
     * row, column info, default-value flag and excluded-field list passed in. The proxy
     * constructors here take no arguments, so none of those values are handed to them directly.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both the set and the clear, so the same
        // instance that is filled is the one emptied in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set inside the try, so the finally block below still clears the context if the
            // BaseRealm cast here fails, checkClass rejects clazz, or the chain throws the
            // missing-proxy exception.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This runs after the context is filled, but a rejection here still leaves the context
            // empty because the finally block clears it either way.
            checkClass(clazz);

            // clazz.cast checks the new proxy against the requested type at run time. Each proxy
            // is built only in the branch for the class it serves, which gives the generic result
            // E without an unchecked conversion.
            if (clazz.equals(NotificationCenter.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy());
            } else if (clazz.equals(CinemasRealmObject.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy());
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy());
            } else if (clazz.equals(TicketRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy());
            } else if (clazz.equals(TamanioRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy());
            } else if (clazz.equals(ProductoRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy());
            } else if (clazz.equals(PedidoAlimentos.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy());
            } else if (clazz.equals(IngredienteRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy());
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy());
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy());
            } else if (clazz.equals(DetalleAlimentos.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy());
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy());
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy());
            } else if (clazz.equals(CompraRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy());
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                return clazz.cast(new com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing after every call, whether it returned or threw, leaves no realm, row or
            // column info in the context for whatever next uses it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy, so repeated calls give the same
     * instance at no cost.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to its proxy's copyOrUpdate together with that class's ColumnInfo, looked up from
     * the realm's schema, and casts the result back to E. The update flag, cache and import flags
     * go through unchanged; what is copied or updated is decided inside the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: an unmanaged PedidoAlimentos gives PedidoAlimentos.class directly, and a proxy
        // instance of it is a RealmObjectProxy whose superclass is PedidoAlimentos, so both take
        // the PedidoAlimentos branch. The ColumnInfo from the schema is cast to that proxy's own
        // subtype, and a different subtype would fail with ClassCastException.
        if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.NotificationCenterColumnInfo) realm.getSchema().getColumnInfo(NotificationCenter.class), (NotificationCenter) obj, update, cache, flags));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.CinemasRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CinemasRealmObject.class), (CinemasRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.CinemaSettingsRealmObjectColumnInfo) realm.getSchema().getColumnInfo(CinemaSettingsRealmObject.class), (CinemaSettingsRealmObject) obj, update, cache, flags));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.TicketRealmColumnInfo) realm.getSchema().getColumnInfo(TicketRealm.class), (TicketRealm) obj, update, cache, flags));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.TamanioRealmColumnInfo) realm.getSchema().getColumnInfo(TamanioRealm.class), (TamanioRealm) obj, update, cache, flags));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.ProductoRealmColumnInfo) realm.getSchema().getColumnInfo(ProductoRealm.class), (ProductoRealm) obj, update, cache, flags));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.PedidoAlimentosColumnInfo) realm.getSchema().getColumnInfo(PedidoAlimentos.class), (PedidoAlimentos) obj, update, cache, flags));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.IngredienteRealmColumnInfo) realm.getSchema().getColumnInfo(IngredienteRealm.class), (IngredienteRealm) obj, update, cache, flags));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.ExtrasComprasRealmColumnInfo) realm.getSchema().getColumnInfo(ExtrasComprasRealm.class), (ExtrasComprasRealm) obj, update, cache, flags));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.ExtraAlimentosRealmColumnInfo) realm.getSchema().getColumnInfo(ExtraAlimentosRealm.class), (ExtraAlimentosRealm) obj, update, cache, flags));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.DetalleAlimentosColumnInfo) realm.getSchema().getColumnInfo(DetalleAlimentos.class), (DetalleAlimentos) obj, update, cache, flags));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.DatosEntregaRealmColumnInfo) realm.getSchema().getColumnInfo(DatosEntregaRealm.class), (DatosEntregaRealm) obj, update, cache, flags));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.ConsesionCompraRealmColumnInfo) realm.getSchema().getColumnInfo(ConsesionCompraRealm.class), (ConsesionCompraRealm) obj, update, cache, flags));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.CompraRealmColumnInfo) realm.getSchema().getColumnInfo(CompraRealm.class), (CompraRealm) obj, update, cache, flags));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.copyOrUpdate(realm, (com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.CategoriaIngredienteRealmColumnInfo) realm.getSchema().getColumnInfo(CategoriaIngredienteRealm.class), (CategoriaIngredienteRealm) obj, update, cache, flags));
        } else {
            // Unlike createColumnInfo, no checkClass call comes first. An object whose derived
            // class is not listed, including one whose superclass is not a model class, ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's insert, sharing the caller's cache map, and returns
     * that proxy's long result unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The branch is chosen by the same proxy-or-plain class derivation as copyOrUpdate.
        // Example: an unmanaged CompraRealm and a managed CompraRealm proxy both reach the
        // CompraRealm proxy's insert.
        if (clazz.equals(NotificationCenter.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insert(realm, (NotificationCenter) object, cache);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insert(realm, (CinemasRealmObject) object, cache);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insert(realm, (CinemaSettingsRealmObject) object, cache);
        } else if (clazz.equals(TicketRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insert(realm, (TicketRealm) object, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insert(realm, (ExtrasComprasRealm) object, cache);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insert(realm, (DetalleAlimentos) object, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insert(realm, (ConsesionCompraRealm) object, cache);
        } else if (clazz.equals(CompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insert(realm, (CompraRealm) object, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
        } else {
            // An unlisted type throws before any proxy insert runs, so nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection whose elements share one model class in two steps. The first element is
     * inserted on its own, and then the same iterator, already past that element, goes to the
     * proxy's bulk insert for the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The bulk call must continue from where next() left it so
        // the first element is not inserted a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, presized to the element count, serves the whole collection. It is passed
        // to both the single and the bulk call, so any entries the first call adds are visible to
        // the second; for an empty collection it is created and never used.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything, and the method returns without touching the realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The branch is chosen from the first element's class only; no later element is
            // inspected in this method.
            if (clazz.equals(NotificationCenter.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insert(realm, (NotificationCenter) object, cache);
            } else if (clazz.equals(CinemasRealmObject.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insert(realm, (CinemasRealmObject) object, cache);
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insert(realm, (CinemaSettingsRealmObject) object, cache);
            } else if (clazz.equals(TicketRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insert(realm, (TicketRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insert(realm, (ExtrasComprasRealm) object, cache);
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(DetalleAlimentos.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insert(realm, (DetalleAlimentos) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insert(realm, (ConsesionCompraRealm) object, cache);
            } else if (clazz.equals(CompraRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insert(realm, (CompraRealm) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
            } else {
                // An unlisted class on the first element throws before the bulk step, so no
                // element of the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // Example: for a one-element list this test fails and the method ends after the single
            // insert. For three TicketRealm objects, the first goes through insert(realm, object,
            // cache) and the other two through insert(realm, iterator, cache).
            if(iterator.hasNext()) {
                // Reuse the clazz from above since we only support objects of the same class
                if (clazz.equals(NotificationCenter.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insert(realm, iterator, cache)
                ;
                } else if (clazz.equals(CinemasRealmObject.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TicketRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtrasComprasRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetalleAlimentos.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConsesionCompraRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompraRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update with the same class derivation and shared cache as insert,
     * but calling each proxy's insertOrUpdate. The long that call returns is passed back
     * unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed ProductoRealm proxy has ProductoRealm as its superclass, so it takes
        // the same ProductoRealm branch as an unmanaged ProductoRealm.
        if (clazz.equals(NotificationCenter.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insertOrUpdate(realm, (NotificationCenter) obj, cache);
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insertOrUpdate(realm, (CinemasRealmObject) obj, cache);
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, (CinemaSettingsRealmObject) obj, cache);
        } else if (clazz.equals(TicketRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insertOrUpdate(realm, (TicketRealm) obj, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) obj, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) obj, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) obj, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) obj, cache);
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, (ExtrasComprasRealm) obj, cache);
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) obj, cache);
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insertOrUpdate(realm, (DetalleAlimentos) obj, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) obj, cache);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, (ConsesionCompraRealm) obj, cache);
        } else if (clazz.equals(CompraRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insertOrUpdate(realm, (CompraRealm) obj, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) obj, cache);
        } else {
            // An unlisted type throws before any proxy is called, so nothing is stored for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same two-step shape as the collection insert.
     * The first element picks the proxy and is handled alone, then the remaining elements go
     * through that proxy's iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Shared by both steps, so the bulk call resumes after the first element instead of seeing
        // it again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Presized to the collection size and shared by both steps; with zero elements it is
        // allocated and simply dropped.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Does nothing for an empty collection.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Dispatch depends on the first element's class alone.
            if (clazz.equals(NotificationCenter.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insertOrUpdate(realm, (NotificationCenter) object, cache);
            } else if (clazz.equals(CinemasRealmObject.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insertOrUpdate(realm, (CinemasRealmObject) object, cache);
            } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, (CinemaSettingsRealmObject) object, cache);
            } else if (clazz.equals(TicketRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insertOrUpdate(realm, (TicketRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(ExtrasComprasRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, (ExtrasComprasRealm) object, cache);
            } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(DetalleAlimentos.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insertOrUpdate(realm, (DetalleAlimentos) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, (ConsesionCompraRealm) object, cache);
            } else if (clazz.equals(CompraRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insertOrUpdate(realm, (CompraRealm) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) object, cache);
            } else {
                // Throwing here stops the call before any element of the collection is stored.
                throw getMissingProxyClassException(clazz);
            }
            // Example: a single-element list ends after the call above. A list of four
            // DetalleAlimentos has its first element handled above and the other three here.
            if(iterator.hasNext()) {
                // Reuse the clazz from above since we only support objects of the same class
                if (clazz.equals(NotificationCenter.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemasRealmObject.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TicketRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtrasComprasRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExtraAlimentosRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DetalleAlimentos.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConsesionCompraRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompraRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of clazz from a JSONObject through the proxy's
     * createOrUpdateUsingJsonObject. The class comes from the caller rather than from an instance,
     * so it is validated first, and any JSONException the proxy raises reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        // The update flag is passed through as given, and clazz.cast confirms that the proxy's
        // result is an E before it is returned.
        if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only after clazz passed checkClass but matched none of the fifteen, so the
            // JSON is never read for an unlisted class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a streaming JsonReader through its proxy. The reader is
     * handed over as it is, so where it stands afterwards depends on the proxy, and any
     * IOException reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // A rejected class fails before this method passes the reader to any proxy.
        checkClass(clazz);

        if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of realmObject through its proxy. clazz comes from the superclass
     * alone, so realmObject is expected to be a proxy instance; an unmanaged model object yields
     * its parent type instead and ends in the missing-proxy exception unless that parent is itself
     * listed.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // 0 is passed as the current depth and maxDepth as the limit, together with the caller's
        // cache. How far related objects are copied within that limit is decided inside the proxy.
        if (clazz.equals(NotificationCenter.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_NotificationCenterRealmProxy.createDetachedCopy((NotificationCenter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemasRealmObjectRealmProxy.createDetachedCopy((CinemasRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_app_CinemaSettingsRealmObjectRealmProxy.createDetachedCopy((CinemaSettingsRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TicketRealmRealmProxy.createDetachedCopy((TicketRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_TamanioRealmRealmProxy.createDetachedCopy((TamanioRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ProductoRealmRealmProxy.createDetachedCopy((ProductoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_PedidoAlimentosRealmProxy.createDetachedCopy((PedidoAlimentos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_IngredienteRealmRealmProxy.createDetachedCopy((IngredienteRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtrasComprasRealmRealmProxy.createDetachedCopy((ExtrasComprasRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ExtraAlimentosRealmRealmProxy.createDetachedCopy((ExtraAlimentosRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DetalleAlimentosRealmProxy.createDetachedCopy((DetalleAlimentos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxy.createDetachedCopy((DatosEntregaRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_ConsesionCompraRealmRealmProxy.createDetachedCopy((ConsesionCompraRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CompraRealmRealmProxy.createDetachedCopy((CompraRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxy.createDetachedCopy((CategoriaIngredienteRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Also reached for an unmanaged object whose superclass is not a listed model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the fifteen listed classes answers false. No checkClass call precedes the chain, and
     * an unlisted class throws instead of answering false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {

        // A class added to MODEL_CLASSES needs a branch here too, or this lookup will throw for
        // it.
        if (clazz.equals(NotificationCenter.class)) {
            return false;
        } else if (clazz.equals(CinemasRealmObject.class)) {
            return false;
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            return false;
        } else if (clazz.equals(TicketRealm.class)) {
            return false;
        } else if (clazz.equals(TamanioRealm.class)) {
            return false;
        } else if (clazz.equals(ProductoRealm.class)) {
            return false;
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return false;
        } else if (clazz.equals(IngredienteRealm.class)) {
            return false;
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            return false;
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            return false;
        } else if (clazz.equals(DetalleAlimentos.class)) {
            return false;
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return false;
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return false;
        } else if (clazz.equals(CompraRealm.class)) {
            return false;
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return false;
        } else {
            // An unlisted class throws here rather than being reported as not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * No model here is embedded, so every path ends in an exception. A listed class gets
     * getNotEmbeddedClassException with its fully qualified name, and anything else gets the
     * missing-proxy exception. Neither object is changed, and the cache and flags are not read.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unManagedRealmObject, E realmObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A raw Class taken from the superclass alone, so realmObject is expected to be a proxy.
        // Example: a TamanioRealm proxy yields TamanioRealm.class and takes the TamanioRealm
        // branch.
        Class clazz = realmObject.getClass().getSuperclass();

        // The string passed is the package-qualified class name, unlike the simple names used by
        // getSimpleClassNameImpl and getClazzImpl.
        if (clazz.equals(NotificationCenter.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.app.NotificationCenter");
        } else if (clazz.equals(CinemasRealmObject.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.app.CinemasRealmObject");
        } else if (clazz.equals(CinemaSettingsRealmObject.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.app.CinemaSettingsRealmObject");
        } else if (clazz.equals(TicketRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.TicketRealm");
        } else if (clazz.equals(TamanioRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.TamanioRealm");
        } else if (clazz.equals(ProductoRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.ProductoRealm");
        } else if (clazz.equals(PedidoAlimentos.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos");
        } else if (clazz.equals(IngredienteRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm");
        } else if (clazz.equals(ExtrasComprasRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtrasComprasRealm");
        } else if (clazz.equals(ExtraAlimentosRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.ExtraAlimentosRealm");
        } else if (clazz.equals(DetalleAlimentos.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.DetalleAlimentos");
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.DatosEntregaRealm");
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.ConsesionCompraRealm");
        } else if (clazz.equals(CompraRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.CompraRealm");
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            throw getNotEmbeddedClassException("com.ia.alimentoscinepolis.models.realmobjects.alimentos.CategoriaIngredienteRealm");
        } else {
            // Reached when the superclass of realmObject is not one of the fifteen model classes.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Returns a constant that depends on no state in this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
