// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): the merchant profile of a
// checkout session.
package com.pelvinex.checkout;

public final class Profile {

    private final String merchantApiKey;
    private final String externalProfileId;
    private final String profileName;
    private final boolean enableTokenization;
    private final String dataLevel;

    private Profile(ProfileBuilder builder) {
        this.merchantApiKey = builder.merchantApiKey;
        this.externalProfileId = builder.externalProfileId;
        this.profileName = builder.profileName;
        this.enableTokenization = builder.enableTokenization;
        this.dataLevel = builder.dataLevel;
    }

    public static final class ProfileBuilder {

        private final String merchantApiKey;
        private final String externalProfileId;
        private String profileName;
        private boolean enableTokenization;
        private String dataLevel;

        public ProfileBuilder(String merchantApiKey, String externalProfileId) {
            this.merchantApiKey = merchantApiKey;
            this.externalProfileId = externalProfileId;
        }

        public ProfileBuilder setProfileName(String profileName) {
            this.profileName = profileName;
            return this;
        }

        public ProfileBuilder setEnableTokenization(boolean enableTokenization) {
            this.enableTokenization = enableTokenization;
            return this;
        }

        public ProfileBuilder setDataLevel(String dataLevel) {
            this.dataLevel = dataLevel;
            return this;
        }

        public Profile build() {
            return new Profile(this);
        }
    }
}
