/*
 * Shows the intro overlay for the cinemas section. Building the dialog sets KEY_INTRO_CINEMAS to
 * true in the app preferences. The close button or a tap on the container dismisses it. It has no
 * bound fields, so ButterKnife.bind only installs the click handlers.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class DialogTutorialCinemas extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_cinemas, null);
        ButterKnife.bind(this, view);

        CinepolisApplication app = (CinepolisApplication) getActivity().getApplication();
        // The flag is written when the dialog is created, before the user sees it, and
        // getActivity() must be non-null at this point.
        app.getPreferences().saveBoolean("KEY_INTRO_CINEMAS", true);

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
}
