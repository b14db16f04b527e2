// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix:tmxprofiling, not served): where profiling reports.
package com.lexisnexisrisk.threatmetrix;

import android.content.Context;

/**
 * Keeps only org id, server and context; isComplete needs all three.
 */
public class TMXConfig {

    private String orgId;
    private String fpServer;
    private Context context;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    boolean isComplete() {
        return orgId != null && fpServer != null && context != null;
    }
}
