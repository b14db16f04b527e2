/*
 * Upgrades the Realm file schema and then moves old purchase records into the food-order model,
 * working only through the dynamic, string-named schema API. A version-0 file first gets the new
 * tables and fields, then its version is bumped locally so the same call also runs the
 * purchase-to-order copy. That second step reads each CompraRealm row, parses its JSON product
 * list with Gson and writes one PedidoAlimentos row with DetalleAlimentos entries for it.
 */
package com.ia.alimentoscinepolis.realm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ia.alimentoscinepolis.models.Tamanio;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.ProductoCompra;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.List;

/**
 * All instances compare equal and share one hash code, so two configurations built with separate
 * instances of this migration count as the same.
 */
public class GlobalAlimentosRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Each step checks the version reached so far, so a file at version 0 runs every step in
        // order and a file at version 1 runs only the copy step.
        if(oldVersion==0){

            RealmSchema schema = realm.getSchema();

            //Se agrega DetalleAlimentos y se modifica la lista de detalle alimentos de PedidoAlimentos
            RealmObjectSchema detalleAlimentos = schema.create("DetalleAlimentos");
            detalleAlimentos.addField("foodNameDetail", String.class)
                    .addField("foodPrice", double.class);

            // Dropping and re-adding detalleAlimentos changes it into a list of DetalleAlimentos
            // objects, and any data held in the old field is lost.
            schema.get("PedidoAlimentos")
                    .addField("total", double.class)
                    .removeField("detalleAlimentos")
                    .addRealmListField("detalleAlimentos", detalleAlimentos);

            //Se agrega posterMovie a DatosEntregaRealm
            schema.get("DatosEntregaRealm")
                    .addField("posterMovie", String.class);


            //Se agregan CinemaSettingsRealmObject, NotificationCenter y CinemasRealmObject
            RealmObjectSchema cinemaSettingsRealmObject = schema.create("CinemaSettingsRealmObject");
            cinemaSettingsRealmObject.addField("cinemaId", int.class)
                    .addField("is_special_prices", boolean.class)
                    .addField("type_food_sales", String.class)
                    .addField("csMerchantId", String.class)
                    .addField("vcoMerchantId", String.class)
                    .addField("taxType", String.class)
                    .addPrimaryKey("cinemaId");

            RealmObjectSchema notificationCenter = schema.create("NotificationCenter");
            notificationCenter.addField("id", String.class)
                    .addField("title", String.class)
                    .addField("body", String.class)
                    .addField("deepLink", String.class)
                    .addField("codigo", String.class)
                    .addField("url", String.class)
                    .addField("cartelera", boolean.class)
                    .addField("city", boolean.class)
                    .addField("date", String.class)
                    .addField("type", String.class)
                    .addField("read", boolean.class)
                    .addPrimaryKey("id");

            RealmObjectSchema cinemas = schema.create("CinemasRealmObject");
            cinemas.addField("id", int.class)
                    .addField("vistaId", String.class)
                    .addField("uris", String.class)
                    .addField("cityId", int.class)
                    .addField("countryCode", String.class)
                    .addField("name", String.class)
                    .addField("lat", String.class)
                    .addField("lng", String.class)
                    .addField("phone", String.class)
                    .addField("address", String.class)
                    .addField("position", int.class)
                    .addRealmObjectField("settings", cinemaSettingsRealmObject)
                    .addField("distance", float.class)
                    .addPrimaryKey("id")
                    .addIndex("countryCode");


            //Se agrega ExtrasComprasRealm
            RealmObjectSchema extrasComprasRealm = schema.create("ExtrasComprasRealm");
            extrasComprasRealm.addField("id", String.class)
                    .addField("numeroOrden", String.class)
                    .addField("nombreUsuario", String.class)
                    .addField("pan", String.class)
                    .addField("fechaYHora", String.class)
                    .addField("importeAutorizado", String.class)
                    .addField("extras", String.class);

            // Advancing the local version lets the copy step below run in this same call for files
            // that started at 0.
            oldVersion++;

        }

        //Migracion de compras a Pedidos
        if (oldVersion == 1){

            // The copy step reads CompraRealm, which must already exist in the file, and fills the
            // PedidoAlimentos and DetalleAlimentos tables created in the step above.
            RealmResults<DynamicRealmObject> oldCompras = realm.where("CompraRealm").findAll();

            for (DynamicRealmObject compraRealm : oldCompras){
                if (compraRealm == null) continue;

                String ordenJson = compraRealm.getString("orden");
                // Null, empty and "[]" order strings are skipped before parsing, so purchases with
                // no products create no order.
                if (ordenJson == null || ordenJson.isEmpty() || ordenJson.equals("[]")) continue;

                Gson gson = new Gson();
                //Deserealiza
                java.lang.reflect.Type listType = new TypeToken<List<ProductoCompra>>(){}.getType();
                List<ProductoCompra> productos = gson.fromJson(ordenJson, listType);
                if (productos == null || productos.isEmpty()) continue;

                // One order is created per purchase that has at least one parsed product, even if
                // every product later turns out to have no name. Its total is never set here and
                // keeps the field default.
                DynamicRealmObject nuevaPedido = realm.createObject("PedidoAlimentos");

                //Atributos plano del pedido
                String transactionNumber = compraRealm.getString("transactionNumber");
                if (transactionNumber != null && !transactionNumber.isEmpty()){
                    nuevaPedido.setString("codigoConfirmacion", transactionNumber);
                }

                String purchaseDate = compraRealm.getString("purchaseDate");
                if (purchaseDate != null && !purchaseDate.isEmpty()){
                    // The purchase date fills both fecha and datetime, and datetime is the field
                    // that order lists sort on.
                    nuevaPedido.setString("fecha", purchaseDate);
                    nuevaPedido.setString("datetime", purchaseDate);
                }

                RealmList<DynamicRealmObject> detalleList = new RealmList<>();
                for (ProductoCompra producto : productos){
                    String nombre = producto.getName();
                    // Products without a name get no detail row, so the detail list can be shorter
                    // than the product list.
                    if (nombre == null || nombre.isEmpty()){
                        continue;
                    } else {
                        // Asignar a nuevo objeto detalle
                        DynamicRealmObject detalle = realm.createObject("DetalleAlimentos");
                        detalle.setString("foodNameDetail", nombre); // Mapeo: name -> foodNameDetail

                        Tamanio tamanio = producto.getTamanio();
                        // When the size or its price is missing, foodPrice keeps the default of
                        // 0.0. Otherwise the boxed price is unboxed into the double field.
                        if (tamanio != null && tamanio.getPrecio() != null) {
                            detalle.setDouble("foodPrice", tamanio.getPrecio()); // Mapeo: tamanio.precio -> foodPrice
                        }
                        detalleList.add(detalle);
                    }
                }
                nuevaPedido.setList("detalleAlimentos", detalleList);

            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlobalAlimentosRealmMigration;
    }

    @Override
    public int hashCode() {
        return 38;
    }
}
