/*
 * Application subclass that starts shared services when the process starts and connects this app
 * to the inherited App base class. onCreate runs a fixed sequence: Realm, Firebase, the Realm
 * helper, preferences, a ticket presenter, migration of stored user data, the Dagger component,
 * analytics and monitoring. Two preference stores are in use, this class's PreferencesHelper and
 * the base's getPrefs(), and several methods move or mirror values between them. The static
 * instance and component stay null until onCreate has run, so nothing may call the static getters
 * earlier. Settings are stored in preferences as a serialized ConfigurationResponse under
 * "Settings" and read back on each call.
 */
package mx.com.ia.cinepolis4;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.google.firebase.FirebaseApp;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.CurrencyCountry;
import com.ia.alimentoscinepolis.models.OtherSettings;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.notifications.NotificationActivity;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.UpdateUserDataListener;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuarioNew;
import com.ia.alimentoscinepolis.utils.FirebaseAnalyticsController;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis.core.utils.NativeUtils;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.main.components.ApplicationComponent;
import mx.com.ia.cinepolis4.di.main.components.DaggerApplicationComponent;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis4.models.Resolution;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.FoliosRedemptionResponse;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3Presenter;
import mx.com.ia.cinepolis4.ui.boletos.cinepolisv3.BoletosV3View;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.BillTo;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.SaveStateUtil;

/**
 * Acts as its own view for the ticket presenter, as the listener for user-data updates and as the
 * entry point for notifications.
 */
public class CinepolisApplication extends App implements BoletosV3View, UpdateUserDataListener, NotificationActivity.applicationEntry {

    private RealmHelper realmHelper;
    private PreferencesHelper preferences;
    /**
     * Cached copy of the last location passed to setLocation; also pushed to the base class.
     */
    private Location location;
    private static CinepolisApplication instance;
    private SaveStateUtil saveStateUtil;
    private static ApplicationComponent applicationComponent;
    /**
     * Created lazily by its getter, so callers always get a non-null list they can add to.
     */
    private List<FoliosRedemptionResponse> foliosRedemptionResponseList;

    @Override
    public void onCreate() {
        // Realm is initialized before super.onCreate and before RealmHelper.open, so Realm is
        // ready when any later step opens it.
        Realm.init(this);
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Set only after super.onCreate and Firebase setup; getInstance returns null until this
        // line runs.
        instance = this;
        realmHelper = new RealmHelper();
        realmHelper.open();

        // preferences must exist before setupAlimentos and the other methods that read it.
        preferences = new PreferencesHelper(this);
        BoletosV3Presenter p = new BoletosV3Presenter(this);
        p.getboletosv3();
        p.getDatosUsuario();
        // Runs after preferences is created because it reads city, settings and user data from it.
        setupAlimentos();
        initDependencies(this);

        saveStateUtil = new SaveStateUtil();
        initTrackers();
        // Registers this object so onUpdate receives user-data changes.
        setUpdateUserDataListener(this);

        Instrumentation.start(AgentConfiguration.builder()
                .withContext(getApplicationContext())
                .withAppKey("YOUR_APPDYNAMICS_APP_KEY")
                .build());
        // Resets this flag to false on every process start, so nothing set in an earlier run
        // carries over.
        App.getInstance().getPrefs().saveBoolean("KEY_IS_COMBO_LUNES",false);
    }

    public static CinepolisApplication getInstance() {
        return instance;
    }

    private void initTrackers() {
        gaController = new FirebaseAnalyticsController(this);
    }

