package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Interactor that helps retrieving the settings
 * Uses a reactive API to call {@link SettingsEntity#getSettings(String, String)}
 * The results are in the {@link GetSettingsInteractor.OnGetSettings} listener
 */
public class GetSettingsInteractor {

    /**
     * Callbacks run on the Android main thread because each request observes on it. Settings and
     * version results each have their own success and error methods.
     */
    public interface OnGetSettings {
        void onGetSettings(ConfigurationResponse response);
        void onGetVersion(VersionsResponse response);

        void onGetSettingsException(Exception e);
        void onGetVersionException(Exception e);
    }

    /**
     * Settings repository
     */
    private SettingsEntity settingsEntity;

    /**
     * Listener to communicate with Activity
     */
    private OnGetSettings listener;

    /**
     * Helper to unsubscribe observables
     */
    private Subscription subscription;

    /**
     * Helper to unsubscribe the version observable
     */
    private Subscription versionSubscription;

    /**
     * Constructor
     * @param settingsEntity Repository
     */
    public GetSettingsInteractor(SettingsEntity settingsEntity) {
        this.settingsEntity = settingsEntity;
    }

    /**
     * Set the listener for the activity
     * @param listener Listener to be set
     */
    public void setListener(OnGetSettings listener) {
        this.listener = listener;
    }

    /**
     * Get the settings from the data source
     */
    public void call(String countryCode, String version) {
        // Every settings request overwrites this subscription. So stop() cancels only the most
        // recent settings request.
        subscription = settingsEntity.getSettings(countryCode, version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settingsResponse -> {
                    // With no listener set, the result is dropped, not kept for later.
                    if (listener != null) {
                        listener.onGetSettings(settingsResponse);
                    }
                }, e -> {
                    if (listener != null) {
                        // Errors always reach the listener as a CinepolisException type. I/O
                        // failures become CinepolisNetworkException and CinepolisException passes
                        // through unchanged. Anything else is wrapped, with the original as the
                        // cause.
                        if (e instanceof IOException) {
                            listener.onGetSettingsException(
                                    new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetSettingsException((CinepolisException) e);
                        } else {
                            listener.onGetSettingsException(
                                    new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Get the versions from the data source
     */
    public void getVersion(String countryCode) {
        // Version requests share the same error mapping as call(), with their own subscription.
        versionSubscription = settingsEntity.getVersion(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetVersion(response);
                    }
                }, e -> {
                    if (listener != null) {
                        if (e instanceof IOException) {
                            listener.onGetVersionException(
                                    new CinepolisNetworkException("Network error", e));
                        } else if (e instanceof CinepolisException) {
                            listener.onGetVersionException((CinepolisException) e);
                        } else {
                            listener.onGetVersionException(
                                    new CinepolisException("Unknown exception", e));
                        }
                    }
                });
    }

    /**
     * Utility method to release resources
     */
    public void stop() {
        // Does nothing if no request has been made yet.
        if (subscription != null)
            subscription.unsubscribe();
        if (versionSubscription != null)
            versionSubscription.unsubscribe();
    }
}
