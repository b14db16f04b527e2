// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): how a checkout ended.
package com.pelvinex.checkout;

public final class VisaPaymentSummary {

    private final String statusName;

    VisaPaymentSummary(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }
}
