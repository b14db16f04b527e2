/*
 * Decides which profile tutorial steps to show, based on the profile setting in the application's
 * configuration. getFirstStep picks the earliest step whose setting string the profile contains.
 * getNextStep walks forward from a given step to the next one that is present, and HELP always
 * comes last. A result of 0 from either method means there is nothing more to show. Both methods
 * read the configuration through getConfigurationResponse, which fetches it from the application
 * object and keeps it.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import android.content.Context;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;

public class DialogTutorialPerfilInteractor implements DialogTutorialPerfilContract.Interactor {

    private final CinepolisApplication cinepolisApplication;
    private final Context context;

    /**
     * Cached configuration; while the application returns no settings it stays null and is fetched
     * again on the next call.
     */
    private ConfigurationResponse configuration;

    @Inject
    public DialogTutorialPerfilInteractor(CinepolisApplication cinepolisApplication, Context context) {
        this.cinepolisApplication = cinepolisApplication;
        this.context = context;
    }

    @Override
    public int getFirstStep() {
        // Steps are checked in display order, so the first match wins. HELP needs no setting and
        // is chosen whenever a profile exists but holds none of the four strings. A missing
        // configuration or profile gives 0, which makes the presenter dismiss.
        ConfigurationResponse configurationResponse = getConfigurationResponse();
        if(configurationResponse != null && configurationResponse.profile != null) {
            if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_my_purchases))) {
                return DialogTutorialPerfilContract.MY_PURCHASES;
            } else if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_my_notifications))) {
                return DialogTutorialPerfilContract.MY_NOTIFICATIONS;
            } else if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_loyalty))) {
                return DialogTutorialPerfilContract.LOYALTY;
            } else if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_payment_cards))) {
                return DialogTutorialPerfilContract.MY_CARDS;
            } else {
                return DialogTutorialPerfilContract.HELP;
            }
        }
        return 0;
    }

    @Override
    public int getNextStep(int currentStep) {
        ConfigurationResponse configurationResponse = getConfigurationResponse();
        // Each case offers only the step right after currentStep. If that step's string is absent,
        // or the profile is null, the method recurses with currentStep+1 to test the following
        // step. Recursion ends at MY_CARDS at the latest, which always gives HELP, and HELP or any
        // other value gives 0. Example: with only the loyalty string present, the first step is
        // LOYALTY (3); getNextStep(3) finds no cards string, calls getNextStep(4) and returns HELP
        // (5); getNextStep(5) returns 0.
        switch (currentStep){
            case DialogTutorialPerfilContract.MY_PURCHASES:
                if(configurationResponse.profile != null) {
                    if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_my_notifications))) {
                        return DialogTutorialPerfilContract.MY_NOTIFICATIONS;
                    } else {
                        return getNextStep(currentStep+1);
                    }
                }else{
                    return getNextStep(currentStep+1);
                }
            case DialogTutorialPerfilContract.MY_NOTIFICATIONS:
                if(configurationResponse.profile != null) {
                    if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_loyalty))) {
                        return DialogTutorialPerfilContract.LOYALTY;
                    } else {
                        return getNextStep(currentStep+1);
                    }
                }else{
                    return getNextStep(currentStep+1);
                }
            case DialogTutorialPerfilContract.LOYALTY:
                if(configurationResponse.profile != null) {
                    if (configurationResponse.profile.contains(context.getString(R.string.setting_profile_payment_cards))) {
                        return DialogTutorialPerfilContract.MY_CARDS;
                    } else {
                        return getNextStep(currentStep+1);
                    }
                }else{
                    return getNextStep(currentStep+1);
                }
            case DialogTutorialPerfilContract.MY_CARDS:
                return DialogTutorialPerfilContract.HELP;
            default:
                return 0;
        }


    }

    @Override
    public ConfigurationResponse getConfigurationResponse() {
        if(configuration == null){
            configuration = cinepolisApplication.getSettings();
        }
        return configuration;
    }
}
