// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix:tmxprofiling, not served): told when a profiling ends.
package com.lexisnexisrisk.threatmetrix;

public interface TMXEndNotifier {

    void complete(TMXProfilingHandle.Result result);
}
