/*
 * Binds PreferencesHelper for Dagger by passing a Context to
 * ApplicationModule.providesPreferencesHelper. The factory keeps the module and a Context provider
 * and resolves the Context on each get(). That makes this binding depend on the Context binding,
 * which another factory supplies. The static method serves callers that already hold a Context.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.content.Context;

import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesPreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPreferencesHelperFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // A new Context lookup and a new module call happen on every request, because no caching is
    // done here.
    return providesPreferencesHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPreferencesHelperFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper providesPreferencesHelper(
      ApplicationModule instance, Context context) {
    // A null helper returned by the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPreferencesHelper(context));
  }
}
