// Stand-in for the AWS Mobile SDK (Cognito sign-in and Pinpoint analytics and push, services that
// are not served here): keeps what the app records on this device and sends nothing.
package com.amazonaws.mobileconnectors.pinpoint.targeting;

import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;

public class TargetingClient {

    private EndpointProfile endpoint = new EndpointProfile();

    public EndpointProfile currentEndpoint() {
        return endpoint;
    }

    public void updateEndpointProfile(EndpointProfile profile) {
        endpoint = profile;
    }
}
