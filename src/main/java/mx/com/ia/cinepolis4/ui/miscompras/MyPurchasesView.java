/*
 * Callback through which the presenter hands the fragment the in-progress and history sections.
 */
package mx.com.ia.cinepolis4.ui.miscompras;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.miscompras.models.MyPurchasesSection;

public interface MyPurchasesView extends BaseMvpView {
    void onGetMyPurchases(List<MyPurchasesSection> listPurchases);
}
