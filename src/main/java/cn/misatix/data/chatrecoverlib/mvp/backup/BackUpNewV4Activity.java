package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.zalmevex.chat.recovery.ConfirmDialog;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.AppUtils;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.PagerEffect;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import com.blankj.utilcode.util.SDCardUtils;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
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
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverGuideDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxCustomerDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.popwindow.CheckRecoverPop;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.userlist.WxUserListActivity;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.DeviceUtil;
import cn.misatix.data.chatrecoverlib.view.MyLabelsView;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that takes the user through the overlay permission and the accessibility service, starts
 * the ROM-specific automated backup, lists earlier backup files and takes payment for a recovery
 * check. currentStep drives both the step header and the tutorial pages.
 */
public class BackUpNewV4Activity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {

    public ImageView iv_navigation_bar_right;
    public ImageView ivNavigationBarLeft;

    public RelativeLayout rl_recover_mid;
    public LinearLayout ll_back_main;
    public MyPagerContainer pagerContainer;
    public ViewPager viewPager;
    public ImageViewPagerAdapter adapter;
    public LinearLayout llIndicator;
    public RecoverGuideDialog recoverGuideDialog;
    public BackUpFileListDialog dialog;

    public Timer timer;
    public Banner banner;

    public ConfirmDialog singleBtnDialog;
    public WxCustomerDialog wxCustomerDialog;
    public ConfirmDialog wifiDialog;
    public TextView tv_recover_des;
    public MyLabelsView labelsView;
    public TextView tv_pay_content;
    public TextView tv_contact_service;
    public TextView tv_hit;
    public TextView tv_button_text;
    public ImageView iv_contatc_engineer;
    public ImageView iv_step_1;
    public ImageView iv_step_2;
    public ImageView iv_step_3;
    public ImageView iv_step_4;
    public TextView tv_step_1;
    public TextView tv_step_2;
    public TextView tv_step_3;
    public TextView tv_step_4;
    public TextView tv_setp_nums;

    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";

    public String title = "微信聊天记录恢复";
    public boolean isStatusDark = true;
    public int recover_type;
    public LinearLayout llBackUp;
    public TextView tvBackup;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarCenter1;
    public List<Integer> drawablelist = new ArrayList<>();
    public ImageView currentIv;
    /**
     * Ranges 0 to 3: 0 until PermissionUtils.isGrantedDrawOverlays() passes, 1 while the accessibility service is
     * off, 2 once it is on, 3 after showBackUpSuccess.
     */
    public int currentStep = 0;
    public List<GetAdBean> bannerList = new ArrayList<>();
    public String service_url;
    public List<BackUpFileBean> list = new ArrayList<>();
    public BackUpFileBean selectBackUpFileBean;
    public RecoverPageConfigBean.TabColumnBean customer_service;
    public String no_recovery_explain;
    public RecoverPageConfigBean.ConfigStringBean acessible_mode_hit;

    public LinearLayout ll_check_pay;
    public TextView tv_pay_old_price;
    public TextView tv_check_pay;
    public TextView tv_pay_hit;
    public TextView tv_price;
    public TextView tv_pay_ali;
    public TextView tv_pay_wx;
    public ImageView iv_pay_ali;
    public ImageView iv_pay_wx;
    /**
     * "2" takes the Alipay branch and "1" the WeChat branch in showMakeOrder, so the default is
     * Alipay.
     */
    public String pay_channel = "2";
    /**
     * Null until showGoodsList receives a non-empty price list.
     */
    public String goodsid;
    /**
     * Saved by showMakeOrder so that showPayCallback can look up this order.
     */
    public String orderNo;

    public CheckRecoverPop checkRecoverDialog;

    public RecoverPageCheckConfigBean checkConfigBean;
    public CheckResultDialog checkResultDialog;
    public BaseObserver<String> aliPayDisposable;
    public BackUpHitDialog backUpHitDialog;
    public int recoverStatus = 0;

