/*
 * Decides which city the app should use at startup, then hands off to the next screen. On resume
 * it restores the saved city from preferences. startGeolocation loads the city list through the
 * presenter if needed, checks the saved location consent and the fine-location permission, and
 * asks for the last known location, falling back to a short low-power update request. The location
 * is matched to the nearest city within 20 km, and dialogs offer to adopt it. Most branches end in
 * startNextActivity. Separately, consultaConfiguracion fetches settings, and onGetSettings stores
 * them and opens the home screen with deep-link extras taken from the presentation model.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.notifications.NotificationRepository;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.base.models.CitySettings;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Abstract base activity that is also the listener for the last-location task, so that task's
 * success, cancel and failure land in onSuccess, onCanceled and onFailure below.
 */
public abstract class LocationBaseActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends BaseActivity<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements BaseGeolocationView, OnSuccessListener<Location>, OnCanceledListener, OnFailureListener {

    private static final String TAG = "LocationBaseActivityMVP";

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this class's own permission
     * request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;

    /**
     * Compared in onActivityResult; a canceled result there records that location consent was
     * refused.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1002;

    /**
     * Search radius in meters (20 km); searchCloserCity never picks a city farther than this.
     */
    private static final int MINIMAL_DISTANCE_IN_METERS = 20000;

    /**
     * Stays null until startFusedLocationUpdates first runs, which is why stopFusedLocationUpdates
     * checks it before removing updates.
     */
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Null until onGetCities delivers the list; startGeolocation uses null to decide whether to
     * fetch cities first.
     */
    private List<City> cities;

