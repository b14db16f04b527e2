// Stand-in for the interface Realm generates for DatosEntregaRealm (Realm's native library does not
// load on a desktop JVM): the accessors the model class implements.
package io.realm;

public interface com_ia_alimentoscinepolis_models_realmobjects_alimentos_DatosEntregaRealmRealmProxyInterface {
    String realmGet$asiento();
    String realmGet$horaEntrega();
    String realmGet$horaFuncion();
    String realmGet$horaFuncionOriginalFormat();
    String realmGet$idCinema();
    String realmGet$idFuncion();
    String realmGet$idPelicula();
    String realmGet$nombreCinema();
    String realmGet$nombrePelicula();
    String realmGet$posterMovie();
    String realmGet$sala();
    void realmSet$asiento(String asiento);
    void realmSet$horaEntrega(String horaEntrega);
    void realmSet$horaFuncion(String horaFuncion);
    void realmSet$horaFuncionOriginalFormat(String horaFuncionOriginalFormat);
    void realmSet$idCinema(String idCinema);
    void realmSet$idFuncion(String idFuncion);
    void realmSet$idPelicula(String idPelicula);
    void realmSet$nombreCinema(String nombreCinema);
    void realmSet$nombrePelicula(String nombrePelicula);
    void realmSet$posterMovie(String posterMovie);
    void realmSet$sala(String sala);
}
