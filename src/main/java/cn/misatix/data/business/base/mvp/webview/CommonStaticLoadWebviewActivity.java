/*
 * Shows a web page with a title bar inside this activity. The launch extras, built by setParms,
 * give the title and link, which initToolbar reads while also setting the status bar style and
 * binding the views. initEventAndData then loads the link into the WebView, sets its zoom, layout
 * and file-access options, and exposes this activity to page script as "android". System back, the
 * back key and the left arrow all go through onBack, which steps back in the WebView history or
 * closes the screen.
 */
package cn.misatix.data.business.base.mvp.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.zalmevex.chat.recovery.AdSettingsHelper;
import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.MvpView;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.WebviewPresenter;
import cn.misatix.data.business.base.base.BaseActivity;

public class CommonStaticLoadWebviewActivity extends BaseActivity<WebviewPresenter> implements MvpView {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_LINK = "key_link";

    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarLeftClose;
    public TextView tvNavigationBarCenter;
    public WebView mWebView;

    public String title;
    public String link;

    @Override
    public int getLayoutId() {
        return R.layout.acty_common_webview;
    }

    @Override
    public void initEventAndData() {
        // Uses mWebView and link, so initToolbar must have run first; otherwise both are still
        // null.
        mWebView.loadUrl(link);

        WebSettings webSettings = mWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 允许加载本地文件，本地页面中的javascript不可跨源访问其他文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page script can call the @JavascriptInterface methods here, currently only
        // startPersonalAdSetting, as android.startPersonalAdSetting().
        mWebView.addJavascriptInterface(this, "android");

        // 添加webviewclient，处理一些webview自身的事件
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true stops the WebView from loading the URL, so any scheme not
                // starting with "http" (for example a tel: link) is ignored. http and https pages
                // return false and load in place.
                if (!s.startsWith("http")){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set yet, so a repeated call keeps the existing
        // one.
        if (mPresenter == null) {
            mPresenter = new WebviewPresenter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @JavascriptInterface
    public void startPersonalAdSetting() {
        AdSettingsHelper.openAdSetting(this);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to onBack and is reported as handled; other keys keep their normal function.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // When the page has history, back goes to the previous page instead of closing the
        // activity. Only when there is nothing left to go back to does the screen finish.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            // Once the user has gone back at least once, the close label appears. Its click
            // finishes the activity directly, so the user need not unwind the whole history.
            tvNavigationBarLeftClose.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void initToolbar() {
        // Must run before the title is set below and before initEventAndData, because it fills
        // title and link.
        getBundleData();

        // The status bar is coloured only when the app runs under this exact package name. Every
        // other package gets a transparent status bar.
        if (AppHolder.getApp().getPackageName().equals("cn.zalmevex.picture.recovery")) {
            StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_white, R.color.bg_f5f5f5);
        } else {
            StatusBarUtil.setTransparentStatusBar(this);
        }

        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        mWebView = findViewById(R.id.webView);

        tvNavigationBarCenter.setText(title);

        // A SingleClickListener is used so that a single tap triggers the action once.
        tvNavigationBarLeftClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        ivNavigationBarLeft.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBack();
            }
        });
    }

    /**
     * 获取启动参数
     */
    private void getBundleData() {
        // Expects the launching intent to carry extras. If a key is absent, its field becomes
        // null, so setParms should be used to build them.
        Bundle bundle = this.getIntent().getExtras();
        title = (String) bundle.get(KEY_TITLE);
        link = (String) bundle.get(KEY_LINK);
    }

    /**
     * Builds the launch extras under the same keys that getBundleData reads. The argument order is
     * link first, then title.
     */
    public static Bundle setParms(String link, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINK, link);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    @Override
    public FragmentActivity getViewContext() {
        return mActivity;
    }
}
