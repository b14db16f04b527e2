/*
 * Adapts a WebView to WebViewHandler: the context comes from the WebView itself, and the script
 * hook returns the hybrid user-agent string that CheckoutUtils builds for it.
 */
package com.pelvinex.checkout;

import android.content.Context;
import android.webkit.WebView;

final class WebViewJsBridge extends WebViewHandler {

    public WebViewJsBridge(WebView webView) {
        super(webView);
    }

    @Override
    protected final Context getContext2() {
        return getWebView().getContext();
    }

    @Override
    protected final String getScript() {
        String hybridUserAgent = CheckoutUtils.buildUserAgent(getWebView(), true);

        return hybridUserAgent;
    }
}
