/*
 * Ties the profile tutorial's presenter, interactor and view together and numbers its steps 1 to 5
 * in display order; the interactor and presenter use 0 to mean no step.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;

public interface DialogTutorialPerfilContract {

    int MY_PURCHASES = 1;
    int MY_NOTIFICATIONS = 2;
    int LOYALTY = 3;
    int MY_CARDS = 4;
    int HELP = 5;

    interface Presenter {
        void setView(View view);

        void showNextStep();

    }

    interface Interactor {
        int getFirstStep();

        int getNextStep(int currentStep);

        ConfigurationResponse getConfigurationResponse();
    }

    interface View{
        void setStepVisibility(int Step, int visibility);
        void dismissDialog();
    }
}
