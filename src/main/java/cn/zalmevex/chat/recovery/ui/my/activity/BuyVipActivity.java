/*
 * Runs the membership purchase page: a header with the user's login and membership state, a grid
 * of packages and privileges loaded by the presenter, a purchase-history marquee, and optional
 * hint texts read from SPCommonUtil. Picking a package through clickItem stores goodsId, goodsName
 * and truePrice, which the pay popup passes to the presenter's makeOrderOfVip together with a
 * pay-type code. showMakeOrderResult then sends the order to the WeChat SDK, to Alipay's PayTask,
 * or to H5PayConfirmActivity, chosen by that code. Pay callbacks go back through the presenter to
 * confirm the order and reload the user. Back presses go through handleBack, which may open an
 * experience, promotion or keep-user dialog instead of closing.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PurchaseHistoryAdapter;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.ChannelReader;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.BuyHitDialog;
import cn.zalmevex.chat.recovery.VipContract;
import cn.zalmevex.chat.recovery.OrderPayPresenter;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.DeviceInfo2;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.PromotionDialog;
import cn.zalmevex.chat.recovery.VipGuideDialog2;
import cn.zalmevex.chat.recovery.ui.login.AccountActivity;
import cn.zalmevex.chat.recovery.ui.my.adapter.ComboDesAdapter;
import cn.zalmevex.chat.recovery.ui.my.adapter.ComboVIPAdapter;
import cn.misatix.app.general.module.mvp.marqueeview.MarqueeView;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.ordercoder.activity.OrderWxRecoverActivity;

import com.alipay.sdk.app.PayTask;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.DateFormatter;

/**
 * 购买会员页
 */
public class BuyVipActivity extends BaseActivity<OrderPayPresenter> implements VipContract.VipView {
    /**
     * Vip等级
     */
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    /**
     * 日期
     */
    @BindView(R.id.tv_date)
    public TextView tvDate;
    /**
     * 昵称
     */
    @BindView(R.id.tv_nilkname)
    public TextView tvNilkname;
    /**
     * 查看会员身份特权
     */
    @BindView(R.id.tv_privilege_tag)
    public TextView tvPrivilegeTag;
    /**
     * 头像
     */
    @BindView(R.id.iv_header)
    public QMUIRadiusImageView ivHeader;
    /**
     * 套餐列表
     */
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    /**
     * 优惠权益描述
     */
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    /**
     * 顶部
     */
    @BindView(R.id.rl_topBar)
    public RelativeLayout rlTopBar;
    /**
     * 滑动界面
     */
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    /**
     * 返回
     */
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    /**
     * 顶部右侧按钮
     */
    @BindView(R.id.iv_navigation_bar_right)
    public ImageView ivNavigationBarRight;
    /**
     * 底部提交价格
     */
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;
    /**
     * 底部提交按钮
     */
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    /**
     * 容器-支付按钮
     */
    @BindView(R.id.ll_container_pay)
    public LinearLayout llContainerPay;
    /**
     * 容器-购买记录
     */
    @BindView(R.id.ll_marqueeView)
    public LinearLayout llMarqueeView;
    /**
     * 容器-会员协议
     */
    @BindView(R.id.ll_pay_protocol)
    public LinearLayout llPayProtocol;
    /**
     * 容器-特权描述
     */
    @BindView(R.id.ll_container_privilege)
    public LinearLayout llContainerPrivilege;
    /**
     * 容器-用户头像
     */
    @BindView(R.id.rl_container_userinfo)
    public RelativeLayout rlContainerUserinfo;
    /**
     * 购买记录信息
     */
    @BindView(R.id.mqv_purchaseHistory)
    public MarqueeView marqueeView;
    /**
     * 购买记录适配器
     */
    public PurchaseHistoryAdapter purchaseHistoryAdapter;
    /**
     * 套餐适配器
     */
    public ComboVIPAdapter comboAdapter;
    /**
     * 特权适配器
     */
    public ComboDesAdapter privilegeAdapter;
    /**
     * 购买提示
     */
    @BindView(R.id.tv_but_hit_title)
    public TextView tvBuyHitTitle;
    /**
     * 购买提示-描述
     */
    @BindView(R.id.tv_but_hit_des)
    public TextView tvBugHitDes;
    /**
     * 旧价格
     */
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    /**
     * 微信恢复
     */
    @BindView(R.id.tv_wx_recover)
    public TextView tvWxRecover;
    /**
     * 付款协议
     */
    @BindView(R.id.tv_pay_protocol)
    public TextView tvPayProtocol;

