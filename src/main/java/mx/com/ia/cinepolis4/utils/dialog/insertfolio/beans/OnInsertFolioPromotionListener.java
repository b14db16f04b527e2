package mx.com.ia.cinepolis4.utils.dialog.insertfolio.beans;

import mx.com.ia.cinepolis4.models.Bins;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;

/*******************************************************************************
 * Clase encargada de comunicar la informacion del folio segun la tarjeta seleccionada
 * @see FoliosRedemptionResponse
 ******************************************************************************/

public interface OnInsertFolioPromotionListener {

  /**
   * Receives the folio response together with the Bins data and the folio number and NIP strings.
   */
  void onInsertFolioPromotion(FoliosRedemptionResponse folioRedemptionResponse, Bins binsResponse, String numberFolio, String nipFolio);

}
