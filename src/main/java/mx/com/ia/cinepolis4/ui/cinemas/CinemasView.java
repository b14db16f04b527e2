/*
 * View contract for the cinemas screen: reload the cinemas or show an error message.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface CinemasView extends BaseMvpView {
    void showError(String message);

    void injectCinemas();
}
