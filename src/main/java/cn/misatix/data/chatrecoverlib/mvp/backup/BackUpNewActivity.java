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
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverGuideDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxCustomerDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.popwindow.CheckRecoverPop;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.FreeWxOrderActivity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderActivity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxCoderListActivity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Backup-and-recover screen. The flow advances through currentStep 0..3: overlay permission,
 * accessibility service, backup running, backup done. Each step rebuilds the tutorial pager, and
 * payment runs through the pay_channel codes "1" and "2".
 */
public class BackUpNewActivity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public String title = "微信聊天记录恢复";
    public boolean isStatusDark = true;
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarCenter1;
    public TextView tvBackup;
    public Banner banner;
    public LinearLayout llBackUp;
    public MyPagerContainer pagerContainer;
    public ViewPager viewPager;
    public ImageViewPagerAdapter adapter;
    public List<Integer> drawablelist = new ArrayList<>();
    public LinearLayout llIndicator;
    public int recover_type;
    public RelativeLayout rl_recover_mid;
    public LinearLayout ll_back_main;
    public TextView tv_hit;
    public WxCustomerDialog wxCustomerDialog;
    public int currentStep = 0;
    public ImageView iv_step_1;
    public ImageView iv_step_2;
    public ImageView iv_step_3;
    public ImageView iv_step_4;
    public TextView tv_step_1;
    public TextView tv_step_2;
    public TextView tv_step_3;
    public TextView tv_step_4;

    public TextView tv_button_text;
    public ImageView iv_contatc_engineer;
    public TextView tv_recover_des;
    public LinearLayout ll_check_pay;
    public List<GetAdBean> bannerList = new ArrayList<>();
    public TextView tv_setp_nums;
    public ConfirmDialog wifiDialog;
    public TextView tv_contact_service;
    public String service_url;
    public MyLabelsView labelsView;
    public RecoverPageConfigBean configBean;
    public RecoverPageCheckConfigBean checkConfigBean;
    public CheckRecoverPop checkRecoverDialog;
    public String goodsid;
    public TextView tv_pay_content;
    public TextView tv_price;
    public TextView tv_pay_old_price;
    public TextView tv_check_pay;
    public TextView tv_pay_hit;
    public TextView tv_pay_ali;
    public TextView tv_pay_wx;
    public ImageView iv_pay_ali;
    public ImageView iv_pay_wx;
    public String pay_channel = "2";
    public String orderNo;
    public BaseObserver<String> aliPayDisposable;
    public BackUpFileListDialog dialog;
    public ImageView iv_navigation_bar_right;
    public ConfirmDialog singleBtnDialog;

    /**
     * Without recover_type, getInt later falls back to 0. No questionnaire case in onClick matches
     * 0, so the contact button goes straight to nextStep.
     */
    public static Bundle setParams(String title, boolean isStatusDark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        return bundle;
    }

    public static Bundle setParams(String title, boolean isStatusDark,int  recover_type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up_new;
    }


    /**
     * A bundle without KEY_TITLE sets title to "", not to the field default. The defaults stay
     * only when there are no extras at all.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE, "");
            isStatusDark = bundle.getBoolean(KEY_FOR_DARK, true);
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }


    /**
     * getBundleData must run first, because isStatusDark and title are read right after. The title
     * is set after initView because initView clears both title views to "".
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
    public void initEventAndData() {
        // getBussinessConfig is asked for again in showGetRecoverStatus, so the page config can
        // arrive twice; each arrival overwrites configBean.
        mPresenter.getRecoverPageStatus();

        mPresenter.getBussinessConfig1();

        mPresenter.getBussinessConfig();
    }

    private void initView() {
        ivNavigationBarLeft = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter1 = (TextView) findViewById(R.id.tv_navigation_bar_center1);

        tvBackup = (TextView) findViewById(R.id.tv_backup);
        llBackUp = (LinearLayout) findViewById(R.id.ll_back_up);
        pagerContainer = (MyPagerContainer) findViewById(R.id.pagerContainer);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        iv_step_1 = (ImageView) findViewById(R.id.iv_step_1);
        iv_step_2 = (ImageView) findViewById(R.id.iv_step_2);
        iv_step_3 = (ImageView) findViewById(R.id.iv_step_3);
        iv_step_4 = (ImageView) findViewById(R.id.iv_step_4);
        tv_step_1 = (TextView) findViewById(R.id.tv_step_1);
        tv_step_2 = (TextView) findViewById(R.id.tv_step_2);
        tv_step_3 = (TextView) findViewById(R.id.tv_step_3);
        tv_step_4 = (TextView) findViewById(R.id.tv_step_4);
        tv_recover_des = (TextView) findViewById(R.id.tv_recover_des);
        llIndicator = (LinearLayout) findViewById(R.id.ll_indicator);
        rl_recover_mid = (RelativeLayout) findViewById(R.id.rl_recover_mid);
        ll_back_main = (LinearLayout) findViewById(R.id.ll_back_main);
        tv_hit = (TextView) findViewById(R.id.tv_hit);
        tv_button_text = (TextView) findViewById(R.id.tv_button_text);
        iv_contatc_engineer = (ImageView) findViewById(R.id.iv_contatc_engineer);
        ll_check_pay = (LinearLayout) findViewById(R.id.ll_check_pay);
        banner = (Banner) findViewById(R.id.banner);
        tv_setp_nums = (TextView) findViewById(R.id.tv_setp_nums);
        tv_contact_service = (TextView) findViewById(R.id.tv_contact_service);
        labelsView = (MyLabelsView) findViewById(R.id.labelview);
        tv_pay_content = (TextView) findViewById(R.id.tv_pay_content);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_pay_old_price = findViewById(R.id.tv_pay_old_price);
        tv_check_pay = findViewById(R.id.tv_check_pay);
        tv_pay_hit = findViewById(R.id.tv_pay_hit);
        tv_pay_ali = findViewById(R.id.tv_pay_ali);
        tv_pay_wx = findViewById(R.id.tv_pay_wx);
        iv_pay_ali = findViewById(R.id.iv_pay_ali);
        iv_pay_wx = findViewById(R.id.iv_pay_wx);
        iv_navigation_bar_right = findViewById(R.id.iv_navigation_bar_right);
        iv_navigation_bar_right.setOnClickListener(this);
        boolean mid_service_on = (boolean) SPCommonUtil.get("mid_service_on", false);
        iv_navigation_bar_right.setVisibility(mid_service_on ? View.VISIBLE : View.GONE);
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

        // Must be initialised before startSerivce hands a step class to AblStepHandler. With a
        // 10000 ms window polled every 200 ms, a view lookup gets about 50 tries.
        AblConfig.Builder().setLogTag("打印")
                .setStepMsgDelayMillis(400L)
                .setFindViewMillisInFuture(10000L)
                .setFindViewCountDownInterval(200L)
                .build()
                .init();

        DBUtils.init(this);

        // The first step is skipped when overlay permission was already granted before the screen
        // opened.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            currentStep = 0;
        } else {
            currentStep = 1;
        }
        // changStepUi also builds the pager and indicator, so it must run after all views above
        // are bound.
        changStepUi();
        initBanner();
    }

    private void initBanner() {
        int delayTime = 4000;
        banner.setDelayTime(delayTime);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // Clips the banner to 8dp rounded corners; the outline only takes effect together with
        // setClipToOutline(true).
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(8));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Width is only known after layout, hence the post. Height keeps a 1005:420 ratio with
        // integer division, e.g. width 1080 gives 1080*420/1005 = 451.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                int height = width * 420 / 1005;
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                mLayoutParams.width = width;
                mLayoutParams.height = height;
                banner.setLayoutParams(mLayoutParams);
            }
        });
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Entries given to banner.setImages must be GetAdBean, or this cast throws;
                // showBannerData is the only feeder here.
                GetAdBean banner = (GetAdBean) path;
                Glide.with(context)
                        .load(banner.getPic_url())
                        .into(imageView);
            }
        });
    }

    /**
     * Each case marks every earlier step done and highlights the current one. No case resets
     * views, so the marks only ever accumulate. Values outside 0..3 change no step views but still
     * rebuild the pager.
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

    /**
     * Step 0 shows one overlay page. Later steps show four pages for the HarmonyOS branch, three
     * for other RomUtils.isHuawei devices, and four for RomUtils.isXiaomi. Any other ROM gets an
     * empty list, which hides the indicator and shows "0 steps".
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
                .setMinScale(0.2f)
                .setSpacing(0)
                .setRotation(0)
                .build();

        adapter = new ImageViewPagerAdapter(BackUpNewActivity.this, drawablelist);
        viewPager.setAdapter(adapter);
        // With at most four pages, a limit of 3 keeps every tutorial page alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        initIndicator();
        // An index past the indicator children gives a null child; the catch absorbs the resulting
        // exception so paging keeps working.
        pagerContainer.setPageSelectListener(index -> {
            try {
                ImageView iv = (ImageView) llIndicator.getChildAt(index);
                iv.setImageResource(R.drawable.shape_dot_green);
                if (currentIv != null) {
                    currentIv.setImageResource(R.drawable.shape_dot_gray);
                }
                currentIv = iv;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewPager.setCurrentItem(0);

    }

    /**
     * The first dot starts green and becomes currentIv, which the page listener later turns gray.
     * Dots are 8dp with 6dp spacing and are hidden when there are fewer than two pages.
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
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            if (i != 0) {
                params.leftMargin = ConvertUtils.dp2px(6);
                iv.setImageResource(R.drawable.shape_dot_gray);
            } else {
                iv.setImageResource(R.drawable.shape_dot_green);
                currentIv = iv;
            }
            iv.setLayoutParams(params);
            llIndicator.addView(iv);
        }
    }

    public ImageView currentIv;

    @Override
    public void inject() {
        if (mPresenter == null)
            mPresenter = new BackUpPresenter();
    }

    /**
     * Back always returns to main tab 0 instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        PackageSchemeRouter.openMainTab(this, 0);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so dialogs, orders and pages are not opened twice.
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
            String permission = "PermissionUtils.isGrantedDrawOverlays():" + PermissionUtils.isGrantedDrawOverlays();

            // Checks are ordered: backup app installed, WiFi, overlay permission, free storage,
            // then the hint dialog. Each failed check stops the click.
            if (!AppUtils.isAppInstalled(Client.backupApp)) {
                //备份大师没安装提醒
                showRecoverFaileDialog();
                return;
            }

            if(!NetworkUtils.isWifiConnected()){
                //wifi状态提醒
                showWifiDialog();
                return;
            }

            // At step 0 the tap only requests the overlay permission; the storage check and backup
            // wait for the next tap.
            if (currentStep==0){
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {

                    @Override
                    public void onGranted() {
                        // Re-reads the real permission state instead of trusting the callback
                        // before moving to step 1.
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
            long availBytes = SDCardUtils.getExternalAvailableSize();
            //存储内存提醒
            if (availBytes < 1.5 * 1024 * 1024 * 1024) { //设备可用内存小于1.5G提醒
                showToast("没有足够储存空间，请清理后再使用");
                return;
            }

            showBackUpHitDialogDialog();
        } else if (v.getId() == R.id.tv_refresh) {
            mPresenter.getRecoverPageStatus();
        } else if (v.getId() == R.id.ll_contact) {
            // Needs checkConfigBean to be loaded; a tap before that does nothing. Only
            // recover_type 2, 3 and 14 can show the questionnaire, and only when that type's form
            // list is non-empty.
            if (checkConfigBean == null) return;
            boolean is_show_form = false;
            switch (recover_type){
                case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2());
                    break;
                case ChatConstants.RECOVER_TYPE_WX_MSG:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
                    break;
                case ChatConstants.RECOVER_TYPE_QQ_MSG:
                    is_show_form =  !ListUtils.isNullOrEmpty(checkConfigBean.getForm_14());
                    break;
            }

            String is_show_form_s = "checkConfigBean.isIs_show_form():" + is_show_form;
            if (is_show_form) {
                showQuestionDialog();
            } else {
                nextStep("");
            }
        } else if (v.getId() == R.id.tv_contact_service) {
            // Needs configBean from showGetBussinessConfigSuccess; a tap before that does nothing.
            if (configBean == null) return;
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl(configBean.getCustomer_service().getCustomer_service_url()), "工程师"));
        } else if (v.getId() == R.id.iv_check_pay_close || v.getId() == R.id.sp_dialog) {
            ll_check_pay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_pay_ali) {
            // "2" selects Alipay and "1" WeChat; showMakeOrder branches on the same strings. "2"
            // is also the field default.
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
            // Ordering requires login. goodsid comes from showGoodsList and stays null until that
            // succeeds.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            mPresenter.makeOrderOfCoder(goodsid, pay_channel);
        }else if (v.getId() == R.id.iv_navigation_bar_right) {
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl((String) SPCommonUtil.get("mid_service_url","")), (String) SPCommonUtil.get("mid_service_title","")));
        }


    }

    public List<BackUpFileBean> list = new ArrayList<>();
    public BackUpFileBean selectBackUpFileBean;
    @Override
    public void showBackUpFileList(List<BackUpFileBean> list) {
        String s = "list.size():" + list.size();
        this.list = list;
        if (list.size() > 0) {
            showFileListDialog();
            ll_back_main.setVisibility(View.VISIBLE);
            rl_recover_mid.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built once. The click reads the field list at tap time, so later replacements
     * of list are picked up.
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

    @Override
    public void showBackUpSuccess() {
        currentStep = 3;
        changStepUi();
    }

    @Override
    public void showBannerData(List<GetAdBean> list) {
        bannerList = list;
        banner.setImages(bannerList);
        banner.start();
    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean bean) {

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean configBean) {
        this.configBean = configBean;
        tv_recover_des.setText("");
        for (String s : configBean.getRecovery_explain().getContent()) {
            tv_recover_des.append(s + "\n\n");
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
    public void showTextConfig(TextConfigBean configBean) {

    }

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean checkConfigBean) {
        String s = "checkConfigBean:" + new Gson().toJson(checkConfigBean);
        this.checkConfigBean = checkConfigBean;
    }

    /**
     * isnext skips scoring. Otherwise the score must be strictly above getEnable_recover_score; an
     * equal score goes to the result dialog.
     */
    private void showQuestionDialog() {
        if (checkRecoverDialog == null) {
            checkRecoverDialog = new CheckRecoverPop(this);
        }
        checkRecoverDialog.setData(checkConfigBean, recover_type);
        checkRecoverDialog.setListener((score, wxid, isnext) -> {
            if (isnext) {
                nextStep(wxid);
                return;
            }
            if (score > this.checkConfigBean.getEnable_recover_score()) {
                nextStep(wxid);
            } else {
                showCheckResultDialog(wxid);
            }
        });
        checkRecoverDialog.showPopupWindow();
    }

    public CheckResultDialog checkResultDialog;
    /**
     * Shows the no-recovery explanation from configBean; confirming still continues through
     * nextStep.
     */
    private void showCheckResultDialog(String wxid) {
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep(wxid);
            }
        });
        checkResultDialog.setContent(configBean.getNo_recover_explain().getContent());
        checkResultDialog.show();
    }

    /**
     * checkMode always goes to the coder list. Otherwise status 1 and any unknown status also go
     * there, 2 goes to the paid order, 3 to the free order, and 4 does nothing.
     */
    private void nextStep(String wxid) {
        if (SimplifyUtil.checkMode()) {
            startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(wxid, recover_type, configBean));
            return;
        }
        int status = configBean.getRecover_way_page_status().getStatus();
        switch (status) {
            case 1:
            default:
                startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(wxid, recover_type, configBean));
                break;
            case 2:
                startActivity(PayWxOrderActivity.class, PayWxOrderActivity.setParams(recover_type, wxid, configBean));
                break;
            case 3:
                startActivity(FreeWxOrderActivity.class, FreeWxOrderActivity.setParams(recover_type, wxid, configBean));
                break;
            case 4:

                break;
        }
    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }


    private void showWxDialog(String type) {
        if (wxCustomerDialog == null) {
            wxCustomerDialog = new WxCustomerDialog(BackUpNewActivity.this);
        }
        wxCustomerDialog.setContent(type);
        wxCustomerDialog.show();
    }

    @Override
    public void showWxLoadingCustomDialog(String type) {
        showWxDialog(type);
    }

    @Override
    public void showWxBackResult(int code) {
        if (code == 0) {
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void dismissWxCustomDialog() {
        if (wxCustomerDialog != null) {
            wxCustomerDialog.dismiss();
        }
    }

    /**
     * Only the first price entry is used; an empty array leaves goodsid and prices unset.
     */
    @Override
    public void showGoodsList(GoodListBean mGoodListBean) {
        //获取商品成功
        if (ListUtils.isNullOrEmpty(mGoodListBean.getGoods_price_array())) {
            showToast("获取商品列表失败");
            return;
        }
        GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean = mGoodListBean.getGoods_price_array().get(0);
        goodsid = goodsPriceArrayBean.getGoods_id();
        tv_price.setText(goodsPriceArrayBean.getGoods_true_price());
        tv_pay_old_price.setText(goodsPriceArrayBean.getGoods_price() + "元");
        tv_pay_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中划线
        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
        // switched back on after the strike-through.
        tv_pay_old_price.getPaint().setAntiAlias(true);//抗锯齿
        tv_check_pay.setText("确定支付（¥" + goodsPriceArrayBean.getGoods_true_price() + "）");
    }

    @Override
    public void showMakeOrder(MakeOrderBean mMakeOrderBean, String type) {
        // orderNo is kept for showPayCallback, which queries the order by it. A type other than
        // "1" or "2" starts no payment.
        orderNo = mMakeOrderBean.getOrder_sn();
        if (type.equals("1")) { //微信
            payWXPay(mMakeOrderBean.getUrl());
        } else if (type.equals("2")) {//支付宝
            aliPay(mMakeOrderBean.getUrl());
        }
    }

    private void payWXPay(String pay_param) {
        // Expects "key=value&key=value". Pairs with an empty key are skipped, and an empty map
        // sends no request.
        String[] payArr = pay_param.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < payArr.length; i++) {
            String[] keyValue = payArr[i].split("=");
            if (!TextUtils.isEmpty(keyValue[0])) {
                map.put(keyValue[0], keyValue[1]);
            }
        }
        if (map.size() > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq request = new PayReq();
            request.appId = map.get("appid");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.packageValue = map.get("package");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            api.sendReq(request);
        }
    }

    @Override
    public void showPayCallback() {
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean mCallbackGetOrderDetailBean) {
        // Only pay_status 2 leaves the pay panel and opens the result page; any other status
        // leaves the panel open.
        if (mCallbackGetOrderDetailBean.getPay_status() == 2) {
            //支付成功 直接跳转结果页
            startActivity(CheckRecoverActivity.class);
            ll_check_pay.setVisibility(View.GONE);
        }
    }

    /**
     * PayTask.pay blocks until the payment UI returns, so it runs inside map rather than on the
     * click. The thread comes from RxUtils.rxSchedulerHelper. The disposable is kept so onDestroy
     * can drop the result.
     */
    public void aliPay(final String payInfo) {
        aliPayDisposable = Observable.just(payInfo)
                .map(param -> {
                    PayTask alipay = new PayTask(mActivity);
                    String resultStr = alipay.pay(param, true);
                    return resultStr;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String payResult) {
                        aliBackResult(payResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });

    }


    public void aliBackResult(String result) {
        PayResult payResult = new PayResult(result);
        String resultInfo = payResult.getResultStatus();

        // Only 9000 records success. 6001 and any unlisted code show nothing.
        if (resultInfo.equals("9000")) {
            mPresenter.paySuccessTime();
        } else {
            if (resultInfo.equals("4000")) {
                showToast(getString(R.string.toast_no_alipay));
            } else if (resultInfo.equals("4001")) {
                showToast(getString(R.string.toast_alipay_erro));
            } else if (resultInfo.equals("6001")) {
            } else if (resultInfo.equals("6002")) {
                showToast(getString(R.string.toast_network));
            }
        }
    }

    public Timer timer;
    public BackUpHitDialog backUpHitDialog;
    public RecoverGuideDialog recoverGuideDialog;

    /**
     * Silently does nothing until configBean has loaded. The dialog is reused, and showing it 200
     * ms later via postDelayed lets the click finish first.
     */
    private void showBackUpHitDialogDialog() {
        if (configBean == null) return;
        if (backUpHitDialog == null) {
            backUpHitDialog = new BackUpHitDialog(this);
        }
        backUpHitDialog.setTitle(configBean.getAccessible_mode_hit().getTitle());
        backUpHitDialog.setContent(configBean.getAccessible_mode_hit().getContent_html());
        backUpHitDialog.setListener(new RecoverGuideDialog.ClickStartListener() {
            @Override
            public void onClickStart(View view) {
                startBackUp();
            }
        });
        tvBackup.postDelayed(() -> backUpHitDialog.show(), 200);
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
     * If the service is not on yet, the user is sent to the accessibility settings and the state
     * is polled every 2 s, first after 2 s. The step advances to 2 once the service is on, at
     * once or through the poll.
     */
    private void startBackUp() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleMode");
        if (isAccessibilitySettingsOn()) {
            startSerivce();
            currentStep = 2;
            changStepUi();
        } else {
            AblUtil.openAccessibilitySettings();
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    String abl_on = "进入计时器" + AblUtil.isAccessibilityServiceOpen(BackUpNewActivity.this);
                    if (isAccessibilitySettingsOn()) {
                        startSerivce();
                        // The timer thread cannot touch views, so the step change goes through
                        // runOnUiThread.
                        runOnUiThread(() -> {
                            currentStep = 2;
                            changStepUi();
                        });
                        // A cancelled Timer cannot take new tasks, so the field is nulled and the
                        // next call builds a fresh one.
                        timer.cancel();
                        timer = null;
                    }
                }
            }, 2000, 2000);
        }
    }

    /**
     * The step class is set before setStop(false), and both before the first message. The
     * RomUtils.isHuawei branch starts at message 100, the Xiaomi branch at 1 after 2000 ms, and
     * the Oppo branch at 1 immediately. Other ROMs start nothing.
     */
    private void startSerivce() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleModeSucceed");
        String isHuawei = "RomUtils.isHuawei():" + RomUtils.isHuawei();
        // 华为无障碍
        if (RomUtils.isHuawei()) {
            HuaWei10Step step = new HuaWei10Step();
            step.setContext(BackUpNewActivity.this);
            step.setTitle(title);
            step.setStatusDark(isStatusDark);
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(100);
        }
        // 小米无障碍
        else if (RomUtils.isXiaomi()) {
            XiaoMiStep step = new XiaoMiStep();
            step.setContext(BackUpNewActivity.this);
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);

            AblStepHandler.sendMsg(1, 2000);
        }
        // OPPO 无障碍
        else if (RomUtils.isOppo()) {
            OppoStep step = new OppoStep();
            step.setContext(BackUpNewActivity.this);
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1);
        }
    }

    /**
     * 检测是否开启辅助
     */
    private boolean isAccessibilitySettingsOn() {
        // True only when accessibility is globally enabled (1) and the colon-separated service
        // list holds "package/canonical class name", compared ignoring case. A missing list gives
        // false.
        int accessibilityEnabled = 0;
        final String service = getPackageName() + "/" + AblService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (1 == accessibilityEnabled) {
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

            String settingValue = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reused dialog; confirming opens the system WiFi settings.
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
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        wifiDialog.show();
    }

    /**
     * Shown when the backup app is not installed; confirming closes this screen.
     */
    private void showRecoverFaileDialog() {
        if (singleBtnDialog == null) {
            singleBtnDialog = new ConfirmDialog(this);
        }
        singleBtnDialog.setTitle("提示");
        singleBtnDialog.setMessage("很遗憾，经初步检测，您的微信数据已彻底丢失，无法恢复");
        singleBtnDialog.setConfirmText("我知道了");
        singleBtnDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        singleBtnDialog.show();
    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> list) {
        String s = "list.size():" + list.size();
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(list));
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    public int recoverStatus = 0;
    /**
     * Xiaomi outside checkMode shows the backup panel and loads existing backup files without the
     * hint. Every other case shows the recovery panel and loads banners.
     */
    @Override
    public void showGetRecoverStatus(int status) {
        recoverStatus = status;
        mPresenter.getBussinessConfig();
        String s = "recoverStatus:" + recoverStatus;
        if(RomUtils.isXiaomi() && !SimplifyUtil.checkMode()) {
            rl_recover_mid.setVisibility(View.GONE);
            ll_back_main.setVisibility(View.VISIBLE);
            tv_hit.setVisibility(View.INVISIBLE);
            mPresenter.getBackUpFileList(false);
        } else {
            rl_recover_mid.setVisibility(View.VISIBLE);
            ll_back_main.setVisibility(View.GONE);
            tv_hit.setVisibility(View.VISIBLE);
            mPresenter.getBannerData();
        }
    }

    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * Disposed before super so a late Alipay result is not delivered to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        destroyAliPay();
        if (timer != null) {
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
