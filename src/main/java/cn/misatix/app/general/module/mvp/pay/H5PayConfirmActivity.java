/*
 * Shows an order-payment screen that opens the order's payment page, either as a URL, an HTML form
 * or an external app, then asks the user to confirm the outcome. getBundleData reads the bundle
 * built by createArguments into fields. init picks a load path by channel and schedules a confirm
 * dialog. Each dialog button, and any later resume, calls the presenter's checkOrder with a type
 * code, and handleOrderDetail uses that same code to either just record payment or toast and
 * finish. The paid and firstResume flags are shared between onResume, the dialog and that
 * callback.
 */
package cn.misatix.app.general.module.mvp.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.ConfirmDialog;
import cn.zalmevex.chat.recovery.PayConfirmContract;
import cn.zalmevex.chat.recovery.PayConfirmPresenter;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;

import java.util.HashMap;
import java.util.Map;

public class H5PayConfirmActivity extends BaseActivity<PayConfirmPresenter> implements PayConfirmContract.View {
    public ImageView backView;
    public TextView titleView;
    public WebView webView;
    public MakeOrderBean order;
    public String channel;
    public String clickPosition;
    public String goodsType;
    public String url;
    public String referer;
    public String form;
    /**
     * Lets onResume skip the check on the first resume, so only later returns, such as coming back
     * from an external app, poll the order.
     */
    public boolean firstResume=true;
    /**
     * Set only by handleOrderDetail when a type 0 check reports pay status 2; once true, the
     * dialog buttons finish without another check.
     */
    public boolean paid=false;
    public static final String KEY_ORDER="key_order";
    public static final String KEY_CHANNEL="key_channel";
    public static final String KEY_CLICK_POSITION="key_click_postion";
    public static final String KEY_GOODS_TYPE="key_goods_type";
    public String orderSn;
    public ConfirmDialog dialog;

    /**
     * Stores the order and tracking strings under the same keys that getBundleData reads back.
     */
    public static Bundle createArguments(MakeOrderBean order, String channel, String clickPosition, String goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL, channel);
        bundle.putString(KEY_CLICK_POSITION, clickPosition);
        bundle.putString(KEY_GOODS_TYPE, goodsType);
        bundle.putSerializable(KEY_ORDER, order);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_confirm;
    }

    @Override
    public void initEventAndData() {
        // orderSn is set only by getBundleData, reached through initToolbar, so initToolbar must
        // have run first; otherwise this shows the data-error toast and nothing is loaded or
        // scheduled.
        if (TextUtils.isEmpty(orderSn)) {
            showToast("订单数据异常");
            return;
        }
        init();
    }

    @Override
    public void initToolbar() {
        getBundleData();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new PayConfirmPresenter();
        }
    }

    private void getBundleData() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            order = (MakeOrderBean) bundle.getSerializable(KEY_ORDER);
            channel = bundle.getString(KEY_CHANNEL);
            clickPosition = bundle.getString(KEY_CLICK_POSITION);
            goodsType = bundle.getString(KEY_GOODS_TYPE);
            // orderSn comes from the order, so the order must be present whenever the extras
            // bundle exists.
            orderSn = order.getOrder_sn();
        }

    }

    private void init() {
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);

        setupWebView();
        backView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        titleView.setText("订单支付");

        // channel must be non-null because equals is called on it; any value other than 6, 7, 9 or
        // 10 falls to the last branch and loads the order URL directly.
        if (channel.equals("6")) { //urls
            url = order.getUrl();
            referer = order.getReferer();
            if (!TextUtils.isEmpty(url)) {
                // The Referer header is sent only when one is given; an empty url leaves the
                // WebView blank, but the dialog is still scheduled.
                if (!TextUtils.isEmpty(referer)) {
                    Map<String, String> headers = new HashMap<>();
                    headers
                            .put("Referer", referer);

                    webView.loadUrl(url, headers);
                } else {
                    webView.loadUrl(url);
                }
            }
        } else if (channel.equals("7")) { //form表单
            form = order.getForm();
            // This early return also skips scheduling the confirm dialog, unlike the empty-url
            // case above.
            if (TextUtils.isEmpty(form)) return;
            // A bare form fragment is wrapped in html and body tags, and any other markup is
            // loaded as given; with a null base URL the page is loaded as about:blank.
            if (form.startsWith("<form")) {
                webView.loadDataWithBaseURL(null, "<html><body>" + form + "</body></html>", "text/html", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL(null, form, "text/html", "UTF-8", null);
            }
        } else if (channel.equals("9")) {
            // nothing to load; the confirm dialog just shows sooner
        } else if (channel.equals("10")) {
            // Channel 10 hands the URL to whichever app handles it; if none does, the exception is
            // only logged and the dialog still appears later.
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(order.getUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(content_url);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            webView.loadUrl(order.getUrl());
        }

        // Channel 9 shows the dialog after 100 ms, and every other channel after 2000 ms.
        int delayTime = channel.equals("9") ? 100 : 2000;
        new Handler().postDelayed(() -> {
            showConfirmDialog();
        },delayTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A type 0 reply only records a paid result; it neither toasts nor finishes.
        if (!paid&&!firstResume) {
            mPresenter.checkOrder(orderSn, 0, clickPosition, goodsType);
        }
        firstResume=false;
    }

    @Override
    public void handleOrderDetail(CallbackGetOrderDetailBean orderDetailBean, int type) {
        // type echoes the code passed to checkOrder: 0 from onResume, 1 from retry, 2 from
        // confirm, 3 from cancel. Pay status 2 is treated as paid in every branch.
        if (type == 0) {
            if (orderDetailBean.getPay_status()==2) {
                paid=true;
            }
        } else if (type == 1) {
            finish();
        } else if (type == 2||type == 3) {
            if (orderDetailBean.getPay_status()==2) {
                showToast("支付成功");
            }else{
                showToast("支付失败/取消");
            }
            finish();
        }

    }

    private void showConfirmDialog() {
        // The dialog is built once and reused, but its listener is replaced on each call. Cancel
        // and outside touch are off, so the user must pick a button.
        if (dialog == null) {
            dialog = new ConfirmDialog(mActivity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                // When unpaid, a non-cancelable loading message shows for 4000 ms, then a type 2
                // check runs; its reply toasts success or failure and finishes.
                if (!paid) {
                    showLoadingCustomMsgDialogOfNoCancelable("正在检查订单...");
                    new Handler().postDelayed(() -> {
                        dismissLoadingCustomMsgDialogOfNoCancelable();
                        mPresenter.checkOrder(orderSn, 2, clickPosition, goodsType);
                    },4000);
                }else{
                    showToast("支付成功");
                    finish();
                }
            }

            @Override
            public void onRetryClick() {
                dialog.dismiss();
                if (!paid) {
                    // The type 1 reply finishes the activity whatever the pay status is.
                    mPresenter.checkOrder(orderSn, 1, clickPosition, goodsType);
                }else {
                    finish();
                }
            }

            @Override
            public void onCancelClick() {
                // Unlike the other buttons, this one does not dismiss the dialog; the type 3 reply
                // toasts and finishes.
                if (!paid) {
                    mPresenter.checkOrder(orderSn, 3, clickPosition, goodsType);
                }else {
                    finish();
                }
            }
        });
        // The delayed post can fire after the user has left, so the dialog is not shown once the
        // activity is finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // File access stays on, but pages loaded from files cannot read other files or other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载页面
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String rsa = "url:" + url;
                // Any scheme not starting with http (https also matches) goes to an external
                // activity, and returning true stops the WebView from loading it; failures are
                // only logged. http and https URLs return false, so the WebView loads them itself.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }
}