    /**
     * Key read from both intent extras and URI query; when true, onLoginStateChanged closes the
     * page as soon as checkIsGoh reports true.
     */
    public static final String IS_BACK_KEY = "is_back";
    /**
     * Key for the entry position, which is forwarded to the analytics event, the order callback
     * and the H5 confirm page.
     */
    public static final String CLICK_POSITION_KEY = "key_click_postion";
    /**
     * Set by showMakeOrderResult and read by showPayCallback, so a callback always refers to the
     * most recently created order.
     */
    public String orderSn;
    /**
     * Built lazily on the first showPayPopup call and reused; its click listener is replaced on
     * every show.
     */
    public PayPopup payPopup;
    /**
     * Holds the running Alipay subscription so onDestroy can dispose it.
     */
    public Disposable aliPayDisposable;
    /**
     * Current selection, written only by clickItem; null until showGoodsList selects index 0 on a
     * non-empty list.
     */
    public String goodsId;
    public String goodsName;
    public String truePrice;
    /**
     * Filled by showPromotionList from the first promotion package; handleBack offers the
     * promotion dialog only once the id and true price are non-empty.
     */
    public String defaultGoodsId;
    public String defaultGoodsName;
    public String defaultTruePrice;
    public String defaultPrice;
    // 弹框提示
    public BuyHitDialog buyHitDialog;
    /**
     * Created once on first use and reused, so its title and message are read from storage only
     * that first time.
     */
    public BuyHitDialog keepUserHitDialog;

