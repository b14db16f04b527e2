/*
 * Shows the intro overlay for the food section. It titles itself with the selected cinema's name,
 * records in preferences that the intro was shown, and animates a hand image. The close button and
 * a tap on the container both simply dismiss it. show is overridden to commit the fragment with
 * commitAllowingStateLoss.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialAlimentos extends DialogFragment {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.img_hand_food_filter)
    ImageView handFoodFilter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_alimentos, null);
        ButterKnife.bind(this, view);
        // Precondition: a Cinema must already be saved under CINEMA_SELECTED, because its name is
        // read on the next line without a null check.
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        // Strips the R.string.cinepolis text out of the cinema name and trims the leftover spaces,
        // so only the remaining part of the name is shown.
        tvTitle.setText(cinema.getName().replace(getString(R.string.cinepolis), "").trim());
        // The flag is saved as soon as the dialog is built, so the intro counts as seen even if it
        // is dismissed at once.
        App.getInstance().getPrefs().saveBoolean("KEY_INTRO_ALIMENTOS", true);
        Animation animationHandFoodFilter = AnimationUtils.loadAnimation(getContext(),
                R.anim.hand_up);
        handFoodFilter.startAnimation(animationHandFoodFilter);
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro).setView(view).create();
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.container)
    public void next() {
        dismiss();
    }

    /**
     * Unlike DialogFragment.show, this commit does not throw after the host has saved its state;
     * the added fragment may then be lost on restore.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
