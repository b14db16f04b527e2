// Stand-in for the AppDynamics agent (com.appdynamics:appdynamics-runtime, not served): the hooks the instrumented code
// calls. They record nothing, except that setOnClickListenerCalled stands where the view's setOnClickListener call was,
// so it sets the listener.
package com.appdynamics.eumagent.runtime;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void onCreateCalled(Object screen, Bundle savedInstanceState) {
    }

    public static void onStartCalled(Object screen) {
    }

    public static void onRestartCalled(Object screen) {
    }

    public static void onResumeCalled(Object screen) {
    }

    public static void onPauseCalled(Object screen) {
    }

    public static void onStopCalled(Object screen) {
    }

    public static void onDestroyCalled(Object screen) {
    }

    public static void onConfigurationChangedCalled(Object screen, Configuration configuration) {
    }

    public static void dispatchTouchEventCalled(Object screen, MotionEvent event) {
    }

    public static void loadUrlCalled(WebView webView) {
    }

    public static void postUrlCalled(WebView webView) {
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView view, String url) {
    }
}
