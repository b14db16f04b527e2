// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): how a checkout ended and,
// when paid, the wallet's payment data (buyer and card) as the merchant's server decrypts it.
package com.pelvinex.checkout;

public final class VisaPaymentSummary {

    private final String statusName;
    private final String encPaymentData;

    VisaPaymentSummary(String statusName, String encPaymentData) {
        this.statusName = statusName;
        this.encPaymentData = encPaymentData;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getEncPaymentData() {
        return encPaymentData;
    }
}
