// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): what a checkout session pays for.
package com.pelvinex.checkout;

import java.math.BigDecimal;

public final class PurchaseInfo {

    private final BigDecimal total;
    private final String currency;
    private final BigDecimal tax;
    private final String orderId;
    private final String description;
    private final boolean threeDSActive;
    private final boolean threeDSSuppressChallenge;
    private final String userReviewAction;

    private PurchaseInfo(PurchaseInfoBuilder builder) {
        this.total = builder.total;
        this.currency = builder.currency;
        this.tax = builder.tax;
        this.orderId = builder.orderId;
        this.description = builder.description;
        this.threeDSActive = builder.threeDSActive;
        this.threeDSSuppressChallenge = builder.threeDSSuppressChallenge;
        this.userReviewAction = builder.userReviewAction;
    }

    public static final class PurchaseInfoBuilder {

        private final BigDecimal total;
        private final String currency;
        private BigDecimal tax;
        private String orderId;
        private String description;
        private boolean threeDSActive;
        private boolean threeDSSuppressChallenge;
        private String userReviewAction;

        public PurchaseInfoBuilder(BigDecimal total, String currency) {
            this.total = total;
            this.currency = currency;
        }

        public PurchaseInfoBuilder setTax(BigDecimal tax) {
            this.tax = tax;
            return this;
        }

        public PurchaseInfoBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PurchaseInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PurchaseInfoBuilder setThreeDSSetup(boolean threeDSActive, boolean threeDSSuppressChallenge) {
            this.threeDSActive = threeDSActive;
            this.threeDSSuppressChallenge = threeDSSuppressChallenge;
            return this;
        }

        public PurchaseInfoBuilder setUserReviewAction(String userReviewAction) {
            this.userReviewAction = userReviewAction;
            return this;
        }

        public PurchaseInfo build() {
            return new PurchaseInfo(this);
        }
    }
}
