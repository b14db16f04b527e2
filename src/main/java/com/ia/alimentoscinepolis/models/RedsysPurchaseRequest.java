/*
 * Builds a Redsys or Bizum purchase request by forwarding every argument unchanged and in the same
 * order to ClearOnePurchaseRequest. It adds no fields of its own.
 */
package com.ia.alimentoscinepolis.models;

/**
 * Redsys and Bizum purchases send the same body as ClearOnePurchaseRequest.
 */
public class RedsysPurchaseRequest extends ClearOnePurchaseRequest {

    /**
     * Callers must follow the parent's parameter order, since every argument is a String apart
     * from billTo.
     */
    public RedsysPurchaseRequest(String countryCode, String cinemaVistaId, String showtimeVistaId, String sessionId,
                                 String orderType, String loyaltyCard, String merchantOrderId, String firebaseToken,
                                 BillTo billTo, String seats) {
        super(countryCode, cinemaVistaId, showtimeVistaId, sessionId, orderType, loyaltyCard, merchantOrderId,
                firebaseToken, billTo, seats);
    }
}
