/*
 * Dagger factory that builds GetScheduleInteractor from a SchedulesEntity provider. Unlike the
 * no-argument factories, create() returns a new factory on each call instead of a shared instance.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;

public final class GetScheduleInteractor_Factory implements Factory<GetScheduleInteractor> {
  private final Provider<SchedulesEntity> schedulesEntityProvider;

  public GetScheduleInteractor_Factory(Provider<SchedulesEntity> schedulesEntityProvider) {
    this.schedulesEntityProvider = schedulesEntityProvider;
  }

  @Override
  public GetScheduleInteractor get() {
    // The provider is asked for an entity on every get(), so whether interactors share one
    // SchedulesEntity depends on how that provider is bound.
    return newInstance(schedulesEntityProvider.get());
  }

  public static GetScheduleInteractor_Factory create(
      Provider<SchedulesEntity> schedulesEntityProvider) {
    return new GetScheduleInteractor_Factory(schedulesEntityProvider);
  }

  public static GetScheduleInteractor newInstance(SchedulesEntity schedulesEntity) {
    return new GetScheduleInteractor(schedulesEntity);
  }
}
