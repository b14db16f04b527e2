// Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location; there is no Play
// services on the host), backed by the platform LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
