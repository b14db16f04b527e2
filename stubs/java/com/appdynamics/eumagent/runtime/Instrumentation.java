// Stand-in for the AppDynamics agent (com.appdynamics:appdynamics-runtime, not served): starts nothing and reports nothing.
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {

    private Instrumentation() {
    }

    public static void start(AgentConfiguration agentConfiguration) {
    }

    public static void setUserData(String key, String value) {
    }

    public static void setUserDataDouble(String key, double value) {
    }
}
