/*
 * Factory whose get returns the module's application object on every call, with no caching of its
 * own. The static providesApplication does the same work for callers that already hold the module.
 */
package mx.com.ia.cinepolis4.di.main.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.CinepolisApplication;

public final class ApplicationModule_ProvidesApplicationFactory
    implements Factory<CinepolisApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CinepolisApplication get() {
    return providesApplication(module);
  }

  public static ApplicationModule_ProvidesApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApplicationFactory(module);
  }

  public static CinepolisApplication providesApplication(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
