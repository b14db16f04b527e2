/*
 * Dagger factory that produces a ComboLunesEntity through DataModule.provideComboLunesEntity,
 * which wraps the food module's FoodService.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.ui.sugerencia.comboLunes.ComboLunesEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideComboLunesEntityFactory implements Factory<ComboLunesEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideComboLunesEntityFactory(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches a Retrofit and runs the module method on each call; this class caches nothing, so
   * reuse has to come from how the component wraps it.
   */
  @Override
  public ComboLunesEntity get() {
    return provideComboLunesEntity(module, retrofitProvider.get());
  }

  /**
   * Only stores the module and provider; the Retrofit is requested later, inside get.
   */
  public static DataModule_ProvideComboLunesEntityFactory create(DataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideComboLunesEntityFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException.
   */
  public static ComboLunesEntity provideComboLunesEntity(DataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideComboLunesEntity(retrofit));
  }
}
