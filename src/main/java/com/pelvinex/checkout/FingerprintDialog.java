/*
 * Shows a fingerprint sign-in prompt as a retained dialog fragment. Before showing it, the caller
 * sets the description text, the authentication handler and the listener. Authentication starts on
 * every resume and is cancelled on every pause. The status text and icon switch between hint,
 * error and success states. A temporary error posts this object as a delayed reset back to the
 * hint, while success or a persistent error removes that pending reset.
 */
package com.pelvinex.checkout;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements Runnable so the dialog itself can be posted as the delayed reset. It implements
 * OnClickListener so it can serve as the cancel button's listener.
 */
public final class FingerprintDialog extends DialogFragment implements View.OnClickListener, Runnable {
    private ImageView icon;
    private TextView status;
    private TextView descriptionView;
    private FingerprintAuthHandler lifecycle;
    private FingerprintCallback listener;
    private String description;
    /**
     * Points at this dialog, so posting it schedules run(), which calls resetHint().
     * removeCallbacks matches this same reference.
     */
    private Runnable resetRunnable = this;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container);

        getDialog().setTitle(getString(R.string.vco_fingerprint_sign_in));

        Button cancel = (Button) v.findViewById(R.id.cancel_button);
        icon = (ImageView) v.findViewById(R.id.fingerprint_icon);
        descriptionView = (TextView) v.findViewById(R.id.fingerprint_description);
        // The description is read only here, so setDescription must be called before the view is
        // created. A later call does not change the shown text.
        descriptionView.setText(description);
        status = (TextView) v.findViewById(R.id.fingerprint_status);

        // Hands the cancel button and this dialog to the instrumentation callbacks; onClick below
        // dismisses the dialog.
        InstrumentationCallbacks.setOnClickListenerCalled(cancel, this);

        return v;
    }

    public final void setLifecycle(FingerprintAuthHandler lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setListener(FingerprintCallback listener) {
        this.listener = listener;
    }

    /**
     * Restores the idle look: hint colour, hint text and the plain fingerprint icon. It uses views
     * made in onCreateView, so it must not run before that. getColor with a theme argument needs
     * API level 23 or later.
     */
    public final void resetHint() {
        status.setTextColor(status.getResources().getColor(R.color.hint_color, null));
        status.setText(status.getResources().getString(R.string.vco_fingerprint_hint));

        icon.setImageResource(R.drawable.ic_fp_40px);
    }

    private void showError(CharSequence error) {
        icon.setImageResource(R.drawable.ic_fingerprint_error);
        status.setText(error);
        status.setTextColor(status.getResources().getColor(R.color.warning_color, null));
    }

    public final void showSuccess() {
        // Drops any pending reset, so a temporary error shown just before cannot replace the
        // success state when its delay ends.
        status.removeCallbacks(resetRunnable);
        icon.setImageResource(R.drawable.ic_fingerprint_success);
        status.setTextColor(status.getResources().getColor(R.color.success_color, null));
        status.setText(status.getResources().getString(R.string.vco_fingerprint_success));
    }

    public final void showErrorTemporarily(CharSequence error) {
        showError(error);
        // Each call posts another reset without removing an earlier one. For example, errors at 0
        // ms and 1000 ms both schedule resets, and the first one returns the hint at 1600 ms, only
        // 600 ms after the second error.
        status.postDelayed(resetRunnable, 1600L);
    }

    public final void showErrorPersistent(CharSequence error) {
        showError(error);
        // Removing the pending reset keeps this error on screen until another state is set.
        status.removeCallbacks(resetRunnable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives activity recreation, so the handler, listener and
        // description set through the setters are kept.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The lifecycle handler must be set before the first resume, or this throws
        // NullPointerException.
        lifecycle.startAuthentication();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume: authentication is cancelled whenever the dialog leaves the
        // foreground and started again on the next resume.
        lifecycle.cancelAuthentication();
    }

    @Override
    public final void onClick(View view) {
        dismiss();
    }

    @Override
    public final void run() {
        resetHint();
    }

    @Override
    public void onStart() {
        // Reports the start to the instrumentation callbacks before the framework's own handling;
        // onStop does the same for stopping.
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }

    interface FingerprintCallback {

    }
}
