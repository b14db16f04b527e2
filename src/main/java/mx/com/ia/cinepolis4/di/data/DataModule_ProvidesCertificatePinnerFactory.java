/*
 * Obtains the CertificatePinner from the argument-free DataModule.providesCertificatePinner. This
 * factory therefore needs only the module, and its output feeds
 * DataModule_ProvideOkHttpClientFactory.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class DataModule_ProvidesCertificatePinnerFactory
    implements Factory<CertificatePinner> {
  private final DataModule module;

  public DataModule_ProvidesCertificatePinnerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    // With no provider to resolve, each call goes straight to the module method.
    return providesCertificatePinner(module);
  }

  public static DataModule_ProvidesCertificatePinnerFactory create(DataModule module) {
    return new DataModule_ProvidesCertificatePinnerFactory(module);
  }

  public static CertificatePinner providesCertificatePinner(DataModule instance) {
    // A null pinner from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCertificatePinner());
  }
}
