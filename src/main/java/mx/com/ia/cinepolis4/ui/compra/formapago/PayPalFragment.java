/*
 * Runs a PayPal checkout page in a WebView and passes its outcome to the hosting CompraActivity.
 * newInstance stores the page address in the arguments. onCreateView reads that address and calls
 * confirmationRequestPayPal with null. onActivityCreated shows the activity's loading indicator,
 * configures and loads the page, and attaches a JavaScript bridge named MobileFunctions. It also
 * sets a client that hides the indicator when a page finishes loading or shows a network-error
 * dialog on failure. The bridge's resultPayPal forwards the parsed confirmation and errorPayPal
 * shows the page's own error message; both fall back to showError on empty or unparsable input.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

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
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraPayPalRequest;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class PayPalFragment extends BaseFragmentNoVMP {

    private String url = "";
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * The key under which newInstance stores the URL and onCreateView reads it back.
     */
    private static String ARG_URL = "url_paypal";

    public static PayPalFragment newInstance(String url) {
        PayPalFragment fragment = new PayPalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, v);

        // Without arguments, url keeps its initial value.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL, "");
        }

        ((CompraActivity) context).confirmationRequestPayPal(null);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CompraActivity) getActivity()).showLoading();
        WebSettings webSettings = mWebView.getSettings();
        // Lets the page's scripts open additional windows without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        // A new instance of the inner class is exposed, so resultPayPal and errorPayPal are the
        // only methods the page can call.
        mWebView.addJavascriptInterface(new webViewJavaScriptInterface(), "MobileFunctions");
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_paypal));
    }

    /**
     * These methods run on the WebView's background thread. errorPayPal moves its dialog onto the
     * UI thread, while resultPayPal calls the activity directly from that thread.
     */
    public class webViewJavaScriptInterface {
        @JavascriptInterface
        public void resultPayPal(String response) {
            try {
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    CompraPayPalRequest confirmationPayPal = gson.fromJson(response, CompraPayPalRequest.class);
                    ((CompraActivity) context).confirmationRequestPayPal(confirmationPayPal);
                } else {
                    showError();
                }
            } catch (Exception e) {
                showError();
            }
        }

        @JavascriptInterface
        public void errorPayPal(String response) {
            try {
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    mx.com.ia.cinepolis4.models.Error payPalResponse = gson.fromJson(response,
                            mx.com.ia.cinepolis4.models.Error.class);
                    if (payPalResponse != null) {
                        // Dialogs must be created on the UI thread. Accepting this dialog triggers
                        // a back press, which leaves the PayPal screen.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogBuilder.showAlertDialog(payPalResponse.getMessage(),
                                        getString(R.string.accept), getActivity(), false, (dialogInterface, i) -> getActivity().onBackPressed());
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

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            super.onPageFinished(view, url);
            // Page callbacks can arrive after the fragment has been detached, so the activity is
            // checked before it is used.
            if (getActivity() != null)
                ((CompraActivity) getActivity()).hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (getActivity() != null) {
                // Accepting the network-error dialog finishes the whole activity, not just this
                // fragment. The error is also reported to analytics with a timestamp.
                DialogBuilder.showAlertDialog(getString(R.string.network_error), getString(R.string.accept), getActivity(), false, (dialogInterface, i) -> getActivity().finish());

                App.getInstance().getGaController().
                        sendError(AnalyticsUtils.getSendErrorData("PayPalFragment", getString(R.string.network_error), DateUtil.getNowTimeWithSeconds()));
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    /**
     * Sends a null confirmation to the activity, shows the generic unknown-error alert and reports
     * it to analytics with the current time. Does nothing when the fragment is no longer attached.
     */
    private void showError() {
        if (getActivity() != null) {
            ((CompraActivity) context).confirmationRequestPayPal(null);
            DialogBuilder.showAlertDialog(getString(R.string.unknown_error), getString(R.string.accept), getActivity(), true);
            App.getInstance().getGaController().
                    sendError(AnalyticsUtils.getSendErrorData("PayPalFragment", getString(R.string.unknown_error), DateUtil.getNowTimeWithSeconds()));
        }
    }
}