    /**
     * Defaults to empty; replaced by the URI query value whenever the intent carries data.
     */
    public String clickPosition = "";
    public boolean isBack = false;
    /**
     * Index into goodsPriceList used by showPayPopup to read the selected package's discount
     * channel and explanation.
     */
    public int selectedIndex = 0;
    public int initialIndex = 1;
    public boolean flagN = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    /**
     * Creates the presenter only when the base class has not already supplied one.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new OrderPayPresenter();
        }
    }

    @Override
    public void initToolbar() {

        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_vip_theme, R.color.bg_vip_theme);
        // The recovery entry is visible only when checkMode is true and the channel string read by
        // ChannelReader equals one specific name.
        tvWxRecover.setVisibility(SimplifyUtil.checkMode() && ChannelReader.getChannel(this).equals("huawei") ? View.VISIBLE : View.GONE);
        // Must run before anything reads isBack or clickPosition.
        getBundleData();
        refreshUserInfo();

        // 顶部购买提示
        if (SimplifyUtil.isShowBuyHit()) {
            tvBuyHitTitle.setVisibility(View.VISIBLE);
            tvBugHitDes.setVisibility(View.VISIBLE);
            // Texts come from stored strings with an empty default, so a missing key shows a
            // visible but empty line.
            tvBuyHitTitle.setText((String) SPCommonUtil.get("buy_hit_title", ""));
            tvBugHitDes.setText((String) SPCommonUtil.get("buy_hit_des", ""));
        } else {
            tvBuyHitTitle.setVisibility(View.GONE);
            tvBugHitDes.setVisibility(View.GONE);
        }

        // 查看会员身份特权
        if (SimplifyUtil.isShowPrivilegeTag()) {
            tvPrivilegeTag.setVisibility(View.VISIBLE);
            tvPrivilegeTag.setText((String) SPCommonUtil.get("privilege_tag_title", ""));
        } else {
            tvPrivilegeTag.setVisibility(View.GONE);
        }


        // 付款协议
        if (SimplifyUtil.isShowPayProtocol()) {
            llPayProtocol.setVisibility(View.VISIBLE);
            tvPayProtocol.setText((String) SPCommonUtil.get("pay_protocol_title", ""));
        } else {
            llPayProtocol.setVisibility(View.GONE);
        }
    }

    /**
     * Extras are read first, then a data URI overrides both values; e.g. a query of
     * is_back=true&key_click_postion=home gives isBack true and clickPosition "home".
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isBack = bundle.getBoolean(IS_BACK_KEY, false);
            clickPosition = bundle.getString(CLICK_POSITION_KEY, "");
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            String isBackDate = uri.getQueryParameter(IS_BACK_KEY);
            clickPosition = uri.getQueryParameter(CLICK_POSITION_KEY);
            try {
                // Boolean.parseBoolean yields true only for "true" ignoring case, and false for
                // any other text or null.
                isBack = Boolean.parseBoolean(isBackDate);
            } catch (Exception e) {
                isBack = false;
                clickPosition = "";
            }
        }
    }

    @Override
    public void initEventAndData() {
        // Runs again here after initToolbar so the header reflects state at data-load time.
        refreshUserInfo();
        // Adapters must exist before loadGoodsList answers, because showGoodsList calls
        // replaceData on them.
        initRecyclerViews();
        // Promotion data is requested only when enabled and checkIsGoh is false; otherwise the
        // default* fields stay null and handleBack never offers the promotion dialog.
        if (SimplifyUtil.isShowPromotionDialog() && !SimplifyUtil.checkIsGoh()) {
            mPresenter.loadPromotionList();
        }

        mPresenter.loadGoodsList();
        mPresenter.getPurchaseHistory();
        showBuyHitDialog();
    }

    private void refreshUserInfo() {
        // The avatar loads in every state, with DeviceInfo2's default profile options applied to
        // the request.
        Glide.with(this).load(SimplifyUtil.getHeaderUrl()).apply(DeviceInfo2.createDefaultProfile()).into(ivHeader);
        if (SimplifyUtil.checkLogin()) {
            tvNilkname.setText(SimplifyUtil.getNickName());
            // Logged-in users split on checkIsGoh: renewal text and VIP badge, or open text with
            // no badge and no date.
            if (SimplifyUtil.checkIsGoh()) {
                ivVip.setVisibility(View.VISIBLE);
                tvBtnSubmit.setText("立即续费");
                // Only the stored value 1 shows the permanent text; any other value shows the end
                // date.
                if ((Integer) SPUserUitl.get("is_all_lift_vip", 0) == 1) {// 永久会员
                    tvDate.setText("会员有效期至永久");
                } else {
                    // vip_end_time is stored in seconds and multiplied by 1000 to get
                    // milliseconds, e.g. 1700000000 becomes 1700000000000 before formatting.
                    tvDate.setText(DateFormatter.formatDate(((Long) SPUserUitl.get("vip_end_time", 0L)) * 1000L) + "到期，购买后有效期将顺延");
                }
            } else {
                tvBtnSubmit.setText("立即开通");
                ivVip.setVisibility(View.GONE);
                tvDate.setText("未获得会员");
            }
        } else {
            // Only the logged-out branch changes the pay container's visibility; the logged-in
            // branches leave it as it was.
            llContainerPay.setVisibility(View.VISIBLE);
            tvNilkname.setText("点击登录");
            tvDate.setText("登录可体验");
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the toolbar's left button share handleBack, so both can open the
        // retention dialogs.
        handleBack();
    }

    /**
     * 处理返回
     */
    private void handleBack() {
        // If checkMode or checkIsGoh is true, the page closes with no dialog; otherwise the choice
        // depends on isTryGoh and isPraiseClose.
        if (SimplifyUtil.checkMode() || SimplifyUtil.checkIsGoh()) {
            finish();
        } else {
            if (SimplifyUtil.isTryGoh()
                    || SimplifyUtil.isPraiseClose()) {
                // The promotion dialog is offered once per page, and only after
                // showPromotionList has filled the default package. Later presses go to the
                // keep-user dialog or close the page.
                if (!TextUtils.isEmpty(defaultTruePrice) && !TextUtils.isEmpty(defaultGoodsId) && !promotionShown) {
                    showPromotionDialog(defaultPrice, defaultTruePrice, defaultGoodsName); // 优惠弹框
                } else {
                    if (SimplifyUtil.isShowBugPageKeepUserHit()) { // 挽留弹框
                        showKeepUserHitDialog();
                    } else {
                        finish();
                    }
                }
            } else {
                // When neither flag holds, the experience dialog is offered; its cancel button
                // closes the page.
                showExperienceVipDialog();
            }
        }
    }