    /**
     * Creates the presenter only once; later calls keep the existing one.
     */
    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new BackUpPresenter();
        }
    }

    /**
     * Order matters: extras are read before the views are bound, and the titles are set last
     * because initView clears both title views.
     */
    @Override
    public void initToolbar() {
        getBundleData();
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(isStatusDark);
        initView();
        tvNavigationBarCenter.setText(title);
        tvNavigationBarCenter1.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up_new;
    }

    /**
     * The status request leads to showGetRecoverStatus, which then asks for the text config;
     * tv_refresh repeats only that first request.
     */
    @Override
    public void initEventAndData() {
        mPresenter.getRecoverPageStatus();
        mPresenter.getBussinessConfig1();
        mPresenter.getBussinessConfig();
    }


    /**
     * Without extras the field defaults stay. A missing recover type reads as 0, which is what the
     * two-argument setParams produces, and extras without a title give an empty title.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE, "");
            isStatusDark = bundle.getBoolean(KEY_FOR_DARK, true);
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    private void initView() {
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter1 = findViewById(R.id.tv_navigation_bar_center1);
        llBackUp = findViewById(R.id.ll_back_up);
        tvBackup = findViewById(R.id.tv_backup);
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
        tv_recover_des = findViewById(R.id.tv_recover_des);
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
        labelsView = findViewById(R.id.labelview);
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
        // The right nav icon appears only when the stored "mid_service_on" flag is true; its click
        // opens the stored mid_service_url.
        boolean is_mid = (boolean) SPCommonUtil.get("mid_service_on", false);
        iv_navigation_bar_right.setVisibility(is_mid ? View.VISIBLE : View.GONE);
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
        tvNavigationBarCenter.setText("");
        tvNavigationBarCenter1.setText("");

        findViewById(R.id.tv_backup_list).setOnClickListener(this);

        // Each view lookup retries for up to 10 s (1000 * 10 ms) every 200 ms, so about 50
        // attempts; step messages are delayed 400 ms.
        AblConfig.Builder()
                .setLogTag("打印")
                .setStepMsgDelayMillis(400L)
                .setFindViewMillisInFuture(1000 * 10) // 查找view 超时时间
                .setFindViewCountDownInterval(200) // 查找view 倒计时间隔
                .build().init();

        DBUtils.init(this);
        // The starting step depends only on PermissionUtils.isGrantedDrawOverlays(). Accessibility state is not
        // checked here, so the screen always opens at step 0 or 1.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            currentStep = 0;
        } else {
            currentStep = 1;
        }
        changStepUi();
        initBanner();
    }

    /**
     * Used by the contact button and the question popup; until it arrives, taps on ll_contact are
     * ignored.
     */
    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean checkConfig) {
        String s = "checkConfigBean:" + new Gson().toJson(checkConfig);
        checkConfigBean = checkConfig;
    }
    /**
     * This and showTextConfig both rewrite tv_recover_des, the labels and tv_hit, so whichever
     * response lands last decides what is shown. Each explanation line is followed by a blank
     * line.
     */
    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean configBean) {
        tv_recover_des.setText("");
        for (String da : configBean.getRecovery_explain().getContent()) {
            tv_recover_des.append(da + "\n\n");
        }
        labelsView.setLabels(configBean.getRecovery_scene().getContent());
        tv_hit.setText(configBean.getTab_column().getWarning_text());
        service_url = configBean.getTab_column().getCustomer_service_url();
        tv_contact_service.setText(configBean.getCustomer_service().getButton_text());
        tv_contact_service.setVisibility(configBean.getCustomer_service().getStatus() == 0 ? View.GONE : View.VISIBLE);
        tv_pay_content.setText(configBean.getDetect_scene().getCaption_text());
        tv_pay_hit.setText(configBean.getDetect_scene().getHint_text());
    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean configBean) {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }

    /**
     * Rebuilt on every changStepUi call. Step 0 shows one page; later steps show ROM-specific
     * pages (4 or 3 on the isHuawei branch, 4 on isXiaomi). Any other ROM leaves the list empty,
     * so the pager has no pages and the indicator is hidden.
     */
    private void initViewPager() {
        drawablelist.clear();
        if (currentStep == 0) {
            drawablelist.add(R.layout.layout_step0);
        } else {
            if (RomUtils.isHuawei()) {
                if (DeviceUtil.isHarmonyOSa()) {
                    drawablelist.add(R.layout.layout_step1_1);
                    drawablelist.add(R.layout.layout_step1_2);
                    drawablelist.add(R.layout.layout_step1_3);
                    drawablelist.add(R.layout.layout_step1_4);
                } else {
                    drawablelist.add(R.layout.layout_step2_1);
                    drawablelist.add(R.layout.layout_step2_2);
                    drawablelist.add(R.layout.layout_step1_4);
                }
            } else if (RomUtils.isXiaomi()) {
                drawablelist.add(R.layout.layout_step3_1);
                drawablelist.add(R.layout.layout_step3_2);
                drawablelist.add(R.layout.layout_step3_3);
                drawablelist.add(R.layout.layout_step3_4);
            }
        }

        new PagerEffect.Builder()
                .setViewPager(viewPager)
                .setRotation(0.0f)
                .setMinScale(0.2f)
                .setSpacing(0)
                .setMinAlpha(0.0f).build();
        adapter = new ImageViewPagerAdapter(this, drawablelist);
        viewPager.setAdapter(adapter);
        // With at most 4 pages, a limit of 3 keeps every page alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        // The dots must exist before the listener below fires, because it indexes llIndicator by
        // page position; a mismatch throws and the catch swallows it.
        this.initIndicator();
        pagerContainer.setPageSelectListener(position -> {
            try {
                ImageView imageView = (ImageView) llIndicator.getChildAt(position);
                imageView.setImageResource(R.drawable.shape_dot_green);
                if (null != currentIv) {
                    currentIv.setImageResource(R.drawable.shape_dot_gray);
                }
                currentIv = imageView;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewPager.setCurrentItem(0);

    }

    /**
     * One 8 dp dot per page, 6 dp apart, the first green. currentIv points at the first dot so the
     * next page change greys it. The dots are hidden below 2 pages, but the count text still
     * shows, e.g. "共1步" at step 0.
     */
    private void initIndicator() {
        if (drawablelist.size() < 2) {
            llIndicator.setVisibility(View.GONE);
        } else {
            llIndicator.setVisibility(View.VISIBLE);
        }
        tv_setp_nums.setText("开启教程(共" + drawablelist.size() + "步)");
        llIndicator.removeAllViews();
        for (int i = 0; i < drawablelist.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            if (i != 0) {
                params.leftMargin = ConvertUtils.dp2px(6);
                imageView.setImageResource(R.drawable.shape_dot_gray);
            } else {
                imageView.setImageResource(R.drawable.shape_dot_green);
                currentIv = imageView;
            }
            imageView.setLayoutParams(params);
            llIndicator.addView(imageView);
        }
    }

    /**
     * The listener is reattached on every call because the dialog instance is reused. The dialog
     * opens 200 ms later via a post on tvBackup.
     */
    private void showRecoverGuideDialog() {
        if (null == recoverGuideDialog) {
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
     * Does nothing until showTextConfig has parsed ck25 into acessible_mode_hit, so the start
     * button is inert before the text config arrives.
     */
    private void showBackUpHitDialogDialog() {
        if (null == acessible_mode_hit) {
            return;
        }
        if (null == backUpHitDialog) {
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
     * The click listener is set only once but reads the field list at click time, so a later
     * replacement from showBackUpFileList is still used; setData refreshes the rows on every show.
     */
    private void showFileListDialog() {
        if (null == dialog) {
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
     * If the service is already on, the backup starts at once. Otherwise the settings page opens
     * and a Timer checks every 2 s, first after 2 s, until the service is on. Its task runs off
     * the main thread, so the step UI change goes through runOnUiThread. The timer is cancelled
     * and cleared once the service is on, or when the screen is destroyed.
     */
    private void startBackUp() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleMode");
        if (isAccessibilitySettingsOn()) {
            startSerivce();
            currentStep = 2;
            changStepUi();
        } else {
            AblUtil.openAccessibilitySettings();
            if (null == timer) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String s = "进入计时器" + AblUtil.isAccessibilityServiceOpen(BackUpNewV4Activity.this);
                    if (isAccessibilitySettingsOn()) {
                        startSerivce();
                        runOnUiThread(() -> {
                            currentStep = 2;
                            changStepUi();
                        });
                        timer.cancel();
                        timer = null;
                    }
                }
            }, 2000, 2000);
        }
    }

    /**
     * Each ROM branch installs its step class in the AblStepHandler singleton and clears the stop
     * flag before sending the first message, so that message is handled by these steps. The first
     * message and its delay differ per branch; on any other ROM nothing starts.
     */
    private void startSerivce() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleModeSucceed");
        String s = "RomUtils.isHuawei():" + RomUtils.isHuawei();
        if (RomUtils.isHuawei()) {
            HuaWei10Step hmsStep = new HuaWei10Step();
            hmsStep.setContext(BackUpNewV4Activity.this);
            hmsStep.setTitle(title);
            hmsStep.setStatusDark(isStatusDark);
            AblStepHandler.getInstance().initStepClass(hmsStep);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(100);
        } else if (RomUtils.isXiaomi()) {
            XiaoMiStep xiaomiStep = new XiaoMiStep();
            xiaomiStep.setContext(BackUpNewV4Activity.this);
            AblStepHandler.getInstance().initStepClass(xiaomiStep);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1, 2000);
        } else if (RomUtils.isOppo()) {
            OppoStep oppoStep = new OppoStep();
            oppoStep.setContext(BackUpNewV4Activity.this);
            AblStepHandler.getInstance().initStepClass(oppoStep);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1);
        }
    }

    /**
     * True only when the global accessibility switch reads 1 and the colon-separated list of
     * enabled services contains "<package>/<canonical class name>" of AblService, compared
     * case-insensitively. A failed read leaves the switch at 0 and returns false.
     */
    private boolean isAccessibilitySettingsOn() {
        int accessibilityEnabled = 0;
        //对应的服务
        final String service = getPackageName() + "/" + AblService.class.getCanonicalName();
        String acString;
        try {
            //获取系统无障碍功能开启情况，开启为1，关闭为0
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(),
                    android.provider.Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //如果系统无障碍开启
        if (1 == accessibilityEnabled) {
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
            //获取开起的无障碍服务列表
            acString = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (acString != null) {
                mStringColonSplitter.setString(acString);
                while (mStringColonSplitter.hasNext()) {
                    String acs = mStringColonSplitter.next();
                    if (acs.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each case sets the header for one step; cases 2 and 3 leave tvBackup's text as the previous
     * step set it. Every call ends by rebuilding the tutorial pager for the new step.
     */
    private void changStepUi() {
        switch (currentStep) {
            case 0:
                tv_step_1.setTextColor(Color.parseColor("#14C497"));
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step1);
                tvBackup.setText("去开启悬浮窗权限");
                break;
            case 1:
                tv_step_1.setText("");
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_1.setImageResource(R.mipmap.iv_gou_white);
                tv_step_2.setTextColor(Color.parseColor("#14C497"));
                iv_step_2.setBackgroundResource(R.drawable.shape_bg_step1);
                tvBackup.setText("去开启无障碍模式");
                break;
            case 2:
                tv_step_1.setText("");
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_1.setImageResource(R.mipmap.iv_gou_white);

                tv_step_2.setText("");
                iv_step_2.setBackgroundResource(R.drawable.shape_bg_step2);
                iv_step_2.setImageResource(R.mipmap.iv_gou_white);

                tv_step_3.setTextColor(Color.parseColor("#14C497"));
                iv_step_3.setBackgroundResource(R.drawable.shape_bg_step1);
                break;
            case 3:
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

    private void nextStep(String ext_param) {
        startActivity(PayWxOrderV2Activity.class, PayWxOrderV2Activity.setParams(recover_type));
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, so one tap cannot, for example, create two orders or start two
        // polling tasks.
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.iv_navigation_bar_left || v.getId() == R.id.iv_navigation_bar_left1) {
            PackageSchemeRouter.openMainTab(this, 0);
            finish();
        } else if (v.getId() == R.id.tv_backup_list) {
            if (list.size() > 0) {
                showFileListDialog();
            } else {
                ToastUtil.show("暂无历史记录");
            }

        } else if (v.getId() == R.id.ll_back_up) {
            String s = "PermissionUtils.isGrantedDrawOverlays():" + PermissionUtils.isGrantedDrawOverlays();
            // Checks run in this order and stop at the first failure: backup app installed,
            // network, step-0 permission, free space. Only after all pass does the hint dialog
            // open.
            if (!AppUtils.isAppInstalled(Client.backupApp)) {
                showRecoverFaileDialog();
                return;
            }
            if (!NetworkUtils.isWifiConnected()) {
                showWifiDialog();
                return;
            }
            if (currentStep == 0) {

                // The callback re-reads isGrantedDrawOverlays() instead of trusting the grant, and refreshes the
                // step UI either way.
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (!PermissionUtils.isGrantedDrawOverlays()) {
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
            // 可用空间需不少于 1.5GB
            if (SDCardUtils.getExternalAvailableSize() < 1.5 * 1024 * 1024 * 1024) {
                showToast("没有足够储存空间，请清理后再使用");
                return;
            }
            showBackUpHitDialogDialog();

        } else if (v.getId() == R.id.tv_refresh) {
            mPresenter.getRecoverPageStatus();
        } else if (v.getId() == R.id.ll_contact) {
            if (null == checkConfigBean) {
                return;
            }
            boolean is_show_form;
            // Only recover types 2, 3 and 14 can show the questionnaire, and only when their form
            // list is non-empty; every other type goes straight to the order page.
            switch (recover_type) {
                case ChatConstants.RECOVER_TYPE_WX_MSG:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
                    break;
                case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2());
                    break;
                case ChatConstants.RECOVER_TYPE_QQ_MSG:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_14());
                    break;
                default:
                    is_show_form = false;
                    break;
            }
            String s = "checkConfigBean.isIs_show_form():" + is_show_form;
            if (is_show_form) {
                showQuestionDialog();
            } else {
                nextStep("");
            }
        } else if (v.getId() == R.id.tv_contact_service) {
            if (null == customer_service) {
                return;
            }
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl(customer_service.getCustomer_service_url()), "工程师"));
        } else if (v.getId() == R.id.iv_check_pay_close || v.getId() == R.id.sp_dialog) {
            ll_check_pay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_pay_ali) {
            // These channel codes must match the payType strings checked in showMakeOrder.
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
        } else if (v.getId() == R.id.tv_check_pay) {
            // Without login this opens the login page and makes no order; the user has to tap
            // again afterwards.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            mPresenter.makeOrderOfCoder(goodsid, pay_channel);
        } else if (v.getId() == R.id.iv_navigation_bar_right) {
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl((String) SPCommonUtil.get("mid_service_url", "")), (String) SPCommonUtil.get("mid_service_title", "")));
        }
    }

    /**
     * 支付回调
     */
    @Override
    public void showWxBackResult(int backResult) {
        // Only 0 counts as paid; other results are ignored here.
        if (backResult == 0) {
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void showMakeOrder(MakeOrderBean makeOrderBean, String payType) {
        // orderNo is saved before the payment app opens, because showPayCallback later queries the
        // order by it. A payType other than "1" or "2" starts no payment.
        orderNo = makeOrderBean.getOrder_sn();
        if (payType.equals("1")) {
            payWXPay(makeOrderBean.getUrl());
        } else if (payType.equals("2")) {
            aliPay(makeOrderBean.getUrl());
        }
    }

    @Override
    public void showWxLoadingCustomDialog(String url) {
        showWxDialog(url);
    }

    private void showWxDialog(String url) {
        if (null == wxCustomerDialog) {
            wxCustomerDialog = new WxCustomerDialog(this);
        }
        wxCustomerDialog.setContent(url);
        wxCustomerDialog.show();
    }

    @Override
    public void dismissWxCustomDialog() {
        if (null != wxCustomerDialog) {
            wxCustomerDialog.dismiss();
        }
    }

    /**
     * 微信支付
     */
    private void payWXPay(String responseData) {
        // Expects "key=value&key=value"; the key names read below must match exactly. Entries with
        // an empty key are skipped, and an empty map sends no request.
        String[] split = responseData.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            // 值中可能带有 '='（如 package=Sign=WXPay），只按第一个 '=' 拆分
            String[] split1 = split[i].split("=", 2);
            if (!TextUtils.isEmpty(split1[0])) {
                map.put(split1[0], split1[1]);
            }
        }
        if (map.size() > 0) {
            // The same appid creates the API object and goes into the request.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq req = new PayReq();
            req.appId = map.get("appid");
            req.partnerId = map.get("partnerid");
            req.prepayId = map.get("prepayid");
            req.packageValue = map.get("package");
            req.nonceStr = map.get("noncestr");
            req.timeStamp = map.get("timestamp");
            req.sign = map.get("sign");
            msgApi.sendReq(req);
        }
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {
        tv_recover_des.setText("");
        RecoverPageConfigBean.ConfigBean fromJson;
        for (String da : new Gson().fromJson(textConfigBean.getCk11(), RecoverPageConfigBean.ConfigBean.class).getContent()) {
            tv_recover_des.append(da + "\n\n");
        }
        RecoverPageConfigBean.ConfigBean fromJson1 = new Gson().fromJson(textConfigBean.getCk10(), RecoverPageConfigBean.ConfigBean.class);
        if (recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG || recover_type == ChatConstants.RECOVER_TYPE_QQ_FRIEND) {
            fromJson = new Gson().fromJson(textConfigBean.getCk28(), RecoverPageConfigBean.ConfigBean.class);
        } else {
            fromJson = fromJson1;
        }
        labelsView.setLabels(fromJson.getContent());
        no_recovery_explain = textConfigBean.getCk20();
        customer_service = new Gson().fromJson(textConfigBean.getCk12(), RecoverPageConfigBean.TabColumnBean.class);
        acessible_mode_hit = new Gson().fromJson(textConfigBean.getCk25(), RecoverPageConfigBean.ConfigStringBean.class);
        tv_hit.setText(customer_service.getWarning_text());
    }

    @Override
    public void showGetRecoverStatus(int recoverStatus) {
        // Types 14 and 15 ask for ck28 instead of ck10. The banner layout is shown unless the
        // device is isXiaomi, checkMode() is false and the type is not 14; that case shows the
        // backup layout and loads the backup file list.
        this.recoverStatus = recoverStatus;
        if (recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG || recover_type == ChatConstants.RECOVER_TYPE_QQ_FRIEND) {
            mPresenter.getTextConfig("ck28,ck11,ck12,ck13,ck20,ck25");
        } else {
            mPresenter.getTextConfig("ck10,ck11,ck12,ck13,ck20,ck25");
        }
        String s = "recoverStatus:" + recoverStatus;
        if (!RomUtils.isXiaomi() || SimplifyUtil.checkMode() || recover_type == ChatConstants.RECOVER_TYPE_QQ_MSG) {
            rl_recover_mid.setVisibility(View.VISIBLE);
            ll_back_main.setVisibility(View.GONE);
            tv_hit.setVisibility(View.VISIBLE);
            mPresenter.getBannerData();
        } else {
            rl_recover_mid.setVisibility(View.GONE);
            ll_back_main.setVisibility(View.VISIBLE);
            tv_hit.setVisibility(View.INVISIBLE);
            mPresenter.getBackUpFileList(false);
        }
    }

    /**
     * 支付成功回调
     */
    @Override
    public void showPayCallback() {
        // Queries the order saved in showMakeOrder; the answer arrives in
        // showCallbackGetOrderDetail.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showBannerData(List<GetAdBean> banners) {
        // The image loader casts each item back to GetAdBean, so setImages must only get GetAdBean
        // items.
        bannerList = banners;
        banner.setImages(banners);
        banner.start();
    }

    private void initBanner() {
        // Pages flip every 4000 ms.
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // Rounds the banner corners to 8 dp; setClipToOutline makes that outline clip the content.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(8));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Posted so it runs after layout, when getWidth() is no longer 0. Height keeps a 1005:420
        // ratio, multiplied before dividing so integer math doesn't truncate: width 1080 gives
        // 1080 * 420 / 1005 = 451. The cast needs the banner's parent to be a LinearLayout.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                int height = width * 420 / 1005;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean bean = (GetAdBean) path;
                Glide.with(context).load(bean.getPic_url()).into(imageView);
            }
        });
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> wxUserBeans) {
        String s = "list.size():" + wxUserBeans.size();
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(wxUserBeans));
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        // Only the first price entry is used. An empty list leaves goodsid unchanged. The old
        // price gets "元" and a strike-through; the true price shows bare in tv_price and inside
        // the pay button text.
        if (ListUtils.isNullOrEmpty(goodListBean.getGoods_price_array())) {
            showToast("获取商品列表失败");
            return;
        }
        GoodListBean.GoodsPriceArrayBean item = goodListBean.getGoods_price_array().get(0);
        goodsid = item.getGoods_id();
        tv_price.setText(item.getGoods_true_price());
        tv_pay_old_price.setText(item.getGoods_price() + "元");
        tv_pay_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_pay_old_price.getPaint().setAntiAlias(true);
        tv_check_pay.setText("确定支付（¥" + item.getGoods_true_price() + "）");
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
        // Only pay_status 2 opens CheckRecoverActivity and hides the pay panel; any other status
        // leaves the panel open.
        if (callbackGetOrderDetailBean.getPay_status() == 2) {
            startActivity(CheckRecoverActivity.class);
            ll_check_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBackUpFileList(List<BackUpFileBean> backUpFileBeans) {
        String s = "list.size():" + backUpFileBeans.size();
        // list is replaced even when empty, so the history button then reports no records. A
        // non-empty list opens the picker at once and switches to the backup layout.
        list = backUpFileBeans;
        if (backUpFileBeans.size() > 0) {
            showFileListDialog();
            ll_back_main.setVisibility(View.VISIBLE);
            rl_recover_mid.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBackUpSuccess() {
        // Marks the last step; changStepUi also rebuilds the tutorial pages.
        currentStep = 3;
        changStepUi();
    }

    private void showWifiDialog() {
        // The dialog is reused; its texts and listener are reset on each show. Confirm opens the
        // system Wi-Fi settings.
        if (null == wifiDialog) {
            wifiDialog = new ConfirmDialog(this);
        }
        wifiDialog.setTitle("提示");
        wifiDialog.setMessage("恢复过程中需手机保持WiFi连接状态且中途不能切换网路，否则可能造成恢复失败！请先连接WiFi。");
        wifiDialog.setConfirmText("去设置");
        wifiDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                wifiDialog.dismiss();
                startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        });
        wifiDialog.show();
    }

    private void showRecoverFaileDialog() {
        // Shown when Client.backupApp is not installed; confirming closes this screen.
        if (null == singleBtnDialog) {
            singleBtnDialog = new ConfirmDialog(this);
        }
        singleBtnDialog.setTitle("提示");
        singleBtnDialog.setMessage("很遗憾，经初步检测，您的微信数据已彻底丢失，无法恢复");
        singleBtnDialog.setConfirmText("我知道了");
        singleBtnDialog.setOnConfirmListener(() -> finish());
        singleBtnDialog.show();
    }

    private void showQuestionDialog() {
        if (null == checkRecoverDialog) {
            checkRecoverDialog = new CheckRecoverPop(this);
        }
        checkRecoverDialog.setData(checkConfigBean, recover_type);
        // A recheck skips the score gate. Otherwise the score must be strictly greater than
        // enable_recover_score; an equal score shows the result dialog instead.
        checkRecoverDialog.setListener((recoverSuccessRate, ext_param, isReCheck) -> {
            if (isReCheck) {
                nextStep(ext_param);
            } else {
                if (recoverSuccessRate > checkConfigBean.getEnable_recover_score()) {
                    nextStep(ext_param);
                } else {
                    showCheckResultDialog(ext_param);
                }
            }
        });
        checkRecoverDialog.showPopupWindow();
    }

    private void showCheckResultDialog(String ext_param) {
        // Returns silently while ck20 hasn't produced no_recovery_explain, so nothing happens and
        // the user stays here. The dialog's button still leads to the order page.
        if (null == no_recovery_explain) {
            return;
        }
        if (null == checkResultDialog) {
            checkResultDialog = new CheckResultDialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep(ext_param);
            }
        });
        checkResultDialog.setContent(no_recovery_explain);
        checkResultDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Same as the nav back buttons: opens main tab 0, then finishes.
        PackageSchemeRouter.openMainTab(this, 0);
        finish();
    }

    public static Bundle setParams(String title, boolean isStatusDark, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        bundle.putInt(KEY_FOR_RECOVER_TYPE, type);
        return bundle;
    }

    /**
     * Omits the recover type, so getBundleData reads it as 0.
     */
    public static Bundle setParams(String title, boolean isStatusDark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        return bundle;
    }

    /**
     * 支付宝支付业务
     */
    public void aliPay(final String payInfo) {
        // PayTask.pay blocks until the payment page returns, so it runs inside the stream. The
        // subscription is kept so onDestroy can dispose it and no result reaches a destroyed
        // activity.
        aliPayDisposable = Observable.just(payInfo)
                .map(it -> new PayTask(mActivity).pay(it, true)).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String s) {
                        aliBackResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }

    private void destroyAliPay() {
        if (null != aliPayDisposable && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * 支付宝支付回调
     */
    public void aliBackResult(String result) {
        // Only "9000" calls paySuccessTime; "4000", "4001" and "6002" show their toasts and any
        // other status shows nothing.
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultStatus();
        if (resultInfo.equals("9000")) {
            mPresenter.paySuccessTime();
        } else {
            if (resultInfo.equals("4000")) {
                showToast(getString(R.string.toast_no_alipay));
            } else if (resultInfo.equals("4001")) {
                showToast(getString(R.string.toast_alipay_erro));
            } else if (resultInfo.equals("6002")) {
                showToast(getString(R.string.toast_network));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the pending payment stream and stops the polling timer before the base class
        // tears down.
        destroyAliPay();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
