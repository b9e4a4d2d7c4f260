/*
 * Drives one screen of a chat-recovery flow that has two parts: a four-step on-device backup and a
 * paid detection check. The class acts as the View for BackUpPresenter. initToolbar reads the
 * launch Bundle, binds views and picks the starting step from the overlay permission.
 * initEventAndData then asks the presenter for either the backup file list or the banner, plus
 * recover status and business config; the replies arrive in the show* callbacks and fill shared
 * fields such as checkConfigBean, acessible_mode_hit and no_recovery_explain. currentStep is the
 * central shared state, and each change to it is followed by changStepUi so the step badges and
 * the tutorial pager are rebuilt. Payment creates an order through the presenter, launches WeChat
 * or Alipay with the returned order string, and showPayCallback later fetches the order detail for
 * the saved orderNo.
 */
package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.ConfirmDialog;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import com.bumptech.glide.Glide;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PagerEffect;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import com.blankj.utilcode.util.SDCardUtils;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.autoservice.AblConfig;
import cn.misatix.data.chatrecoverlib.autoservice.AblService;
import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.autoservice.steps.HuaWei10Step;
import cn.misatix.data.chatrecoverlib.autoservice.steps.OppoStep;
import cn.misatix.data.chatrecoverlib.autoservice.steps.XiaoMiStep;
import cn.misatix.data.chatrecoverlib.autoservice.utils.AblUtil;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.hw.hw.Client;
import cn.misatix.data.chatrecoverlib.mvp.checkrecover.CheckRecoverActivity;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.BackUpHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultV2Dialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverGuideDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxCustomerDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.popwindow.CheckRecoverPop;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.userlist.WxUserListActivity;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.DeviceUtil;
import cn.misatix.data.chatrecoverlib.view.MyPagerContainer;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity registers itself as the click listener for every tappable view bound in initView,
 * so all taps arrive in onClick and are told apart by view id.
 */
