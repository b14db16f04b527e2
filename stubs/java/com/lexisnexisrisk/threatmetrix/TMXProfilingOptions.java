// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix:tmxprofiling, not served): options of one profiling.
package com.lexisnexisrisk.threatmetrix;

import java.util.List;

public class TMXProfilingOptions {

    private String sessionID;
    private List<String> customAttributes;

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes;
        return this;
    }

    public TMXProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    String getSessionID() {
        return sessionID;
    }
}
