/*
 * Supplies ClubCinepolisTransactionsInteractor instances for Dagger's dependency graph. The
 * factory keeps one Provider per constructor argument. On each get it asks every provider for a
 * value and passes them, in order, to newInstance. Whether the application, context, preferences
 * and entity are shared or scoped is decided by those providers, not here. create builds the
 * factory from providers, while newInstance builds an interactor directly from values already at
 * hand.
 */
package mx.com.ia.cinepolis4.ui.clubcinepolis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class ClubCinepolisTransactionsInteractor_Factory implements Factory<ClubCinepolisTransactionsInteractor> {
  private final Provider<CinepolisApplication> appProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  public ClubCinepolisTransactionsInteractor_Factory(Provider<CinepolisApplication> appProvider,
      Provider<Context> contextProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
  }

  @Override
  public ClubCinepolisTransactionsInteractor get() {
    // Each call constructs a new interactor; the providers are asked in the constructor's
    // parameter order.
    return newInstance(appProvider.get(), contextProvider.get(), preferencesHelperProvider.get(), clubCinepolisEntityProvider.get());
  }

  public static ClubCinepolisTransactionsInteractor_Factory create(
      Provider<CinepolisApplication> appProvider, Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    return new ClubCinepolisTransactionsInteractor_Factory(appProvider, contextProvider, preferencesHelperProvider, clubCinepolisEntityProvider);
  }

  public static ClubCinepolisTransactionsInteractor newInstance(CinepolisApplication app,
      Context context, PreferencesHelper preferencesHelper,
      ClubCinepolisEntity clubCinepolisEntity) {
    return new ClubCinepolisTransactionsInteractor(app, context, preferencesHelper, clubCinepolisEntity);
  }
}
