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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.ConfirmDialog;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import com.blankj.utilcode.util.ConvertUtils;
import io.reactivex.Observable;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.PagerEffect;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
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

public class BackUpNewV2Activity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarCenter1;
    public TextView tvBackup;
    public LinearLayout llBackUp;
    public Timer timer;
    public String title = "微信聊天记录恢复";
    public boolean isStatusDark = true;
    public BackUpHitDialog backUpHitDialog;
    public ViewPager viewPager;
    public ImageView iv_step_1;
    public ImageView iv_step_2;
    public ImageView iv_step_3;
    public ImageView iv_step_4;
    public TextView tv_step_1;
    public TextView tv_step_2;
    public TextView tv_step_3;
    public TextView tv_step_4;
    public LinearLayout llIndicator;
    public ImageViewPagerAdapter adapter;
    public int recover_type;
    public List<Integer> drawablelist = new ArrayList<>();
    public int currentStep = 0;
    public RecoverGuideDialog recoverGuideDialog;
    public ConfirmDialog wifiDialog;
    public BackUpFileBean selectBackUpFileBean;
    public WxCustomerDialog wxCustomerDialog;
    public MyPagerContainer pagerContainer;
    public RelativeLayout rl_recover_mid;
    public LinearLayout ll_back_main;
    public ImageView iv_contatc_engineer;
    public TextView tv_hit;
    public TextView tv_button_text;
    public ConfirmDialog singleBtnDialog;
    public Banner banner;
    public List<GetAdBean> bannerList = new ArrayList<>();

    public RecoverPageCheckConfigBean checkConfigBean;
    public TextView tv_setp_nums;
    public String orderNo;
    public BaseObserver<String> aliPayDisposable;
    public TextView tv_contact_service;

    public List<BackUpFileBean> list = new ArrayList<>();
    public String pay_channel = "2"; //支付类型
    public int recoverStatus = 0;
    public ImageView iv_navigation_bar_right;

    public BackUpFileListDialog dialog;
    public String service_url;
    public RecyclerView rv_recover;
    public RecyclerView rv_explain;

    public RecoverSceneAdapter sceneAdapter;
    public RecoverExplainV1Adapter explainAdapter;
    public RecoverPageConfigBean configBean;

    public String goodsid;

    public TextView tv_pay_content;
    public TextView tv_price;
    public TextView tv_pay_old_price;
    public TextView tv_check_pay;
    public TextView tv_pay_hit;
    public TextView tv_pay_ali;
    public TextView tv_pay_wx;
    public ImageView iv_pay_ali;
    public CheckRecoverPop checkRecoverDialog;
    public CheckResultDialog checkResultDialog;
    public LinearLayout ll_check_pay;
    public ImageView iv_pay_wx;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up_new_v2;
    }

    public static Bundle setParams(String title, boolean isStatusDark, int recoverType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recoverType);
        return bundle;
    }

    public static Bundle setParams(String title, boolean isStatusDark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isStatusDark);
        return bundle;
    }

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // When extras exist but lack a title, the title becomes "" rather than the default. A
            // bundle from the two-argument setParams leaves recover_type at 0.
            title = extras.getString(KEY_TITLE, "");
            isStatusDark = extras.getBoolean(KEY_FOR_DARK, true);
            recover_type = extras.getInt(KEY_FOR_RECOVER_TYPE);
        }

    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BackUpPresenter();
        }
    }

    @Override
    public void initToolbar() {
        getBundleData();
        //初始化透明的statusBar
        StatusBarUtil.setTransparentStatusBar(this);
        //设置statusBar文字颜色
        changStatusDark(isStatusDark);
        // initView clears both title views, so the titles must be set after it.
        initView();
        tvNavigationBarCenter.setText(title);
        tvNavigationBarCenter1.setText(title);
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
        rv_recover = findViewById(R.id.rv_recover);
        rv_explain = findViewById(R.id.rv_explain);
        rv_recover.setLayoutManager(new GridLayoutManager(this, 4));
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        explainAdapter = new RecoverExplainV1Adapter();
        sceneAdapter = new RecoverSceneAdapter();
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
        boolean isShow = (boolean) SPCommonUtil.get("mid_service_on", false);
        iv_navigation_bar_right.setVisibility(isShow ? View.VISIBLE : View.GONE);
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
        // Each view lookup polls every 200 ms for up to 10 * 1000 = 10,000 ms, which is at most 50
        // checks, and steps are spaced 400 ms apart.
        AblConfig.Builder()
                .setLogTag("打印")// 设置日志 TAG
                .setStepMsgDelayMillis(400)//步骤间延迟的毫秒数
                .setFindViewMillisInFuture(10 * 1000)//寻找View的最大耗时
                .setFindViewCountDownInterval(200)//检查view是否存在的间隔
                .build()
                .init();
        DBUtils.init(this);
        // Resumes at step 1 when PermissionUtils.isGrantedDrawOverlays() is already true on entry; otherwise it
        // starts at step 0.
        currentStep = PermissionUtils.isGrantedDrawOverlays() ? 1 : 0;
        changStepUi();
        initBanner();

    }

    private void initBanner() {
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        // Corners are rounded to 8 dp by the outline, which takes effect only because
        // setClipToOutline(true) follows.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                // Height keeps a 1005:420 ratio of the measured width; for example, 1080 px wide
                // gives 1080 * 420 / 1005 = 451 px with integer division. It runs in post()
                // because the width is 0 until layout has happened.
                int height = width * 420 / 1005;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                params.width = width;
                params.height = height;
                banner.setLayoutParams(params);
            }
        });
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                final GetAdBean bannerBean = (GetAdBean) path;
                Glide
                        .with(context)
                        .load(bannerBean.getPic_url())
                        .into(imageView);
            }
        });

    }

    @Override
    public void initEventAndData() {
        // Xiaomi outside check mode starts on the backup panel and loads backup files; every other
        // device starts on the middle panel and loads banners.
        if (RomUtils.isXiaomi() && !SimplifyUtil.checkMode()) {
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
        mPresenter.getRecoverPageStatus();
        mPresenter.getBussinessConfig1();
        mPresenter.getBussinessConfig();
    }

    /**
     * currentStep is 0 to 3 and only ever moves forward. Each case marks the earlier steps done
     * but never restores them, so lowering currentStep would leave stale check marks. Other values
     * change no step view but still rebuild the pager.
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
                // Step 2 sets no button text, so tvBackup keeps whatever text the previous step
                // left.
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
        // Every call rebuilds the tutorial list, adapter and dots and attaches a new
        // PagerEffect, so the pager always matches the current step.
        initViewPager();
    }

    @Override
    public void onClick(View view) {
        if (isFastRepeatClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_navigation_bar_left || i == R.id.iv_navigation_bar_left1) {
            PackageSchemeRouter.openMainTab(this, 0);
            finish();

        } else if (i == R.id.tv_backup_list) {
            if (list.size() > 0) {
                showFileListDialog();
            } else {
                ToastUtil.show("暂无历史记录");
            }

        } else if (i == R.id.ll_back_up) {
            // The checks run in a fixed order: backup app installed, then the network check, then
            // the step. A missing backup app finishes the activity through the dialog before
            // anything else is tried.
            String overlayLog = "PermissionUtils.isGrantedDrawOverlays():" + PermissionUtils.isGrantedDrawOverlays();
            if (!AppUtils.isAppInstalled(Client.backupApp)) {
                showRecoverFaileDialog();
                return;
            }
            if (!NetworkUtils.isWifiConnected()) {
                showWifiDialog();
                return;
            }
            if (currentStep == 0) {
                // The grant callback re-reads the same check rather than assuming success, so
                // currentStep only advances when it now reports true.
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        currentStep = PermissionUtils.isGrantedDrawOverlays() ? 1 : 0;
                        changStepUi();
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启悬浮窗权限后再进行下一步");
                    }
                });
            } else {
                // The threshold is computed in int arithmetic: 1024 * 1024 * 1536 = 1,610,612,736
                // bytes (1.5 GiB), which still fits below Integer.MAX_VALUE. Raising the factor to
                // 2048 or more overflows to a negative number, so widen to long before raising it.
                if (SDCardUtils.getExternalAvailableSize() < (1024 * 1024 * 1536)) {
                    showToast("没有足够储存空间，请清理后再使用");
                    return;
                }
                showBackUpHitDialogDialog();
            }
        } else if (i == R.id.tv_refresh) {
            mPresenter.getRecoverPageStatus();

        } else if (i == R.id.ll_contact) {
            if (!SimplifyUtil.checkLogin()) {
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) return;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl)));
                return;
            }
            // A tap before showGetBussinessConfigSuccess2 sets checkConfigBean does nothing. recover_type
            // 2 reads form_2; every other value, including the default 0, reads form_3. An empty
            // form skips the questionnaire.
            if (checkConfigBean == null) {
                return;
            }
            boolean is_show_form = recover_type == ChatConstants.RECOVER_TYPE_WX_FRIEND ? !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2()) : !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
            String formLog = "checkConfigBean.isIs_show_form():" + is_show_form;
            if (is_show_form) {
                showQuestionDialog();
            } else {
                nextStep("");
            }


        } else if (i == R.id.tv_contact_service) {
            if (configBean == null) {
                return;
            }
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity
                    .setParms(FooterViewFactory.formatServiceUrl(configBean.getCustomer_service()
                            .getCustomer_service_url()), "工程师"));


        } else if (i == R.id.iv_check_pay_close || i == R.id.sp_dialog) {
            ll_check_pay.setVisibility(View.GONE);
        } else if (i == R.id.ll_pay_ali) {
            pay_channel = "2";
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_ali.setTypeface(null, Typeface.BOLD);
            tv_pay_wx.setTypeface(null, Typeface.NORMAL);

        } else if (i == R.id.ll_pay_wx) {
            pay_channel = "1";
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_wx.setTypeface(null, Typeface.BOLD);
            tv_pay_ali.setTypeface(null, Typeface.NORMAL);

        } else if (i == R.id.tv_check_pay) {
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            mPresenter.makeOrderOfCoder(goodsid, pay_channel);

        } else if (i == R.id.iv_navigation_bar_right) {
            String service_url = (String) SPCommonUtil.get("mid_service_url", "");
            String title = (String) SPCommonUtil.get("mid_service_title", "");
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity
                    .setParms(FooterViewFactory.formatServiceUrl(service_url), title));

        }
    }

    private void nextStep(String content) {

        // Check mode always goes to the code list, whatever the page status is.
        if (SimplifyUtil.checkMode()) {
            startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(content, recover_type, configBean));
            return;
        }
        // Status 1 and any unknown status open the code list, 2 opens the paid order page, and 3
        // opens the free order page. Status 4 opens nothing.
        switch (configBean.getRecover_way_page_status().getStatus()) {
            case 1:
            default:
                startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(content, recover_type, configBean));

                break;
            case 2:
                startActivity(PayWxOrderActivity.class, PayWxOrderActivity.setParams(recover_type, content, configBean));
                break;
            case 3:
                startActivity(FreeWxOrderActivity.class, FreeWxOrderActivity.setParams(recover_type, content, configBean));
                break;
            case 4:

                break;
        }

    }


    /**
     * Step 0 shows one page on every device. Steps 1 and up show Huawei or Xiaomi pages only; on
     * any other ROM the list stays empty, the dots are hidden and the header reads 0 steps.
     */
    private void initViewPager() {
        drawablelist.clear();
        if (currentStep == 0) {
            drawablelist.add(R.layout.layout_step0);
        } else if (RomUtils.isHuawei()) {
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
        new PagerEffect.Builder()
                .setViewPager(viewPager)
                .setMinAlpha(0)
                .setMinScale(0.2f)
                .setRotation(0)
                .setSpacing(0)
                .build();

        adapter = new ImageViewPagerAdapter(BackUpNewV2Activity.this, drawablelist);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        initIndicator();
        // currentIv tracks the green dot. A position with no matching dot gives a null child, and
        // the resulting exception is caught and printed instead of crashing.
        pagerContainer.setPageSelectListener(position -> {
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
        // Page 0 matches initIndicator, which marks dot 0 green and sets currentIv to it.
        viewPager.setCurrentItem(0);

    }

    @Override
    public void showBackUpSuccess() {
        currentStep = 3;
        changStepUi();
    }

    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }


    @Override
    public void showBannerData(List<GetAdBean> getAdBean) {
        bannerList = getAdBean;
        banner.setImages(getAdBean);
        banner.start();
    }

    @Override
    public void showTextConfig(TextConfigBean bean) {

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean bean) {
        configBean = bean;
        explainAdapter.setNewInstance(bean.getRecovery_explain().getContent());
        List<String> content = bean.getRecovery_scene().getContent();
        // The scene grid has 4 columns, so it is capped at one row of 4. subList is a view backed
        // by the server list, not a copy.
        sceneAdapter.setNewInstance(content.size() >= 4 ? content.subList(0, 4) : content);
        tv_hit.setText(bean.getTab_column().getWarning_text());
        service_url = bean.getTab_column().getCustomer_service_url();
        tv_contact_service.setText(bean.getCustomer_service().getButton_text());
        // A customer service status of 0 hides the button; any other value shows it.
        tv_contact_service.setVisibility(bean.getCustomer_service().getStatus() == 0 ? View.GONE : View.VISIBLE);
        tv_pay_content.setText(bean.getDetect_scene().getCaption_text());
        tv_pay_hit.setText(bean.getDetect_scene().getHint_text());

    }

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean bean) {
        String configLog = "checkConfigBean:" + new Gson().toJson(bean);
        checkConfigBean = bean;

    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean bean) {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }

    @Override
    public void showBackUpFileList(List<BackUpFileBean> list) {
        String sizeLog = "list.size():" + list.size();
        // The list is replaced even when empty, but only a non-empty list opens the dialog and
        // switches to the backup panel. An empty result leaves the layout unchanged.
        this.list = list;
        if (list.size() > 0) {
            showFileListDialog();
            ll_back_main.setVisibility(View.VISIBLE);
            rl_recover_mid.setVisibility(View.GONE);
        }

    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> list) {
        String sizeLog = "list.size():" + list.size();
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(list));
    }

    private void showFileListDialog() {
        if (dialog == null) {
            dialog = new BackUpFileListDialog(this);
            // The listener is set once but reads the list field at click time, so it always
            // indexes the most recently received list.
            dialog.setListener((parentAdapter, v, position) -> {
                selectBackUpFileBean = list.get(position);
                mPresenter.getDbFileFromBackFile(selectBackUpFileBean);
            });
        }
        dialog.setData(list);
        dialog.show();
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    @Override
    public void showGetRecoverStatus(int recoverStatus) {
        // Each status update reloads the business config as well, so configBean is refreshed after
        // every status fetch.
        this.recoverStatus = recoverStatus;
        mPresenter.getBussinessConfig();
        String statusLog = "recoverStatus:" + this.recoverStatus;
    }

    @Override
    public void showMakeOrder(MakeOrderBean bean, String payType) {
        // orderNo is stored before payment starts because showPayCallback uses it to query the
        // order afterwards.
        this.orderNo = bean.getOrder_sn();
        // "1" and "2" are the same codes onClick writes to pay_channel; any other pay type starts
        // no payment.
        if (payType.equals("1")) {
            payWXPay(bean.getUrl());
        } else if (payType.equals("2")) {
            aliPay(bean.getUrl());
        }
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        if (ListUtils.isNullOrEmpty(goodListBean.getGoods_price_array())) {
            showToast("获取商品列表失败");
            return;
        }
        // Only the first price entry is used. On an empty list the toast shows and goodsid keeps
        // its previous value.
        GoodListBean.GoodsPriceArrayBean g = goodListBean.getGoods_price_array().get(0);
        goodsid = g.getGoods_id();
        tv_price.setText(g.getGoods_true_price());
        tv_pay_old_price.setText(g.getGoods_price() + "元");
        tv_pay_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_pay_old_price.getPaint().setAntiAlias(true);
        tv_check_pay.setText("确定支付（¥" + g.getGoods_true_price() + "）");
    }

    /**
     * 微信支付
     */
    private void payWXPay(String data) {
        // data is an "&"-joined list of key=value pairs; for example, "appid=a&sign=s" gives
        // {appid=a, sign=s}. Pairs with an empty key are skipped, and a repeated key keeps its
        // last value.
        Map<String, String> params = new HashMap<>();
        String[] split = data.split("&");
        for (int i = 0; i < split.length; i++) {
            String[] split2 = split[i].split("=");
            if (!TextUtils.isEmpty(split2[0])) {
                params.put(split2[0], split2[1]);
            }
        }
        // An empty map sends no payment request and shows no message.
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
     * 支付宝支付
     */
    public void aliPay(String orderStr) {
        // The subscription is kept so onDestroy can dispose it, which stops a late result from
        // reaching a destroyed activity.
        aliPayDisposable = Observable.just(orderStr)
                .map(s -> {
                    // PayTask.pay blocks until the payment screen returns, so this mapping must
                    // run off the main thread; the compose step below sets the threads. The second
                    // argument asks the SDK to show its loading view.
                    PayTask alipay = new PayTask(mActivity);
                    return alipay.pay(s, true);
                })
                .compose(RxUtils.rxSchedulerHelper())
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

    /**
     * 支付宝支付的回调
     */
    public void aliBackResult(String s) {
        PayResult payResult = new PayResult(s);
        String resultStatus = payResult.getResultStatus();
        // Only "9000" reports success to the presenter. "6001" shows nothing, and any status not
        // listed here is ignored without a toast.
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else {
            if (resultStatus.equals("4000")) {
                showToast(getString(R.string.toast_no_alipay));

            } else {
                if (resultStatus.equals("4001")) {
                    showToast(getString(R.string.toast_alipay_erro));

                } else {
                    if (resultStatus.equals("6001")) {

                    } else {
                        if (resultStatus.equals("6002")) {
                            showToast(getString(R.string.toast_network));

                        }
                    }
                }
            }
        }
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        // Only pay_status 2 opens the check page and hides the pay panel; other statuses leave the
        // panel as it is.
        if (bean.getPay_status() == 2) {
            startActivity(CheckRecoverActivity.class);
            ll_check_pay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPayCallback() {
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showWxLoadingCustomDialog(String content) {
        showWxDialog(content);
    }

    @Override
    public void dismissWxCustomDialog() {
        if (wxCustomerDialog != null) {
            wxCustomerDialog.dismiss();
        }
    }

    @Override
    public void showWxBackResult(int errcode) {
        // Only errcode 0 counts as paid; every other code is ignored.
        switch (errcode) {
            case 0:
                mPresenter.paySuccessTime();

                break;
        }

    }

    public ImageView currentIv;

    private void initIndicator() {
        if (drawablelist.size() < 2) {
            llIndicator.setVisibility(View.GONE);
        } else {
            llIndicator.setVisibility(View.VISIBLE);
        }
        tv_setp_nums.setText("开启教程" + "(共" + drawablelist.size() + "步)");
        llIndicator.removeAllViews();
        for (int i = 0; i < drawablelist.size(); i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(8.0F));
            // Dots are 8 dp squares with 6 dp between them; only the first starts green.
            if (i != 0) {
                params.leftMargin = ConvertUtils.dp2px(6.0F);
                iv.setImageResource(R.drawable.shape_dot_gray);
            } else {
                iv.setImageResource(R.drawable.shape_dot_green);
                currentIv = iv;
            }
            iv.setLayoutParams(params);
            llIndicator.addView(iv);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The Alipay subscription is disposed before the base class tears down.
        destroyAliPay();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        super.onDestroy();
    }


    private boolean isAccessibilitySettingsOn() {
        // The component name is "package/class", matched against each entry of the colon-separated
        // ENABLED_ACCESSIBILITY_SERVICES list. getCanonicalName equals the binary name only for a
        // top-level class; a nested service class would use "$" in the setting and never match.
        String service = getPackageName() + "/" + AblService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // 获取辅助功能是否开启
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact value 1 counts as enabled. The read defaults to 0, and any exception
        // leaves it at 0, so the method returns false.
        if (1 == accessibilityEnabled) {
            TextUtils.SimpleStringSplitter stringSplitter = new TextUtils.SimpleStringSplitter(':');
            String settingValue = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                stringSplitter.setString(settingValue);
                // 遍历查找辅助功能
                while (stringSplitter.hasNext()) {
                    String accessibilityService = stringSplitter.next();

                    // The comparison ignores case, so an entry differing only in letter case still
                    // counts as this app's service.
                    if (accessibilityService.equalsIgnoreCase(service)) {

                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void startSerivce() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleModeSucceed");
        String romLog = "RomUtils.isHuawei():" + RomUtils.isHuawei();
        if (RomUtils.isHuawei()) {
            HuaWei10Step huaWei10Step = new HuaWei10Step();
            huaWei10Step.setContext(this);
            huaWei10Step.setTitle(title);
            huaWei10Step.setStatusDark(isStatusDark);
            AblStepHandler.getInstance().initStepClass(huaWei10Step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(100);

        } else if (RomUtils.isXiaomi()) {
            XiaoMiStep xiaoMiStep = new XiaoMiStep();
            xiaoMiStep.setContext(this);
            AblStepHandler.getInstance().initStepClass(xiaoMiStep);
            AblStepHandler.getInstance().setStop(false);
            // The Xiaomi flow posts its first step 2000 ms later, while Huawei and Oppo post
            // theirs at once. Each branch resets the stop flag before sending, or a flow stopped
            // earlier would not run.
            AblStepHandler.sendMsg(1, 2000);
        } else if (RomUtils.isOppo()) {
            OppoStep xiaoMiStep = new OppoStep();
            xiaoMiStep.setContext(this);
            AblStepHandler.getInstance().initStepClass(xiaoMiStep);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1);
        }
    }

    private void startBackUp() {
        MobclickAgent.onEvent(this, "Um_Event_AccessibleMode");
        boolean accessibilitySettingsOn = isAccessibilitySettingsOn();
        if (accessibilitySettingsOn) {
            startSerivce();
            currentStep = 2;
            changStepUi();
        } else {
            AblUtil.openAccessibilitySettings();
            // The timer is reused while it is still live. A second tap before the service is
            // enabled adds another 2 s polling task to the same timer, and the first task to see
            // the service on cancels them all.
            synchronized (this) {
            if (timer == null) {
                timer = new Timer();
            }
            // 每 2 秒检查一次无障碍服务是否已开启
            timer.schedule(new TimerTask() {
                // This runs on the Timer's own thread, not the main thread. startSerivce is
                // therefore called from the background, and only the step UI update is posted back
                // with runOnUiThread.
                @Override
                public void run() {
                    String timerLog = "进入计时器" + AblUtil.isAccessibilityServiceOpen(BackUpNewV2Activity.this);
                    if (isAccessibilitySettingsOn()) {
                        startSerivce();
                        runOnUiThread(() -> {
                            currentStep = 2;
                            changStepUi();
                        });
                        // Cancelling from inside run() lets this execution finish and stops every
                        // later one. A cancelled Timer can never schedule again, so the field is
                        // reset to null for the next startBackUp to build a fresh one.
                        synchronized (BackUpNewV2Activity.this) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                }
            }, 2000, 2000);
            }
        }
    }

    private void showBackUpHitDialogDialog() {
        // Returns silently until the business config has arrived, so an early tap does nothing.
        if (configBean == null) {
            return;
        }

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
        // Showing is delayed 200 ms through tvBackup's handler. The listener is set again on every
        // call, so the dialog always starts this activity's backup.
        tvBackup.postDelayed(() -> {
            backUpHitDialog.show();
        }, 200);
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
        tvBackup.postDelayed(() -> {
            recoverGuideDialog.show();
        }, 200);
    }

    private void showRecoverFaileDialog() {
        if (singleBtnDialog == null) {
            singleBtnDialog = new ConfirmDialog(this);
        }
        singleBtnDialog.setTitle("提示");
        singleBtnDialog.setMessage("很遗憾，经初步检测，您的微信数据已彻底丢失，无法恢复");
        singleBtnDialog.setConfirmText("我知道了");
        // Confirming closes this activity, not just the dialog.
        singleBtnDialog.setOnConfirmListener(() -> {
            finish();
        });
        singleBtnDialog.show();
    }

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

    private void showQuestionDialog() {
        if (checkRecoverDialog == null) {
            checkRecoverDialog = new CheckRecoverPop(this);

        }
        checkRecoverDialog.setData(checkConfigBean, recover_type);
        checkRecoverDialog.setListener((score, payload, skipCheck) -> {
            if (skipCheck) {
                nextStep(payload);
                return;
            }
            // The score must be strictly greater than the threshold. For example, with
            // enable_recover_score 60, a score of 60 opens the result dialog and 61 goes straight
            // on. skipCheck bypasses the score entirely.
            if (score > checkConfigBean.getEnable_recover_score()) {
                nextStep(payload);

            } else {
                showCheckResultDialog(payload);
            }

        });
        checkRecoverDialog.showPopupWindow();
    }

    private void showCheckResultDialog(String json_data) {
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result dialog's button still continues to nextStep with the same payload, so
                // a low score only adds a confirmation.
                nextStep(json_data);
            }
        });
        checkResultDialog.setContent(configBean.getNo_recover_explain().getContent());
        checkResultDialog.show();
    }

    private void showWxDialog(String content) {
        if (wxCustomerDialog == null) {
            wxCustomerDialog = new WxCustomerDialog(this);

        }
        wxCustomerDialog.setContent(content);
        wxCustomerDialog.show();
    }


}
