/*
 * Builds a PreferencesHelper by asking the context provider for a Context on each get and passing
 * it to the module. Each get calls the module again, so the @Singleton scope has to be applied by
 * Dagger around this factory, not inside it.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class ApplicationModule_ProvidesPreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  /**
   * Supplies the Context lazily, at each get rather than at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPreferencesHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The Context is fetched first and then passed to the module. A null helper is rejected inside
    // providesPreferencesHelper.
    return providesPreferencesHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPreferencesHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper providesPreferencesHelper(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPreferencesHelper(context));
  }
}
