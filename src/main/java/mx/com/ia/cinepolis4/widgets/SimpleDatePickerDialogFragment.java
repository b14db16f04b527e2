/*
 * getInstance packs the starting year and month into the fragment arguments, and onCreateDialog
 * reads them back to seed the picker, so the start date is kept wherever the framework keeps those
 * arguments. The OK button reads whatever the picker holds at that moment, and Cancel only closes
 * the dialog.
 */
package mx.com.ia.cinepolis4.widgets;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog around a SimpleDatePicker. The chosen year and zero-based month reach the listener when
 * the user accepts.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    /**
     * Set from outside after the fragment is made; while it is null, OK closes the dialog without
     * reporting anything.
     */
    private SimpleDatePicker.OnDateSetListener onDateSetListener;

    public static SimpleDatePickerDialogFragment getInstance(int year, int month) {
        SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_YEAR, year);
        arguments.putInt(ARG_MONTH, month);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnDateSetListener(SimpleDatePicker.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the fragment was made without getInstance, because no
        // arguments bundle exists then.
        Bundle arguments = requireArguments();
        final SimpleDatePicker picker = new SimpleDatePicker(requireContext(),
                arguments.getInt(ARG_YEAR), arguments.getInt(ARG_MONTH));
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A null listener is allowed; the dialog still closes on OK.
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(picker.getYear(), picker.getMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
