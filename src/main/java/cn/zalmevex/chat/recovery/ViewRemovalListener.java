/*
 * When an animation ends, removes the web view from its container, loads the stored URL in the
 * container's top window and clears the container's animating flag.
 */
package cn.zalmevex.chat.recovery;

import android.view.animation.Animation;

import com.alipay.sdk.widget.WebViewWindow;
import com.alipay.sdk.widget.j;

public class ViewRemovalListener extends j.WindowAnimationListener {
    public final j container;
    public final WebViewWindow webView;
    public final String url;

    public ViewRemovalListener(j container, WebViewWindow webView, String str) {
        // The qualified super call binds this inner listener class to the given container
        // instance.
        container.super();
        this.container = container;
        this.webView = webView;
        this.url = str;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(webView);
        container.getTopWindow().loadUrl(url);
        container.setAnimating(false);
    }
}
