/*
 * Hands a download started in a WebView to another app by sending a VIEW intent for the URL from
 * the stored activity. The other download details are not used.
 */
package cn.zalmevex.chat.recovery;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.alipay.sdk.auth.AuthActivity;

public class ExternalDownloadListener implements DownloadListener {
    public final AuthActivity activity;

    public ExternalDownloadListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any failure, such as no app able to handle the intent, is caught and ignored, so the
        // download is dropped without notice.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
        } catch (Throwable unused) {
        }
    }
}
