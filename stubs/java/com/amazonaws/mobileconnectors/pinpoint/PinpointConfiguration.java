// Stand-in for the AWS Mobile SDK (Cognito sign-in and Pinpoint analytics and push, services that
// are not served here): keeps what the app records on this device and sends nothing.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;

public class PinpointConfiguration {

    public PinpointConfiguration(Context context, AWSMobileClient credentialsProvider, AWSConfiguration configuration) {
    }
}
