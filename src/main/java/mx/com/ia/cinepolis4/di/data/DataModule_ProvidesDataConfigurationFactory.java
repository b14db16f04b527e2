/*
 * Supplies the DataConfiguration from DataModule.providesDataConfiguration, which takes no
 * arguments. DataModule_ProvidesRetrofitFactory combines this configuration with the OkHttpClient
 * when it builds Retrofit.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.data.DataConfiguration;

public final class DataModule_ProvidesDataConfigurationFactory
    implements Factory<DataConfiguration> {
  private final DataModule module;

  public DataModule_ProvidesDataConfigurationFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DataConfiguration get() {
    // No dependency is resolved, so the call goes directly to the module.
    return providesDataConfiguration(module);
  }

  public static DataModule_ProvidesDataConfigurationFactory create(DataModule module) {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }

  public static DataConfiguration providesDataConfiguration(DataModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDataConfiguration());
  }
}
