/*
 * Application object that starts native libraries, Realm storage, an Android Keystore RSA key, the
 * Dagger graph and analytics, then exposes them through static and instance accessors. It also
 * runs a purchase session timer. startSessionTimer posts a refresh runnable and an inactivity
 * question, the CompraInteractor callbacks (onRefresh, onRefreshError, onDelete) rearm or end the
 * session, and the foreground and background callbacks pause and reconcile it. Three Handlers
 * share sessionID, orderType, sessionTime and userInactivityTime, so startSessionTimer must run
 * before the refresh, inactivity and cancel paths. Preferences hold city, country, cinema,
 * settings, card keys and an analytics UUID.
 */
package com.ia.alimentoscinepolis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.security.KeyPairGeneratorSpec;

import androidx.multidex.MultiDexApplication;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ia.alimentoscinepolis.connection.di.components.ApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.components.DaggerApplicationComponent;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.models.CancelOrdenListener;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.CurrencyCountry;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.UserInactivityListener;
import com.ia.alimentoscinepolis.models.realmobjects.alimentos.PedidoAlimentos;
import com.ia.alimentoscinepolis.notifications.NotificationActivity;
import com.ia.alimentoscinepolis.notifications.NotificationListener;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.carrito.CarritoListener;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.UpdateUserDataListener;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoActivity;
import com.ia.alimentoscinepolis.utils.AmazonAnalytics;
import com.ia.alimentoscinepolis.utils.ApplicationForeground;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.FirebaseAnalyticsController;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.realm.Realm;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.security.auth.x500.X500Principal;

import mx.com.ia.cinepolis.core.utils.NativeUtils;

/**
 * Registers itself as the CompraInteractor refresh listener and as a foreground listener in
 * onCreate, so session refresh results and app visibility changes arrive here.
 */
public class App extends MultiDexApplication implements CompraInteractor.RefreshSessionListener, ApplicationForeground.Listener, NotificationActivity.applicationEntry {

    static {
        // Runs when the class loads, so both native libraries are present before initApiKey calls
        // NativeUtils in onCreate.
        System.loadLibrary("yelmo-native-global");
        System.loadLibrary(getLibCpp());
    }

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static App instance;

    private RealmHelper realmHelper;
    protected FirebaseAnalyticsController gaController;

    private AmazonAnalytics amazonAnalytics;

    private static PinpointManager pinpointManager;

    private List<Route> routes;

    private String currentCityName;
    private PreferencesHelper preferences;

    /**
     * Android Keystore handle loaded in onCreate; it stays null if getInstance throws, and
     * containsRSAKey then returns false because the exception is caught.
     */
    protected KeyStore keystore;

    /**
     * Built once in onCreate by initDependencies and shared statically through getAppComponent.
     */
    private static ApplicationComponent applicationComponent;

    /**
     * Header key read from native code; left null if that read throws.
     */
    private static String apiKey;

    private SaveTransactionListener saveTransactionListener;
    private NotificationListener notificationListener;
    /**
     * Points at this instance after onCreate, so openSplash forwards to this class's own
     * goToSplash.
     */
    private NotificationActivity.applicationEntry listener;
    private CancelOrdenListener cancelOrdenListener;
    private CarritoListener carritoListener;

    private Location location;

    private String orderType;

    /**
     * Order code of the running session; it is sent with every refresh and cancel call and cleared
     * by cancelOrden.
     */
    private String sessionID;
    private Handler handlerSession;
    private Handler handlerQuestion;
    private Handler handlerUserInactivity;
    /**
     * Session length in milliseconds, set by startSessionTimer and used both as the refresh delay
     * and as the background cut-off.
     */
    private int sessionTime = 0;
    /**
     * Delay in milliseconds before the inactivity question; reset to (minutes - 2) * 60000 at each
     * session start.
     */
    private int userInactivityTime = 1;

    /**
     * Timestamp string recorded on going to background and compared with the current time on
     * return.
     */
    private String dateTimeToBackground;
    private boolean inBackground = false;
    /**
     * True while a session runs; interruptSessionTimer clears it, and refreshUserInactivityTimer
     * and the foreground and background callbacks act only while it is set.
     */
    private boolean isSessionStarted = false;
    /**
     * Set when a session ends by timeout, refresh error or a long background stay; reset by
     * startSessionTimer.
     */
    private boolean isSessionTimeEnd = false;
    private SessionTimerListener sessionListener;