    /**
     * Copies stored city, country, settings and user data into the base class at startup. For user
     * data, a BillTo under USER_DATA in this app's preferences takes priority; otherwise a
     * DatosUsuario under USER_DATA in the base prefs is used. Either way the result is written as
     * DatosUsuarioNew under KEY_USER_DATA in the base prefs.
     */
    private void setupAlimentos() {
        if (preferences.contains("current.city")) {
            // The city is stored as an int and handed to the base as a string, for example 42
            // becomes "42"; the -1 default is not reached because the key was just checked.
            super.setCurrentCity(Integer.toString(preferences.getInt("current.city", -1)));
            super.setCurrentCountry(preferences.getString("current.country", "ES"));
        }

        if (preferences.contains("Settings")) {
            ConfigurationResponse settings = (ConfigurationResponse) preferences.getSerializable("Settings");
            if(settings!=null) {
                setSettingsAlimentos(settings);
                setMediosPago(settings.payment_methods);
            }
        }

        if (preferences.contains("USER_DATA")) {
            BillTo datosUsuario = (BillTo) preferences.getSerializable("USER_DATA");
            // The card number comes from the base's TCC storage, not from the BillTo object.
            String tarjeta = App.getInstance().getTCC("clubcinepolis.tarjeta");

            DatosUsuarioNew datos = new DatosUsuarioNew();
            if (datosUsuario.getFullName() != null && !datosUsuario.getFullName().isEmpty()) {
                // Splits on single spaces: the first word becomes the first name and the rest,
                // trimmed, the last name, so "Ana Maria Lopez" gives "Ana" and "Maria Lopez", and
                // a one-word name gives an empty last name.
                String[] parts = datosUsuario.getFullName().split(" ");
                String apellido = datosUsuario.getFullName().replaceFirst(parts[0], "").trim();

                datos.setFirstName(parts[0]);
                datos.setLastName(apellido);
            }
            datos.setPhone(datosUsuario.getPhone());
            datos.setEmail(datosUsuario.getEmail());
            datos.setTarjetaCC(tarjeta);

            getPrefs().saveSerializable("KEY_USER_DATA", datos);

        } else if (getPrefs().contains("USER_DATA")) {

            DatosUsuario datosUsuario = (DatosUsuario) getPrefs().getSerializable("USER_DATA");

            DatosUsuarioNew datos = new DatosUsuarioNew();
            if (datosUsuario.getName() != null && !datosUsuario.getName().isEmpty()) {
                String[] parts = datosUsuario.getName().split(" ");
                String apellido = datosUsuario.getName().replaceFirst(parts[0], "").trim();

                datos.setFirstName(parts[0]);
                datos.setLastName(apellido);
            }
            datos.setPhone(datosUsuario.getPhone());
            datos.setEmail(datosUsuario.getEmail());
            datos.setTarjetaCC(datosUsuario.getTarjetaCC());

            getPrefs().saveSerializable("KEY_USER_DATA", datos);
        }
    }

    /**
     * Builds the Dagger graph; getApplicationComponent returns null until onCreate has run this.
     */
    private static void initDependencies(CinepolisApplication application) {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(application))
                .dataModule(new DataModule("https://api.cinema.example"))
                .build();
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public PreferencesHelper getPreferences() {
        return preferences;
    }

    @Override
    public List<PedidoAlimentos> getPedidos() {
        return super.getPedidos();
    }

    @Override
    public void borrarPedido(String id) {
        super.borrarPedido(id);
    }

    @Override
    public PedidoAlimentos getPedido(String id) {
        return super.getPedido(id);
    }

