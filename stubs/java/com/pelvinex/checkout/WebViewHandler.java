// Stand-in for the missing parts of the Visa Checkout card wallet SDK (com.pelvinex.checkout, not served): the base of the SDK's web view bridges.
package com.pelvinex.checkout;

import android.content.Context;
import android.webkit.WebView;

abstract class WebViewHandler {

    private final WebView webView;

    WebViewHandler(WebView webView) {
        this.webView = webView;
    }

    protected WebView getWebView() {
        return webView;
    }

    protected abstract Context getContext2();

    protected abstract String getScript();
}
