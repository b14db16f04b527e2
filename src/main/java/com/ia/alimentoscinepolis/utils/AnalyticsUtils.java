/*
 * Builds a Bundle with the keys user_id, content_type, description and section, taking user_id
 * from the app's stored user UUID and the rest from the arguments.
 */
package com.ia.alimentoscinepolis.utils;

import android.os.Bundle;

import com.ia.alimentoscinepolis.App;

public class AnalyticsUtils {

    public static Bundle getOpenNotificationData(String type, String title, String companyName){
        Bundle bundle =new Bundle();
        bundle.putString("user_id", App.getInstance().getUserUUId());
        bundle.putString("content_type", type);
        bundle.putString("description", title);
        bundle.putString("section", companyName);
        return bundle;
    }
}
