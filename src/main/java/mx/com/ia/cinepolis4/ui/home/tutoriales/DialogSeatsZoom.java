/*
 * Shows a hint dialog with a zoom gesture image that grows, then shrinks, then disappears; tapping
 * anywhere on the content dismisses it. onCreateDialog inflates the layout, binds the image and
 * loads both scale animations. It then chains them through listeners: the end of scale-up hands
 * the view to scale-down, and the end of scale-down hides the image.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.R;

public class DialogSeatsZoom extends DialogFragment {
    @BindView(R.id.zoom_gesture)
    ImageView zoomGesture;

    Animation animScaleUp, animScaleDown;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null parent is fine here because the AlertDialog supplies the container through
        // setView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seats_zoom, null);
        ButterKnife.bind(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        animScaleUp = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                R.anim.scale_up);
        animScaleDown = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                R.anim.scale_down);
        // Both animations are loaded before either listener is set, so animScaleDown already
        // exists when this listener fires.
        animScaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                zoomGesture.setAnimation(animScaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animScaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE frees the image's layout space once the shrink
                // finishes.
                zoomGesture.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation attaches the animation rather than starting it at once; it runs when the
        // view is first drawn, after the dialog is shown.
        zoomGesture.setAnimation(animScaleUp);
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro).setView(view).create();
    }
}