public class BackUpNewV6Activity extends BaseActivity<BackUpPresenter> implements BackUpContract.View,
        View.OnClickListener {
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarCenter1;
    public TextView tvBackup;
    public LinearLayout llBackUp;
    public MyPagerContainer pagerContainer;
    public ViewPager viewPager;
    /**
     * Created by showWifiDialog on first use and reused afterwards; its confirm action dismisses
     * it and opens the system Wi-Fi settings list.
     */
    public ConfirmDialog wifiDialog;

    public ImageView iv_step_1, iv_step_2, iv_step_3, iv_step_4;
    public TextView tv_step_1, tv_step_2, tv_step_3, tv_step_4, tv_setp_nums;
    public LinearLayout llIndicator;
    /**
     * Bundle keys written by both setParams overloads and read back by getBundleData; code that
     * launches this screen has to use these same keys.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    /**
     * Default title, kept only when the launch Intent carries no extras at all; extras that lack
     * KEY_TITLE give an empty title instead.
     */
    public String title = "微信聊天恢复";
    public RelativeLayout rl_recover_mid;
    public boolean isStatusDark = true;
    /**
     * The indicator dot that is currently green; the page listener turns it gray before marking
     * the new one, so one dot stays highlighted at a time.
     */
    public ImageView currentIv;
    /**
     * Background timer that startBackUp uses to poll for the accessibility service. It is set to
     * null after cancel so a later startBackUp builds a fresh one, and onDestroy cancels it if it
     * is still running.
     */
    public Timer timer;
    /**
     * Holds layout resource ids (R.layout.*), one per tutorial page. initViewPager refills it on
     * every step change and initIndicator draws one dot per entry.
     */
    public List<Integer> drawablelist = new ArrayList<>();
    /**
     * Setup progress from 0 (overlay permission missing) to 3 (backup reported done). It is set in
     * initView, in the overlay permission callback, in startBackUp and in showBackUpSuccess, and
     * each time changStepUi follows.
     */
    public int currentStep = 0;
    public CheckResultV2Dialog checkResultDialog;
    public WxCustomerDialog wxCustomerDialog;
    /**
     * Subscription to the Alipay call started by aliPay; destroyAliPay disposes it in onDestroy so
     * a late result does not reach a finished activity.
     */
    public BaseObserver<String> aliPayDisposable;
    public CheckRecoverPop checkRecoverDialog;
    /**
     * Question-form config stored by showGetBussinessConfigSuccess2; while it is still null, the
     * contact tap returns without doing anything.
     */
    public RecoverPageCheckConfigBean checkConfigBean;

    public LinearLayout ll_back_main;
    public TextView tv_hit;
    public List<GetAdBean> bannerList = new ArrayList<>();
    public TextView tv_button_text;
    public ImageView iv_contatc_engineer;
    public ConfirmDialog singleBtnDialog;

    public Banner banner;
    /**
     * Backup files reported by the presenter. showBackUpFileList replaces the whole list, and the
     * file dialog reads it by the tapped position.
     */
    public List<BackUpFileBean> list = new ArrayList<>();
    public RecoverExplainV3Adapter explainAdapter;
    public RecoverSceneV3Adapter sceneAdapter;
    /**
     * The backup file picked in the list dialog; it is handed to the presenter, which reports back
     * through showGetDbFileSuccess or showGetDbFileFail.
     */
    public BackUpFileBean selectBackUpFileBean;
    public BackUpFileListDialog dialog;
    /**
     * Text from config key ck20; while it is empty, showCheckResultDialog shows nothing.
     */
    public String no_recovery_explain;
    public TextView tv_contact_service;
    public String service_url;
    public LinearLayout ll_check_pay;
    public TextView tv_pay_content;
    public TextView tv_price;
    public TextView tv_pay_old_price;
    public TextView tv_check_pay;
    public TextView tv_pay_hit;
    public RecyclerView rv_recover;
    public RecyclerView rv_explain;
    public ImageView iv_pay_wx;
    public ImageView iv_pay_ali;
    public String pay_channel = "2";//支付方式:1-微信,2-支付宝
    public TextView tv_pay_wx;
    public TextView tv_pay_ali;
    /**
     * Id of the first good from showGoodsList. It is sent with pay_channel when the pay button is
     * tapped and stays null until a goods list arrives.
     */
    public String goodsid;
    /**
     * Read from the launch Bundle and 0 when absent. It chooses form_2 or form_3, chooses config
     * key ck10 or ck28, and is passed on to PayWxOrderV2Activity.
     */
    public int recover_type;
    public BackUpHitDialog backUpHitDialog;
    /**
     * Order number saved by showMakeOrder before payment starts, so showPayCallback can request
     * that order's detail afterwards.
     */
    public String orderNo;
    public RecoverGuideDialog recoverGuideDialog;
    /**
     * Parsed from ck12 in showTextConfig; the contact-engineer tap does nothing until it is set.
     */
    public RecoverPageConfigBean.TabColumnBean customer_service;
    /**
     * Parsed from ck25 in showTextConfig; while it is null, showBackUpHitDialogDialog returns at
     * once, so the backup button stops short of startBackUp.
     */
    public RecoverPageConfigBean.ConfigStringBean acessible_mode_hit;
    public int recoverStatus = 0;
    public ImageView iv_navigation_bar_right;

    /**
     * Builds launch extras without a recover type, so getBundleData later reads recover_type as 0.
     */
    public static Bundle setParams(String title, boolean isDark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isDark);
        return bundle;
    }

    public static Bundle setParams(String title, boolean isDark, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isDark);
        bundle.putInt(KEY_FOR_RECOVER_TYPE, type);
        return bundle;
    }

    /**
     * With no extras the field defaults stay as they are. A missing key falls back to "" for the
     * title and true for the dark flag.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE, "");
            isStatusDark = bundle.getBoolean(KEY_FOR_DARK, true);
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    public ImageViewPagerAdapter adapter;

    /**
     * Sets up the ad banner: a 4 s switch delay, corners clipped to an 8 dp rounded outline,
     * offscreen limit 1, and a height derived from the measured width.
     */
    private void initBanner() {
        //设置viewpager切换的时间
        banner.setDelayTime(4000);
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOutlineProvider(new ViewOutlineProvider()
        {
            @Override
            public void getOutline(View view, Outline outline)
            {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(8.0F));
            }
        });
        // Clipping to the outline makes the rounded rectangle cut the image content as well as the
        // background.
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Posted so it runs after layout, when getWidth returns the real width. The height keeps a
        // 335:120 ratio: for example, width 670 gives 670*120/335 = 240 px. The cast requires the
        // banner's parent to be a LinearLayout.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth(); int height = width* 120/335;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });
        // Banner items are the GetAdBean objects passed to setImages in showBannerData, so each
        // path is cast back and its picture URL is loaded with Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean adBean = (GetAdBean) path;
                Glide.with(context).load(adBean.getPic_url()).into(imageView);
            }
        });
    }

    /**
     * Rebuilds the dots: one 8 dp dot per tutorial page, the first green and stored in currentIv,
     * the rest gray with a 6 dp left gap.
     */
    private void initIndicator() {
        // With 0 or 1 page the dots are hidden, but the step-count label below is still written;
        // step 0 shows a count of 1.
        if (drawablelist.size() < 2) {
            llIndicator.setVisibility(View.GONE);
        } else {
            llIndicator.setVisibility(View.VISIBLE);
        }
        tv_setp_nums.setText("开启教程(共" + drawablelist.size() + "步)");
        // Old dots are removed first because this runs again on every step change.
        llIndicator.removeAllViews();
        for (int i = 0; i < drawablelist.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(8.0F));
            if (i != 0) {
                layoutParams.leftMargin = ConvertUtils.dp2px(6.0F);
                imageView.setImageResource(R.drawable.shape_dot_gray);
            } else {
                imageView.setImageResource(R.drawable.shape_dot_green);
                currentIv = imageView;
            }
            imageView.setLayoutParams(layoutParams);
            llIndicator.addView(imageView);
        }
    }

    /**
     * Binds every view, attaches click listeners, configures the accessibility step engine and the
     * database helper, then sets the first step and the banner.
     */
    private void initView() {
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter1 = findViewById(R.id.tv_navigation_bar_center1);
        tvBackup = findViewById(R.id.tv_backup);
        llBackUp = findViewById(R.id.ll_back_up);
        pagerContainer = findViewById(R.id.pagerContainer);
        viewPager = findViewById(R.id.viewpager);
        iv_step_1 = findViewById(R.id.iv_step_1);
        iv_step_2 = findViewById(R.id.iv_step_2);
        iv_step_3 = findViewById(R.id.iv_step_3);
        iv_step_4 = findViewById(R.id.iv_step_4);

        tv_step_1 = findViewById(R.id.tv_step_1);
        tv_step_2 = findViewById(R.id.tv_step_2);
        tv_step_3 = findViewById(R.id.tv_step_3);
        tv_step_4 = findViewById(R.id.tv_step_4);

        llIndicator = findViewById(R.id.ll_indicator);
        rl_recover_mid = findViewById(R.id.rl_recover_mid);
        ll_back_main = findViewById(R.id.ll_back_main);
        tv_hit = findViewById(R.id.tv_hit);
        tv_button_text = findViewById(R.id.tv_button_text);
        iv_contatc_engineer = findViewById(R.id.iv_contatc_engineer);
        ll_check_pay = findViewById(R.id.ll_check_pay);
        banner = findViewById(R.id.banner);
        tv_setp_nums = findViewById(R.id.tv_setp_nums);
        tv_contact_service = findViewById(R.id.tv_contact_service);
        rv_recover = findViewById(R.id.rv_recover);
        rv_explain = findViewById(R.id.rv_explain);
        rv_recover.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        // Both lists start empty; showTextConfig and showGetBussinessConfigSuccess fill them
        // later.
        explainAdapter = new RecoverExplainV3Adapter();
        sceneAdapter = new RecoverSceneV3Adapter();
        rv_recover.setAdapter(sceneAdapter);
        rv_explain.setAdapter(explainAdapter);
        tv_pay_content = findViewById(R.id.tv_pay_content);
        tv_price = findViewById(R.id.tv_price);
        tv_pay_old_price = findViewById(R.id.tv_pay_old_price);
        tv_check_pay = findViewById(R.id.tv_check_pay);
        tv_pay_hit = findViewById(R.id.tv_pay_hit);
        tv_pay_ali = findViewById(R.id.tv_pay_ali);
        tv_pay_wx = findViewById(R.id.tv_pay_wx);
        iv_pay_ali = findViewById(R.id.iv_pay_ali);
        iv_pay_wx = findViewById(R.id.iv_pay_wx);

        iv_navigation_bar_right = findViewById(R.id.iv_navigation_bar_right);

        iv_navigation_bar_right.setOnClickListener(this);
        // A stored flag decides whether the right-hand icon shows; tapping it opens the web page
        // stored under mid_service_url.
        boolean ON = (boolean) SPCommonUtil.get("mid_service_on", false);
        iv_navigation_bar_right.setVisibility(ON ? View.VISIBLE : View.GONE);

        findViewById(R.id.tv_refresh).setOnClickListener(this);
        findViewById(R.id.ll_contact).setOnClickListener(this);
        tv_contact_service.setOnClickListener(this);
        ivNavigationBarLeft.setOnClickListener(this);
        findViewById(R.id.iv_navigation_bar_left1).setOnClickListener(this);
        llBackUp.setOnClickListener(this);
        tv_check_pay.setOnClickListener(this);
        findViewById(R.id.iv_check_pay_close).setOnClickListener(this);
        findViewById(R.id.ll_pay_ali).setOnClickListener(this);
        findViewById(R.id.ll_pay_wx).setOnClickListener(this);

        // Both titles are cleared here. initToolbar sets the real title only after initView
        // returns, so that order has to hold.
        tvNavigationBarCenter.setText("");
        tvNavigationBarCenter1.setText("");

        findViewById(R.id.tv_backup_list).setOnClickListener(this);

        // Step engine timing: 400 ms between automated actions, and up to 10 s spent looking for
        // the next view, checked every 200 ms.
        AblConfig config = AblConfig.Builder()
                .setLogTag("打印")
                .setStepMsgDelayMillis(400L)//动作延时
                .setFindViewMillisInFuture(10 * 1000L)//查找下一步超时总时间
                .setFindViewCountDownInterval(200L)//查找下一步超时
                .build();
        config.init();
        DBUtils.init(this);
        // If the overlay permission is already granted, step 0 is skipped and the user starts at
        // the accessibility step.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            currentStep = 0;
        } else {
            currentStep = 1;
        }
        changStepUi();

        initBanner();
    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up_new_v3;
    }

    /**
     * Styles the step badges, then rebuilds the pager. The cases only add done and active styles
     * and never undo them, so a lower step set after a higher one keeps the higher one's badges.
     * Values outside 0–3 change no badge but still rebuild the pager.
     */
    private void changStepUi() {
        switch (currentStep) {
            case 0://未授权
                tv_step_1.setTextColor(Color.parseColor("#14C497"));
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step1);
                tvBackup.setText("去开启悬浮窗权限");
                break;
            case 1://已授权
                tv_step_1.setText("");
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_1.setImageResource(R.mipmap.iv_gou_white);
                tv_step_2.setTextColor(Color.parseColor("#14C497"));
                iv_step_2.setBackgroundResource(R.drawable.shape_bg_step1);
                tvBackup.setText("去开启无障碍模式");
                break;
            case 2://完成无障碍
                tv_step_1.setText("");
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_1.setImageResource(R.mipmap.iv_gou_white);
                tv_step_2.setText("");
                iv_step_2.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_2.setImageResource(R.mipmap.iv_gou_white);
                tv_step_3.setTextColor(Color.parseColor("#14C497"));
                iv_step_3.setBackgroundResource(R.drawable.shape_bg_step1);
                break;
            case 3://完成其他设置
                tv_step_1.setText("");
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_1.setImageResource(R.mipmap.iv_gou_white);
                tv_step_2.setText("");
                iv_step_2.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_2.setImageResource(R.mipmap.iv_gou_white);
                tv_step_3.setText("");
                iv_step_3.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_3.setImageResource(R.mipmap.iv_gou_white);
                tv_step_4.setTextColor(Color.parseColor("#14C497"));
                iv_step_4.setBackgroundResource(R.drawable.shape_bg_step1);
                break;
        }
        initViewPager();
    }

    /**
     * Picks the tutorial pages. Step 0 gets one page. Later steps get 4 pages when
     * RomUtils.isHuawei() and DeviceUtil.isHarmonyOSa() are both true, 3 for other isHuawei ROMs,
     * 4 when isXiaomi, and none otherwise, which leaves an empty pager and hidden dots.
     */
    private void initViewPager() {
        drawablelist.clear();
        if (currentStep == 0) {
            drawablelist.add(R.layout.layout_step0);
        } else {
            if (RomUtils.isHuawei()) {
                boolean harmonyOSa = DeviceUtil.isHarmonyOSa();
                if (harmonyOSa) {
                    drawablelist.add(R.layout.layout_step1_1);
                    drawablelist.add(R.layout.layout_step1_2);
                    drawablelist.add(R.layout.layout_step1_3);
                    drawablelist.add(R.layout.layout_step1_4);
                } else {
                    drawablelist.add(R.layout.layout_step2_1);
                    drawablelist.add(R.layout.layout_step2_2);
                    drawablelist.add(R.layout.layout_step1_4);
                }
            } else if (RomUtils.isXiaomi()) {//xiaomi
                drawablelist.add(R.layout.layout_step3_1);
                drawablelist.add(R.layout.layout_step3_2);
                drawablelist.add(R.layout.layout_step3_3);
                drawablelist.add(R.layout.layout_step3_4);
            }
        }

        // 1. Set a PageTransformer
        float pageMargin = 0.0f;

        PagerEffect transformer = new PagerEffect.Builder()
                .setViewPager(viewPager)
                .setSpacing(pageMargin)
                .setMinScale(0.2f)
                .setMinAlpha(0.0f)
                .build();


        // 2. Build Adapter by yourself

        adapter = new ImageViewPagerAdapter(this, drawablelist);
        // 3. Set Adapter
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        initIndicator();

        // Moves the green highlight to the selected page's dot. The catch logs any failure, such
        // as a position that has no matching dot.
        pagerContainer.setPageSelectListener((position) -> {
            try {
                ImageView imageView = (ImageView) llIndicator.getChildAt(position);
                imageView.setImageResource(R.drawable.shape_dot_green);
                if (currentIv != null) {
                    currentIv.setImageResource(R.drawable.shape_dot_gray);
                }
                currentIv = imageView;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Returns to the first page after each rebuild, matching the first dot that initIndicator
        // made green.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initToolbar() {
        // getBundleData has to run first: changStatusDark reads isStatusDark, and the title is
        // applied after initView has cleared both labels.
        getBundleData();
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(isStatusDark);
        initView();
        tvNavigationBarCenter.setText(title);
        tvNavigationBarCenter1.setText(title);
    }

    @Override
    public void initEventAndData() {
        // When isXiaomi is true and SimplifyUtil.checkMode() is false, the backup-file view is
        // shown and the file list is requested; otherwise the step layout and banner are shown.
        // Both paths then request the recover status and both business configs.
        if (RomUtils.isXiaomi() && !SimplifyUtil.checkMode()) {
            rl_recover_mid.setVisibility(View.GONE);
            ll_back_main.setVisibility(View.VISIBLE);
            tv_hit.setVisibility(View.INVISIBLE);
            // 请求备份文件列表
            mPresenter.getBackUpFileList(false);
        } else {
            rl_recover_mid.setVisibility(View.VISIBLE);
            ll_back_main.setVisibility(View.GONE);
            tv_hit.setVisibility(View.INVISIBLE);
            mPresenter.getBannerData();
        }
        // The reply to this, showGetRecoverStatus, is what requests the text config, so
        // showTextConfig always follows it.
        mPresenter.getRecoverPageStatus();
        mPresenter.getBussinessConfig1();
        mPresenter.getBussinessConfig();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BackUpPresenter();
        }
    }

    private void showRecoverGuideDialog() {
        if (recoverGuideDialog == null) {
            recoverGuideDialog = new RecoverGuideDialog(this);
        }
        recoverGuideDialog.setListener(new RecoverGuideDialog.ClickStartListener() {
            @Override
            public void onClickStart(View view) {
                startBackUp();
            }
        });
        tvBackup.postDelayed(() -> recoverGuideDialog.show(), 200);
    }

    /**
     * Shows the ck25 hint 200 ms later, posted on tvBackup; the dialog's start button runs
     * startBackUp. The dialog is reused and its listener is set again on each call.
     */
    private void showBackUpHitDialogDialog() {
        if (acessible_mode_hit == null) return;
        if (backUpHitDialog == null) {
            backUpHitDialog = new BackUpHitDialog(this);
        }
        backUpHitDialog.setTitle(acessible_mode_hit.getTitle());
        backUpHitDialog.setContent(acessible_mode_hit.getContent_html());
        backUpHitDialog.setListener(new RecoverGuideDialog.ClickStartListener() {
            @Override
            public void onClickStart(View view) {
                startBackUp();
            }
        });
        tvBackup.postDelayed(() -> backUpHitDialog.show(), 200);
    }

    /**
     * Reused warning shown when the backup button is tapped without Wi-Fi; the flow resumes only
     * when the user taps again.
     */
    private void showWifiDialog() {
        if (wifiDialog == null) {
            wifiDialog = new ConfirmDialog(this);
        }
        wifiDialog.setTitle("提示");
        wifiDialog.setMessage("恢复过程中需手机保持WiFi连接状态且中途不能切换网路，否则可能造成恢复失败！请先连接WiFi。");
        wifiDialog.setConfirmText("去设置");
        wifiDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                wifiDialog.dismiss();
                //进入到WIFI列表
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        wifiDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastRepeatClick rejects are dropped, so one tap cannot start two actions.
        if (isFastRepeatClick()) return;
        // Both back arrows act like onBackPressed: they open main tab 0 and then finish.
        if (v.getId() == R.id.iv_navigation_bar_left||v.getId()==R.id.iv_navigation_bar_left1) {
            PackageSchemeRouter.openMainTab(this, 0);
            finish();
        } else if (v.getId() == R.id.tv_backup_list) {
            if (list.size() > 0) {
                showFileListDialog();
            } else {
                ToastUtil.show("暂无历史记录");
            }
        } else if (v.getId() == R.id.ll_back_up) {
            // Checks run in this order: the backup app is installed, Wi-Fi is connected, the
            // overlay permission is granted (step 0 asks for it and stops), and there is enough
            // free space. Only after all of them does the hint dialog appear, whose button starts
            // the accessibility setup. Each failed check shows its message and returns.
            boolean granted = PermissionUtils.isGrantedDrawOverlays();
            String s = "PermissionUtils.isGrantedDrawOverlays():" + granted;
            // If Client.backupApp is not installed, the failure dialog appears and its button
            // closes this screen.
            if (!AppUtils.isAppInstalled(Client.backupApp)) {
                showRecoverFaileDialog();
                return;
            }
            if (!NetworkUtils.isWifiConnected()) {
                showWifiDialog();
                return;
            }
            if (currentStep == 0) {
                // onGranted checks the permission again, sets step 0 or 1 and rebuilds the UI. The
                // tap ends here, so the user must tap again to continue.
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        boolean granted1 = PermissionUtils.isGrantedDrawOverlays();
                        if (!granted1) {
                            currentStep = 0;
                        } else {
                            currentStep = 1;
                        }
                        changStepUi();
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启悬浮窗权限后再进行下一步");

                    }
                });
                return;
            }

            if (SDCardUtils.getExternalAvailableSize() < 1610612736) {//1.5GB
                showToast("没有足够储存空间，请清理后再使用");
                return;
            }
            showBackUpHitDialogDialog();

        } else if (v.getId() == R.id.tv_refresh) {//"刷新配置"
            mPresenter.getRecoverPageStatus();
        } else if (v.getId() == R.id.ll_contact) {
            // Users who are not logged in are sent to the login URL; an empty URL means nothing
            // happens.
            if (!SimplifyUtil.checkLogin()) {
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) return;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loginUrl));
                startActivity(intent);
                return;
            }
            if (checkConfigBean == null) return;
            boolean is_show_form = false;
            // Type 2 reads form_2 and every other type reads form_3. checkConfigBean is assigned
            // in showGetBussinessConfigSuccess2; a tap before that does nothing.
            if (recover_type == ChatConstants.RECOVER_TYPE_WX_FRIEND) {
                is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2());
            } else {
                is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
            }
            String s = "checkConfigBean.isIs_show_form():" + is_show_form;
            // When a form exists, the question dialog decides what happens next; otherwise the
            // user goes straight to the payment page.
            if (is_show_form) {
                showQuestionDialog();
            } else {
                nextStep("");
            }

        } else if (v.getId() == R.id.tv_contact_service) {//"联系工程师"
            // Does nothing until showTextConfig has parsed the ck12 customer-service config.
            if (customer_service == null) return;
            startActivity(CommonWebviewActivity.class,
                    CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl(customer_service.getCustomer_service_url()), "工程师"));
        } else if (v.getId() == R.id.iv_check_pay_close || v.getId() == R.id.sp_dialog) {//"关闭支付弹框"
            ll_check_pay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_pay_ali) {
            // Selecting a channel sets pay_channel and moves the check icon and bold text onto the
            // chosen row; the next pay tap uses it.
            pay_channel = "2";
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_ali.setTypeface(null, Typeface.BOLD);
            tv_pay_wx.setTypeface(null, Typeface.NORMAL);
        } else if (v.getId() == R.id.ll_pay_wx) {
            pay_channel = "1";
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_wx.setTypeface(null, Typeface.BOLD);
            tv_pay_ali.setTypeface(null, Typeface.NORMAL);
        } else if (v.getId() == R.id.tv_check_pay) {//去支付
            // Without login, the login page opens and no order is made. The presenter replies
            // through showMakeOrder with the channel that was sent.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            mPresenter.makeOrderOfCoder(goodsid, pay_channel);
        } else if (v.getId() == R.id.iv_navigation_bar_right) {
            // Opens the web page using the URL and title stored under mid_service_url and
            // mid_service_title.
            startActivity(CommonWebviewActivity.class,
                    CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl((String) SPCommonUtil.get("mid_service_url", "")), (String) SPCommonUtil.get("mid_service_title", "")));
        }
    }

    /**
     * Reused single-button dialog; confirming finishes the activity.
     */
    private void showRecoverFaileDialog() {
        if (singleBtnDialog == null) {
            singleBtnDialog = new ConfirmDialog(this);
        }
        singleBtnDialog.setTitle("提示");
        singleBtnDialog.setMessage("很遗憾，经初步检测，您的微信数据已彻底丢失，无法恢复");
        singleBtnDialog.setConfirmText("我知道了");
        singleBtnDialog.setOnConfirmListener(() -> finish());
        singleBtnDialog.show();
    }

    /**
     * The dialog and its listener are created once. The listener reads list when an item is
     * tapped, so it uses whatever showBackUpFileList stored last, and setData refreshes the rows
     * before each show.
     */
    private void showFileListDialog() {
        if (dialog == null) {
            dialog = new BackUpFileListDialog(this);
            dialog.setListener((adapter, view, position) -> {
                selectBackUpFileBean = list.get(position);
                mPresenter.getDbFileFromBackFile(selectBackUpFileBean);
            });
        }
        dialog.setData(list);
        dialog.show();
    }

    /**
     * Fills the popup from checkConfigBean for the current recover_type and decides the next step
     * from its result.
     */
    private void showQuestionDialog() {
        if (checkRecoverDialog == null) {
            checkRecoverDialog = new CheckRecoverPop(this);
        }
        checkRecoverDialog.setData(checkConfigBean, recover_type);
        checkRecoverDialog.setListener((score, json, isShow) -> {
            // If the popup reports isShow, the user goes on at once; otherwise the score decides.
            if (isShow) {
                nextStep(json);
            } else {
                // The comparison is strict: with an enable score of 60, a score of 61 continues,
                // while 60 shows the check-result dialog.
                if (score > checkConfigBean.getEnable_recover_score()) {
                    nextStep(json);
                } else {
                    showCheckResultDialog(json);
                }
            }
        });
        checkRecoverDialog.showPopupWindow();
    }

    private void nextStep(String params) {
        // Opens the order page with recover_type; the payment flow continues there.
        startActivity(PayWxOrderV2Activity.class, PayWxOrderV2Activity.setParams(recover_type));
    }

    private void showCheckResultDialog(String params) {
        // Shown only once the ck20 text has arrived; its button still leads on to nextStep.
        if (TextUtils.isEmpty(no_recovery_explain)) return;
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultV2Dialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep(params);
            }
        });
        checkResultDialog.setContent(no_recovery_explain);
        checkResultDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back goes to main tab 0 instead of the previous screen, then finishes.
        PackageSchemeRouter.openMainTab(this, 0);
        finish();
    }

    private void startBackUp() {
        // If AblService is not enabled, this opens the accessibility settings and polls every 2 s,
        // the first poll after 2 s. Once the service is on, it starts the step handler, moves to
        // step 2 and stops polling. If the service is already on, all of this happens at once on
        // the calling thread.
        MobclickAgent.onEvent(this, "Um_Event_AccessibleMode");
        boolean accessibilitySettingsOn = isAccessibilitySettingsOn();
        if (!(accessibilitySettingsOn)) {
            AblUtil.openAccessibilitySettings();
            if (timer == null) {
                timer = new Timer();
            }
            // poll until the accessibility service has been enabled
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    boolean accessibilityServiceOpen = AblUtil.isAccessibilityServiceOpen(BackUpNewV6Activity.this);
                    String s = "进入计时器" + accessibilityServiceOpen;
                    boolean accessibilityServiceOpen1 = isAccessibilitySettingsOn();
                    // This runs on the timer thread: startSerivce is called here, while the step
                    // change is posted to the UI thread because it touches views.
                    if (accessibilityServiceOpen1) {
                        startSerivce();
                        runOnUiThread(() -> {
                            currentStep = 2;
                            changStepUi();
                        });
                        // Cancelling from inside the task ends polling after this run. Setting the
                        // field to null lets a later startBackUp create a new Timer, because a
                        // cancelled Timer cannot be scheduled again.
                        timer.cancel();
                        timer = null;
                    }
                }
            }, 2000, 2000);
        } else {
            startSerivce();
            currentStep = 2;
            changStepUi();
        }
    }

    private boolean isAccessibilitySettingsOn() {
        int accessibilityEnabled = 0;
        // The service counts as on only when ACCESSIBILITY_ENABLED is 1 and the colon-separated
        // enabled list holds "<package>/<AblService canonical name>", compared ignoring case. For
        // example, "a/b.C:<package>/cn.misatix.data.chatrecoverlib.autoservice.AblService" returns
        // true. A failed read leaves 0, which gives false.
        String service = getPackageName() + "/" + AblService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (1 == accessibilityEnabled) {
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
            String services = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (services != null) {
                mStringColonSplitter.setString(services);
                while (mStringColonSplitter.hasNext()) {
                    String componentName = mStringColonSplitter.next();
                    if (componentName.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void startSerivce() {
        // Chooses a step handler by ROM, gives it this context, calls setStop(false) and sends the
        // first message. isHuawei gets HuaWei10Step with the title and status-bar flag and message
        // 100 at once; isXiaomi gets XiaoMiStep and message 1 after 2000 ms; isOppo gets OppoStep
        // and message 1 at once. Any other ROM starts nothing.
        MobclickAgent.onEvent(this, "Um_Event_AccessibleModeSucceed");
        String s1 = "RomUtils.isHuawei():" + RomUtils.isHuawei();
        boolean huawei = RomUtils.isHuawei();
        if (huawei) {
            HuaWei10Step stepHandler1 = new HuaWei10Step();
            stepHandler1.setContext(this);
            stepHandler1.setTitle(title);
            stepHandler1.setStatusDark(isStatusDark);
            AblStepHandler.getInstance().initStepClass(stepHandler1);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(100);
        } else if (RomUtils.isXiaomi()) {
            XiaoMiStep stepHandler1 = new XiaoMiStep();
            stepHandler1.setContext(this);
            AblStepHandler.getInstance().initStepClass(stepHandler1);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1, 2000L);
        } else if (RomUtils.isOppo()) {
            OppoStep stepHandler1 = new OppoStep();
            stepHandler1.setContext(this);
            AblStepHandler.getInstance().initStepClass(stepHandler1);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposes the Alipay subscription and stops the polling timer before the base class tears
        // down, so neither calls into a destroyed activity.
        destroyAliPay();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {
        // Fills the explanation list, the scene list, the hint text and three fields from JSON
        // held in config keys. It uses ck10, or ck28 for the three RECOVER_TYPE_QQ_* types,
        // matching the keys showGetRecoverStatus asked for. showGetBussinessConfigSuccess writes
        // the same views, so whichever reply arrives last is what shows.
        Gson gson = new Gson();
        RecoverPageConfigBean.ConfigBean recovery_explain = gson.fromJson(textConfigBean.getCk11(), RecoverPageConfigBean.ConfigBean.class);
        explainAdapter.setNewInstance(recovery_explain.getContent());

        RecoverPageConfigBean.ConfigBean recovery_scene = gson.fromJson(textConfigBean.getCk10(), RecoverPageConfigBean.ConfigBean.class);
        if (recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG || recover_type == ChatConstants.RECOVER_TYPE_QQ_FRIEND || recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG_DEL) {
            recovery_scene = gson.fromJson(textConfigBean.getCk28(), RecoverPageConfigBean.ConfigBean.class);
        }
        List<String> content = recovery_scene.getContent();
        // The scene list is capped at four: 6 items become the first 4, and 3 items stay as they
        // are.
        if (content.size() >= 4) {
            content = content.subList(0, 4);
        }
        sceneAdapter.setNewInstance(content);
        no_recovery_explain = textConfigBean.getCk20();
        customer_service = gson.fromJson(textConfigBean.getCk12(), RecoverPageConfigBean.TabColumnBean.class);
        acessible_mode_hit = gson.fromJson(textConfigBean.getCk25(), RecoverPageConfigBean.ConfigStringBean.class);
        tv_hit.setText(customer_service.getWarning_text());
    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean bean) {

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean response) {
        // Fills the same lists and hint as showTextConfig, plus the pay panel texts. The
        // contact-service button is hidden when its status is 0 and shown for any other value.
        explainAdapter.setNewInstance(response.getRecovery_explain().getContent());
        List<String> content = response.getRecovery_scene().getContent();
        if (content.size() >= 4) {
            content = content.subList(0, 4);
        }
        sceneAdapter.setNewInstance(content);
        tv_hit.setText(response.getTab_column().getWarning_text());
        service_url = response.getTab_column().getCustomer_service_url();
        tv_contact_service.setText(response.getCustomer_service().getButton_text());
        tv_contact_service.setVisibility(response.getCustomer_service().getStatus() == 0 ? View.GONE : View.VISIBLE);

        tv_pay_content.setText(response.getDetect_scene().getCaption_text());
        tv_pay_hit.setText(response.getDetect_scene().getHint_text());
    }

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean response) {
        String s = "checkConfigBean:" + new Gson().toJson(response);
        // Kept for the contact tap, which returns early until this has been stored.
        this.checkConfigBean = response;
    }

    /**
     * 微信支付
     *
     * @param order_info 此参数是接口后端给的，需要在接口请求成功后用腾讯SDK的 WXAPI类的 sendReq()方法去开启微信支付
     */
    private void payWXPay(String order_info) {
        // Parses an "a=1&b=2" string into {a=1, b=2}. Every pair needs an "="; a pair without one
        // throws ArrayIndexOutOfBoundsException, and only the text between the first and second
        // "=" is kept as the value.
        String[] split = order_info.split("&");

        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            if (!TextUtils.isEmpty(split1[0])) {
                hashMap.put(split1[0], split1[1]);
            }
        }
        // The API object and the PayReq both take appid from the same map; keys that are missing
        // leave their PayReq fields null. sendReq only hands the request to the WeChat app.
        if (hashMap.size() > 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, hashMap.get("appid"));
            PayReq request = new PayReq();
            request.appId = hashMap.get("appid");
            request.partnerId = hashMap.get("partnerid");
            request.prepayId = hashMap.get("prepayid");
            request.packageValue = hashMap.get("package");
            request.nonceStr = hashMap.get("noncestr");
            request.timeStamp = hashMap.get("timestamp");
            request.sign = hashMap.get("sign");
            msgApi.sendReq(request);
        }
    }

    @Override
    public void showWxLoadingCustomDialog(String orderInfo) {
        // Shows the reused custom dialog with the given text; dismissWxCustomDialog hides it if it
        // was ever created.
        showWxDialog(orderInfo);
    }

    @Override
    public void dismissWxCustomDialog() {
        if (wxCustomerDialog != null) {
            wxCustomerDialog.dismiss();
        }
    }

    private void showWxDialog(String orderInfo) {
        if (wxCustomerDialog == null) {
            wxCustomerDialog = new WxCustomerDialog(this);
        }
        wxCustomerDialog.setContent(orderInfo);
        wxCustomerDialog.show();
    }

    @Override
    public void showWxBackResult(int errorCode) {
        //支付结果提示
        if (errorCode == 0) {
            // Only errorCode 0 reports success to the presenter; any other code is ignored here.
            mPresenter.paySuccessTime();
        }
    }

    /**
     * 用来接收支付宝的反馈值,用来判断用户是否支付成功
     */
    public void aliBackResult(String result) {
        // Only "9000" counts as success. "4000", "4001" and "6002" each show their toast, and any
        // other status does nothing.
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    /**
     * 支付宝支付
     *
     * @param order_info 此参数是接口后端给的，需要用支付宝的SDK的 PayTask类去开启支付宝支付
     */
    public void aliPay(String order_info) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs inside map under the
        // schedulers that RxUtils.rxSchedulerHelper applies. The result string goes to
        // aliBackResult, and any error shows a failure toast.
        aliPayDisposable = Observable.just(order_info)
                .map(data -> {
                    PayTask alipay = new PayTask(mActivity);
                    return alipay.pay(data, true);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String string) {
                        aliBackResult(string);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });

    }


    @Override
    public void showGoodsList(GoodListBean bean) {
        // Only the first price entry is used. An empty or missing array shows a toast and leaves
        // goodsid as it was.
        if (ListUtils.isNullOrEmpty(bean.getGoods_price_array())) {
            showToast("获取商品列表失败");
            return;
        }
        GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean = bean.getGoods_price_array().get(0);
        goodsid = goodsPriceArrayBean.getGoods_id();
        tv_price.setText(goodsPriceArrayBean.getGoods_true_price());
        tv_pay_old_price.setText(goodsPriceArrayBean.getGoods_price() + "元");
        // The original price is struck through and anti-aliased so it reads as the old price next
        // to the real price.
        tv_pay_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_pay_old_price.getPaint().setAntiAlias(true);
        tv_check_pay.setText("确定支付（\u00A5" + goodsPriceArrayBean.getGoods_true_price() + "）");
    }

    @Override
    public void showMakeOrder(MakeOrderBean bean, String payType) {
        // The order number is saved before payment starts so showPayCallback can use it. payType
        // "1" goes to WeChat and "2" to Alipay, each with the order string from getUrl; any other
        // type starts no payment.
        orderNo = bean.getOrder_sn();
        if (payType.equals("1")) {//微信支付
            payWXPay(bean.getUrl());
        } else if (payType.equals("2")) {//支付宝
            aliPay(bean.getUrl());
        }
    }

    @Override
    public void showPayCallback() {
        // Requests the detail of the order that showMakeOrder saved.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        // Only pay_status 2 opens the check screen and hides the pay panel; other statuses change
        // nothing.
        if (bean.getPay_status() == 2) {
            startActivity(CheckRecoverActivity.class);
            ll_check_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> list) {
        String s = "list.size():" + list.size();
        // Passes the users parsed from the chosen backup file on to the user-list screen.
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(list));
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    @Override
    public void showBackUpFileList(List<BackUpFileBean> backUpFileData) {
        String s = "list.size():" + backUpFileData.size();
        // Replaces the list even when it is empty. A non-empty list opens the picker and shows the
        // backup view; an empty one leaves the view alone, and the history button then shows its
        // toast.
        this.list = backUpFileData;
        if (backUpFileData.size() > 0) {
            showFileListDialog();
            ll_back_main.setVisibility(View.VISIBLE);
            rl_recover_mid.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBannerData(List<GetAdBean> list) {
        // These same GetAdBean objects are the paths that the image loader in initBanner casts
        // back.
        bannerList = list;
        banner.setImages(list);
        banner.start();
    }

    @Override
    public void showGetRecoverStatus(int status) {
        recoverStatus = status;
        // Asks for the text config keys that showTextConfig parses, with ck28 replacing ck10 for
        // the three RECOVER_TYPE_QQ_* types.
        if (recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG || recover_type == ChatConstants.RECOVER_TYPE_QQ_FRIEND || recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG_DEL) {
            mPresenter.getTextConfig("ck28,ck11,ck12,ck13,ck20,ck25");
        } else {
            mPresenter.getTextConfig("ck10,ck11,ck12,ck13,ck20,ck25");
        }
        String s = "recoverStatus:" + recoverStatus;
    }

    @Override
    public void showBackUpSuccess() {
        // Marks the backup as done and restyles the badges so the fourth step is active.
        currentStep = 3;
        changStepUi();
    }
}
