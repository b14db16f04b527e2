/*
 * Maps a reply whose card key fills cardVisaCheckout and whose bill_to key fills billTo. These are
 * the same TarjetaCredito and BillTo types that CompraConTarjetaRequest sends.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

public class DecryptVisaCheckoutResponse extends BaseBean {
    @SerializedName("card")
    private TarjetaCredito cardVisaCheckout;
    /**
     * Public, and also reachable through its getter and setter.
     */
    @SerializedName("bill_to")
    public BillTo billTo;

    public BillTo getBillTo() {
        return billTo;
    }

    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    public TarjetaCredito getCardVisaCheckout() {
        return cardVisaCheckout;
    }

    public void setCardVisaCheckout(TarjetaCredito cardVisaCheckout) {
        this.cardVisaCheckout = cardVisaCheckout;
    }
}
