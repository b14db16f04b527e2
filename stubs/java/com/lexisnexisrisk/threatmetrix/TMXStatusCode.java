// Stand-in for the ThreatMetrix SDK (com.lexisnexisrisk.threatmetrix:tmxprofiling, not served): how a profiling ended.
package com.lexisnexisrisk.threatmetrix;

public enum TMXStatusCode {
    TMX_OK,
    TMX_NotConfigured
}
