// Stand-in for the interface Realm generates for CategoriaIngredienteRealm (Realm's native library
// does not load on a desktop JVM): the accessors the model class implements.
package io.realm;

public interface com_ia_alimentoscinepolis_models_realmobjects_alimentos_CategoriaIngredienteRealmRealmProxyInterface {
    int realmGet$cantidad();
    String realmGet$descripcion();
    int realmGet$idCategoriaIngrediente();
    RealmList<com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm> realmGet$ingredientes();
    RealmList<com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm> realmGet$ingredientesSeleccionados();
    String realmGet$nombre();
    void realmSet$cantidad(int cantidad);
    void realmSet$descripcion(String descripcion);
    void realmSet$idCategoriaIngrediente(int idCategoriaIngrediente);
    void realmSet$ingredientes(RealmList<com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm> ingredientes);
    void realmSet$ingredientesSeleccionados(RealmList<com.ia.alimentoscinepolis.models.realmobjects.alimentos.IngredienteRealm> ingredientesSeleccionados);
    void realmSet$nombre(String nombre);
}
