/*
 * All the work happens in the constructor. It checks permission, picks a provider, hands the
 * listener the cached fix, and asks for one new fix on the main thread. Any failed step returns
 * early, and then the listener is never called.
 */
package mx.com.ia.cinepolis4.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Reports the device's location once: the last known fix at once, then one fresh fix from the
 * best enabled provider. Nothing is requested without a location permission.
 */
public class GPSTracker implements LocationListener {

    public interface onLocationHasChanged {
        void locationHasChanged(Location location);
    }

    private final onLocationHasChanged listener;

    public GPSTracker(FragmentActivity activity, onLocationHasChanged listener) {
        this.listener = listener;
        // Either location permission is enough. Without one, or with no activity, nothing is asked
        // for.
        if (activity == null || !hasPermission(activity)) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        String provider = null;
        // GPS is preferred, and the network provider is used only when GPS is off. With both off,
        // nothing is requested.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            return;
        }
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        // The cached fix can be absent; then only the fresh fix reaches the listener.
        if (lastKnown != null) {
            onLocationChanged(lastKnown);
        }
        // The fix is delivered on the main looper, so the listener runs on the UI thread, and the
        // request ends after one update.
        locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
    }

    private boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        // With a null listener, fixes are received and ignored.
        if (listener != null) {
            listener.locationHasChanged(location);
        }
    }
}