    private UpdateUserDataListener updateUserDataListener;

    /**
     * Filled by applicationComponent.inject in onCreate; null until then.
     */
    @Inject
    CompraInteractor compraInteractor;
    private UserInactivityListener userInactivityListener;
    /**
     * Dialog shown by runnableUserInactivity when no UserInactivityListener is set;
     * runnableSessionEnd cancels it.
     */
    private AlertDialog sessionEndAlertDialog;
    private Activity currentActivity;

    public boolean isSessionTimeEnd() {
        return isSessionTimeEnd;
    }

    @Override
    public void onCreate() {
        // Realm must be initialised before super.onCreate and before the default instance and
        // RealmHelper below are opened.
        Realm.init(this);
        super.onCreate();

        ApplicationForeground.init(this);
       // Registers for onBecameForeground and onBecameBackground, which pause and reconcile the
       // session timer.
       ApplicationForeground.get().addListener(this);

       instance = this;
       FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

       amazonAnalytics = new AmazonAnalytics();

        // SI NO EXISTE ESTA KEY SE GENERA.
       try {

           keystore = KeyStore.getInstance("AndroidKeyStore");
           // Loading with null parameters is required before the keystore can be queried, and
           // createKeys depends on it.
           keystore.load(null);
           createKeys();

       } catch (Exception e) {
       }

        // INIT REALM

        Realm.getDefaultInstance();
        // Starts empty so getCategoryRoute can iterate before setRoutes is called.
        routes = new ArrayList<>();

        realmHelper = new RealmHelper();
        realmHelper.open();

        preferences = new PreferencesHelper(this);
        // The Handlers are created here on the main thread, so all session runnables run on the
        // main looper.
        handlerSession = new Handler();
        handlerQuestion = new Handler();
        handlerUserInactivity = new Handler();
        initApiKey();
        // The component must be built before inject, and inject must run before compraInteractor
        // is used two lines below.
        initDependencies(this);
        applicationComponent.inject(this);
        // Makes onRefresh, onDelete and their error callbacks arrive at this instance.
        compraInteractor.setRefreshSessionListener(this);
        listener = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        realmHelper.close();
        this.currentActivity = null;
        // The static manager is assigned only through setPinpointManager, so it may still be null
        // here.
        PinpointManager pinpointManager = getPinpointManager();
        if (pinpointManager != null) {
            // Stops the analytics session and flushes queued events as the application terminates.
            pinpointManager.getSessionClient().stopSession();
            pinpointManager.getAnalyticsClient().submitEvents();
        }
    }

    public static PinpointManager getPinpointManager() {
        return pinpointManager;
    }

    public static void setPinpointManager(PinpointManager pinpointManager) {
        App.pinpointManager = pinpointManager;
    }

    public static App getInstance() {
        return instance;
    }

