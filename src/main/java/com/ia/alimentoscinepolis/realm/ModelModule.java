package com.ia.alimentoscinepolis.realm;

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

/**
 * The model classes of the food part's Realm file.
 */
@RealmModule(classes = {NotificationCenter.class, CinemasRealmObject.class, CinemaSettingsRealmObject.class,
        TicketRealm.class, TamanioRealm.class, ProductoRealm.class, PedidoAlimentos.class, IngredienteRealm.class,
        ExtrasComprasRealm.class, ExtraAlimentosRealm.class, DetalleAlimentos.class, DatosEntregaRealm.class,
        ConsesionCompraRealm.class, CompraRealm.class, CategoriaIngredienteRealm.class})
public class ModelModule {
}
