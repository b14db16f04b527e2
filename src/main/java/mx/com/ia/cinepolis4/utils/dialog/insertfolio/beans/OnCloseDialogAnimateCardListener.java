/*
 * Single-method callback that hands a Dialog to its implementer.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

import android.app.Dialog;

public interface OnCloseDialogAnimateCardListener {

    void onCloseDialogAnimateCard(Dialog dialog);

}
