/*
 * Fills the injected fields of BaseActivity: it holds one provider for the presenter and one for
 * the preferences helper, and injectMembers asks each for an instance and writes it straight into
 * the activity. The static inject methods let a caller set a single field on its own. It sits in
 * the same package as BaseActivity because the presenter field there has package access.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class BaseActivity_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> implements MembersInjector<BaseActivity<M, V, P>> {
  private final Provider<P> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> MembersInjector<BaseActivity<M, V, P>> create(
      Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BaseActivity_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity<M, V, P> instance) {
    // The presenter is set first, then preferences; get is called on every injection, so whether
    // instances are shared depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPresenter(
      BaseActivity<M, V, P> instance, P presenter) {
    // Writes the package-private field directly, bypassing any setter.
    instance.presenter = presenter;
  }

  public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void injectPreferencesHelper(
      BaseActivity<M, V, P> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
