/*
 * Shows a web page in an embedded WebView built by AgentWeb, under a title bar whose back icon
 * steps through page history and whose close text ends the screen. onCreate reads the link and
 * title from the intent extras made by setParms, binds the views, then builds AgentWeb into the
 * container; initAgentWeb needs webContainer and linkUrl set first, so this order matters. Links
 * not starting with "http" go to other apps through ACTION_VIEW. File picks the page asks for go
 * through a system chooser, and onActivityResult hands the result to the stored callback.
 */
package com.misatix.inlandlib.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.AdSettingsHelper;

import com.just.agentweb.AgentWeb;

import androidx.annotation.Nullable;

/**
 * 类描述：通用webview页<br>
 */
public class CommonWebviewActivity extends AppCompatActivity {

    /**
     * Single-Uri callback stored by the launch*Chooser methods and answered in onActivityResult.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Array callback stored by onShowFileChooser; onActivityResult prefers it on Lollipop and
     * later.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * All four chooser launches share this code, so onActivityResult tells them apart only by SDK
     * level and which callback field is non-null.
     */
    public final static int FILE_CHOOSER_REQUEST_CODE = 0;
    /**
     * 通用webview页传值键值对
     */
    public final static String KEY_TITLE = "key_title";
    public final static String KEY_LINK = "key_link";

    public AgentWeb agentWeb;
    public String title;
    public String linkUrl;
    public boolean backVisible = true;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * webview容器
     */
    public FrameLayout webContainer;
    /**
     * 返回标志
     */
    public ImageView backIconView;
    /**
     * 关闭文字按钮
     */
    public TextView closeTextView;

    /**
     * 传值
     */
    public static Bundle setParms(String link, String title) {
        // getBundleData reads back the same two keys, e.g. setParms(url, "Help") fills linkUrl
        // with url and title with "Help".
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINK, link);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    // 实例Activity时create和handle,并赋值
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acty_common_webview_inland);
        getBundleData();
        initView();
        initAgentWeb();
    }

    private void getBundleData() {
        // getExtras gives null when the intent has no extras, so this screen expects to be started
        // with the bundle from setParms.
        Bundle bundle = this.getIntent().getExtras();
        title = (String) bundle.get(KEY_TITLE);
        linkUrl = (String) bundle.get(KEY_LINK);
    }

    @Override
    public void onResume() {
        // The lifecycle calls forward to AgentWeb so it can resume, pause and release the WebView;
        // they rely on agentWeb having been built in onCreate.
        this.agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        this.agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * 配置agentweb
     */
    public void initAgentWeb() {
        // The two -1 values are MATCH_PARENT for width and height, so the WebView fills
        // webContainer; go starts loading linkUrl at once, and the error layout is shown when the
        // main frame fails.
        this.agentWeb = AgentWeb.with(this).setAgentWebParent(this.webContainer, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(getResources().getColor(R.color.translucent), 0).setMainFrameErrorView(R.layout.layout_webview_error, R.id.error_reload_tv).createAgentWeb().ready().go(this.linkUrl);

        // Page scripts reach this activity as the object "android", and only its
        // @JavascriptInterface methods, here startPersonalAdSetting, are callable.
        this.agentWeb.getJsInterfaceHolder().addJavaObject("android", this);

        WebView web = agentWeb.getWebCreator().getWebView();
        WebSettings settings = web.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Local file access is on, while the next two settings stop file URLs from reading other
        // files or other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Replaces the WebViewClient on the WebView that AgentWeb already created.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page does not show.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("http")){
                    return false;
                }else{
                     try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        backVisible = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

            }
        });

        // Page file inputs reach onShowFileChooser through this client.
        web.setWebChromeClient(new FileChooserClient());
    }

    /**
     * 绑定view
     */
    private void initView() {
        // These lookups must finish before initAgentWeb, which attaches the WebView to
        // webContainer.
        this.backIconView = (ImageView) this.findViewById(R.id.iv_navigation_bar_left);
        this.closeTextView = (TextView) this.findViewById(R.id.tv_navigation_bar_left_close);
        this.titleView = (TextView) this.findViewById(R.id.tv_navigation_bar_center);
        this.webContainer = (FrameLayout) this.findViewById(R.id.fl_container_web_view);
        this.titleView.setText(this.title);
        this.closeTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonWebviewActivity.this.finish();
            }
        });
        this.backIconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonWebviewActivity.this.onBack();
            }
        });
    }

    /**
     * 按键事件先交给AgentWeb处理，未处理时再交给Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // E.g. the Back key moves back in page history while AgentWeb can go back; otherwise the
        // default handling finishes the activity.
        return (this.agentWeb.handleKeyEvent(keyCode, event)) || (super.onKeyDown(keyCode, event));
    }

    /**
     * 用户点击返回按钮的操作
     */
    private void onBack() {
        // back() returns true when it went back a page; the close text then appears so the user
        // can leave in one tap instead of walking the whole history.
        if (agentWeb.back()) {
            this.closeTextView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 供网页调用，打开个性化广告设置
     */
    @JavascriptInterface
    public void startPersonalAdSetting() {
        // The WebView calls this from page JavaScript on a background thread, not the UI thread.
        AdSettingsHelper.openAdSetting(this);
    }

    /**
     * onShowFileChooser is the platform hook; the launch methods fill the single-Uri field instead
     * of the array one.
     */
    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Storing the callback lets onActivityResult answer it; returning true tells the
            // WebView this client will call it.
            filePathCallbacks = filePathCallback;
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("*/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(chooserIntent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
            return true;
        }
        public void launchImageChooser(ValueCallback<Uri> filePathCallback) {
            CommonWebviewActivity.this.filePathCallback = filePathCallback;
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("image/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(chooserIntent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
        }

        public void launchImageChooserWithTypes(ValueCallback<Uri> filePathCallback, String imageTypes, String imagetype2) {
            CommonWebviewActivity.this.filePathCallback = filePathCallback;
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("image/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(chooserIntent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
        }
        public void launchAnyFileChooser(ValueCallback filePathCallback, String anyintent) {
            CommonWebviewActivity.this.filePathCallback = filePathCallback;
            Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
            chooserIntent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent.setType("*/*");
            CommonWebviewActivity.this.startActivityForResult(Intent.createChooser(chooserIntent, "File Browser"), FILE_CHOOSER_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick hands null to the pending callback and returns here.
        if (resultCode != RESULT_OK) {
            if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
                // The array callback wins when both are pending on Lollipop or later; otherwise
                // the single one gets null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
            return;
        }
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only data.getData() is delivered, so one picked file yields an array of length
                // one.
                Uri[] result = new Uri[]{data.getData()};
                filePathCallbacks.onReceiveValue(result);
            }else{
                Uri result = data.getData();
                filePathCallback.onReceiveValue(result);
            }
        }
    }
}
