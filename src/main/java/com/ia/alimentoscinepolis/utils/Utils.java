/*
 * Shows the in-app rating prompt through AppRate and fetches the Firebase instance ID token,
 * handing it to a caller-supplied TokenFirebase callback.
 */
package com.ia.alimentoscinepolis.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.vorlonsoft.android.rate.AppRate;

import java.lang.ref.WeakReference;

public class Utils {

    public static void inviteToRate(WeakReference<Activity> reference, boolean canShowRateDialog) {


        if (canShowRateDialog) {
            // Sets AppRate's conditions to zero install days, one launch and no remind interval,
            // with no "later" button. monitor() records this launch against those conditions
            // before the dialog check.
            AppRate.with(reference.get())
                    .setInstallDays((byte) 0)
                    .setLaunchTimes((byte) 1)
                    .setRemindInterval((byte) 0)
                    .setShowLaterButton(false)
                    .monitor();
            // When AppRate reports store type 5, the dialog is attempted only if Google Play
            // services is not SERVICE_MISSING. For any other store type it is attempted straight
            // away, still subject to AppRate's own conditions.
            if (AppRate.with(reference.get()).getStoreType() == 5) {
                int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(reference.get());
                if (status != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(reference.get());
                }
            } else {
                AppRate.showRateDialogIfMeetsConditions(reference.get());
            }

        }
    }

    /**
     * A null activity means no request is made. The listener is tied to the activity's lifecycle,
     * and only success is handled, so on failure the delegate is never called.
     */
    public static void getTokenFromFirebase(Activity activity, TokenFirebase delegate) {
        if (activity != null) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            if (delegate != null) {
                                delegate.tokenFirebase(instanceIdResult.getToken());
                            }

                        }
                    });
        }
    }

    /**
     * Callback that receives the token string once the instance ID request succeeds.
     */
    public interface TokenFirebase {
        void tokenFirebase (String token);
    }

}
