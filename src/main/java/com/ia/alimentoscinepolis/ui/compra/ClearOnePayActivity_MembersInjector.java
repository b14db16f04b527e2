/*
 * Fills ClearOnePayActivity's @Inject Retrofit field from a Provider. injectMembers takes one
 * Retrofit from the provider and writes it straight into the activity's package-visible field. It
 * must run before the activity uses retrofit, which onCreate ensures by injecting before it starts
 * any order.
 */
package com.ia.alimentoscinepolis.ui.compra;

import dagger.MembersInjector;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ClearOnePayActivity_MembersInjector implements MembersInjector<ClearOnePayActivity> {
  private final Provider<Retrofit> retrofitProvider;

  public ClearOnePayActivity_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ClearOnePayActivity> create(Provider<Retrofit> retrofitProvider) {
    return new ClearOnePayActivity_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ClearOnePayActivity instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(ClearOnePayActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
