/*
 * Callbacks of a card promotion dialog: one carries the chosen folio redemption response, and the
 * other reports that it closed.
 */
package mx.com.ia.cinepolis4.utils.dialog.selectticket.beans;

import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

public interface OnSelectCardPromotionListener {

    void onSelectCardPromotion(FoliosRedemptionResponse foliosRedemptionResponse);

    void onCloseFolioPromotion();
}
