// Stand-in for the AWS Mobile SDK (Cognito sign-in and Pinpoint analytics and push, services that
// are not served here): keeps what the app records on this device and sends nothing.
// Nobody is signed in, so initialize reports a guest user.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

public class AWSMobileClient {

    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSConfiguration configuration;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        if (configuration == null) {
            configuration = new AWSConfiguration();
        }
        callback.onResult(new UserStateDetails());
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