    /**
     * -1 means no city has been chosen; startNextActivity and verifyNewLocation branch on this
     * value.
     */
    private int currentCity = -1;
    protected String error;
    /**
     * True while the activity is in the foreground; dialogs are only shown when it is set. While
     * the system permission dialog is up, onRequestPermissions keeps onPause and onResume from
     * changing it.
     */
    private boolean onResume;
    /**
     * Candidate city held between verifyNewLocation and the user's answer in
     * onLocationChangedResponse.
     */
    private City newLocation;
    private boolean onRequestPermissions;
    private Intent homeIntent;
    protected String idNotification;
    protected String orderID;
    protected PreferencesHelper preferences;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFusedLocationProvider();
        // Notification extras: an order_id takes precedence over a deep link, so a bundle with
        // both only records the order.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Log.v("EXTRAS", extras.toString());
            if(extras.containsKey("idNotification")){
                idNotification = extras.getString("idNotification");
            }
            if (extras.containsKey("order_id")) {
                saveOrderId(extras);
            }else if(extras.containsKey("pinpoint.deeplink") && extras.getString("pinpoint.deeplink") != null){
                NotificationRepository notificationRepository = new NotificationRepository(new RealmHelper());
                notificationRepository.notificationDeepLink("1pinpoint.deeplink=" + extras.getString("pinpoint.deeplink"));
            }
        }
    }



    /**
     * Picks the notification body from the first present key, in the order delivery_point, body,
     * event, else empty. The repository's returned id replaces any idNotification read in
     * onCreate. Example: order_id=55 and body="Ready" produce the key "{order_id=55}" with body
     * "Ready".
     */
    private void saveOrderId(Bundle extras) {
        String body = "";
        orderID = getIntent().getExtras().getString("order_id");
        if(extras.containsKey("delivery_point"))
            body = extras.getString("delivery_point");
        else if(extras.containsKey("body"))
            body = extras.getString("body");
        else if(extras.containsKey("event"))
            body = extras.getString("event");
        NotificationRepository notificationRepository = new NotificationRepository(new RealmHelper());
        idNotification = notificationRepository.notificationOrderId("{" + "order_id" + "=" + orderID + "}", body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the app's current one before any city state is restored.
        App.getInstance().setCurrentActivity(this);
        // During a permission request the activity is paused and resumed by the system dialog, so
        // the foreground flag is left alone then.
        if (!onRequestPermissions) {
            onResume = true;
        }
        preferences = CinepolisApplication.getInstance().getPreferences();
        // Reloads the saved city, country (default "ES"), coordinates, name and settings.
        // setCurrentCity writes the same values back, and calls changeCity when the id is not -1.
        setCurrentCity(CinepolisApplication.getInstance().getPreferences().getInt("current.city", -1), CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"), CinepolisApplication.getInstance().getPreferences().getString("location.lat", null), CinepolisApplication.getInstance().getPreferences().getString("location.long", null),CinepolisApplication.getInstance().getPreferences().getString("current.city.name", null), (CitySettings) CinepolisApplication.getInstance().getPreferences().getSerializable("current.city.settings"));
    }


    @Override
    protected void onPause() {
        if (!onRequestPermissions) {
            onResume = false;
        }
        // Location updates are removed whenever the activity pauses, so a running request does not
        // keep firing while the activity is in the background.
        super.onPause();
        stopFusedLocationUpdates();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled settings check stores consent as false and moves on without a location. Any
        // other result restarts the consent and permission checks.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_CANCELED) {
                CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                startNextActivity();
            } else {
                initiGeolocation();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Cleared first so that onPause and onResume resume tracking the foreground flag.
        onRequestPermissions = false;
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
                    requestFusedLocation();
                } else {
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                    startNextActivity();
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onGetCities(List<City> response) {
        // Storing the list before initiGeolocation lets later location results be matched against
        // it.
        cities = response;
        initiGeolocation();
    }

    @Override
    public void onGetCitiesException(String message) {
        // The message is kept so that onLocationObtained can show it if a location arrives without
        // a city list; the configuration request still goes ahead.
        error = message;
        consultaConfiguracion();
    }

    @Override
    public void onGetSettings(ConfigurationResponse response) {
        // A valid response is persisted, including its version, which consultaConfiguracion sends
        // on the next request.
        if (response != null) {
            CinepolisApplication.getInstance().getPreferences().saveSerializable("Settings",response);
            CinepolisApplication.getInstance().setSettingsAlimentos(response);
            CinepolisApplication.getInstance().setMediosPago(response.payment_methods);
            CinepolisApplication.getInstance().getPreferences().saveInt("Version", response.version);
            CinepolisApplication.getInstance().getPreferences().saveInt("TIME_SESSION", response.purchase_session_time);
        } else {
            FirebaseCrashlytics.getInstance().log("ErrorOnGetSettings");
        }
        // Checks the stored key rather than the response, so a null response still continues when
        // an earlier run saved settings; with none saved, the app cannot continue.
        if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
            sendDataToHome();
        } else {
            showFatalError(getString(R.string.error_service_first_settings));
        }
    }

    @Override
    public void onGetSettingsException(String message) {
        // Falls back to previously saved settings when the request fails; only with nothing saved
        // does it show the fatal dialog.
        if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
            sendDataToHome();
            removeData();
            finish();
        } else {
            showFatalError(message);
        }
    }

    /**
     * Builds the home intent from pending deep-link data. orderCategory ends up as the label of
     * the last matching extra in this order: order, city/cinema/showtime, product/category, movie.
     * Example: with orderID and movieId both set, it is "Pelicula".
     */
    private void sendDataToHome() {
        // The pending notification is marked read before navigation, whether or not it carries
        // other data.
        if(idNotification != null)
        {
            NotificationRepository notificationRepository = new NotificationRepository(new RealmHelper());
            notificationRepository.markNotificationRead(idNotification);
        }
        homeIntent = new Intent(this, HomeActivityMVP.class);
        String orderCategory = "";
        if (orderID != null) {
            homeIntent.putExtra("order_id", orderID);
            orderCategory = "Detalle Compra";
        }
        if (idNotification != null) {
            homeIntent.putExtra("idNotification", idNotification);
        }
        if (getPresenter().getPresentationModel().getCity() != null) {
            homeIntent.putExtra("city", getPresenter().getPresentationModel().getCity());
            orderCategory = "Cartelera";
        }
        if (getPresenter().getPresentationModel().getCinema() != null) {
            homeIntent.putExtra("cinema", getPresenter().getPresentationModel().getCinema());
            orderCategory = "Cartelera";
        }
        if (getPresenter().getPresentationModel().getShowtime() != null) {
            homeIntent.putExtra("showtime", getPresenter().getPresentationModel().getShowtime());
            orderCategory = "Cartelera";
        }
        if (getPresenter().getPresentationModel().getProduct() != null) {
            homeIntent.putExtra("productId", getPresenter().getPresentationModel().getProduct());
            orderCategory = "Alimentos";
        }
        if(getPresenter().getPresentationModel().getCategory() != null){
            homeIntent.putExtra("categoryId", getPresenter().getPresentationModel().getCategory());
            orderCategory = "Alimentos";
        }
        if(getPresenter().getPresentationModel().getMovieId() != null){
            homeIntent.putExtra("movieId", getPresenter().getPresentationModel().getMovieId());
            orderCategory = "Pelicula";
        }
        if (getPresenter().getPresentationModel().getCountryCode() != null) {
            homeIntent.putExtra("countryCode", getPresenter().getPresentationModel().getCountryCode());
        }

        // Purchase overrides billboard, which overrides food, which overrides the category above
        String orderActionCategory = orderCategory;
        if(getPresenter().getPresentationModel().isFood()){
            homeIntent.putExtra("food", true);
            orderActionCategory = "Alimentos";
        }
        if (getPresenter().getPresentationModel().isBillboard()) {
            homeIntent.putExtra("billboard", true);
            orderActionCategory = "Cartelera";
        }
        if (getPresenter().getPresentationModel().isPurchase()) {
            homeIntent.putExtra("purchase", true);
            orderActionCategory = "Detalle Compra";
        }
        if(getPresenter().getPresentationModel().getCities() != null){
            homeIntent.putExtra("cities", (Serializable) getPresenter().getPresentationModel().getCities());
        }

        // Resets the stored benefit list to empty, so a list from an earlier run is not kept when
        // benefits are not requested below.
        onGetFoliosBenefitsException("");

        if (CinepolisApplication.getInstance().shouldCallBenefits() ) {
            getPresenter().getFoliosBenefits(preferences.getString("current.country", "ES"));
        }

        // The open-notification analytics event uses the launching intent's title and message
        // extras and the action category chosen above.
        if(idNotification != null && !idNotification.isEmpty()){
            App.getInstance().getGaController().sendOpenNotification(AnalyticsUtils.getOpenNotificationData(getIntent().getExtras().getString("title", ""),getIntent().getExtras().getString("message", ""),orderActionCategory));
        }

        startActivity(homeIntent);
        // Finishing this activity keeps Back from the home screen from returning here.
        finish();
    }

    /**
     * Clears the deep-link fields from the presentation model and the pending order id, so they
     * are not forwarded again.
     */
    private void removeData() {
        getPresenter().getPresentationModel().setFood(false);
        getPresenter().getPresentationModel().setMovieId(null);
        getPresenter().getPresentationModel().setCategory(null);
        getPresenter().getPresentationModel().setProduct(null);
        orderID = null;
    }

    private void initFusedLocationProvider() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private void stopFusedLocationUpdates() {
        // Does nothing when updates were never started, because the callback is only created by
        // startFusedLocationUpdates.
        if(mLocationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Public entry point for the location flow. Cities are fetched first when missing, and
     * onGetCities then re-enters initiGeolocation.
     */
    public void startGeolocation() {
        if (cities == null) {
            consultaCiudades();
        } else {
            initiGeolocation();
        }
    }

    /**
     * Saved consent false skips location entirely. Missing or true consent goes on to the
     * permission check.
     */
    private void initiGeolocation() {
        if (CinepolisApplication.getInstance().getPreferences().contains("location.granted")) {
            if (CinepolisApplication.getInstance().getPreferences().getBoolean("location.granted", false)) {
                requestFusedLocation();
            } else {
                startNextActivity();
            }
        } else {
            requestFusedLocation();
        }
    }

    private void requestFusedLocation() {
        // Without fine-location permission, the system request runs and onRequestPermissionsResult
        // continues the flow.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermissions();
        } else {
            requestLastFusedLocation();
        }
    }

    private void requestLastFusedLocation() {
        // The cached last location is tried first. Its result goes to onSuccess, and a cancel or
        // failure to onCanceled or onFailure.
        mFusedLocationProviderClient.getLastLocation()
            .addOnSuccessListener(this)
            .addOnCanceledListener(this)
            .addOnFailureListener(this);
    }

    /**
     * A canceled last-location task falls back to requesting fresh updates.
     */
    @Override
    public void onCanceled() {
        startFusedLocationUpdates();
    }

    /**
     * A failed last-location task also falls back to requesting fresh updates.
     */
    @Override
    public void onFailure(@NonNull Exception e) {
        startFusedLocationUpdates();
    }

    /**
     * The cached location can be null when none is available; onLocationObtained then moves on
     * without one.
     */
    @Override
    public void onSuccess(Location location) {
        onLocationObtained(location);
    }

    /**
     * In-app consent prompt shown only in the foreground. Accepting stores consent and continues
     * to the permission check; denying stores refusal and moves on.
     */
    private void showDialogRequestPermisionLocation() {
        if (onResume) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.location_permission_request)
                    .setPositiveButton(R.string.permitir, (dialog, which) -> {
                        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
                        requestFusedLocation();
                    })
                    .setNegativeButton(R.string.denegar, (dialog, which) -> {
                        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                        startNextActivity();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    private void requestLocationPermissions() {
        // Set before the system dialog appears, so the pause it causes leaves the foreground flag
        // as it is.
        onRequestPermissions = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
    }

    private void startFusedLocationUpdates() {
        // A new callback is built on each start, and the field then refers to the one
        // stopFusedLocationUpdates will remove.
        initLocationCallback();
        mFusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), mLocationCallback, null);
    }

    private void initLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // A null result ends the attempt and moves on without a location.
                if (locationResult == null) {
                    startNextActivity();
                    return;
                }
                Location location = locationResult.getLastLocation();
                onLocationObtained(location);
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // When the provider reports location unavailable, the flow moves on instead of
                // waiting.
                if (!locationAvailability.isLocationAvailable()) {
                    startNextActivity();
                }
            }
        };
    }

    /**
     * Low-power request every 10 s, no more often than every 5 s. It expires 5 s after it starts,
     * which is shorter than the 10 s interval.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setExpirationDuration(5000);
        return locationRequest;
    }

    private void onLocationObtained(@Nullable Location location) {
        // The location is published app-wide before matching. Without a city list, the stored
        // city-fetch error is shown if there is one, or a generic error otherwise.
        if (location != null) {
            CinepolisApplication.getInstance().setLocation(location);
            if (cities != null) {
                searchCloserCity(location);
            } else if (error != null) {
                showError();
            } else {
                showError(getString(R.string.unknown_error));
            }
        } else {
            // A null location skips matching and goes straight to the next screen.
            startNextActivity();
        }
    }

    /**
     * Linear scan for the nearest city within MINIMAL_DISTANCE_IN_METERS. Example: cities at 5 km,
     * 12 km and 25 km give the 5 km one; the 25 km city is excluded by the limit. Cities without
     * coordinates are skipped, and unparsable coordinates are reported and skipped.
     */
    private void searchCloserCity(Location location) {
        City closestCity = null;
        float closestCityDistance = Float.MAX_VALUE;
        for (City city : cities) {
            Location location1 = new Location("");
            if (!TextUtils.isEmpty(city.getLat()) && !TextUtils.isEmpty(city.getLng())) {
                try {
                    // Coordinates are parsed as float before being widened to double, so they keep
                    // only float precision.
                    location1.setLatitude(Float.parseFloat(city.getLat()));
                    location1.setLongitude(Float.parseFloat(city.getLng()));
                    float distance = location.distanceTo(location1);
                    if (distance <= MINIMAL_DISTANCE_IN_METERS) {
                        // The strict comparison keeps the first city found when two are at exactly
                        // the same distance.
                        if (distance < closestCityDistance) {
                            closestCity = city;
                            closestCityDistance = distance;
                        }
                    }
                } catch (NumberFormatException numberFormatException) {
                    FirebaseCrashlytics.getInstance().recordException(numberFormatException);
                }
            }
        }
        if (closestCity != null) {
            verifyNewLocation(closestCity);
        } else {
            // Without a nearby city, the fixed default city is offered. The flag is only saved on
            // accept, so declining means the offer comes back on the next run.
            if (!CinepolisApplication.getInstance().getPreferences().getBoolean("first.run.location", false)) {
               CitySettings citySettings = new CitySettings();
               citySettings.setHasFoodSales(false);
               DialogBuilder.showQuestionDialogMode(String.format(getString(R.string.first_location), "Madrid"), getString(R.string.accept), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        CinepolisApplication.getInstance().getPreferences().saveBoolean("first.run.location", true);
                        // Fixed id, country, coordinates and name for the default city, with food
                        // sales turned off in its settings.
                        setCurrentCity(32, "ES", "40.54061", "-3.6158467", "Madrid", citySettings);
                        startNextActivity();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        startNextActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                startNextActivity();
            }
        }
    }

    private void verifyNewLocation(City city) {
        // With a city already set, a different nearby city triggers the change prompt, unless the
        // user has disabled it (SHOW_CHANGE_LOCATION, default true).
        if (currentCity != -1) {
            if (preferencesHelper.getBoolean("SHOW_CHANGE_LOCATION", true) && currentCity != city.getId()) {
                newLocation = city;
                showLocationChanged(city.getName());
            } else {
                startNextActivity();
            }
        } else {
            // With no city set, the nearest city is offered only in the foreground. In the
            // background, neither a dialog nor a next step happens here.
            if (onResume) {
                DialogBuilder.showQuestionDialog(String.format(getString(R.string.first_location), city.getName()), getString(R.string.accept), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                // Clearing Version makes consultaConfiguracion send version 0 on
                                // its next request.
                                CinepolisApplication.getInstance().getPreferences().clear("Version");
                                setCurrentCity(city.getId(), city.getCountry().getCode(), city.getLat(), city.getLng(), city.getName(), city.getSettings());
                                startNextActivity();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                startNextActivity();
                            }

                            @Override
                            public void onCancel() {}
                        });
            }
        }
    }

    private void startNextActivity() {
        // Either calls the subclass's completion hook or the city-picking screen, depending on
        // whether a city id is set.
        if (currentCity != -1) {
            onGeolocationComplete();
        } else {
            startCityActivity();
        }
    }

    private void showLocationChanged(String cityName) {
        if (onResume) {
            // Accept adopts the new city and records the city name as an analytics attribute.
            // Cancel or back declines. The neutral button declines and also turns off future
            // change prompts.
            new AlertDialog.Builder(this).setMessage(String.format(getString(R.string.new_location), cityName)).setPositiveButton(R.string.accept, (dialog, which) -> {
                    onLocationChangedResponse(true);
                    App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_city), cityName);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> onLocationChangedResponse(false))
                .setNeutralButton(R.string.desactivar, (dialog, which) -> {
                    onLocationChangedResponse(false);
                    preferencesHelper.saveBoolean("SHOW_CHANGE_LOCATION", false);
                })
                .setOnCancelListener(dialog -> onLocationChangedResponse(false))
                .show();
        }
    }

    /**
     * Relies on newLocation having been set by verifyNewLocation. Every answer ends in
     * startNextActivity.
     */
    public void onLocationChangedResponse(boolean set) {
        if (set) {
            String lastCountry = CinepolisApplication.getInstance().getPrefs().getString("current.country", "ES");
            String newCountry = newLocation.getCountry().getCode();
            App.getInstance().getAmazonAnalytics().sendAttributes(getString(R.string.segment_country), newLocation.getCountry().getName());
            // A country change wipes user preferences and the saved bank card and user data keys.
            // Example: going from "ES" to "PT" clears them, while a move within "ES" keeps them.
            if (!lastCountry.equals(newCountry)) {
                CinepolisApplication.getInstance().clearUserPreferences();
                App.getInstance().getPrefs().clear("KEY_BANK_CARD");
                App.getInstance().getPrefs().clear("KEY_USER_DATA");
            }
            // Clears the saved settings version so the next settings request starts from version
            // 0.
            CinepolisApplication.getInstance().getPreferences().clear("Version");
            setCurrentCity(newLocation.getId(), newLocation.getCountry().getCode(), newLocation.getLat(), newLocation.getLng(), newLocation.getName(), newLocation.getSettings());
        } else {
            newLocation = null;
            FirebaseCrashlytics.getInstance().log("ErrorOnLocationChangedResponseFalse");
        }
        startNextActivity();
    }


    /**
     * Persists all six values, even when the id is -1, but only switches the app's city for a real
     * id.
     */
    public void setCurrentCity(int currentCity, String countryCode, String lat, String lng, String cityName, CitySettings citySettings) {
        this.currentCity = currentCity;
        CinepolisApplication.getInstance().getPreferences().saveSerializable("current.city.settings", citySettings);
        CinepolisApplication.getInstance().getPreferences().saveString("current.city.name", cityName);
        CinepolisApplication.getInstance().getPreferences().saveInt("current.city", currentCity);
        CinepolisApplication.getInstance().getPreferences().saveString("current.country" , countryCode);
        CinepolisApplication.getInstance().getPreferences().saveString("location.lat" , lat);
        CinepolisApplication.getInstance().getPreferences().saveString("location.long" ,lng);
        if (currentCity != -1) {
            CinepolisApplication.getInstance().changeCity(Integer.toString(currentCity),countryCode);
        } else {
            FirebaseCrashlytics.getInstance().log("ErrorSetCurrentCity-1");
        }
    }

    private void showError() {
        // Shows the stored city-fetch error in a cancelable dialog that finishes the activity on
        // accept, and reports it under the "Ubicacion" category.
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), LocationBaseActivityMVP.this, true, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                finish();
            }
        });
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Ubicacion", error, DateUtil.getNowTimeWithSeconds()));
    }

    private void showError(String error) {
        // Same as showError(), but for a given message; the parameter shadows the error field.
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), LocationBaseActivityMVP.this, true, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                finish();
            }
        });
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Ubicacion", error, DateUtil.getNowTimeWithSeconds()));
    }

    protected void consultaCiudades() {
        // Country defaults to "ES" when none is saved. Results arrive in onGetCities or
        // onGetCitiesException.
        getPresenter().getCities(preferences.getString("current.country", "ES"));
    }

    protected void consultaVersion() {
        // Asks the presenter for the version for the saved country, defaulting to "ES".
        getPresenter().getVersion(preferences.getString("current.country", "ES"));
    }

    /**
     * Sends the saved Version only when the saved Settings object can be read; otherwise it sends
     * "0". Example: Version 7 with readable Settings sends "7", while missing Settings sends "0".
     */
    protected void consultaConfiguracion() {
        PreferencesHelper preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        int version = 0;
        int savedVersion = preferencesHelper.getInt("Version", 0);
        try{
            ConfigurationResponse configurationResponse = (ConfigurationResponse) preferences.getSerializable("Settings");
            // The saved version is only sent when the saved settings can be read
            if(configurationResponse != null){
                version = savedVersion;
            }
        }catch(Exception e){

        }
        getPresenter().getSettings(preferences.getString("current.country", "ES"), Integer.toString(version));
    }

    /**
     * Non-cancelable, so the user can only leave through accept, which closes the dialog and
     * finishes the activity.
     */
    protected void showFatalError(String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), LocationBaseActivityMVP.this, false, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });
        App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("Ubicacion", error, DateUtil.getNowTimeWithSeconds()));
    }

    @Override
    public void onGetFoliosBenefits(List<FoliosRedemptionResponse> foliosRedemptionResponseList) {
        // Stores the benefit list app-wide for later screens.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(foliosRedemptionResponseList);
    }

    @Override
    public void onGetFoliosBenefitsException(String message) {
        // On failure the app-wide list is replaced by an empty one, so readers never get a stale
        // list.
        CinepolisApplication.getInstance().setFoliosRedemptionResponseList(new ArrayList<>());
    }
}
