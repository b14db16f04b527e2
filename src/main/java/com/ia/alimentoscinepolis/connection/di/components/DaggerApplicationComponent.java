/*
 * Builds and holds the app's dependency graph by hand. A builder collects three modules. The
 * component implementation turns module factory methods into providers for the network stack, the
 * data entities and a preferences helper, and hands presenters and helpers to the app, fragments
 * and activities through inject calls. Network and data objects sit in caching providers, so each
 * is built once per component on first use and then shared; Retrofit rests on an OkHttp client
 * that needs a cache, an interceptor and a certificate pinner. Interactors are requested from the
 * domain module on every call, and each injection builds its own presenter.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import android.app.Application;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.App_MembersInjector;
import com.ia.alimentoscinepolis.base.BaseFragmentActivityMVP_MembersInjector;
import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.connection.data.entities.ComboEntity;
import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvideOkHttpCacheFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvideOkHttpClientFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesCertificatePinnerFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesComboEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesCompraEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesDataConfigurationFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesFoodEntityFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesInterceptorFactory;
import com.ia.alimentoscinepolis.connection.di.data.DataModule_ProvidesRetrofitFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesComboInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesCompraInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule_ProvidesFoodInteractorFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesApplicationFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesContextFactory;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule_ProvidesPreferencesHelperFactory;
import com.ia.alimentoscinepolis.connection.domain.ComboInteractor;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.carrito.CarritoPresenter;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasPresenter;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejosConAlimentosPresenter;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity;
import com.ia.alimentoscinepolis.ui.compra.ClearOnePayActivity_MembersInjector;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioPresenter;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoPresenter;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboPresenter;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoPresenter_Factory;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasPresenter_Factory;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosFragment;
import com.ia.alimentoscinepolis.ui.productos.ProductosPresenter_Factory;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosPresenter;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only entry point to the graph: the private constructor blocks instances, so callers go through
 * builder() and then build().
 */
public final class DaggerApplicationComponent {

