/*
 * Supplies the DataConfiguration whose base URL the Retrofit provider reads. The module method
 * takes no arguments, so only the module is held.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesDataConfigurationFactory
  implements Factory<DataConfiguration>
{
  private final DataModule module;
  
  public DataModule_ProvidesDataConfigurationFactory(DataModule module)
  {
    this.module = module;
  }
  
  @Override
  public DataConfiguration get()
  {
    // Each call constructs a new DataConfiguration. Nothing here caches it for the @Singleton
    // scope.
    return providesDataConfiguration(this.module);
  }
  
  public static DataModule_ProvidesDataConfigurationFactory create(DataModule module)
  {
    return new DataModule_ProvidesDataConfigurationFactory(module);
  }
  
  public static DataConfiguration providesDataConfiguration(DataModule module)
  {
    return Preconditions.checkNotNullFromProvides(module.providesDataConfiguration());
  }
}
