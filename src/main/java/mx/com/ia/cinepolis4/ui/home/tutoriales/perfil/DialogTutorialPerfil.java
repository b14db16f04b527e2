/*
 * Shows a full-screen, step-by-step tutorial overlay for the profile screen, with one highlighted
 * panel and one animated hand at a time. Once the view is created, the views are bound, the
 * presenter is injected, a preferences flag records that the tutorial was shown, and the presenter
 * is asked for the first step. Each tap on the container asks the presenter for the next step. The
 * presenter calls back through setStepVisibility to swap panels and through dismissDialog when no
 * steps remain, while the close icon dismisses the dialog at once.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

/**
 * Serves as the contract's View for the presenter and as the click listener for both the container
 * and the close icon.
 */
public class DialogTutorialPerfil extends DialogFragment implements DialogTutorialPerfilContract.View, View.OnClickListener {

    /**
     * Set by the component's inject call in onViewCreated and null until then, so nothing may use
     * it before that call.
     */
    @Inject
    DialogTutorialPerfilPresenter dialogTutorialPerfilPresenter;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.close)
    ImageView close;

    /**
     * Panels for the five steps; each is paired with one hand image below, and setStepVisibility
     * shows or hides the two together.
     */
    @BindView(R.id.rl_step_my_purchases)
    RelativeLayout rlStepMyPurchases;

    @BindView(R.id.rl_step_notification)
    RelativeLayout rlStepNotification;

    @BindView(R.id.rl_step_loyalty)
    RelativeLayout rlStepLoyalty;

    @BindView(R.id.rl_step_cards)
    RelativeLayout rlStepCards;

    @BindView(R.id.rl_step_help)
    RelativeLayout rlStepHelp;

    @BindView(R.id.img_hand_purchases)
    ImageView handPurchases;

    @BindView(R.id.img_hand_notification)
    ImageView handNotification;

    @BindView(R.id.img_hand_loyalty)
    ImageView handLoyalty;

    @BindView(R.id.img_hand_cards)
    ImageView handCards;

    @BindView(R.id.img_hand_help)
    ImageView handHelp;

    public DialogTutorialPerfil() {
    }

    @Override
    public int getTheme() {
        // Full-screen dialog style, which works with the match-parent window size set in onResume.
        return R.style.FullScreenDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.dialog_intro_perfil, container, false);
    }

    @Override
    public void onResume() {
        // Widens the dialog window to fill the screen on every resume, before super.onResume, so
        // the overlay covers the whole display; getDialog() must be non-null at this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind views with ButterKnife
        ButterKnife.bind(this, view);
        // Inject dependencies from the application component
        CinepolisApplication.getApplicationComponent().inject(this);

        // The flag is written before any step is shown, so it is set even when the presenter
        // dismisses at once because no step applies.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("KEY_INTRO_PERFIL", true);

        container.setOnClickListener(this);
        close.setOnClickListener(this);

        // The view must be set before showNextStep because the presenter does nothing while its
        // view is null; this first call either shows the first step or dismisses the dialog.
        dialogTutorialPerfilPresenter.setView(this);
        dialogTutorialPerfilPresenter.showNextStep();
    }

    @Override
    public void onClick(View v) {
        // A tap anywhere on the container advances the tutorial, while the close icon ends it at
        // once and skips any remaining steps.
        switch (v.getId()) {
            case R.id.container:
                dialogTutorialPerfilPresenter.showNextStep();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @Override
    public void setStepVisibility(int step, int visibility) {
        // For the given step, the panel and its hand take the same visibility. On VISIBLE a fresh
        // hand_up animation is loaded and started on the hand; otherwise the running animation is
        // cleared. A step number outside the five constants matches no case and changes nothing.
        switch (step) {
            case DialogTutorialPerfilContract.MY_PURCHASES:
                rlStepMyPurchases.setVisibility(visibility);
                handPurchases.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
                    handPurchases.startAnimation(animation);
                }else{
                    handPurchases.clearAnimation();
                }
                break;
            case DialogTutorialPerfilContract.MY_NOTIFICATIONS:
                rlStepNotification.setVisibility(visibility);
                handNotification.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
                    handNotification.startAnimation(animation);
                }else{
                    handNotification.clearAnimation();
                }
                break;
            case DialogTutorialPerfilContract.LOYALTY:
                rlStepLoyalty.setVisibility(visibility);
                handLoyalty.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
                    handLoyalty.startAnimation(animation);
                }else{
                    handLoyalty.clearAnimation();
                }
                break;
            case DialogTutorialPerfilContract.MY_CARDS:
                rlStepCards.setVisibility(visibility);
                handCards.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
                    handCards.startAnimation(animation);
                }else{
                    handCards.clearAnimation();
                }
                break;
            case DialogTutorialPerfilContract.HELP:
                rlStepHelp.setVisibility(visibility);
                handHelp.setVisibility(visibility);
                if(visibility == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_up);
                    handHelp.startAnimation(animation);
                }else{
                    handHelp.clearAnimation();
                }
                break;
        }
    }

    @Override
    public void dismissDialog() {
        // Called by the presenter once its step sequence reaches 0.
        dismiss();
    }
}
