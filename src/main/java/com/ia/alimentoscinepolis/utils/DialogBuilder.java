/*
 * Static helpers that build an Android dialog, set whether it may be cancelled, show it at once
 * and return it so the caller can dismiss it later. Toasts and progress dialogs are shown the same
 * way. Button presses are passed back through the three nested callback interfaces. The selector
 * dialog keeps the chosen row in the static itemSelected, which its list listener writes and its
 * Accept button reads, so two selector dialogs open together would share one value.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

import java.util.List;

public class DialogBuilder {

    /**
     * Chosen row of the selector dialog shown most recently; reset to 0 each time
     * showSelectorDialog runs.
     */
    static int itemSelected;

    /**
     * Single-button notice whose button just cancels the dialog; cancelOutsideTouch is passed to
     * setCancelable, which governs back-key and outside cancellation.
     */
    public static AlertDialog showAlertDialog(String message, final String textActionButton, Context context, boolean cancelOutsideTouch){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(context);
        dialogo.setMessage(message).setPositiveButton(textActionButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = dialogo.create();
        alertDialog.setCancelable(cancelOutsideTouch);
        alertDialog.show();
        return alertDialog;
    }

    public static AlertDialog showAlertDialog(String message, final String textActionButton, Context context, boolean cancelOutsideTouch, final SimpleAlertAction closure){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(context);
        dialogo.setMessage(message).setCancelable(false).setPositiveButton(textActionButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                closure.OnAcept(dialog,id);
            }
        });
        AlertDialog alertDialog = dialogo.create();
        // Runs after create(), so it replaces the builder's setCancelable(false) and
        // cancelOutsideTouch is what takes effect; the same order holds in both showQuestionDialog
        // variants.
        alertDialog.setCancelable(cancelOutsideTouch);
        alertDialog.show();
        return alertDialog;
    }

    public static ProgressDialog showProgressDialog(String message, Context context, boolean cancelOutsideTouch){
        // Empty title; the boolean becomes the progress dialog's cancelable flag.
        return ProgressDialog.show(context, "", message, cancelOutsideTouch);
    }

    public static void showToast(String message){
        // Uses the application context from App, so it needs no Activity, only that
        // App.getInstance() is ready.
        Toast.makeText(App.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog showSelectorDialog(String title, List<String> options, Context context, boolean cancelOutsideTouch, final SelectAlertAction action){
        itemSelected = 0;
        AlertDialog.Builder selectorList = new AlertDialog.Builder(context);
        // Row 0 starts checked to match itemSelected = 0, so Accept without tapping reports 0;
        // with an empty options list Accept still reports 0.
        selectorList.setTitle(title).setSingleChoiceItems(options.toArray(new CharSequence[options.size()]), 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                itemSelected = item;
            }
        }).setPositiveButton(context.getString(R.string.accept), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The callback receives the index before the dialog is cancelled; Cancel closes it
                // without calling action.
                action.onSelect(dialog, itemSelected);
                dialog.cancel();
            }
        }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = selectorList.create();
        alert.setCancelable(cancelOutsideTouch);
        alert.show();
        return alert;
    }

    public static AlertDialog showQuestionDialog(String title, String message, final String textPositiveButton, String textNegativeButton, Context context, boolean cancelOutsideTouch, final AlertAction action){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(context);
        dialogo.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                action.PositiveMethod(dialog, id);
            }
        }).setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                action.NegativeMethod(dialog, id);
            }
        });
        final AlertDialog alertDialog = dialogo.create();
        alertDialog.setCancelable(cancelOutsideTouch);
        // onCancel is wired only for cancelable dialogs, so with cancelOutsideTouch false the
        // action's onCancel is never called from here; button presses still reach PositiveMethod
        // and NegativeMethod.
        if(cancelOutsideTouch){
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    action.onCancel();
                }
            });
        }
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Same flow as the version above, without a title.
     */
    public static AlertDialog showQuestionDialog(String message, final String textPositiveButton, String textNegativeButton, Context context, boolean cancelOutsideTouch, final AlertAction action){
        AlertDialog.Builder dialogo = new AlertDialog.Builder(context);
        dialogo.setMessage(message).setCancelable(false).setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                action.PositiveMethod(dialog, id);
            }
        }).setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                action.NegativeMethod(dialog, id);
            }
        });
        final AlertDialog alertDialog = dialogo.create();
        alertDialog.setCancelable(cancelOutsideTouch);
        if(cancelOutsideTouch){
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    action.onCancel();
                }
            });
        }
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Receives the single button press with the dialog and button id.
     */
    public interface SimpleAlertAction {
        void OnAcept(DialogInterface dialog, int id);
    }
    /**
     * Callbacks for question dialogs: one per button, plus onCancel for back or outside
     * cancellation.
     */
    public interface AlertAction{
        void PositiveMethod(DialogInterface dialog, int id);
        void NegativeMethod(DialogInterface dialog, int id);
        void onCancel();
    }
    public interface SelectAlertAction{
        void onSelect(DialogInterface dialog, int item);
    }
}
