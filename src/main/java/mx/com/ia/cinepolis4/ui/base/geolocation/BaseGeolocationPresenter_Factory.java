/*
 * Builds BaseGeolocationPresenter instances for the dependency-injection graph from three
 * interactor providers. create stores the providers. Each get call asks every provider for an
 * instance and passes them to newInstance, which calls the presenter's injected constructor. A new
 * presenter is built on every get, so any sharing of interactors depends on what the providers
 * return.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;

public final class BaseGeolocationPresenter_Factory implements Factory<BaseGeolocationPresenter> {
  private final Provider<GetCitiesInteractor> getCitiesInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  private final Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider;

  public BaseGeolocationPresenter_Factory(
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider) {
    this.getCitiesInteractorProvider = getCitiesInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.foliosBenefitsInteractorProvider = foliosBenefitsInteractorProvider;
  }

  @Override
  public BaseGeolocationPresenter get() {
    // Providers are queried in constructor-argument order: cities, settings, then folio benefits.
    return newInstance(getCitiesInteractorProvider.get(), getSettingsInteractorProvider.get(), foliosBenefitsInteractorProvider.get());
  }

  public static BaseGeolocationPresenter_Factory create(
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider) {
    return new BaseGeolocationPresenter_Factory(getCitiesInteractorProvider, getSettingsInteractorProvider, foliosBenefitsInteractorProvider);
  }

  /**
   * Can also be called directly to build a presenter from ready interactors, without providers.
   */
  public static BaseGeolocationPresenter newInstance(GetCitiesInteractor getCitiesInteractor,
                                                     GetSettingsInteractor getSettingsInteractor,
                                                     FoliosBenefitsInteractor foliosBenefitsInteractor) {
    return new BaseGeolocationPresenter(getCitiesInteractor, getSettingsInteractor, foliosBenefitsInteractor);
  }
}
