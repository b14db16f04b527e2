// Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location; there is no Play
// services on the host), backed by the platform LocationManager.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
