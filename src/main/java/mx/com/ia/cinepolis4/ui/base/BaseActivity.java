/*
 * Base for screens built on the DroidMVP activity: it inflates the layout a subclass names, hands
 * the framework the presenter that field injection supplied, and records itself as the app's
 * current activity on each resume. On request it also starts the AWS mobile client. Once that
 * reports a result, a single Pinpoint manager is created and stored on App if none exists yet, the
 * Firebase token is registered with it, and a session is started with pending analytics events
 * submitted.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public abstract class BaseActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPActivity<M, V, P> {
    /**
     * Filled by BaseActivity_MembersInjector; createPresenter returns it as is, so injection has
     * to happen before the framework asks for the presenter or it receives null.
     */
    @Inject
    P presenter;

    @Inject
    protected PreferencesHelper preferencesHelper;
    /**
     * Assigned by subclasses when they show a dialog; dissmisDialog is the shared way to close it.
     */
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout is read after super.onCreate, so a subclass may rely on state set up there.
        int layout = getLayout();
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Firebase success listener in initializeManager is scoped to whatever activity is
        // stored here.
        App.getInstance().setCurrentActivity(this);
    }

    @Override
    protected P createPresenter() {
        return presenter;
    }

    protected abstract int getLayout();

    /**
     * Does nothing when no dialog was assigned or it is already hidden.
     */
    protected void dissmisDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Matches on exact class name rather than instanceof, so a subclass of fragmentClass does not
     * match; returns the first visible match in the manager's list order, or null when none is
     * visible.
     */
    public Fragment getCurrentFragment(Class<? extends Fragment> fragmentClass) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment.getClass().getName().equals(fragmentClass.getName())) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Only onResult leads on; an error from initialize ends the chain, so no manager is made and
     * no session starts.
     */
    public void initAWSMobileClient() {
        AWSMobileClient.getInstance().initialize(this, new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {
                initializeManager();
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void initializeManager() {
        // Keeps one manager across activities: later calls skip creation and token registration
        // but still start a session and submit events below.
        if(App.getPinpointManager() == null){
            PinpointConfiguration pinpointConfig = new PinpointConfiguration(
                    getApplicationContext(),
                    AWSMobileClient.getInstance(),
                    AWSMobileClient.getInstance().getConfiguration());

            App.setPinpointManager(new PinpointManager(pinpointConfig));

            // Register the Firebase token for push notifications once it is available
            final Handler h = new Handler();
            // Posting defers the token request to a later pass of this handler's looper instead of
            // running it inside the callback.
            h.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Under the Tasks API, a listener tied to an activity is removed when that
                        // activity stops, so the token is not registered if the current activity
                        // stops first.
                        FirebaseInstanceId.getInstance().getInstanceId()
                                .addOnSuccessListener(App.getInstance().getCurrentActivity(), new OnSuccessListener<InstanceIdResult>() {
                                    @Override
                                    public void onSuccess(InstanceIdResult instanceIdResult) {
                                        // Records whether a token came back, then hands that same
                                        // token to Pinpoint for push registration.
                                        preferencesHelper.saveBoolean("KEY_FB_INITIALIZATED", instanceIdResult.getToken()!= null);
                                        App.getPinpointManager().getNotificationClient().registerDeviceToken(instanceIdResult.getToken());
                                    }
                                });
                    }catch (Exception e ){
                        // Any exception while requesting the instance id is printed and token
                        // registration is skipped; the session below still starts.
                        e.printStackTrace();
                    }
                }
            });
        }

        // Runs whether the manager was just created or already existed.
        App.getPinpointManager().getSessionClient().startSession();
        App.getPinpointManager().getAnalyticsClient().submitEvents();
    }
}
