/*
 * Shows a list of priced recovery-service goods, lets the user pick one and pay for it through
 * WeChat, Alipay or an H5 or mini-program route, then checks the order's pay status. The
 * presenter's goods list arrives in showGoodsList, which selects the first entry. A tap or the pay
 * bar opens PayPopup, whose channel callbacks ask the presenter to make an order with a pay-type
 * code. showMakeOrderResult keeps the order number in mOrdersn and dispatches on that code.
 * showPayCallback later queries that order, and showCallbackGetOrderDetail opens the success
 * screen when its pay status is 2.
 */
package cn.misatix.data.ordercoder.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.AppVariant;
import cn.zalmevex.chat.recovery.OrderPayPresenter;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.zalmevex.chat.recovery.VipContract;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.ordercoder.adapter.OrderWxAdapter;
import cn.misatix.data.ordercoder.adapter.OrderWxV1Adapter;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 微信恢复工程师预约订单支付
 */
public class OrderWxRecoverActivity extends BaseActivity<OrderPayPresenter> implements VipContract.VipView
        , View.OnClickListener {

    /**
     * Built by initAdapter, whose concrete type depends on the app variant, so only the shared
     * BaseQuickAdapter API is used on it here.
     */
    public BaseQuickAdapter mAdapter;
    public TextView mCatName;
    public RecyclerView mRecycleView;
    /**
     * Index in mGoods of the highlighted entry; clickItem reads it to clear the old highlight, and
     * the pay bar pays for this entry.
     */
    public int selectIndex = 0;
    public String mGoodsIds;
    public String truePrice;
    /**
     * Order number from the last showMakeOrderResult; showPayCallback queries the order by it.
     */
    public String mOrdersn;
    public TextView tv_submit_price;
    /**
     * Replaced by the server list in showGoodsList; it starts empty so the pay bar's isEmpty check
     * works before any data arrives.
     */
    public List<GoodListBean.GoodsPriceArrayBean> mGoods = new ArrayList<>();
    /**
     * Goods the popup was last opened for; showCallbackGetOrderDetail passes its remark to the
     * success screen.
     */
    public GoodListBean.GoodsPriceArrayBean selectGood;
    public TextView tv_recovery_scene;
    /**
     * Created on the first showPayPopup call and reused afterwards.
     */
    public PayPopup mPayPopup;
    /**
     * Handle of the running Alipay call, kept so onDestroy can dispose it.
     */
    public Disposable payDisposable;

    private void initAdapter() {
        int versionEnum = AppVariant.detectAppVariant();
        // Variants 1 and 2 get a two-column grid where a tap only moves the selection, and payment
        // starts from the pay bar. Every other variant gets a single-column list where a tap goes
        // straight to the pay popup. getLayoutId switches on the same values, so layout and
        // adapter stay in step.
        if (versionEnum == 1 || versionEnum == 2) {
            mAdapter = new OrderWxV1Adapter();
            mRecycleView.setLayoutManager(new GridLayoutManager(this, 2));
            mRecycleView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    clickItem(position);
                }
            });
        } else {
            mAdapter = new OrderWxAdapter();
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mRecycleView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A logged-out user is sent to the router's login URL as an ACTION_VIEW intent
                    // when one exists; with an empty URL the tap does nothing, and no popup is
                    // shown either way.
                    if (!SimplifyUtil.checkLogin()) {
                        String loginUrl = PackageSchemeRouter.getLoginUrl();
                        if (!TextUtils.isEmpty(loginUrl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                            startActivity(intent);
                        }
                        return;
                    }
                    // The tapped entry becomes selectGood here, but selectIndex is not moved in
                    // this branch.
                    selectGood = (GoodListBean.GoodsPriceArrayBean) adapter.getItem(position);

                    showPayPopup(selectGood);
                }
            });
        }

    }

    /**
     * Moves the single selected flag from selectIndex to position, redrawing only those two rows,
     * and shows the new price on the pay bar. Example: selecting index 2 with a true price of 30
     * sets selectIndex to 2 and the label to "（ " plus the StringUtils3 currency symbol, 30 and "
     * ）".
     */
    public void clickItem(int position) {
        // The old flag is cleared before the new one is set, so when position equals selectIndex
        // the same entry ends up selected.
        mGoods.get(selectIndex).setSelec(false);
        mAdapter.notifyItemChanged(selectIndex);
        mGoods.get(position).setSelec(true);
        mAdapter.notifyItemChanged(position);
        selectIndex = position;
        mGoodsIds = mGoods.get(position).getGoods_id();
        truePrice = mGoods.get(position).getGoods_true_price();
        String move_good_true_price = StringUtils3.getYenSymbol() + truePrice;
        tv_submit_price.setText("（ " + move_good_true_price + " ）");
    }

    private void initView() {
        mCatName = findViewById(R.id.tv_navigation_bar_center);
        mRecycleView = findViewById(R.id.rv_good);
        tv_recovery_scene = findViewById(R.id.tv_recovery_scene);
        tv_submit_price = findViewById(R.id.tv_submit_price);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
        mCatName.setText("人工数据恢复");
        // The service list shown depends on the installed package name. Each known package gets
        // its own fixed text, and any other package falls back to the last, WeChat-focused list.
        if (AppUtils.getAppPackageName().equals("cn.zalmevex.recovery.master")) {
            tv_recovery_scene.setText("1、SD卡恢复\n" +
                    "2、U盘恢复\n" +
                    "3、移动硬盘恢复\n" +
                    "4、数码存储卡恢复\n" +
                    "5、笔记本硬盘恢复\n" +
                    "6、台式机硬盘恢复\n" +
                    "7、微信消息恢复\n" +
                    "8、微信好友找回\n" +
                    "9、数据越早恢复，成功率越高");
        } else if (AppUtils.getAppPackageName().equals("cn.zhixiaohui.picture.scanner.master") ||
                AppUtils.getAppPackageName().equals("cn.zhixiaohui.picture.recover.repair") ||
                AppUtils.getAppPackageName().equals("cn.zhilianda.data.recovery")) {
            tv_recovery_scene.setText("1、SD卡恢复\n" +
                    "2、U盘恢复\n" +
                    "3、移动硬盘恢复\n" +
                    "4、SSD/HDD恢复\n" +
                    "5、数码存储卡恢复\n" +
                    "6、笔记本硬盘恢复\n" +
                    "7、台式机硬盘恢复\n" +
                    "8、行车记录仪恢复\n" +
                    "9、数据越早恢复，成功率越高");
        } else if (AppUtils.getAppPackageName().equals("cn.zhixiaohui.phone.recovery")) {
            tv_recovery_scene.setText("1、微信好友找回\n" +
                    "2、微信消息恢复\n" +
                    "3、微信消息清除\n" +
                    "4、照片恢复\n" +
                    "5、电脑恢复\n" +
                    "6、内存卡恢复\n" +
                    "7、U盘恢复\n" +
                    "8、移动硬盘恢复\n" +
                    "9、数据越早恢复，成功率越高");
        } else if (AppUtils.getAppPackageName().equals("cn.yunxiaozhi.data.recovery.clearer")) {
            tv_recovery_scene.setText("1、微信聊天记录恢复\n" +
                    "2、微信通讯录找回\n" +
                    "3、QQ聊天记录导出\n" +
                    "4、其他微信数据找回");
        } else if (AppUtils.getAppPackageName().equals("cn.yunzhimi.picture.scanner.spirit")) {
            tv_recovery_scene.setText("1、回收站恢复\n" +
                    "2、分区数据恢复\n" +
                    "3、硬盘故障恢复\n" +
                    "4、磁盘损坏恢复\n" +
                    "5、U盘存储卡恢复\n" +
                    "6、格式化恢复");
        } else {
            tv_recovery_scene.setText("1、误删微信消息恢复\n" +
                    "2、微信数据库损坏恢复\n" +
                    "3、拉黑记录恢复\n" +
                    "4、查看手机上多个账号聊天记录\n" +
                    "5、误删微信好友恢复\n" +
                    "6、加回拉黑好友\n" +
                    "7、已知wx_id加好友\n" +
                    "8、找回照片、视频、音频、文档、短信等手机数据\n" +
                    "9、数据越早恢复，成功率越高");
        }

    }

    @Override
    public void showGoodsList(GoodListBean data) {
        // Replaces mGoods and hands it to the adapter. With at least one entry the first one is
        // selected so the pay bar shows a price; an empty list leaves selectIndex as it was.
        mGoods = data.getGoods_price_array();
        mAdapter.setNewInstance(mGoods);
        if (mAdapter.getData().size() > 0) {
            clickItem(0);
        }
    }

    @Override
    public int getLayoutId() {
        // Variants 1 and 2 have their own layouts; any other value gets the default one.
        int versionEnumLayout = AppVariant.detectAppVariant();
        switch (versionEnumLayout) {
            case 1:
                return R.layout.activity_order_wx_recover1;
            case 2:
                return R.layout.activity_order_wx_recover2;
            default:
                return R.layout.activity_order_wx_recover;
        }
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new OrderPayPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // Requests the goods for this screen. showGoodsList consumes the answer and uses the views
        // and adapter set up by the next two calls.
        mPresenter.goodsList(4);
        initView();
        initAdapter();
    }

    @Override
    public void initToolbar() {
        int versionEnum1 = AppVariant.detectAppVariant();
        // Both branches make the status bar transparent.
        if (versionEnum1 == 1 || versionEnum1 == 2) {
            StatusBarUtil.setTransparentStatusBar(this);
        } else {
            StatusBarUtil.setTransparentStatusBar(this);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showUserDetail(UserDetailBean data) {

    }

    public void showPayGoodsList(GoodListBean data) {
    }

    @Override
    public void showPurchaseHistory(List<PurchaseHistoryBean> data) {

    }

    public void showPayUrl(String data) {

    }

    @Override
    public void showPayCallback() {
        // Looks up the order created by the last showMakeOrderResult.
        mPresenter.callbackGetOrderDetail1(mOrdersn);
    }

    @Override
    public void showWxBackResult(int code) {
        // Only code 0 counts as a finished WeChat payment; other codes are ignored.
        if (code == 0) {
            //支付成功
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void showMakeOrderResult(MakeOrderBean data, String payType) {
        // The order number is saved before any branch so the later status query targets this
        // order.
        mOrdersn = data.getOrder_sn();
        // Code "1" parses the returned url as WeChat app-pay parameters, and "2" hands it to the
        // Alipay SDK. Every other code goes to the H5 confirm page.
        if (payType.equals("1")) {
            //调微信支付
            payWXPay(data.getUrl());
        } else if (payType.equals("2")) {
            //调去支付宝返回的数据
            aliPay(data.getUrl());
        } else {
            // The order number is also persisted under key pay_order_sn, next to opening the H5
            // confirm screen.
            SPUserUitl.set("pay_order_sn", mOrdersn);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createArguments(data, payType, "微信恢复工程师预约", "微信恢复工程师预约"));
            // 拉起小程序
            if (payType.equals("9")) {
                // For code "9" the WeChat mini program is launched as well. It uses the app id
                // registered for Umeng's WEIXIN platform, the mini-program name from
                // data.getAppid() and the page path from data.getUrl().
                String appId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                //小程序跳转
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = data.getAppid();
                req.path = data.getUrl();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }

        }
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean data) {
        // Only pay status 2 opens the success screen, with the chosen goods' remark as its
        // message; any other status leaves the user on this screen.
        if (data.getPay_status() == 2) {
            startActivity(WxRecoverSuccessActivity.class, WxRecoverSuccessActivity.setParams(selectGood.getRemark()));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();

        } else if (i == R.id.ll_container_pay) {
            // The pay bar requires login and a loaded goods list, then pays for the highlighted
            // entry at selectIndex.
            if (!(SimplifyUtil.checkLogin())) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            if (mGoods.isEmpty()) {
                return;
            }
            showPayPopup(mGoods.get(selectIndex));

        }
    }

    /**
     * 微信支付调用
     *
     * @param orderInfo 订单信息
     */

    private void payWXPay(String orderInfo) {

        // orderInfo is a query string of key=value pairs joined by &. Example:
        // "appid=a&prepayid=p" becomes {appid=a, prepayid=p}; a piece with an empty key is
        // skipped, and a repeated key keeps its last value.
        String[] orderInfoList = orderInfo.split("&");

        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < orderInfoList.length; i++) {
            String[] item = orderInfoList[i].split("=");
            if (!TextUtils.isEmpty(item[0])) {
                params.put(item[0], item[1]);
            }
        }

        // With no parsed pairs, no request is sent. The keys read below fill the WeChat PayReq
        // fields, and a missing key leaves its field null.
        if (params.size() > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, params.get("appid"));
            PayReq req = new PayReq();
            req.appId = params.get("appid");
            req.partnerId = params.get("partnerid");
            req.prepayId = params.get("prepayid");
            req.packageValue = params.get("package");
            req.nonceStr = params.get("noncestr");
            req.timeStamp = params.get("timestamp");
            req.sign = params.get("sign");
            api.sendReq(req);
        }

    }

    /**
     * Records the goods being paid for, then shows the shared popup with that goods' recommended
     * discount channel and explanation.
     */
    private void showPayPopup(GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean) {
        selectGood = goodsPriceArrayBean;
        if (mPayPopup == null) {
            Boolean[] showPayChannelBoolean = SimplifyUtil.getShowPayChannelBoolean();
            mPayPopup = new PayPopup(mActivity, showPayChannelBoolean);
            mPayPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int pay_discount_channel = goodsPriceArrayBean.getPay_discount_channel();
        String pay_discount_explanation = goodsPriceArrayBean.getPay_discount_explanation();
        mPayPopup.showRecommend(pay_discount_channel, pay_discount_explanation);
        // The listener is replaced on every call so the callbacks capture the goods passed in this
        // time. Each channel sends the goods id with a fixed pay-type code to makeOrderOfCoder,
        // and showMakeOrderResult dispatches on the code it receives.
        mPayPopup.setOnPayClickListener(new PayPopup.PayClickListener() {

            @Override
            public void onWechatMiniPay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "9");
            }

            @Override
            public void onWechatH5Pay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "6");
            }

            @Override
            public void onWechatPay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "1");
            }

            @Override
            public void onAliPay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "2");
            }

            @Override
            public void onAliH5Pay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "7");
            }

            @Override
            public void onAliScanPay() {
                mPresenter.makeOrderOfCoder(goodsPriceArrayBean.getGoods_id(), "10");
            }
        });
        mPayPopup.showPopupWindow();
    }

    /**
     * 支付宝调用
     */
    public void aliPay(String orderINfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs inside the map step under the
        // schedulers set by RxUtils.rxSchedulerHelper. Its raw result string goes to
        // aliBackResult, and any thrown error shows a payment-failed toast.
        payDisposable = Observable.just(orderINfo)
                .map(s -> {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(mActivity);
                    // 调用支付接口，获取支付结果
                    return alipay.pay(s, true);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(@NonNull String s) {
                        aliBackResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });


    }

    /**
     * Acts on the parsed resultStatus. 9000 reports success to the presenter; 4000, 4001 and 6002
     * each show their own toast; 6001 or any other status does nothing.
     */
    public void aliBackResult(String result) {
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (resultInfo.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultInfo.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultInfo.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultInfo.equals("6001")) {
        } else if (resultInfo.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    private void destroyAliPay() {
        // Disposing keeps a late Alipay result from reaching this activity after it is destroyed.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        destroyAliPay();
        super.onDestroy();
    }
}