    public VipGuideDialog2 experienceVipDialog;

    private void showExperienceVipDialog() {
        // The dialog is created once, but the listener is reattached on every call.
        if (experienceVipDialog == null) {
            experienceVipDialog = new VipGuideDialog2(mActivity);
        }
        experienceVipDialog.setOnDialogClickListener(new VipGuideDialog2.OnDialogClickListener() {
            @Override
            public void onCommentClick() {
                experienceVipDialog.dismissDialog();
                // A logged-out user is sent to AccountActivity and nothing is recorded.
                if (!SimplifyUtil.checkLogin()) {
                    showToast(getString(R.string.toast_login_send_vip));
                    startActivity(AccountActivity.class);
                    return;
                }

                // The random comment arrives later in showCommentContent, which copies it to the
                // clipboard before the user reaches the app store.
                mPresenter.getCommentRandom();
                // Records the click flag and time in the base class, which is then responsible for
                // acting on them.
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FooterViewFactory.goToAppStore(mActivity);
            }

            @Override
            public void onCancelClick() {
                experienceVipDialog.dismissDialog();
                finish();
            }
        });
        experienceVipDialog.showDialog();
    }


    /**
     * 购买提示
     */
    private void showBuyHitDialog() {
        // A new dialog is built on each call, reading its title and message fresh from storage.
        if (SimplifyUtil.isShowBugHit()) {
            buyHitDialog = new BuyHitDialog(this);
            buyHitDialog.setmOnDialogClickListener(new BuyHitDialog.HintDialogClickListener() {
                @Override
                public void onConfirm() {
                    buyHitDialog.dismiss();
                    // Confirming stores false under is_main_show_hit.
                    SPCommonUtil.set("is_main_show_hit", false);
                }

                @Override
                public void onCancel() {

                }
            });
            buyHitDialog.setTitle((String) SPCommonUtil.get("buy_page_hit_title", ""));
            buyHitDialog.setMessage((String) SPCommonUtil.get("buy_page_hit_des", ""));
            buyHitDialog.show();
        }
    }

