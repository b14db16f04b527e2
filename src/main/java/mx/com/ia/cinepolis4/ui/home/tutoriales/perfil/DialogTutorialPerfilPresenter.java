/*
 * Holds the current step number and moves the tutorial view through the steps the interactor
 * reports, one step per showNextStep call.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import android.view.View;

import javax.inject.Inject;

public class DialogTutorialPerfilPresenter implements DialogTutorialPerfilContract.Presenter {
    /**
     * 0 means no step is shown yet. The value returns to 0 when the sequence ends, so a further
     * call would start again from the first step.
     */
    private int currentStep = 0;
    private DialogTutorialPerfilContract.View view;
    private final DialogTutorialPerfilContract.Interactor interactor;

    @Inject
    public DialogTutorialPerfilPresenter(DialogTutorialPerfilInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void setView(DialogTutorialPerfilContract.View view) {
        this.view = view;
    }

    @Override
    public void showNextStep() {
        if (view != null) {
            if(currentStep == 0){
                currentStep = interactor.getFirstStep();
                if(currentStep == 0){
                    view.dismissDialog();
                }else{
                    view.setStepVisibility(currentStep, View.VISIBLE);
                }
            }else{
                // The old step is hidden before the next one is looked up, so when the result is 0
                // nothing is left visible as the dialog closes.
                view.setStepVisibility(currentStep, View.GONE);
                currentStep = interactor.getNextStep(currentStep);
                if(currentStep == 0){
                    view.dismissDialog();
                }else{
                    view.setStepVisibility(currentStep, View.VISIBLE);
                }
            }

        }
    }
}
