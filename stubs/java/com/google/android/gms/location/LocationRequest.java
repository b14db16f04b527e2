// Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location; there is no Play
// services on the host), backed by the platform LocationManager.
// The fastest interval (or the interval) is the platform listener's minimum time; the expiration
// duration counts from when it is set, on the SystemClock.elapsedRealtime() time base, and updates
// stop once it has passed.
package com.google.android.gms.location;

import android.os.SystemClock;

public final class LocationRequest {

    public static final int PRIORITY_LOW_POWER = 104;

    private long interval;
    private long fastestInterval = -1;
    private int priority;
    private long expirationTime = Long.MAX_VALUE;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        expirationTime = SystemClock.elapsedRealtime() + millis;
        return this;
    }

    long getMinTime() {
        return fastestInterval >= 0 ? Math.min(interval, fastestInterval) : interval;
    }

    long getExpirationTime() {
        return expirationTime;
    }
}
