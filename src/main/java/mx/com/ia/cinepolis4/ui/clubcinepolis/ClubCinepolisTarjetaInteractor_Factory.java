/*
 * Builds ClubCinepolisTarjetaInteractor for Dagger from three providers: the context, the
 * preferences helper and the club entity. get() asks each provider for an instance and passes them
 * to newInstance, which calls the injectable constructor. create only wraps the providers and
 * fetches nothing until get() is called.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class ClubCinepolisTarjetaInteractor_Factory implements Factory<ClubCinepolisTarjetaInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  public ClubCinepolisTarjetaInteractor_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
  }

  @Override
  public ClubCinepolisTarjetaInteractor get() {
    // Providers are queried on every call, so whether repeated calls share dependencies depends on
    // how those providers are scoped.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), clubCinepolisEntityProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only stores the three providers.
   */
  public static ClubCinepolisTarjetaInteractor_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    return new ClubCinepolisTarjetaInteractor_Factory(contextProvider, preferencesHelperProvider, clubCinepolisEntityProvider);
  }

  /**
   * Constructs the interactor directly from already-resolved dependencies, with no provider
   * involved.
   */
  public static ClubCinepolisTarjetaInteractor newInstance(Context context,
      PreferencesHelper preferencesHelper, ClubCinepolisEntity clubCinepolisEntity) {
    return new ClubCinepolisTarjetaInteractor(context, preferencesHelper, clubCinepolisEntity);
  }
}
