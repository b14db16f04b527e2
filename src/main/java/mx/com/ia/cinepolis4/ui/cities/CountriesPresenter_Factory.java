/*
 * Dagger factory for CountriesPresenter. It keeps one Provider for each constructor dependency,
 * and get() takes a value from every provider and passes them to newInstance, which calls the
 * constructor. create builds the factory from providers, while newInstance also lets callers pass
 * ready-made instances directly.
 */
package mx.com.ia.cinepolis4.ui.cities;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.domain.FoliosBenefitsInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CountriesPresenter_Factory implements Factory<CountriesPresenter> {
  /**
   * One provider field for each constructor parameter, stored in the constructor's order.
   */
  private final Provider<GetCountryInteractor> getCountryInteractorProvider;

  private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<GetScheduleInteractor> getScheduleInteractorProvider;

  private final Provider<GetCinemasInteractor> getCinemasInteractorProvider;

  private final Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider;

  public CountriesPresenter_Factory(
      Provider<GetCountryInteractor> getCountryInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetScheduleInteractor> getScheduleInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider) {
    this.getCountryInteractorProvider = getCountryInteractorProvider;
    this.getSettingsInteractorProvider = getSettingsInteractorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.getScheduleInteractorProvider = getScheduleInteractorProvider;
    this.getCinemasInteractorProvider = getCinemasInteractorProvider;
    this.foliosBenefitsInteractorProvider = foliosBenefitsInteractorProvider;
  }

  /**
   * Every call asks each provider again and builds a new presenter; whether dependencies are
   * shared between presenters depends on how the providers are scoped.
   */
  @Override
  public CountriesPresenter get() {
    return newInstance(
        getCountryInteractorProvider.get(),
        getSettingsInteractorProvider.get(),
        preferencesHelperProvider.get(),
        getScheduleInteractorProvider.get(),
        getCinemasInteractorProvider.get(),
        foliosBenefitsInteractorProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; it does not create the presenter.
   */
  public static CountriesPresenter_Factory create(
      Provider<GetCountryInteractor> getCountryInteractorProvider,
      Provider<GetSettingsInteractor> getSettingsInteractorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<GetScheduleInteractor> getScheduleInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<FoliosBenefitsInteractor> foliosBenefitsInteractorProvider) {
    return new CountriesPresenter_Factory(
        getCountryInteractorProvider,
        getSettingsInteractorProvider,
        preferencesHelperProvider,
        getScheduleInteractorProvider,
        getCinemasInteractorProvider,
        foliosBenefitsInteractorProvider);
  }

  /**
   * The arguments must stay in the constructor's order: country, settings, preferences, schedule,
   * cinemas and folio benefits interactors.
   */
  public static CountriesPresenter newInstance(
      GetCountryInteractor getCountryInteractor,
      GetSettingsInteractor getSettingsInteractor,
      PreferencesHelper preferencesHelper,
      GetScheduleInteractor getScheduleInteractor,
      GetCinemasInteractor getCinemasInteractor,
      FoliosBenefitsInteractor foliosBenefitsInteractor) {
    return new CountriesPresenter(
        getCountryInteractor,
        getSettingsInteractor,
        preferencesHelper,
        getScheduleInteractor,
        getCinemasInteractor,
        foliosBenefitsInteractor);
  }
}
