/*
 * Shows the saved current city and a switch mirroring whether the GPS provider is enabled. Each
 * onResume refreshes both and writes the GPS state into two preference flags. Tapping the switch
 * opens the system location settings instead of changing anything here, and tapping the city opens
 * the city list; fields and clicks are wired through ButterKnife.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;

public class ConfiguracionFragment extends BaseFragmentNoVMP {

    public static ConfiguracionFragment newINstance() {
        return new ConfiguracionFragment();
    }

    @BindView(R.id.actual_city)
    TextView mActualCity;

    @BindView(R.id.allow_location)
    Switch mAllowLocation;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuracion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a saved city the text view keeps whatever the layout gave it.
        if(preferences.contains("current.city.name")){
            String name = preferences.getString("current.city.name", "");
            mActualCity.setText(name);
        }
        // Running on resume means returning from the location settings screen updates the switch.
        checkGpsStatus();
    }

    @OnClick(R.id.allow_location) public void allowLocation(Switch allowLocation) {
        if (allowLocation.getId() == R.id.allow_location) {

            // The switch's own toggle is not saved; checkGpsStatus sets it again from the provider
            // state on the next resume.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);

        }
    }

    @OnClick(R.id.actual_city) public void changeLocation() {
        Intent intent = new Intent(getActivity(), CitiesActivity.class);
        // The city list is launched with CambioUbicacion set to true.
        intent.putExtra("CambioUbicacion", true);
        startActivity(intent);
    }

    public void checkGpsStatus(){
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        // Both flags and the switch follow the GPS provider status, so the permission_granted
        // value saved by the activity is overwritten with it on each resume.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            preferences.saveBoolean("permission_granted", false);
            preferences.saveBoolean("location.granted", false);
            mAllowLocation.setChecked(false);
        }else{
            preferences.saveBoolean("permission_granted", true);
            preferences.saveBoolean("location.granted", true);
            mAllowLocation.setChecked(true);
        }
    }
}
