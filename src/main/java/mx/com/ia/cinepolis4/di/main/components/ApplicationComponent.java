/*
 * Declares the application-wide injector, a singleton-scoped Dagger component assembled from
 * ApplicationModule, DataModule and DomainModule. Because all three modules share one graph, their
 * bindings can satisfy one another's dependencies, as the domain interactors do. It exposes the
 * application object and a Context directly. It also offers one inject method per activity,
 * fragment, dialog or adapter type that needs members injected. Dagger generates the
 * implementation from this interface, and that implementation must be built before any of these
 * methods can be called.
 */
package mx.com.ia.cinepolis4.di.main.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.domain.DomainModule;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosActivity;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosFragment;
import mx.com.ia.cinepolis4.ui.buzon.BuzonActivity;
import mx.com.ia.cinepolis4.ui.cinecash.CineCashFragment;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasFragment;
import mx.com.ia.cinepolis4.ui.cinepolisid.CinepolisIdLogin;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTarjetaFragment;
import mx.com.ia.cinepolis4.ui.clubcinepolis.ClubCinepolisTransactionsFragment;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.PayPalFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.facturacion.TaxInvoicingFragment;
import mx.com.ia.cinepolis4.ui.home.DialogSearchMovie;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.home.adapter.SearchMoviesAdapter;
import mx.com.ia.cinepolis4.ui.home.tutoriales.perfil.DialogTutorialPerfil;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.miscompras.MyPurchasesFragment;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.notifications.fragments.MyNotificationFragment;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.pedidos.MisPedidosFragment;
import mx.com.ia.cinepolis4.ui.peliculas.PeliculasFragments;
import mx.com.ia.cinepolis4.ui.perfil.HeaderSesionIniciada;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaComboLunesFragment;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasFragment;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DataModule.class,
        DomainModule.class
})
public interface ApplicationComponent {
    // These provision methods let any code holding the component fetch these two objects without
    // field injection. Each must be bound somewhere in this component's graph, or Dagger rejects
    // the component when it is generated.
    CinepolisApplication getApplication();
    Context getContext();

    // Each inject method fills the @Inject-annotated fields and methods of the object passed in. A
    // target's injected members stay unset until its inject call runs, so the call must happen
    // before they are read. Overloads are chosen by static type, so a subclass passed in receives
    // only the members declared on the listed type and its supertypes.
    void inject(MisBoletosActivity target);
    void inject(MisBoletosDetailFragment target);
    void inject(MisBoletosFragment target);
    void inject(BuzonActivity target);
    void inject(CineCashFragment target);
    void inject(CinemasFragment target);
    void inject(CinepolisIdLogin target);
    void inject(CitiesActivity target);
    void inject(ClubCinepolisTarjetaFragment target);
    void inject(ClubCinepolisTransactionsFragment target);
    void inject(CompraActivity target);
    void inject(PayPalFragment target);
    void inject(SeatSelectionFragment target);
    void inject(TaxInvoicingFragment target);
    void inject(DialogSearchMovie target);
    void inject(HomeActivityMVP target);
    void inject(SearchMoviesAdapter target);
    void inject(DialogTutorialPerfil target);
    void inject(IntroActivity target);
    void inject(MyPurchasesFragment target);
    void inject(MovieActivity target);
    void inject(MyNotificationFragment target);
    void inject(PaseAnualFragment target);
    void inject(MisPedidosFragment target);
    void inject(PeliculasFragments target);
    void inject(HeaderSesionIniciada target);
    void inject(SplashActivity target);
    void inject(SugerenciaComboLunesFragment target);
    void inject(MisTarjetasFragment target);
    // A new injection target needs a matching overload here. Without one, passing that type either
    // fails to compile or resolves to an overload for one of its supertypes.
    void inject(TicketsSelectActivity target);
}
