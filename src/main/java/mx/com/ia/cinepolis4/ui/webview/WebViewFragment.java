/*
 * Shows a single URL in a WebView with JavaScript, DOM storage and pop-up windows enabled. The URL
 * comes from the arguments set by newInstance. A blocking progress dialog is shown from view
 * creation until the page finishes loading or the view is destroyed. The WebViewClient sends tel:
 * links to a confirm-then-dial dialog and mailto: links to an outside app. When a load fails, it
 * shows an alert that closes the activity and reports the error to analytics. The WebChromeClient
 * answers window-open requests by creating a child WebView.
 */
package mx.com.ia.cinepolis4.ui.webview;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.utils.AnalyticsUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class WebViewFragment extends BaseFragmentNoVMP {

    /**
     * Bundle key for the URL; newInstance writes it and onCreateView reads it back.
     */
    private static String ARG_URL = "URL";
    private String url;
    private ProgressDialog mProgress;

    @BindView(R.id.webview)
    WebView mWebView;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);

        ButterKnife.bind(this, view);

        // Without arguments, url stays null and onViewCreated passes null to loadUrl.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }

        // Shown each time the view is created and dismissed in onPageFinished or when the view is
        // destroyed.
        mProgress = ProgressDialog.show(getActivity(), null, getString(R.string.loading_), true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final WebSettings settings = mWebView.getSettings();
        // Together these make a page's window.open reach onCreateWindow in webChromeClient;
        // without them, such calls do not open a new window.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Notifies the instrumentation agent before each load; it is paired with
        // onPageFinishedCalled in webViewClient.
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog so it does not outlive the view. Setting it to null also makes a
        // later onPageFinished skip it.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroyView();
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The new WebView is added as a child of the requesting view and handed back through
            // the WebViewTransport in resultMsg. sendToTarget completes the request, and returning
            // true confirms a window was created.
            WebView newWebView = new WebView(getActivity());
            view.addView(newWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The number dialed after confirmation is the fixed one from resources, not the number
            // in the link. Returning true stops the WebView from trying to load the tel: URL
            // itself.
            if (url.startsWith("tel:")) {
                DialogBuilder.showQuestionDialogMode(getString(R.string.mi_perfil_cineticket_question), getString(R.string.call), getString(R.string.cancel), getActivity(), true,
                            new DialogBuilder.AlertAction() {
                                @Override
                                public void PositiveMethod(DialogInterface dialog, int id) {
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                    dialIntent.setData(Uri.parse(String.format("tel:%s", getString(R.string.setting_phone_cineticket))));
                                    startActivity(dialIntent);
                                }

                                @Override
                                public void NegativeMethod(DialogInterface dialog, int id) {

                                }

                                @Override
                                public void onCancel() {

                                }

                            });

                return true;
            } else if (url.startsWith("mailto:")) {
                // The mailto: URL is passed unchanged to whatever app handles ACTION_VIEW for it.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            // Any other scheme falls through to the default handling, which loads the URL in this
            // WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            DialogBuilder.showAlertDialog(getString(R.string.network_error), getString(R.string.accept), getActivity(), false,
                    new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialog, int id) {
                            // The fragment may be detached by the time the user taps accept, so
                            // the activity is finished only while it is still attached.
                            if (getActivity() != null)
                                getActivity().finish();
                        }
                    });
            // Reports the failure with this class name, the error text and the current time. The
            // WebView's own error code and description are not included.
            App.getInstance().getGaController().sendError(AnalyticsUtils.getSendErrorData("WebViewFragment",
                    getString(R.string.network_error), DateUtil.getNowTimeWithSeconds()));
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            super.onPageFinished(view, url);
            // onPageFinished may fire more than once, for example on redirects, and each call only
            // dismisses the dialog. The null check covers the view having been destroyed first.
            if(mProgress!=null)
                mProgress.dismiss();
        }
    };
}
