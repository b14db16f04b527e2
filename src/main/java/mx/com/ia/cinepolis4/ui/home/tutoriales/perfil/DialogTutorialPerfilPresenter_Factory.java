/*
 * Dagger factory that builds a DialogTutorialPerfilPresenter from a provider of its interactor.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DialogTutorialPerfilPresenter_Factory implements Factory<DialogTutorialPerfilPresenter> {
  private final Provider<DialogTutorialPerfilInteractor> interactorProvider;

  public DialogTutorialPerfilPresenter_Factory(
      Provider<DialogTutorialPerfilInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DialogTutorialPerfilPresenter get() {
    // Each call asks the provider for an interactor and returns a new presenter around it, so each
    // presenter gets whatever instance the provider supplies.
    return newInstance(interactorProvider.get());
  }

  public static DialogTutorialPerfilPresenter_Factory create(
      Provider<DialogTutorialPerfilInteractor> interactorProvider) {
    return new DialogTutorialPerfilPresenter_Factory(interactorProvider);
  }

  public static DialogTutorialPerfilPresenter newInstance(
      DialogTutorialPerfilInteractor interactor) {
    return new DialogTutorialPerfilPresenter(interactor);
  }
}