    /**
     * Stores the location both in the base class and in the local field that getLocation returns.
     */
    public void setLocation(Location location) {
        setLocationUser(location);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void setSaveTransactionListener(App.SaveTransactionListener saveTransactionListener) {
        super.setSaveTransactionListener(saveTransactionListener);
    }

    /**
     * The city name is not a parameter; it is read from preferences, so it must be saved under
     * "current.city.name" before calling, otherwise an empty name is set.
     */
    public void changeCity(String cityID, String cityCountryCode) {

        super.setCurrentCity(cityID);
        super.setCurrentCountry(cityCountryCode);
        super.setCurrentCityName(preferences.getString("current.city.name",""));

    }

    /**
     * Buckets the display width in pixels: above 675 is LARGE, 451 to 675 is MEDIUM, and 450 or
     * less is SMALL, so 720 gives LARGE, 600 gives MEDIUM and 450 gives SMALL.
     */
    public Resolution getResolution() {

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        if (metrics.widthPixels > 675) {
            return Resolution.LARGE;
        }

        if (metrics.widthPixels <= 675 && metrics.widthPixels > 450) {
            return Resolution.MEDIUM;
        }

        return Resolution.SMALL;
    }

    /**
     * Builds a refresh-token request from stored values; missing tokens become empty strings and
     * the country defaults to "ES". The client secret comes from the native call.
     */
    public OAuthRefreshTokenRequest getOAuthRequest() {
        OAuthRefreshTokenRequest oAuthRefreshTokenRequest = new OAuthRefreshTokenRequest();
        oAuthRefreshTokenRequest.setGrantType("refresh_token");
        oAuthRefreshTokenRequest.setClientId("YOUR_CLIENT_ID");
        oAuthRefreshTokenRequest.setClientSecret(NativeUtils.getInstance().getAppClientSecretKey());
        oAuthRefreshTokenRequest.setCountryCode(preferences.getString("current.country", "ES"));
        oAuthRefreshTokenRequest.setRefreshToken(preferences.getString("clubcinepolisid.refreshtoken", ""));
        oAuthRefreshTokenRequest.setAccesToken(preferences.getString("clubcinepolisid.token", ""));
        return oAuthRefreshTokenRequest;
    }

    public SaveStateUtil getSaveStateUtil() {
        return saveStateUtil;
    }

    /**
     * Full logout that removes more than closeSession does: it also clears the stored card, PIN,
     * annual-pass flags and loyalty details. Keys are spread across this app's preferences, the
     * base prefs and TCC storage, so each clear must target the store that holds the key.
     */
    public void clearUserPreferences(){
        getPreferences().clear("clubcinepolisid.token");
        getPreferences().clear("KEY_ANNUAL_PASS");
        App.getInstance().clearTCC("clubcinepolis.tarjeta");
        getPreferences().clear("clubcinepolisid.refreshtoken");
        getPreferences().clear("KEY_USE_ANNUAL_PASS");
        getPrefs().clear("KEY_USER_DATA");
        getPreferences().clear("clubcinepolisid.photo");

        if(App.getInstance().getPrefs().contains("clubcinepolis.pin"))
            App.getInstance().getPrefs().clear("clubcinepolis.pin");

        getPreferences().clear("KEY_ANNUAL_PASS_MESSAGE_VIEWD");
        getPreferences().clear("KEY_LOYALTY_DETAILS");
    }

    /**
     * Lighter than clearUserPreferences: it drops only tokens, user data and photo, and keeps
     * card, PIN and annual-pass values.
     */
    public void closeSession(){
        getPreferences().clear("clubcinepolisid.token");
        getPreferences().clear("clubcinepolisid.refreshtoken");
        getPrefs().clear("KEY_USER_DATA");
        getPreferences().clear("clubcinepolisid.photo");
    }

    /**
     * Converts this app's ConfigurationResponse into the base module's ConfigurationResponse type
     * and hands it to setSettings; the raw currency object is also saved under KEY_CURRENCY.
     * Purchases is always attached, empty when the source has none, while others and
     * foodDeliveries stay unset when missing from the source.
     */
    public void setSettingsAlimentos(ConfigurationResponse settings){
        getPreferences().saveSerializable("KEY_CURRENCY", settings.currencyCountry);
        com.ia.alimentoscinepolis.models.ConfigurationResponse response = new com.ia.alimentoscinepolis.models.ConfigurationResponse();
        response.features = settings.features;
        response.filters = settings.filters;
        response.modules = settings.modules;
        response.payment_methods = settings.payment_methods;
        response.profile = settings.profile;
        response.purchase_session_time = settings.purchase_session_time;
        response.version = settings.version;

        com.ia.alimentoscinepolis.models.ConfigurationResponse.Purchases purchases = new com.ia.alimentoscinepolis.models.ConfigurationResponse.Purchases();
        if(settings.purchases!=null) {
            purchases.terms = settings.purchases.terms;
            purchases.privacyPolicy = settings.purchases.privacyPolicy;
            purchases.cinecash = settings.purchases.cinecash;
        }

        if(settings.others!=null){
            OtherSettings otherSettings = new OtherSettings();
            otherSettings.bookingFeeMessage = settings.others.bookingFeeMeesage;
            otherSettings.youtubeTutorialID = settings.others.youtubeTutorialID;
            otherSettings.clubCinepolisPin = settings.others.clubCinepolisPin;
            otherSettings.checkInAfter = settings.others.checkInAfter;
            otherSettings.checkInBefore = settings.others.checkInBefore;
            otherSettings.checkInTitle = settings.others.checkInTitle;
            otherSettings.checkInQuestion = settings.others.checkInQuestion;
            otherSettings.checkInYes = settings.others.checkInYes;
            otherSettings.checkInNo = settings.others.checkInNo;
            otherSettings.checkInInstructionsYes = settings.others.checkInInstructionsYes;
            otherSettings.checkInInstructionsNo = settings.others.checkInInstructionsNo;
            otherSettings.titleMembership = settings.others.titleMembership;
            otherSettings.spreedly_iframe = settings.others.spreedly_iframe;
            response.others = otherSettings;
        }

        // The currency is copied field by field into the base's CurrencyCountry type before
        // setCurrency, because the two types differ.
        if(settings.currencyCountry != null){
            CurrencyCountry currency = new CurrencyCountry();
            currency.setCurrencyCode(settings.currencyCountry.getCurrencyCode());
            currency.setCurrencySymbol(settings.currencyCountry.getCurrencySymbol());
            currency.setGroupSeparator(settings.currencyCountry.getGroupSeparator());
            currency.setDecimalSeparator(settings.currencyCountry.getDecimalSeparator());
            currency.setDecimalDigits(settings.currencyCountry.getDecimalDigits());
            currency.setCurrencyFormat(settings.currencyCountry.getCurrencyFormat());
            setCurrency(currency);
        }
        if(settings.foodDeliveries != null){
            response.foodDeliveries = settings.foodDeliveries;
        }
        response.purchases = purchases;
        setSettings(response);
    }

    @Override
    public RealmHelper getInstanceRealmHelper() {
        return realmHelper;
    }

    @Override
    public Context getContextAplication() {
        return instance;
    }

    @Override
    public void onUpdate(DatosUsuarioNew datosUsuario) {

        // A null or empty card leaves the stored card and PIN untouched.
        if(datosUsuario.getTarjetaCC() != null && !datosUsuario.getTarjetaCC().isEmpty()) {

            // A different card invalidates the stored PIN
            if (!App.getInstance().getTCC("clubcinepolis.tarjeta").equals(datosUsuario.getTarjetaCC())) {
                if (App.getInstance().getPrefs().contains("clubcinepolis.pin")) {
                    App.getInstance().getPrefs().clear("clubcinepolis.pin");
                }
            }
            App.getInstance().setTCC("clubcinepolis.tarjeta", datosUsuario.getTarjetaCC());
        }
    }

    /**
     * Returns the schedules-minutes-less setting as an int, for example "15" gives 15. It returns
     * 0 when the current category matches the VR filter string, when settings are absent, or when
     * the value does not parse, because the exception is swallowed.
     */
    public int getShowTimeOffset() {
        int showTimeAdjustment = 0;
        ConfigurationResponse settings = (ConfigurationResponse) getPreferences().getSerializable("Settings");
        boolean isVR = getPreferences().getString("curren.category","").equals(getString(R.string.setting_filter_vr));

        if(!isVR && settings != null && settings.getOthers() != null) {
            try {
                showTimeAdjustment = Integer.parseInt(settings.getOthers()
                        .getSchedulesMinutesLess());
            } catch (Exception e) {}
        }
        return showTimeAdjustment;
    }

    /**
     * Falls back to the fixed constant when settings, the others block or the org id are missing
     * or empty.
     */
    @Override
    public String getTdcOrgId() {
        ConfigurationResponse settings = (ConfigurationResponse) getPreferences().getSerializable("Settings");
        return settings != null && settings.getOthers() != null
                && settings.getOthers().getCybersourceOrgId() != null
                && !settings.getOthers().getCybersourceOrgId().isEmpty()
                ? settings.getOthers().getCybersourceOrgId() : "YOUR_CYBERSOURCE_ORG_ID";
    }

    /**
     * Unboxes the stored Boolean only after the null checks; any missing level gives false.
     */
    public boolean showImages() {
        ConfigurationResponse settings = (ConfigurationResponse) getPreferences().getSerializable("Settings");
        return settings != null && settings.getOthers() != null
                && settings.getOthers().getShowImages() != null
                ? settings.getOthers().getShowImages() : false;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
     * context, not from an Activity.
     */
    @Override
    public void goToSplash(Uri uri) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * When the base prefs contain the card key, writes the card value read from this app's
     * preferences into TCC storage and removes the plain key from the base prefs, then removes any
     * stored PIN.
     */
    private void syncTCC(){
        if(App.getInstance().getPrefs().contains("clubcinepolis.tarjeta")) {
            App.getInstance().setTCC("clubcinepolis.tarjeta", preferences.getString("clubcinepolis.tarjeta",""));
            App.getInstance().getPrefs().clear("clubcinepolis.tarjeta");
        }

        if(App.getInstance().getPrefs().contains("clubcinepolis.pin"))
            App.getInstance().getPrefs().clear("clubcinepolis.pin");

        if(App.getInstance().getPrefs().contains("clubcinepolis.pin"))
            App.getInstance().getPrefs().clear("clubcinepolis.pin");
    }

    /**
     * Replaces a null list with a new empty ArrayList and keeps it, so later calls return the same
     * list.
     */
    public List<FoliosRedemptionResponse> getFoliosRedemptionResponseList() {

        List<FoliosRedemptionResponse> props = foliosRedemptionResponseList == null ? new ArrayList<>() : foliosRedemptionResponseList;
        this.foliosRedemptionResponseList = props;

        return foliosRedemptionResponseList;
    }

    public void setFoliosRedemptionResponseList(List<FoliosRedemptionResponse> foliosRedemptionResponseList) {
        this.foliosRedemptionResponseList = foliosRedemptionResponseList;
    }

    /**
     * True only when stored settings list "benefits" among their features; missing settings or
     * features give false.
     */
    public boolean shouldCallBenefits() {

        ConfigurationResponse settings = getSettings();

        return settings != null && settings.features != null && !settings.features.isEmpty() && settings.features.contains("benefits");
    }

    /**
     * Goes through the getter, so a list that was never set counts as empty instead of failing.
     */
    public boolean benefitsAreSaved() {
        return !getFoliosRedemptionResponseList().isEmpty();
    }

    /**
     * Reads through the static instance, so it works only after onCreate; returns null when no
     * Settings have been stored.
     */
    public ConfigurationResponse getSettings() {
        return (ConfigurationResponse) getInstance().getPreferences().getSerializable("Settings");
    }
}
