// Stand-in for Google Play services' fused location (com.google.android.gms:play-services-location; there is no Play
// services on the host), backed by the platform LocationManager: the last location is the newest last known location
// of the GPS, network and fused providers; updates come from listeners on the GPS and network providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each callback gets its own listener on the GPS and network providers, run on the given looper or
 * the main one, and a new request for the same callback replaces the old one. Locations arrive one
 * per result from either provider, at the request's minimum time with no minimum distance;
 * priority plays no part. Availability is true when any of those providers is enabled. It is
 * reported first just after the request, then only when it changes. After expiration, the next
 * event or a delayed check removes the listener.
 */
public class FusedLocationProviderClient {

    private static final String[] LAST_LOCATION_PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};
    private static final String[] UPDATE_PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<LocationCallback, Updates> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            List<String> providers = locationManager.getAllProviders();
            Location last = null;
            for (String provider : LAST_LOCATION_PROVIDERS) {
                if (providers.contains(provider)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
            return Tasks.forResult(last);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (SystemClock.elapsedRealtime() >= request.getExpirationTime()) {
            return Tasks.forResult(null);
        }
        Updates listener = new Updates(request, callback, looper != null ? looper : Looper.getMainLooper());
        try {
            for (String provider : listener.providers) {
                locationManager.requestLocationUpdates(provider, request.getMinTime(), 0, listener, listener.handler.getLooper());
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        updates.put(callback, listener);
        listener.handler.post(listener::reportAvailability);
        if (request.getExpirationTime() != Long.MAX_VALUE) {
            listener.handler.postDelayed(listener::active, request.getExpirationTime() - SystemClock.elapsedRealtime());
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates listener = updates.remove(callback);
        if (listener != null) {
            listener.removed = true;
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private class Updates implements LocationListener {

        final LocationRequest request;
        final LocationCallback callback;
        final Handler handler;
        final List<String> providers = new ArrayList<>();
        boolean removed;
        Boolean available;

        Updates(LocationRequest request, LocationCallback callback, Looper looper) {
            this.request = request;
            this.callback = callback;
            this.handler = new Handler(looper);
            List<String> all = locationManager.getAllProviders();
            for (String provider : UPDATE_PROVIDERS) {
                if (all.contains(provider)) {
                    providers.add(provider);
                }
            }
        }

        private boolean active() {
            if (removed) {
                return false;
            }
            if (SystemClock.elapsedRealtime() >= request.getExpirationTime()) {
                if (updates.get(callback) == this) {
                    removeLocationUpdates(callback);
                } else {
                    removed = true;
                    locationManager.removeUpdates(this);
                }
                return false;
            }
            return true;
        }

        void reportAvailability() {
            if (!active()) {
                return;
            }
            boolean now = false;
            for (String provider : providers) {
                now |= locationManager.isProviderEnabled(provider);
            }
            if (available == null || available != now) {
                available = now;
                callback.onLocationAvailability(new LocationAvailability(now));
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            if (active()) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(String provider) {
            reportAvailability();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
