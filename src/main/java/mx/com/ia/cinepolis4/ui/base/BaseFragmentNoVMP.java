/*
 * Plain fragment base that captures the host activity and app preferences in onCreate and creates
 * a GPSTracker with itself as the listener. Location updates land in a static field shared by
 * every instance, and detectCurrentLocation prefers the application's stored location, falling
 * back to that field. Lifecycle callbacks report to the AppDynamics instrumentation hook before
 * calling super.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.GPSTracker;

public class BaseFragmentNoVMP extends Fragment implements GPSTracker.onLocationHasChanged {

    /**
     * Static, so the last location reported to any instance is visible to all; it stays null until
     * the first callback.
     */
    private static Location newLocation;
    public ProgressDialog progressDialog;
    protected Activity context;
    public GPSTracker gpsTracker;
    protected PreferencesHelper preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is read in onCreate, so context reflects the host at that point.
        context = getActivity();
        preferences = CinepolisApplication.getInstance().getPreferences();
        gpsTracker = new GPSTracker(getActivity(), this);
    }

    @Override
    public void locationHasChanged(Location location) {
        newLocation = location;
    }

    public Location detectCurrentLocation() {
        Location currentLocation = CinepolisApplication.getInstance().getLocation();
        // Returns null when neither the application nor any tracker callback has a location.
        return currentLocation==null? getLocation():currentLocation;
    }

    private Location getLocation(){
        return newLocation;
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
