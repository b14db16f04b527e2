/*
 * Counts started activities through the process-wide lifecycle callbacks to tell listeners when
 * the app enters or leaves the foreground. init registers one shared instance with the
 * Application, and get returns it afterwards. onActivityStarted fires the foreground event when
 * the count rises to 1, and onActivityStopped fires the background event when it falls to 0. A
 * flag set while an activity stops for a configuration change suppresses both events around the
 * restart that follows.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app goes to the background (no activity started) and when it comes
 * back. A configuration change (e.g. rotation) does not count as leaving.
 */
public class ApplicationForeground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {

        void onBecameForeground();

        void onBecameBackground();
    }

    private static ApplicationForeground instance;

    /**
     * Copy-on-write lets a listener be added while a callback loop is iterating, without a
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;
    private boolean changingConfiguration;

    public static ApplicationForeground init(Application application) {
        // Only the first call registers the callbacks. Later calls return the same instance and
        // ignore their argument.
        if (instance == null) {
            instance = new ApplicationForeground();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Requires init to have run.
     */
    public static ApplicationForeground get() {
        if (instance == null) {
            throw new IllegalStateException("ApplicationForeground is not initialised");
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Rotating the only activity: stop takes the count from 1 to 0 and sets the flag, so no
        // background event fires. The restart takes it from 0 to 1, the flag suppresses the
        // foreground event, and then the flag is cleared.
        if (startedActivities == 1 && !changingConfiguration) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
        changingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (activity.isChangingConfigurations()) {
            changingConfiguration = true;
        } else if (startedActivities == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
