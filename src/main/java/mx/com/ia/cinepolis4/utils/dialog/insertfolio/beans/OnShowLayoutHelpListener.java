/*
 * Single-method callback with no arguments, for showing the help layout.
 */
package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

public interface OnShowLayoutHelpListener {

  void showLayoutHelpListener();
}
