/*
 * Provides a CompraInteractor, built from a CompraEntity, through DomainModule's
 * providesUserAttributes method, so code requesting a CompraInteractor receives whatever that
 * method returns. get fetches the entity from its provider and runs the module method on each
 * call, and the static proxy rejects a null result.
 */
package mx.com.ia.cinepolis4.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DomainModule_ProvidesUserAttributesFactory implements Factory<CompraInteractor> {
  private final DomainModule module;

  private final Provider<CompraEntity> compraEntityProvider;

  public DomainModule_ProvidesUserAttributesFactory(
      DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    this.module = module;
    this.compraEntityProvider = compraEntityProvider;
  }

  @Override
  public CompraInteractor get() {
    // The entity lookup happens per call, not at construction.
    return providesUserAttributes(module, compraEntityProvider.get());
  }

  public static DomainModule_ProvidesUserAttributesFactory create(
      DomainModule module, Provider<CompraEntity> compraEntityProvider) {
    return new DomainModule_ProvidesUserAttributesFactory(module, compraEntityProvider);
  }

  /** Proxies {@link DomainModule#providesUserAttributes(CompraEntity)}. */
  public static CompraInteractor providesUserAttributes(
      DomainModule instance, CompraEntity compraEntity) {
    // A null CompraInteractor from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesUserAttributes(compraEntity));
  }
}