    /**
     * 挽留弹框
     */
    private void showKeepUserHitDialog() {
        // Title and message are fixed at first creation; later changes to the stored strings are
        // not picked up.
        if (keepUserHitDialog == null) {
            keepUserHitDialog = new BuyHitDialog(mActivity);
            keepUserHitDialog.setTitle((String) SPCommonUtil.get("buy_page_keep_user_hit_title", ""));
            keepUserHitDialog.setMessage((String) SPCommonUtil.get("buy_page_keep_user_hit_des", ""));
        }
        keepUserHitDialog.show();
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops a pending Alipay result from reaching aliBackResult after
        // the page is destroyed.
        destroyAliPay();
        super.onDestroy();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_container_pay, R.id.rl_container_userinfo, R.id.tv_wx_recover, R.id.tv_pay_protocol})
    public void onViewClicked(View view) {
        // isFastRepeatClick drops rapid repeated taps on every bound view.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left://返回
                handleBack();
                break;
            case R.id.ll_container_pay://去支付界面
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                // Opens the popup for the goodsId chosen by clickItem, then logs the click with
                // clickPosition as the source value.
                showPayPopup(goodsId);
                ZldMobclickAgent.onEvent(this, "Um_Event_ClickVipBtnOfBuyPage", "Um_Key_SourceEnterBuyPage", clickPosition);
                break;
            case R.id.rl_container_userinfo://去登录界面
                // Acts only for logged-out users; a logged-in tap does nothing.
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }
                break;
            case R.id.tv_wx_recover:// 微信记录恢复
                startActivity(OrderWxRecoverActivity.class);
                break;
            case R.id.tv_pay_protocol:// 支付协议
                // The stored title has its 《 》 brackets removed before use as the web page title,
                // e.g. 《会员协议》 becomes 会员协议.
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms((String) SPCommonUtil.get("pay_protocol_url", ""), ((String) SPCommonUtil.get("pay_protocol_title", "")).replace("《", "").replace("》", "")));
                break;
        }
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean makeOrderBean) {
        // Payment flow: showPayCallback confirms the order, this reloads the user, and
        // showUserDetail broadcasts the change.
        mPresenter.userDetail();
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        // Replaces the field lists with the server lists and pushes them into the adapters, then
        // selects index 0 so goodsId, goodsName, truePrice and the price views are filled.
        goodsPriceList = goodListBean.getGoods_price_array();
        comboAdapter.replaceData(goodsPriceList);
        privilegeList = goodListBean.getGoods_describe_array().getDescribe_array();
        privilegeAdapter.replaceData(privilegeList);
        // When the package list is empty, clickItem returns early and the previous selection
        // fields are left unchanged.
        clickItem(0);
    }


    @Override
    public void onLoginStateChanged() {
        // 刷新界面
        refreshUserInfo();
        // Lets a caller that set is_back have the page close itself once the user gains
        // membership.
        if (isBack && SimplifyUtil.checkIsGoh()) {
            finish();
        }
    }

    @Override
    public void showPayCallback() {
        // Confirms the order stored in orderSn, passing the current clickPosition and goodsName.
        mPresenter.callbackGetOrderDetail(orderSn, clickPosition, goodsName);
    }

    @Override
    public void showWxBackResult(int code) {
        // Only code 0 starts paySuccessTime; every other WeChat result code is ignored here.
        if (code == 0) {
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void showPurchaseHistory(List<PurchaseHistoryBean> purchaseHistoryBeans) {
        // Each non-empty list gets a new adapter and restarts flipping; a null or empty list hides
        // the whole marquee container.
        if (!ListUtils.isNullOrEmpty(purchaseHistoryBeans)) {
            llMarqueeView.setVisibility(View.VISIBLE);
            purchaseHistoryAdapter = new PurchaseHistoryAdapter(purchaseHistoryBeans);
            marqueeView.setAdapter(purchaseHistoryAdapter);
            marqueeView.startFlipping();
        } else {
            llMarqueeView.setVisibility(View.GONE);
        }
    }

    private void destroyAliPay() {
        // The isDisposed check lets this run safely when no payment was started or it has already
        // finished.
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    private void initRecyclerViews() {
        // Adapters start on the field lists, which are initialised at construction and so are
        // empty rather than null at this point.
        comboAdapter = new ComboVIPAdapter(goodsPriceList);
        // Packages use a 3-column grid and privileges a 4-column grid; a package tap goes through
        // clickItem like the initial selection.
        rvCombo.setLayoutManager(new GridLayoutManager(this, 3));
        rvCombo.setAdapter(comboAdapter);
        comboAdapter.setOnItemClickListener((adapter1, view, position) -> {
            clickItem(position);
        });

        privilegeAdapter = new ComboDesAdapter(privilegeList);
        rvPrivilege.setLayoutManager(new GridLayoutManager(this, 4));
        rvPrivilege.setAdapter(privilegeAdapter);
    }

    private void showPayPopup(String goodsId) {
        // Without a loaded package list there is no selected entry to read, so the popup is not
        // shown.
        if (ListUtils.isNullOrEmpty(goodsPriceList)) {
            return;
        }

        if (payPopup == null) {
            // Pay-channel visibility flags are read only when the popup is first built; later
            // changes to them do not affect the reused popup.
            Boolean[] showPayChannelBoolean = SimplifyUtil.getShowPayChannelBoolean();
            payPopup = new PayPopup(mActivity,showPayChannelBoolean);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }


        // Discount data comes from the package at selectedIndex, which clickItem keeps in step
        // with goodsId.
        int pay_discount_channel = goodsPriceList.get(selectedIndex).getPay_discount_channel();
        String pay_discount_explanation = goodsPriceList.get(selectedIndex).getPay_discount_explanation();

        payPopup.showRecommend(pay_discount_channel, pay_discount_explanation);
        // The listener is replaced on each show so that it captures the goodsId argument of this
        // call, not that of an earlier one.
        payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {
            // 微信 H5 支付
            @Override
            public void onWechatH5Pay() {
                // Each handler sends a different pay-type code: 6, 7, 1, 10, 2 and 9 in this
                // order; showMakeOrderResult branches on the same strings.
                mPresenter.makeOrderOfVip(goodsId, "6");
            }

            // 支付宝 H5 支付
            @Override
            public void onAliH5Pay() {
                mPresenter.makeOrderOfVip(goodsId, "7");
            }

            @Override
            public void onWechatPay() {
                mPresenter.makeOrderOfVip(goodsId, "1");
            }

            @Override
            public void onAliScanPay() {
                mPresenter.makeOrderOfVip(goodsId, "10");
            }

            @Override
            public void onAliPay() {
                mPresenter.makeOrderOfVip(goodsId, "2");
            }

            @Override
            public void onWechatMiniPay() {
                mPresenter.makeOrderOfVip(goodsId, "9");
            }

        });
        payPopup.showPopupWindow();
    }


    public List<GoodListBean.GoodsPriceArrayBean> goodsPriceList = new ArrayList<>();
    public List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> privilegeList = new ArrayList<>();


    /**
     * selectedIndex is stored before the empty check, so it changes even when no list is loaded.
     */
    public void clickItem(int index) {
        //存储按钮Index
        selectedIndex = index;

        if (goodsPriceList == null || goodsPriceList.size() <= 0)
            return;

        // Exactly one entry ends up selected; e.g. index 1 of three packages gives flags false,
        // true, false before the adapter is refreshed.
        for (int i = 0; i < goodsPriceList.size(); i++) {
            if (index == i) {
                goodsPriceList.get(i).setSelec(true);
            } else {
                goodsPriceList.get(i).setSelec(false);
            }
        }
        comboAdapter.replaceData(goodsPriceList);

        // These three fields are what the pay popup, showPayCallback and the H5 confirm page later
        // read.
        goodsId = goodsPriceList.get(index).getGoods_id();
        goodsName = goodsPriceList.get(index).getGoods_name();
        truePrice = goodsPriceList.get(index).getGoods_true_price();

        tvSubmitPrice.setText(truePrice);
        updateOldPrice(goodsPriceList.get(index));
    }

    @Override
    public void showCommentContent(String cs) {
        // Non-empty text is placed on the clipboard as plain text with an empty label.
        if (TextUtils.isEmpty(cs)) {
            ToastUtil.show("复制成功");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", cs));
        ToastUtil.show("复制成功");
    }

    @Override
    public void showUserDetail(UserDetailBean bean) {
        // Posts an event on RxBus so that every subscriber reloads user info; the bean itself is
        // not read.
        RxBus.getDefault().post(new UpdataUserInfoEvent());
    }

    @Override
    public void showMakeOrderResult(MakeOrderBean data, String typePay) {
        // orderSn is stored before branching so that showPayCallback can confirm the order
        // whichever channel runs.
        orderSn = data.getOrder_sn();
        // Code 1 treats the url as a key=value string for the WeChat SDK, code 2 passes it to
        // Alipay, and every other code goes to the H5 confirm page.
        if (typePay.equals("1")) {
            payWXPay(data.getUrl());
        } else if (typePay.equals("2")) {
            aliPay(data.getUrl());
        } else {
            // The order number is also saved under pay_order_sn before the confirm page opens.
            SPUserUitl.set("pay_order_sn", orderSn);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createArguments(data, typePay, clickPosition, goodsName));
            // 微信小程序
            if (typePay.equals("9")) {
                // The mini program is launched through the WeChat app id registered in the Umeng
                // PlatformConfig, with the order's appid as the program name and its url as the
                // page path.
                String appid = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = data.getAppid(); // 填小程序原始id
                req.path = data.getUrl();   //拉起小程序页面的路径
                // Release type opens the published mini program instead of the development or
                // trial builds.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                wxapi.sendReq(req);
            }
        }
    }


    private void payWXPay(String url) {
        // Parses a string such as appid=a&partnerid=b into a map of keys to values; pairs whose
        // key part is empty are skipped.
        String[] split = url.split("&");
        Map<String, String> paramsMap = new HashMap<>();

        for (int i = 0; i < split.length; i++) {
            String[] splitChild = split[i].split("=");

            if (!TextUtils.isEmpty(splitChild[0])) {
                paramsMap.put(splitChild[0], splitChild[1]);
            }
        }
        // A request is sent only when at least one pair was parsed; any of the seven expected keys
        // that is missing leaves its PayReq field null.
        if (paramsMap.size() > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, paramsMap.get("appid"));
            PayReq req = new PayReq();
            req.appId = paramsMap.get("appid");
            req.partnerId = paramsMap.get("partnerid");
            req.prepayId = paramsMap.get("prepayid");
            req.packageValue = paramsMap.get("package");
            req.nonceStr = paramsMap.get("noncestr");
            req.timeStamp = paramsMap.get("timestamp");
            req.sign = paramsMap.get("sign");
            api.sendReq(req);
        }
    }


    /**
     * 阿里支付回调
     */
    public void aliBackResult(String payResult) {
        // PayResult extracts the status from the raw string returned by PayTask.
        PayResult payResult1 = new PayResult(payResult);
        String resultStatus = payResult1.getResultStatus();
        // Status 9000 starts paySuccessTime; 4000, 4001 and 6002 each show their own toast, and
        // any other status shows nothing.
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (!resultStatus.equals("6001") && resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }


    /**
     * 支付宝支付
     */
    public void aliPay(String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs inside map on whatever
        // scheduler rxSchedulerHelper applies, and its result string reaches aliBackResult in
        // onNext.
        aliPayDisposable = Observable.just(payInfo)
                .map(s -> {
                    PayTask alipay = new PayTask(mActivity);
                    String result = alipay.pay(s, true);
                    return result;
                }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String response) {
                        aliBackResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then the user sees a
                        // payment-failed toast.
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }


    @Override
    public void showPromotionList(GoodListBean goodListBean) {

        // Only the first promotion package is used; if the price array is null, all four default
        // fields stay as they were.
        if (goodListBean != null && goodListBean.getGoods_price_array() != null) {

            // Appending an empty string gives the true price as text, as the dialog and
            // handleBack's emptiness check expect.
            defaultTruePrice = goodListBean.getGoods_price_array().get(0).getGoods_true_price() + "";

            defaultPrice = goodListBean.getGoods_price_array().get(0).getGoods_price();

            defaultGoodsId = goodListBean.getGoods_price_array().get(0).getGoods_id();

            defaultGoodsName = goodListBean.getGoods_price_array().get(0).getGoods_name();
        }
    }

    public PromotionDialog promotionDialog;
    public boolean promotionShown = false;

    private void showPromotionDialog(String dialogPrice, String price, String goodsName) {
        // 今天显示过优惠dialog,间隔时间不够,finish
        if (SimplifyUtil.isTodayShowPromotionDialog() && !SimplifyUtil.isTimeInterval()) {
            finish();
        }
        promotionDialog = new PromotionDialog(this, this, dialogPrice, price, goodsName);
        promotionDialog.setOnDialogClickListener(new PromotionDialog.DialogActionListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void onChannelSelected(int channel) {
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                } else {
                    // Orders the promotion package's defaultGoodsId, not the grid selection; the
                    // channel number becomes the pay-type string handled by showMakeOrderResult.
                    mPresenter.makeOrderOfVip(defaultGoodsId, String.valueOf(channel));
                }
            }
        });

        // promotionShown is set only when the dialog is actually shown, either first time today,
        // after recording the time under show_promotiondialog, or after the interval has passed.
        if (SimplifyUtil.isTodayShowPromotionDialog()) {// 显示过
            if (SimplifyUtil.isTimeInterval()) {// 已超过间隔时间
                promotionShown = true;
                promotionDialog.show();
            }
        } else {// 没显示过
            SPCommonUtil.set("show_promotiondialog", System.currentTimeMillis());
            promotionDialog.show();
            promotionShown = true;
        }
    }

    private void updateOldPrice(GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean){
        // A price detail text is shown plain, with every paint flag cleared; otherwise goods_price
        // is shown struck through with anti-aliasing, and when neither exists the view is emptied.
        if (!TextUtils.isEmpty(goodsPriceArrayBean.getGoods_price_detail())) {
            tvOldPrice.setText(goodsPriceArrayBean.getGoods_price_detail());
            tvOldPrice.getPaint().setFlags(0);
        } else {
            if (!TextUtils.isEmpty(goodsPriceArrayBean.getGoods_price())) {
                tvOldPrice.setText(goodsPriceArrayBean.getGoods_price());
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.getPaint().setAntiAlias(true);
            } else {
                tvOldPrice.setText("");
            }
        }
    }
}
