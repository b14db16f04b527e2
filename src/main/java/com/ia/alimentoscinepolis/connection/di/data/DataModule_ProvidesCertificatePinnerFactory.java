/*
 * Supplies the CertificatePinner from DataModule.providesCertificatePinner. That method takes no
 * dependencies, so the factory holds only the module.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class DataModule_ProvidesCertificatePinnerFactory
  implements Factory<CertificatePinner>
{
  private final DataModule module;
  
  public DataModule_ProvidesCertificatePinnerFactory(DataModule module)
  {
    this.module = module;
  }
  
  @Override
  public CertificatePinner get()
  {
    return providesCertificatePinner(this.module);
  }
  
  public static DataModule_ProvidesCertificatePinnerFactory create(DataModule module)
  {
    return new DataModule_ProvidesCertificatePinnerFactory(module);
  }
  
  public static CertificatePinner providesCertificatePinner(DataModule module)
  {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches the OkHttpClient builder.
    return Preconditions.checkNotNullFromProvides(module.providesCertificatePinner());
  }
}
