/*
 * Same shape as the application factory but for the Context binding. The constructor and create
 * only wrap the given module.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ApplicationModule instance) {
    // A null Context from the module raises an exception here instead of reaching the places it is
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
