/*
 * Sends analytics to Pinpoint through the manager held by App. Each method fetches that manager on
 * every call and does nothing when it is null, so calls made before it exists are dropped without
 * error. Events are created, recorded and submitted in one step. Attribute and user changes edit
 * the current endpoint profile and then push it back with updateEndpointProfile, because a local
 * edit alone is not sent.
 */
package com.ia.alimentoscinepolis.utils;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile;
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser;
import com.ia.alimentoscinepolis.App;

import java.util.Arrays;
import java.util.List;

public class AmazonAnalytics {
    private static final String TAG = "AmazonAnalytics";

    public AmazonAnalytics() {
    }

    /**
     * Records an event with no attributes and submits queued events right away instead of waiting
     * for a later batch.
     */
    public void logEvent(String eventName) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager != null) {
            final AnalyticsEvent event =
                    pinpointManager.getAnalyticsClient().createEvent(eventName);

            pinpointManager.getAnalyticsClient().recordEvent(event);
            pinpointManager.getAnalyticsClient().submitEvents();
        }
    }

    public void sendAttributes(String attribute, String value) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager != null) {
            EndpointProfile endpointProfile = pinpointManager.getTargetingClient().currentEndpoint();
            endpointProfile.addAttribute(attribute, Arrays.asList(value));
            pinpointManager.getTargetingClient().updateEndpointProfile(endpointProfile);
        }
    }

    public void sendAttributes(String attribute, List<String> value) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager != null) {
            EndpointProfile endpointProfile = pinpointManager.getTargetingClient().currentEndpoint();
            endpointProfile.addAttribute(attribute, value);
            pinpointManager.getTargetingClient().updateEndpointProfile(endpointProfile);
        }
    }

    /**
     * Replaces the endpoint's user with a new user object whose only field set is the given id.
     */
    public void UserAttribute(String users) {
        PinpointManager pinpointManager = App.getPinpointManager();
        if (pinpointManager != null) {
            EndpointProfile endpointProfile = pinpointManager.getTargetingClient().currentEndpoint();
            EndpointProfileUser endpointProfileUser = new EndpointProfileUser();
            endpointProfileUser.setUserId(users);
            endpointProfile.setUser(endpointProfileUser);
            pinpointManager.getTargetingClient().updateEndpointProfile(endpointProfile);
        }
    }
}
