/*
 * Dagger factory that builds a DialogTutorialPerfilInteractor from two providers, one for the
 * application object and one for the Context.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import mx.com.ia.cinepolis4.CinepolisApplication;

public final class DialogTutorialPerfilInteractor_Factory implements Factory<DialogTutorialPerfilInteractor> {
  private final Provider<CinepolisApplication> cinepolisApplicationProvider;

  private final Provider<Context> contextProvider;

  public DialogTutorialPerfilInteractor_Factory(
      Provider<CinepolisApplication> cinepolisApplicationProvider, Provider<Context> contextProvider) {
    this.cinepolisApplicationProvider = cinepolisApplicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogTutorialPerfilInteractor get() {
    // Asks both providers on every call and builds a new interactor each time, so this factory
    // keeps no instance of its own.
    return newInstance(cinepolisApplicationProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the two providers.
   */
  public static DialogTutorialPerfilInteractor_Factory create(
      Provider<CinepolisApplication> cinepolisApplicationProvider, Provider<Context> contextProvider) {
    return new DialogTutorialPerfilInteractor_Factory(cinepolisApplicationProvider, contextProvider);
  }

  /**
   * Builds the interactor directly from the given values without touching any provider.
   */
  public static DialogTutorialPerfilInteractor newInstance(
      CinepolisApplication cinepolisApplication, Context context) {
    return new DialogTutorialPerfilInteractor(cinepolisApplication, context);
  }
}
