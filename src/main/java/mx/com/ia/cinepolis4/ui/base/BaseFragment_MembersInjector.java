/*
 * Fills the injected fields of BaseFragment: it holds providers for the presenter and the
 * preferences helper, and injectMembers takes one instance from each and writes it directly into
 * the fragment. The static inject methods set a single field on their own. It shares the package
 * with BaseFragment because the presenter field there has package access, and the type bounds
 * mirror BaseFragment, including a Serializable model.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> implements MembersInjector<BaseFragment<M, V, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseFragment<M, V, P>> create(
      Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment<M, V, P> instance) {
    // The presenter is injected before preferences; each call to get may give a new or shared
    // instance depending on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(
      BaseFragment<M, V, P> instance, P presenter) {
    instance.presenter = presenter;
  }

  public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPreferencesHelper(
      BaseFragment<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
