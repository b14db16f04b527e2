/*
 * Exposes the Context that ApplicationModule provides as a Dagger binding, reading it from the
 * module each time get() runs.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesContextFactory
    implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ApplicationModule_ProvidesContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ApplicationModule instance) {
    // The module's Context is null-checked, so a null return throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
