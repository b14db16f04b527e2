/*
 * Shows a SimpleDatePicker in an AlertDialog with OK and Cancel buttons. getInstance stores the
 * starting year and month in the fragment arguments, and onCreateDialog reads them back. The
 * listener is set separately and is called only on OK. Cancel just closes the dialog.
 */
package com.ia.alimentoscinepolis.widgets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog holding a SimpleDatePicker. Accepting it hands the chosen year and 0-based month to the
 * listener.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    /**
     * Held only in this field, not in the arguments. While it is null, OK only closes the dialog.
     */
    private SimpleDatePicker.OnDateSetListener onDateSetListener;

    public static SimpleDatePickerDialogFragment getInstance(int year, int month) {
        SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(SimpleDatePicker.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SimpleDatePicker picker = new SimpleDatePicker(requireContext());
        // requireArguments throws if no arguments were set, as when the fragment is not created
        // through getInstance. init clamps a year that is out of range.
        picker.init(requireArguments().getInt(ARG_YEAR), requireArguments().getInt(ARG_MONTH));
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onDateSetListener != null) {
                        // The pickers are read at click time, so the listener gets whatever the
                        // user last scrolled to, with the month 0-based.
                        onDateSetListener.onDateSet(picker.getYear(), picker.getMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
