/*
 * Shows a card-payment web page inside a WebView and turns the JSON that the page sends back into
 * a purchase call. onViewCreated reads the page address from the stored "Settings" configuration.
 * It enables JavaScript and registers this fragment as the "MobileFunctions" bridge before loading
 * the page, so the page's scripts can call resultSpreedly. That callback parses the text with Gson
 * and hands the result to the hosting activity, which must be a CompraActivity for the cast to
 * succeed.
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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.SpreedlyResponse;

public class CreditCardSpreedlyFragment extends BaseFragmentNoVMP {
    private WebView spreedlyWebView;
    private ConfigurationResponse configuration;

    //region Lifecycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.credit_card_spreedly_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Precondition: a ConfigurationResponse with a non-null others section must already be
        // stored under "Settings", because the next line reads from it directly.
        configuration = (ConfigurationResponse) preferences.getSerializable("Settings");

        String spreedlyUrl = configuration.others.spreedly_iframe;
        spreedlyWebView = view.findViewById(R.id.web_view);
        WebSettings webSettings = spreedlyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // The bridge is registered before loadUrl so that the name MobileFunctions exists for the
        // page's scripts on this load. Only methods marked @JavascriptInterface, here
        // resultSpreedly, can be reached from JavaScript.
        spreedlyWebView.addJavascriptInterface(this, "MobileFunctions");
        // Monitoring hook that reports the load; it is called just before the loadUrl it
        // describes.
        InstrumentationCallbacks.loadUrlCalled(spreedlyWebView);
        spreedlyWebView.loadUrl(spreedlyUrl);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on every resume, not once, so it is restored when the user returns to
        // this screen from another one.
        context.setTitle(getString(R.string.payment_method_label_bank_card_spreedly));
    }
    //endregion

    //region Callbacks
    @JavascriptInterface
    public void resultSpreedly(String response) {
        // WebView calls bridge methods on a background thread, not the UI thread. A null or empty
        // response makes no call to the activity, and any parse or cast exception ends in the
        // catch with no further action.
        try {
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                SpreedlyResponse spreedlyResponse = gson.fromJson(response, SpreedlyResponse.class);
                ((CompraActivity) getActivity()).generarCompraSpreedly(spreedlyResponse);
            }
        } catch (Exception e) {

        }
    }
    //endregion
}
