/*
 * Produces a GetSettingsInteractor by chaining two steps on every get call: the SettingsEntity
 * provider yields an entity, then DomainModule's providesGetSettingsInteractor turns it into the
 * interactor. The module and provider are final fields fixed at construction, so a given factory
 * always delegates to the same module object.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;

public final class DomainModule_ProvidesGetSettingsInteractorFactory implements Factory<GetSettingsInteractor> {
  private final DomainModule module;

  private final Provider<SettingsEntity> settingsEntityProvider;

  public DomainModule_ProvidesGetSettingsInteractorFactory(
      DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    this.module = module;
    this.settingsEntityProvider = settingsEntityProvider;
  }

  @Override
  public GetSettingsInteractor get() {
    // The static helper is public and can be called directly with any module and entity, so the
    // same null check applies outside get too.
    return providesGetSettingsInteractor(module, settingsEntityProvider.get());
  }

  public static DomainModule_ProvidesGetSettingsInteractorFactory create(
      DomainModule module, Provider<SettingsEntity> settingsEntityProvider) {
    return new DomainModule_ProvidesGetSettingsInteractorFactory(module, settingsEntityProvider);
  }

  /** Proxies {@link DomainModule#providesGetSettingsInteractor(SettingsEntity)}. */
  public static GetSettingsInteractor providesGetSettingsInteractor(
      DomainModule instance, SettingsEntity settingsEntity) {
    // A null result from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesGetSettingsInteractor(settingsEntity));
  }
}
