/*
 * Fills the injected fields of a PeliculasFragments from three Dagger providers. Each
 * injectMembers call takes one value from every provider, hands the presenter and preferences
 * helper to the base fragment's static injectors, and sets cinemasPresenter itself.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.MembersInjector;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.cinemas.CinemasPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class PeliculasFragments_MembersInjector implements MembersInjector<PeliculasFragments> {
  private final Provider<PeliculasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CinemasPresenter> cinemasPresenterProvider;

  public PeliculasFragments_MembersInjector(
      Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CinemasPresenter> cinemasPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cinemasPresenterProvider = cinemasPresenterProvider;
  }

  /**
   * Only wraps the constructor. The providers are stored and not queried until injectMembers runs.
   */
  public static MembersInjector<PeliculasFragments> create(
      Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CinemasPresenter> cinemasPresenterProvider) {
    return new PeliculasFragments_MembersInjector(
        presenterProvider, preferencesHelperProvider, cinemasPresenterProvider);
  }

  @Override
  public void injectMembers(PeliculasFragments instance) {
    // The fields inherited from the base fragment are set first, then this fragment's own field.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCinemasPresenter(instance, cinemasPresenterProvider.get());
  }

  /**
   * Static so the field can be set with a ready value, without building an injector or any
   * providers.
   */
  public static void injectCinemasPresenter(
      PeliculasFragments instance, CinemasPresenter cinemasPresenter) {
    instance.cinemasPresenter = cinemasPresenter;
  }
}
