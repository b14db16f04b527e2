/*
 * Dagger members injector that fills the dialog's presenter field from a provider, for use after
 * the dialog object already exists.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DialogTutorialPerfil_MembersInjector implements MembersInjector<DialogTutorialPerfil> {
  private final Provider<DialogTutorialPerfilPresenter> dialogTutorialPerfilPresenterProvider;

  public DialogTutorialPerfil_MembersInjector(
      Provider<DialogTutorialPerfilPresenter> dialogTutorialPerfilPresenterProvider) {
    this.dialogTutorialPerfilPresenterProvider = dialogTutorialPerfilPresenterProvider;
  }

  public static MembersInjector<DialogTutorialPerfil> create(
      Provider<DialogTutorialPerfilPresenter> dialogTutorialPerfilPresenterProvider) {
    return new DialogTutorialPerfil_MembersInjector(dialogTutorialPerfilPresenterProvider);
  }

  @Override
  public void injectMembers(DialogTutorialPerfil instance) {
    // Fetches one presenter from the provider on each call and assigns it to the given dialog.
    injectDialogTutorialPerfilPresenter(instance, dialogTutorialPerfilPresenterProvider.get());
  }

  public static void injectDialogTutorialPerfilPresenter(DialogTutorialPerfil instance,
      DialogTutorialPerfilPresenter dialogTutorialPerfilPresenter) {
    // Writes the package-private field directly, which is why that field in the dialog cannot be
    // private.
    instance.dialogTutorialPerfilPresenter = dialogTutorialPerfilPresenter;
  }
}
