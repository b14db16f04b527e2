// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix:tmxprofiling, not served): profiles nothing; each profiling ends on the main
// thread, after profile() returns, with the session id the caller gave: TMX_OK once init() had a full configuration
// (org id, server and context), TMX_NotConfigured before that.
package com.lexisnexisrisk.threatmetrix;

import android.os.Handler;
import android.os.Looper;

public final class TMXProfiling {

    private static TMXProfiling instance;

    private TMXConfig config;

    private TMXProfiling() {
    }

    public static synchronized TMXProfiling getInstance() {
        if (instance == null) {
            instance = new TMXProfiling();
        }
        return instance;
    }

    public synchronized void init(TMXConfig config) {
        this.config = config;
    }

    public void profile(TMXProfilingOptions options, final TMXEndNotifier notifier) {
        TMXStatusCode status;
        synchronized (this) {
            status = config != null && config.isComplete() ? TMXStatusCode.TMX_OK : TMXStatusCode.TMX_NotConfigured;
        }
        final TMXProfilingHandle.Result result = new TMXProfilingHandle.Result(options.getSessionID(), status);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifier.complete(result);
            }
        });
    }
}