  private DaggerApplicationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules until build(). Each setter overwrites the earlier value and returns the same
   * builder for chaining.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private DataModule dataModule;
    private DomainModule domainModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so passing null
     * fails here instead of leaving the field unset.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * The application module is mandatory: checkBuilderRequirement throws IllegalStateException
     * naming ApplicationModule if it was never set. Data and domain modules fall back to no-arg
     * instances when absent. Each call returns a new component with its own cached providers, so
     * two build() calls give two separate Retrofit and client instances even though both
     * components share the same module objects.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      return new ApplicationComponentImpl(applicationModule, dataModule, domainModule);
    }
  }

  /**
   * Implements the component interface; all provider fields are filled once, in initialize()
   * called from the constructor, before any inject or getter can run.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<Application> providesApplicationProvider;

    Provider<Context> providesContextProvider;

    Provider<Cache> provideOkHttpCacheProvider;

    Provider<Interceptor> providesInterceptorProvider;

    Provider<CertificatePinner> providesCertificatePinnerProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<DataConfiguration> providesDataConfigurationProvider;

    Provider<Retrofit> providesRetrofitProvider;

    Provider<CompraEntity> providesCompraEntityProvider;

    Provider<FoodEntity> providesFoodEntityProvider;

    Provider<PreferencesHelper> providesPreferencesHelperProvider;

    Provider<ComboEntity> providesComboEntityProvider;

    /**
     * Only the domain module is kept as a field, because interactors are obtained by calling it
     * directly each time. The other two modules are used only when initialize() captures them
     * inside provider factories.
     */
    private final DomainModule domainModule;

    ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        DataModule dataModuleParam, DomainModule domainModuleParam) {
      this.domainModule = domainModuleParam;
      initialize(applicationModuleParam, dataModuleParam, domainModuleParam);

    }

    /**
     * Calls the domain module's method on every invocation, passing the cached CompraEntity.
     * Whether callers share one interactor therefore depends on that module method, but they
     * always share the underlying entity.
     */
    CompraInteractor compraInteractor() {
      return DomainModule_ProvidesCompraInteractorFactory.providesCompraInteractor(domainModule, providesCompraEntityProvider.get());
    }

    /**
     * Same pattern as compraInteractor(), feeding the cached FoodEntity to the domain module.
     */
    FoodInteractor foodInteractor() {
      return DomainModule_ProvidesFoodInteractorFactory.providesFoodInteractor(domainModule, providesFoodEntityProvider.get());
    }

    /**
     * Builds a new presenter on every call, so each fragment injected gets its own instance.
     */
    AlimentosPresenter alimentosPresenter() {
      return new AlimentosPresenter(foodInteractor());
    }

    SeleccionComplejosConAlimentosPresenter seleccionComplejosConAlimentosPresenter() {
      return new SeleccionComplejosConAlimentosPresenter(foodInteractor());
    }

    /**
     * Same pattern as compraInteractor(), using the cached ComboEntity.
     */
    ComboInteractor comboInteractor() {
      return DomainModule_ProvidesComboInteractorFactory.providesComboInteractor(domainModule, providesComboEntityProvider.get());
    }

    ComboPresenter comboPresenter() {
      return new ComboPresenter(comboInteractor());
    }

    CarritoPresenter carritoPresenter() {
      return new CarritoPresenter(compraInteractor());
    }

    /**
     * Goes through the presenter's factory newInstance instead of a direct constructor call; the
     * result is still a fresh presenter per call.
     */
    CompraAlimentosPresenter compraAlimentosPresenter() {
      return CompraAlimentosPresenter_Factory.newInstance(compraInteractor());
    }

    DatosUsuarioPresenter datosUsuarioPresenter() {
      return DatosUsuarioPresenter_Factory.newInstance(compraInteractor());
    }

    DatosEntregaPresenter datosEntregaPresenter() {
      return DatosEntregaPresenter_Factory.newInstance(compraInteractor());
    }

    ConfirmarCompraPresenter confirmarCompraPresenter() {
      return new ConfirmarCompraPresenter(compraInteractor());
    }

    /**
     * Order matters: each create() call receives the provider fields as they stand at that moment,
     * so a provider must be assigned before any factory that depends on it. For example, the cache
     * factory below takes providesApplicationProvider; if that field were assigned later, the
     * factory would hold null and fail on its first get(). DoubleCheck wraps every factory so each
     * value is computed at most once and then reused, with thread-safe initialization.
     */
    private void initialize(ApplicationModule applicationModuleParam, DataModule dataModuleParam,
        final DomainModule domainModuleParam) {
      // Context comes first because both the interceptor and the preferences helper read it.
      this.providesContextProvider = DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(applicationModuleParam));
      this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
      // The OkHttp cache is built from the Application, not from the Context provider.
      this.provideOkHttpCacheProvider = DoubleCheck.provider(DataModule_ProvideOkHttpCacheFactory.create(dataModuleParam, providesApplicationProvider));
      this.providesInterceptorProvider = DoubleCheck.provider(DataModule_ProvidesInterceptorFactory.create(dataModuleParam, providesContextProvider));
      this.providesCertificatePinnerProvider = DoubleCheck.provider(DataModule_ProvidesCertificatePinnerFactory.create(dataModuleParam));
      // The client depends on three earlier providers. Its first get() triggers construction of
      // the cache, interceptor and pinner in turn, and later calls return the same client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(dataModuleParam, provideOkHttpCacheProvider, providesInterceptorProvider, providesCertificatePinnerProvider));
      this.providesDataConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesDataConfigurationFactory.create(dataModuleParam));
      // Retrofit combines the shared client with the data configuration. The first request for
      // Retrofit, whether from an entity or from ClearOnePayActivity injection, builds the whole
      // network chain once.
      this.providesRetrofitProvider = DoubleCheck.provider(DataModule_ProvidesRetrofitFactory.create(dataModuleParam, provideOkHttpClientProvider, providesDataConfigurationProvider));
      // The Compra, Food and Combo entity providers all take the same Retrofit provider, so every
      // entity is created against one Retrofit instance.
      this.providesCompraEntityProvider = DoubleCheck.provider(DataModule_ProvidesCompraEntityFactory.create(dataModuleParam, providesRetrofitProvider));
      this.providesFoodEntityProvider = DoubleCheck.provider(DataModule_ProvidesFoodEntityFactory.create(dataModuleParam, providesRetrofitProvider));
      // Built from the cached context and then cached itself, so every fragment below receives the
      // same PreferencesHelper instance.
      this.providesPreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferencesHelperFactory.create(applicationModuleParam, providesContextProvider));
      this.providesComboEntityProvider = DoubleCheck.provider(DataModule_ProvidesComboEntityFactory.create(dataModuleParam, providesRetrofitProvider));
    }

    /**
     * Each public inject override forwards to a private inject helper that sets the target's
     * fields.
     */
    @Override
    public void inject(App app) {
      // The returned instance is ignored; the fields are set on the same object the caller passed
      // in.
      injectApp(app);
    }

    @Override
    public void inject(AlimentosFragment fragment) {
      injectAlimentosFragment(fragment);
    }

    @Override
    public void inject(SeleccionComplejoFragment fragment) {
      injectSeleccionComplejoFragment(fragment);
    }

    @Override
    public void inject(CategoriasFragment fragment) {
      injectCategoriasFragment(fragment);
    }

    @Override
    public void inject(ProductosFragment fragment) {
      injectProductosFragment(fragment);
    }

    @Override
    public void inject(ProductosActivity activity) {
    }

    @Override
    public void inject(ProductoFragment fragment) {
      injectProductoFragment(fragment);
    }

    @Override
    public void inject(SugerenciasFragment fragment) {
      injectSugerenciasFragment(fragment);
    }

    @Override
    public void inject(ComboFragment fragment) {
      injectComboFragment(fragment);
    }

    @Override
    public void inject(CarritoFragment fragment) {
      injectCarritoFragment(fragment);
    }

    @Override
    public void inject(CarritoActivity activity) {
    }

    @Override
    public void inject(CompraAlimentosActivity activity) {
      injectCompraAlimentosActivity(activity);
    }

    @Override
    public void inject(DatosUsuarioFragment fragment) {
      injectDatosUsuarioFragment(fragment);
    }

    @Override
    public void inject(DatosEntregaFragment fragment) {
      injectDatosEntregaFragment(fragment);
    }

    @Override
    public void inject(MetodoPagoFragment fragment) {
      injectMetodoPagoFragment(fragment);
    }

    @Override
    public void inject(ConfirmarCompraFragment fragment) {
      injectConfirmarCompraFragment(fragment);
    }

    @Override
    public void inject(DetallePedidoFragment fragment) {
      injectDetallePedidoFragment(fragment);
    }

    @Override
    public void inject(ClearOnePayActivity activity) {
      injectClearOnePayActivity(activity);
    }

    /**
     * The App object receives a compra interactor taken from the domain module at injection time.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectCompraInteractor(instance, compraInteractor());
      return instance;
    }

    /**
     * Fragment injection sets the presenter first and then the shared preferences helper, both
     * through the base fragment's field injector. For example, injecting two AlimentosFragment
     * objects yields two distinct AlimentosPresenter instances, each holding a FoodInteractor
     * obtained from the domain module with the same cached FoodEntity.
     */
    private AlimentosFragment injectAlimentosFragment(AlimentosFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, alimentosPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private SeleccionComplejoFragment injectSeleccionComplejoFragment(
        SeleccionComplejoFragment instance) {
      // Same pattern as the fragment above; this presenter also takes a food interactor.
      BaseFragment_MembersInjector.injectPresenter(instance, seleccionComplejosConAlimentosPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private CategoriasFragment injectCategoriasFragment(CategoriasFragment instance) {
      // This presenter has no dependencies, so it is constructed directly with no providers
      // involved.
      BaseFragment_MembersInjector.injectPresenter(instance, new CategoriasPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private ProductosFragment injectProductosFragment(ProductosFragment instance) {
      // Presenter comes from its factory with no arguments, and the fragment still receives the
      // shared helper.
      BaseFragment_MembersInjector.injectPresenter(instance, ProductosPresenter_Factory.newInstance());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private ProductoFragment injectProductoFragment(ProductoFragment instance) {
      // Same no-argument factory pattern as the products fragment.
      BaseFragment_MembersInjector.injectPresenter(instance, ProductoPresenter_Factory.newInstance());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private SugerenciasFragment injectSugerenciasFragment(SugerenciasFragment instance) {
      // Same no-argument factory pattern.
      BaseFragment_MembersInjector.injectPresenter(instance, SugerenciasPresenter_Factory.newInstance());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private ComboFragment injectComboFragment(ComboFragment instance) {
      // Presenter is built around a combo interactor backed by the cached ComboEntity.
      BaseFragment_MembersInjector.injectPresenter(instance, comboPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private CarritoFragment injectCarritoFragment(CarritoFragment instance) {
      // Presenter is built around a compra interactor.
      BaseFragment_MembersInjector.injectPresenter(instance, carritoPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    /**
     * Activities of this base type receive only a presenter, set through the activity base
     * injector; no preferences helper is set here.
     */
    private CompraAlimentosActivity injectCompraAlimentosActivity(CompraAlimentosActivity instance) {
      BaseFragmentActivityMVP_MembersInjector.injectPresenter(instance, compraAlimentosPresenter());
      return instance;
    }

    private DatosUsuarioFragment injectDatosUsuarioFragment(DatosUsuarioFragment instance) {
      // One of several purchase-flow fragments whose presenters each wrap a compra interactor
      // backed by the single cached CompraEntity.
      BaseFragment_MembersInjector.injectPresenter(instance, datosUsuarioPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private DatosEntregaFragment injectDatosEntregaFragment(DatosEntregaFragment instance) {
      // Same pattern as the user-data fragment, using the delivery-data presenter.
      BaseFragment_MembersInjector.injectPresenter(instance, datosEntregaPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private MetodoPagoFragment injectMetodoPagoFragment(MetodoPagoFragment instance) {
      // Payment-method presenter takes no arguments; the helper is still the shared instance.
      BaseFragment_MembersInjector.injectPresenter(instance, MetodoPagoPresenter_Factory.newInstance());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private ConfirmarCompraFragment injectConfirmarCompraFragment(ConfirmarCompraFragment instance) {
      // Presenter wraps a compra interactor, as in the other purchase steps.
      BaseFragment_MembersInjector.injectPresenter(instance, confirmarCompraPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private DetallePedidoFragment injectDetallePedidoFragment(DetallePedidoFragment instance) {
      // Presenter is constructed directly with no dependencies.
      BaseFragment_MembersInjector.injectPresenter(instance, new DetallePedidoPresenter());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, providesPreferencesHelperProvider.get());
      return instance;
    }

    private ClearOnePayActivity injectClearOnePayActivity(ClearOnePayActivity instance) {
      // Receives the same cached Retrofit that the entities use, so any requests it builds go
      // through the shared client, cache, interceptor and pinner.
      ClearOnePayActivity_MembersInjector.injectRetrofit(instance, providesRetrofitProvider.get());
      return instance;
    }

    /**
     * Returns the cached context; the first call runs the application module's context method, and
     * every later call returns that same object.
     */
    @Override
    public Context getContext() {
      return providesContextProvider.get();
    }
  }
}
