/*
 * Screen contract for the annual pass: showing a pass number, validation success or error text,
 * and progress.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface PaseAnualView extends BaseMvpView {

    void setAnnualPass(String number);

    void onPaseAnualValidado();

    void onValidaPasesError(String error);

    void showProgress();

    void hideProgress();
}
