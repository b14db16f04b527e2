/*
 * Shows the PayPal payment page from the url argument in a WebView and receives its outcome
 * through a JavaScript bridge named MobileFunctions. The page calls resultPayPal with a JSON
 * CompraPayPalRequest, which is handed to the activity's confirmationRequestPayPal, or errorPayPal
 * with a JSON error, which is shown in a dialog. Bridge calls are honoured only while the current
 * page's scheme, host and port match the url argument. currentPageUrl, updated by the
 * WebViewClient, is the state both sides share. The activity gets null from
 * confirmationRequestPayPal when the view is created and on any failure.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraPayPalRequest;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

public class PayPalFragment extends BaseFragmentNoVMP {

    @BindView(R.id.webview)
    WebView mWebView;

    private static String ARG_URL = "url_paypal";

    private String url = "";

    /**
     * Volatile because the WebViewClient writes it on the UI thread while the bridge methods read
     * it on the WebView's JavaScript thread.
     */
    private volatile String currentPageUrl;

    public static PayPalFragment newInstance(String url) {
        PayPalFragment fragment = new PayPalFragment();

        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        // Without the argument, url stays empty and isLoadedOrigin then rejects every bridge call.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL, "");
        }

        ((CompraAlimentosActivity) context).confirmationRequestPayPal(null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((CompraAlimentosActivity) getActivity()).showLoading();

        // JavaScript is enabled so the page can reach the MobileFunctions bridge registered below.
        WebSettings settings = mWebView.getSettings();
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new webViewJavaScriptInterface(), "MobileFunctions");
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraAlimentosActivity) context).setTitle(getString(R.string.payment_method_label_paypal));
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            // Recorded as soon as navigation starts, so a bridge call made while a new page loads
            // is checked against that page.
            currentPageUrl = pageUrl;
            super.onPageStarted(view, pageUrl, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // The alert is skipped when the fragment is detached; accepting it finishes the whole
            // activity.
            if (getActivity() != null) {
                DialogBuilder.showAlertDialog(getString(R.string.network_error),
                        getString(R.string.accept),
                        getActivity(),
                        false,
                        (dialog, which) -> {
                            getActivity().finish();
                        });
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            currentPageUrl = url;
            super.onPageFinished(view, url);
            // Ends the loading view started in onActivityCreated.
            if (getActivity() != null) {
                ((CompraAlimentosActivity) getActivity()).hideLoading();
            }
        }
    };

    public class webViewJavaScriptInterface {
        @JavascriptInterface
        public void resultPayPal(String res) {
            // Calls from pages outside the original origin are dropped silently.
            if (!isLoadedOrigin()) {
                return;
            }
            try {
                // Empty text goes to showError, and so does JSON that Gson can't parse, through
                // the catch.
                if (!TextUtils.isEmpty(res)) {
                    CompraPayPalRequest response =
                            new Gson().fromJson(res, CompraPayPalRequest.class);
                    (((CompraAlimentosActivity) context)).confirmationRequestPayPal(response);
                } else {
                    showError();
                }
            } catch (Exception ex) {
                showError();
            }
        }

        @JavascriptInterface
        public void errorPayPal(String res) {
            if (!isLoadedOrigin()) {
                return;
            }
            try {
                if (!TextUtils.isEmpty(res)) {
                    com.ia.alimentoscinepolis.models.Error errorPaypal =
                            new Gson().fromJson(res, com.ia.alimentoscinepolis.models.Error.class);
                    // Gson yields null for the JSON literal null, in which case nothing is shown.
                    if (errorPaypal != null) {
                        // Bridge methods don't run on the UI thread, so the dialog is posted to
                        // it; accepting the dialog goes back.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogBuilder.showAlertDialog(errorPaypal.getMessage(),
                                        getString(R.string.accept),
                                        getActivity(),
                                        false,
                                        (dialog, which) -> getActivity().onBackPressed());
                            }
                        });
                    }
                } else {
                    showError();
                }
            } catch (Exception ex) {
                showError();
            }
        }

    }

    /**
     * Compares the scheme, the host (ignoring case) and the port of the current page with those of
     * the url argument; path and query don't matter. A port left out parses as -1, so an explicit
     * 443 against none counts as different. An empty current or argument URL, or an argument
     * without a host, returns false.
     */
    private boolean isLoadedOrigin() {
        // Read once so that every comparison below uses the same value.
        String current = currentPageUrl;
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri expected = Uri.parse(url);
        Uri actual = Uri.parse(current);
        return expected.getHost() != null
                && TextUtils.equals(expected.getScheme(), actual.getScheme())
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    /**
     * Tells the activity there is no confirmation and posts a generic error alert; nothing happens
     * once the fragment is detached.
     */
    private void showError() {
        if (getActivity() != null) {
            (((CompraAlimentosActivity) context)).confirmationRequestPayPal(null);
            context.runOnUiThread(() -> DialogBuilder.showAlertDialog(getString(R.string.unknown_error),
                    getString(R.string.accept),
                    getActivity(),
                    true));
        }
    }

}
