/*
 * Shows the intro layout in an AlertDialog styled with CustomDialogIntro and closes when the close
 * icon is tapped. Creating the dialog also saves the "first.time" preference as false, and each
 * lifecycle override reports to the AppDynamics instrumentation before the framework call.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class IntroAppDialog extends DialogFragment {

    public IntroAppDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated without a parent because the AlertDialog hosts it; binding connects the close
        // icon's click to close().
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_app, null);

        ButterKnife.bind(this, rootView);

        ((CinepolisApplication)getActivity().getApplication()).getPreferences().saveBoolean("first.time", false);

        // The "first.time" flag is written just above, when the dialog is built rather than when
        // it is closed, so it is saved even if the user never taps close.
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

    @OnClick(R.id.img_close)
    public void close() {
        dismiss();
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