    private static void initDependencies(App app)
    {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(app))
                .dataModule(new DataModule())
                .build();
    }

    private void initApiKey()
    {
        try{
            apiKey = NativeUtils.getInstance().getAppHeaderApi();
        }
        catch(Exception ex) {}
    }

    private static String getLibCpp() {

        // Both sides are fixed literals, so the first branch is taken and the production library
        // name is returned.
        if ("production".equalsIgnoreCase("production"))
            return "yelmo-native-prod";
        else if ("production".equalsIgnoreCase("beta"))
            return "yelmo-native-beta";
        else
            return "yelmo-native-stage";
    }

    private void createKeys(){

        try {

            // Generates the pair only when the alias is absent, so later launches reuse the stored
            // key.
            if (!keystore.containsAlias("Cinepolis")) {

                // Self-signed RSA key pair valid for ten years
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 10);

                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
                        .setAlias("Cinepolis")
                        .setSubject(new X500Principal("CN=com.ia.cinepolis, O=Cinepolis"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();

                // The AndroidKeyStore provider keeps the generated pair in the keystore under the
                // spec's alias, so the returned pair is not kept here.
                KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                kpGenerator.initialize(spec);
                kpGenerator.generateKeyPair();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Reports whether the key pair exists; any keystore error, including a keystore that failed to
     * load, yields false.
     */
    public boolean containsRSAKey() {

        try {
            return keystore.containsAlias("Cinepolis");
        } catch (Exception e) {
            return false;
        }
    }

    public KeyStore getKeyStore(){
        return keystore;
    }

    public static ApplicationComponent getAppComponent()
    {
        return applicationComponent;
    }

    public static String getApiKey()
    {
        return apiKey;
    }

    public PreferencesHelper getPrefs()
    {
        return preferences;
    }

    public RealmHelper getRealmHelper() { return realmHelper; }

    public int getNumeroProductosEnCarrito() { return getRealmHelper().getNumeroProductos(); }
    public FirebaseAnalyticsController getGaController() {
        return gaController;
    }

    public AmazonAnalytics getAmazonAnalytics() {return amazonAnalytics;}

    public void setRoutes(List<Route> routes) {

        this.routes = routes;
    }

    public List<Route> getRoutes() {

        return this.routes;
    }

    /**
     * Scans every route and keeps the URL of the last one keyed categoria, returning an empty
     * string when none matches; route keys must be non-null because equals is called on them.
     */
    public String getCategoryRoute(){
        String categoryUrl = "";
        for (Route route: routes) {
            if (route.getKey().equals("categoria")){
                categoryUrl = route.getUrl();
            }
        }
        return categoryUrl;
    }

    public void setMediosPago(List<String> mediosPago)
    {
        // The cast needs a Serializable list implementation such as ArrayList; a list type that is
        // not Serializable throws ClassCastException.
        preferences.saveSerializable("PAYMENT_METHOD", (Serializable) mediosPago);
    }

    public UpdateUserDataListener getUpdateUserDataListener() {
        return updateUserDataListener;
    }

    public void setUpdateUserDataListener(UpdateUserDataListener updateUserDataListener) {
        this.updateUserDataListener = updateUserDataListener;
    }

    public Location getLocationUser()
    {
       return this.location;
    }

    public void setLocationUser(Location location) { this.location = location;}

    protected void setCurrentCity(String cityCode) {

        preferences.saveString("current.city", cityCode);
    }

    public void setCurrentCityName(String cityName) {
        preferences.saveString("current.city.name", cityName);
    }

    public String getCurrentCityName() {
        return preferences.getString("current.city.name", "");
    }

    public Cinema getCurrentCinema()
    {
        return (Cinema) preferences.getSerializable("CINEMA_SELECTED");
    }

    protected void setCurrentCountry(String countryCode)
    {
        // Refresh and cancel calls read this key back and fall back to ES when it is unset.
        preferences.saveString("current.country", countryCode);
    }

    protected List<PedidoAlimentos> getPedidos(){
        RealmHelper realmHelper = getRealmHelper();
        List<PedidoAlimentos> pedidos = realmHelper.getPedidos();
        return pedidos;
    }

    protected void borrarPedido(String codigo){
        RealmHelper realmHelper = getRealmHelper();
        realmHelper.borrarPedido(codigo);
    }

    public PedidoAlimentos getPedido(String codigoPedido) {
        RealmHelper realmHelper = getRealmHelper();
        return realmHelper.getPedido(codigoPedido);
    }

    public void setSaveTransactionListener(SaveTransactionListener saveTransactionListener){
        this.saveTransactionListener = saveTransactionListener;
    }

    public void saveTransaction(CompraResponse compraResponse, String codeOrden, List<Producto> productos, String orderType){
        if (saveTransactionListener != null) {
            saveTransactionListener.saveTransaction(compraResponse, codeOrden, productos, orderType);
        }
    }

    public void setNotificationListener(NotificationListener notificationListener){
        this.notificationListener = notificationListener;
    }

    /**
     * Tells any notification listener to cancel the purchase in progress, then opens the order
     * detail for codigo.
     */
    public void abrirPedido(String codigo) {
        if (this.notificationListener != null) {
            this.notificationListener.onCancelCompra();
        }
        Intent intent = new Intent(this, DetallePedidoActivity.class);
        // Starting an activity from the Application context requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Codigo", codigo);
        startActivity(intent);
    }

    /**
     * Empty body; openSplash reaches it because listener is set to this instance in onCreate.
     */
    @Override
    public void goToSplash(Uri uri) { }

    /**
     * Cancels any in-progress purchase through notificationListener, then forwards uri to
     * listener.
     */
    public void openSplash(Uri uri) {
        if (this.notificationListener != null) {
            this.notificationListener.onCancelCompra();
        }
        if (listener != null){
            listener.goToSplash(uri);
        }
    }

    /**
     * Starts a session by recording the order and its type, arming the refresh runnable after the
     * full session length and the inactivity question two minutes earlier. For example,
     * timeInMinutes 10 gives sessionTime 600000 and userInactivityTime 480000. Callbacks already
     * pending are not removed here, so callers should stop any earlier session first.
     */
    public void startSessionTimer(String codigoOrden, int timeInMinutes, String orderType) {
        this.isSessionStarted = true;
        this.orderType = orderType;
        this.sessionID = codigoOrden;
        setIsSessionTimeEnd(false);
        int timeInMilliseconds = 60000 * timeInMinutes;
        sessionTime = timeInMilliseconds;
        // The inactivity question appears two minutes before the session ends
        userInactivityTime = 60000 * (timeInMinutes - 2);
        // Refreshes the server session; onRefresh then re-posts it, so a refresh repeats every
        // sessionTime while the app is in the foreground.
        handlerSession.postDelayed(runnable, timeInMilliseconds);
        startUserInactivityTimer();
    }

    public void updateOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Arms the inactivity question; with timeInMinutes of 2 or less the delay is zero or negative,
     * and Handler runs it at once.
     */
    public void startUserInactivityTimer() {
        handlerUserInactivity.postDelayed(runnableUserInactivity, userInactivityTime);
    }

    public String getSessionID(){
        return this.sessionID;
    }

    /**
     * Called from onRefresh to schedule the next refresh one full session length later.
     */
    public void restartSessionTimer() {
        handlerSession.postDelayed(runnable, sessionTime);
    }

    /**
     * Removes all three pending runnables and marks the session stopped; it does not clear
     * sessionID or the end flag.
     */
    public void interruptSessionTimer() {
        this.isSessionStarted = false;
        handlerSession.removeCallbacks(runnable);
        handlerQuestion.removeCallbacks(runnableSessionEnd);
        handlerUserInactivity.removeCallbacks(runnableUserInactivity);
    }

    /**
     * The activity also serves as the parent for the built-in session dialog.
     */
    public void setSessionListener(Activity activity, SessionTimerListener listener) {
        this.currentActivity = activity;
        this.sessionListener = listener;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCancelOrdenListener(CancelOrdenListener cancelOrdenListener) {
        this.cancelOrdenListener = cancelOrdenListener;
    }

    public void setSettings(ConfigurationResponse settings)
    {
        preferences.saveSerializable("KEY_SETTINGS", settings);
    }

    public void setCurrency(CurrencyCountry currency)
    {
        preferences.saveSerializable("KEY_CURRENCY", currency);
    }

    /**
     * Cancels the server order with the stored country (default ES) before clearing sessionID; the
     * result comes back through onDelete or onDeleteError.
     */
    public void cancelOrden() {
        interruptSessionTimer();
        compraInteractor.cancelarOrden(sessionID, preferences.getString("current.country", "ES"));
        this.clearSessionID();
    }


    /**
     * Refresh step: its outcome returns through onRefresh, which re-arms this runnable, or through
     * onRefreshError, which ends the session.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // refresh session
            compraInteractor.refrescaSesion(sessionID, preferences.getString("current.country", "ES"), orderType);
        }
    };

    /**
     * Inactivity step: schedules the session end one minute ahead, then asks the user whether to
     * continue, through the listener when one is set or otherwise through a dialog on
     * currentActivity.
     */
    private Runnable runnableUserInactivity = new Runnable() {
        @Override
        public void run() {

            // Posted before the question, so the session ends after 60000 ms unless the positive
            // answer removes this callback.
            handlerQuestion.postDelayed(runnableSessionEnd, 60000);

            if(userInactivityListener != null){
                userInactivityListener.showInactivityAlert();
            } else {
                sessionEndAlertDialog = DialogBuilder.showQuestionDialog(getString(
                        R.string.alert_session_title), getString(R.string.alert_session),
                        getString(R.string.continue_string), getString(R.string.cancel),

                        App.this.currentActivity, false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialogInterface, int which) {
                                onPositiveButtonSessionEndAlert(dialogInterface);
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialogInterface, int which) {
                                onNegativeButtonSessionEndAlert();
                            }

                            @Override
                            public void onCancel() { }
                        });
            }
        }
    };

    /**
     * Timeout step for an unanswered inactivity question: it closes the question, stops all
     * timers, notifies sessionListener and marks the session ended.
     */
    private Runnable runnableSessionEnd = new Runnable() {
        @Override
        public void run() {

            if(userInactivityListener != null){

                userInactivityListener.cancelSessionEndAlertDialog();
                userInactivityListener.endSession();
                // Dropped so that later questions fall back to the built-in dialog until a new
                // listener is set.
                userInactivityListener = null;

            } else {
                // This branch relies on runnableUserInactivity having built the dialog on the same
                // no-listener path.
                sessionEndAlertDialog.cancel();
            }

            interruptSessionTimer();
            // sessionListener must already be set here; setSessionListener is the only place it is
            // assigned.
            sessionListener.onSessionEnd();
            setIsSessionTimeEnd(true);

            // Cart products are cleared only when the user is on the purchase screen.
            if(currentActivity instanceof  CompraAlimentosActivity) {
              App.this.getRealmHelper().deleteProducts();
            }
        }
    };

    @Override
    public void onRefresh() {

        // While the app is in the background the refresh result does not re-arm the timer;
        // onBecameForeground reschedules it instead.
        if (!inBackground) {
            restartSessionTimer();
        }
    }

    @Override
    public void onDelete() {
        // The order was deleted on the server, so the session no longer counts as started.
        this.isSessionStarted = false;
        if (cancelOrdenListener != null) {
            cancelOrdenListener.onDelete();
        }
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        // A failed refresh ends the session at once and marks it as timed out.
        interruptSessionTimer();
        sessionListener.cancelSession();
        setIsSessionTimeEnd(true);
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        if (cancelOrdenListener != null) {
            cancelOrdenListener.onDeleteError(throwable);
        }
    }

    /**
     * The user chose to continue, so this cancels the pending end, restarts the inactivity
     * countdown and closes the dialog.
     */
    public void onPositiveButtonSessionEndAlert(DialogInterface dialogInterface) {
            handlerQuestion.removeCallbacks(runnableSessionEnd);
            refreshUserInactivityTimer();
            dialogInterface.dismiss();
    }

    /**
     * The user chose to cancel, so this stops the timers, tells sessionListener to cancel, drops
     * the inactivity listener and clears cart products on the purchase screen.
     */
    public void onNegativeButtonSessionEndAlert() {
        interruptSessionTimer();
        sessionListener.cancelSession();
        userInactivityListener = null;
        if(getCurrentActivity() instanceof CompraAlimentosActivity) {
            getRealmHelper().deleteProducts();
        }
    }

    /**
     * Unlike onNegativeButtonSessionEndAlert, this tolerates a missing sessionListener and leaves
     * the cart untouched.
     */
    public void stopSessionTimer() {
        interruptSessionTimer();
        if (this.sessionListener != null) {
            this.sessionListener.cancelSession();
        }
    }

    /**
     * Restarts the full inactivity countdown; it does nothing when no session is running, so
     * activity events cannot revive a stopped session.
     */
    public void refreshUserInactivityTimer() {
        if (isSessionStarted) {
            handlerUserInactivity.removeCallbacks(runnableUserInactivity);
            handlerUserInactivity.postDelayed(runnableUserInactivity, userInactivityTime);
        }
    }

    public void setCarritoListener(CarritoListener carritoListener) {
        this.carritoListener = carritoListener;
    }

    public CarritoListener getCarritoListener() {
        return this.carritoListener;
    }

    /**
     * Reconciles the time spent in the background against sessionTime. With sessionTime 600000,
     * 30000 ms away re-arms the refresh at 570000 ms and restarts the inactivity countdown. 120000
     * ms away refreshes at once, and the resulting onRefresh re-arms the timer. 600000 ms or more
     * ends the session.
     */
    @Override
    public void onBecameForeground() {

        if (isSessionStarted) {
            if (inBackground) {
                inBackground = false;
                long inBackgroundMilliSeconds = DateUtil.getDifferenceInMilliSeconds(DateUtil.getTodayStringOriginFormat(), dateTimeToBackground);
                if(inBackgroundMilliSeconds >= sessionTime){
                    interruptSessionTimer();
                    sessionListener.onSessionEnd();
                    setIsSessionTimeEnd(true);
                } else if (inBackgroundMilliSeconds >= 60000) {
                    compraInteractor.refrescaSesion(sessionID, preferences.getString("current.country", "ES"), orderType);
                } else {
                    handlerSession.postDelayed(runnable, sessionTime - inBackgroundMilliSeconds);
                    refreshUserInactivityTimer();
                }
            }
        }
    }

    @Override
    public void onBecameBackground() {
        // Stops the local timers but refreshes the server session once more, then sets
        // isSessionStarted back to true because interruptSessionTimer cleared it and
        // onBecameForeground checks it.
        if (isSessionStarted) {
            inBackground = true;
            dateTimeToBackground = DateUtil.getTodayStringOriginFormat();
            interruptSessionTimer();
            compraInteractor.refrescaSesion(sessionID, preferences.getString("current.country", "ES"), orderType);
            isSessionStarted = true;
        }
    }

    public void setUserInactivityListener(UserInactivityListener listener) {
        this.userInactivityListener = listener;
    }

    /**
     * Reads the settings saved by setSettings, which must have run first, and returns a fixed
     * literal when the org id is null or empty.
     */
    public String getTdcOrgId(){
        ConfigurationResponse configurationResponse = (ConfigurationResponse) preferences.getSerializable("KEY_SETTINGS");
        return (configurationResponse.others.getCybersourceOrgId() == null || configurationResponse.others.getCybersourceOrgId().isEmpty())
                ? "YOUR_CYBERSOURCE_ORG_ID" : configurationResponse.others.getCybersourceOrgId();
    }

    /**
     * Card keys are stored in plain preferences under a key the caller chooses, and an empty
     * string is returned when the key is absent.
     */
    public String getTCC(final String tcc)
    {
        return this.getPrefs().getString(tcc, "");
    }

    public void setTCC(final String tcc, final String claveTCC)
    {
        this.getPrefs().saveString(tcc, claveTCC);
    }

    /**
     * The PIN goes through the sensitive-data path under its own fixed key, unlike the card keys.
     */
    public void setTCCPin(String pin)
    {
        this.getPrefs().saveSensitiveData("clubcinepolis.pin", pin);
    }

    public String getTCCPIN()
    {
        return this.getPrefs().loadSensitiveData("clubcinepolis.pin", "");
    }

    public void clearTCC(final String key) {
        this.getPrefs().clear(key);
    }

    /**
     * Clears the PIN by key through the same clear used for card keys.
     */
    public void clearTCCPin() {
        this.getPrefs().clear("clubcinepolis.pin");
    }

    public boolean isTCCSaved(final String key) {
        return this.getPrefs().contains(key);
    }

    public void setIsSessionTimeEnd(boolean isSessionTimeEnd) {
        this.isSessionTimeEnd = isSessionTimeEnd;
    }

    public void clearSessionID() {
        this.sessionID = null;
    }

    /**
     * Generates a random UUID on the first call and persists it, so every later call returns the
     * same id until preferences are cleared.
     */
    public String getUserUUId() {
        if (this.getPrefs().contains("ANALYTICS_USER_UUID")) {
            return this.getPrefs().getString("ANALYTICS_USER_UUID", "");
        } else {
            String uuid = UUID.randomUUID().toString();
            this.getPrefs().saveString("ANALYTICS_USER_UUID", uuid);
            return uuid;
        }
    }

    /**
     * saveTransaction forwards to this listener and does nothing while none is set.
     */
    public interface SaveTransactionListener{
        void saveTransaction(CompraResponse compraResponse, String codeOrden, List<Producto> productos, String orderType);
    }
}
