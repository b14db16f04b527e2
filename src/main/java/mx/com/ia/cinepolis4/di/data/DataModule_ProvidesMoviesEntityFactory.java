/*
 * Supplies a MoviesEntity by passing a Retrofit, taken from its provider, to
 * DataModule.providesMoviesEntity.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesMoviesEntityFactory implements Factory<MoviesEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesMoviesEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoviesEntity get() {
    // Retrofit is resolved only when get() is called. Nothing is stored, so each call asks the
    // module anew.
    return providesMoviesEntity(module, retrofitProvider.get());
  }

  public static DataModule_ProvidesMoviesEntityFactory create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesMoviesEntityFactory(module, retrofitProvider);
  }

  public static MoviesEntity providesMoviesEntity(DataModule instance, Retrofit retrofit) {
    // A null MoviesEntity from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMoviesEntity(retrofit));
  }
}
