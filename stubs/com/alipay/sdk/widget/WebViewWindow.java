// Stand-in for the Alipay SDK's WebViewWindow (an older SDK's class; the served 15.8.12 has none):
// one page of the SDK's web pay screen, a WebView that loads the URL it is given.
package com.alipay.sdk.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebViewWindow extends LinearLayout {
    private final WebView webView;

    public WebViewWindow(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
