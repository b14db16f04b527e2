package mx.com.ia.cinepolis4.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import mx.com.ia.cinepolis4.CinepolisApplication;

/**
 * Builder for creating different types of dialogs in the app
 */
public class DialogBuilder {
    /**
     * Shows a simple alert dialog with a message and the button for continuing
     *
     * @param message   Message to display
     * @param button    Caption for the button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showAlertDialog(String message, String button, Context context, boolean cancelled, SimpleAlertAction action) {
        // The builder's setCancelable(false) below is overridden by alert.setCancelable(cancelled)
        // after create, so the cancelled argument decides.
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false).setPositiveButton(button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Dismissal after the click is left to the callback, which receives the dialog.
                action.OnAcept(dialog, id);
            }
        });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();

        return alert;
    }

    /**
     * Shows a simple alert dialog with a message and the a button for continuing
     *
     * @param message   Message to display
     * @param button    Caption for the button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showAlertDialog(String message, String button, Context context, boolean cancelled) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The default single-button dialogs just cancel themselves on click.
                        dialog.cancel();
                    }
                });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();

        return alert;
    }

    /**
     * Shows a simple alert dialog with a title, a message and the a button for continuing
     *
     * @param title     Title for the dialog
     * @param message   Message to display
     * @param button    Caption for the button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showAlertDialog(String title, String message, String button, Context context, boolean cancelled) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();

        return alert;
    }

    /**
     * Shows a simple alert dialog with a message and two buttons for answering
     *
     * @param message   Message to display
     * @param button1   Caption for the positive button
     * @param button2   Caption for the negative button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showQuestionDialog(String message, String button1, String button2, Context context, boolean cancelled, AlertAction action) {
        // As in showAlertDialog, the later setCancelable(cancelled) on the created dialog
        // overrides the builder's false.
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        action.PositiveMethod(dialog, id);
                    }
                })
                .setNegativeButton(button2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        action.NegativeMethod(dialog, id);
                    }
                });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();
        // onCancel is wired only when the dialog can be cancelled. Setting it after show still
        // catches a later back press or outside touch.
        if (cancelled) {
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    action.onCancel();
                }
            });
        }
        return alert;
    }

    /**
     * Shows a simple alert dialog with a message and two buttons for answering
     *
     * @param message   Message to display
     * @param button1   Caption for the positive button
     * @param button2   Caption for the negative button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showQuestionDialogMode(String message, String button1, String button2, Context context, boolean cancelled, AlertAction action) {
        // Same behaviour as showQuestionDialog. Only the order in which the builder registers the
        // negative and positive buttons differs.
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(button2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        action.NegativeMethod(dialog, id);
                    }
                })
                .setPositiveButton(button1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                        action.PositiveMethod(dialog, id);
                    }
                });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();
        if (cancelled) {
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    action.onCancel();
                }
            });
        }
        return alert;
    }

    /**
     * Shows a simple alert dialog with a message and two buttons for answering
     *
     * @param title     Title for the dialog
     * @param message   Message to display
     * @param button1   Caption for the positive button
     * @param button2   Caption for the negative button
     * @param context   Context of the app
     * @param cancelled Set whether the dialog is cancelable or not
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showQuestionDialog(String title, String message, String button1, String button2, Context context, boolean cancelled, AlertAction action) {
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        action.PositiveMethod(dialog, id);
                    }
                })
                .setNegativeButton(button2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        action.NegativeMethod(dialog, id);
                    }
                });

        alert = builder.create();
        alert.setCancelable(cancelled);
        alert.show();
        if (cancelled) {
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    action.onCancel();
                }
            });
        }
        return alert;
    }

    /**
     * Shows a simple alert dialog with no buttons and just displays a message
     *
     * @param message   Message to display
     * @param context   Context of the app
     * @return Returns the dialog shown with the message
     */
    public static AlertDialog showAlertMessage(String message, Context context) {
        // No buttons and not cancelable, so the caller must keep the returned dialog and dismiss
        // it.
        AlertDialog alert = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);

        alert = builder.create();
        alert.setCancelable(false);
        alert.show();

        return alert;
    }

    /**
     * onCancel fires only for dialogs created with cancelled set to true; the button methods fire
     * on clicks.
     */
    public interface AlertAction {
        void PositiveMethod(DialogInterface dialog, int id);
        void NegativeMethod(DialogInterface dialog, int id);
        void onCancel();
    }

    public interface SimpleAlertAction {
        void OnAcept(DialogInterface dialog, int id);
    }

    /**
     * Shows a progress circular dialog
     *
     * @param message Message for displaying in the progress
     * @param context Context of the application
     * @param cancelable Determines if the progressDialog can be cancelled
     * @return The progress dialog
     */
    public static ProgressDialog showProgressDialog(String message, Context context, boolean cancelable) {
        // Passes an empty title, so only the message is shown.
        return ProgressDialog.show(context, "", message, cancelable);
    }

    /**
     * Shows a toast with the info passed
     *
     * @param message Message to be displayed
     */
    public static void showToast(String message) {
        // Uses the application context, so it can be called without an Activity once
        // CinepolisApplication has an instance.
        Toast.makeText(CinepolisApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
