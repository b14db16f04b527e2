// Stand-in for the AWS Mobile SDK (Cognito sign-in and Pinpoint analytics and push, services that
// are not served here): keeps what the app records on this device and sends nothing.
package com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EndpointProfile {

    private final String endpointId = UUID.randomUUID().toString();
    private final Map<String, List<String>> attributes = new HashMap<>();
    private EndpointProfileUser user;

    public String getEndpointId() {
        return endpointId;
    }

    public void addAttribute(String name, List<String> values) {
        attributes.put(name, values);
    }

    public void setUser(EndpointProfileUser user) {
        this.user = user;
    }
}
