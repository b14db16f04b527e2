/*
 * Runs a three-step intro overlay for the movies section. onCreateDialog records
 * KEY_INTRO_PELICULAS in preferences and starts the first hand animation. Each tap on the
 * container calls next, which reads the step counter. It hides the current step's layout, stops
 * that step's hand animation, and shows the next step with a new animation. A tap on step 3
 * dismisses the dialog, and the close button dismisses it at any step.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class DialogTutorialPeliculas extends DialogFragment {
    @BindView(R.id.rl_step_1)
    RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2)
    RelativeLayout rlStep2;
    @BindView(R.id.rl_step_3)
    RelativeLayout rlStep3;
    @BindView(R.id.img_hand_movie)
    ImageView handMovie;
    @BindView(R.id.img_hand_list)
    ImageView handList;
    @BindView(R.id.img_hand_movie_filter)
    ImageView handMovieFilter;

    /**
     * Starts at 1 and rises after every next call, so it counts container taps: 1 moves to step 2,
     * 2 moves to step 3, and 3 dismisses.
     */
    private int step = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_peliculas, null);
        ButterKnife.bind(this, view);

        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();
        app.getPreferences().saveBoolean("KEY_INTRO_PELICULAS", true);
        Animation animationHandMovie = AnimationUtils.loadAnimation(getContext(),
                R.anim.hand_down_movies);
        handMovie.startAnimation(animationHandMovie);

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro).setView(view).create();
    }

    @OnClick({R.id.close})
    public void close() {
        dismiss();
    }

    @OnClick({R.id.container})
    public void next() {
        // A freshly loaded hand_up animation serves both the step 1 and step 2 transitions; it is
        // also loaded when the switch only dismisses.
        Animation animationHandList = AnimationUtils.loadAnimation(getContext(),
                R.anim.hand_up);
        switch (step) {
            case 1:
                rlStep1.setVisibility(View.GONE);
                handMovie.clearAnimation();

                handList.startAnimation(animationHandList);
                rlStep2.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlStep2.setVisibility(View.GONE);
                handList.clearAnimation();

                handMovieFilter.startAnimation(animationHandList);
                rlStep3.setVisibility(View.VISIBLE);
                break;
            // step is still incremented after dismiss; any later value above 3 falls into the
            // default case and does nothing.
            case 3:
                dismiss();
                break;
            default:
                break;
        }
        step++;
    }
}
