/*
 * Runs a four-step backup flow and a paid check panel on one screen. currentStep is 0 for the
 * overlay permission, 1 for accessibility, 2 once the step automation starts and 3 after
 * showBackUpSuccess. Every change goes through changStepUi, which repaints the step markers and
 * rebuilds the tutorial pager for the device ROM. Presenter requests from initEventAndData and
 * onClick come back through the BackUpContract.View callbacks, which store config beans that later
 * taps read, so those taps return early until the beans arrive. A payment goes through WeChat or
 * Alipay by pay_channel, and a pay_status of 2 in the order detail opens CheckRecoverActivity.
 */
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

import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the presenter's view and as the one click listener for every view registered in
 * initView; onClick dispatches on the view id.
 */
public class BackUpNewV5Activity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarCenter, tvNavigationBarCenter1;
    public TextView tvBackup;
    public LinearLayout llBackUp;
    public MyPagerContainer pagerContainer;
    public ViewPager viewPager;
    public ImageViewPagerAdapter adapter;
    public ImageView iv_step_1, iv_step_2, iv_step_3, iv_step_4;
    public TextView tv_step_1, tv_step_2, tv_step_3, tv_step_4;
    public LinearLayout llIndicator;
    public ConfirmDialog singleBtnDialog;
    public ConfirmDialog wifiDialog;
    public RecoverGuideDialog recoverGuideDialog;
    public BackUpFileListDialog dialog;
    public CheckResultDialog checkResultDialog;
    public RecoverPageCheckConfigBean checkConfigBean;
    public BackUpHitDialog backUpHitDialog;
    public CheckRecoverPop checkRecoverDialog;
    public WxCustomerDialog wxCustomerDialog;
    public RecoverPageConfigBean.TabColumnBean customer_service;
    public RecoverPageConfigBean.ConfigStringBean acessible_mode_hit;
    /**
     * Replaced by the KEY_TITLE extra when the intent carries extras, even with an empty string if
     * the key is missing.
     */
    public String title = "微信聊天记录恢复";
    /**
     * Passed to changStatusDark in initToolbar and forwarded to the first ROM's automation step
     * class in startSerivce.
     */
    public boolean isStatusDark = true;
    /**
     * Holds the code last delivered by showGetRecoverStatus.
     */
    public int recoverStatus;
    /**
     * Holds layout resource ids, one per tutorial page, not drawables; initViewPager clears and
     * refills it on each step change, and its size sets how many indicator dots and steps are
     * shown.
     */
    public List<Integer> drawablelist = new ArrayList<>();
    /**
     * Only 0 to 3 have a case in changStepUi; initView sets 0 or 1 from the overlay permission,
     * and startBackUp and showBackUpSuccess move it to 2 and 3.
     */
    public int currentStep = 0;

    public RecoverExplainV1Adapter explainAdapter;
    public RecoverSceneAdapter sceneAdapter;
    public RecyclerView rv_recover, rv_explain;
    public TextView tv_pay_ali, tv_pay_wx, tv_hit, tv_button_text;
    public ImageView iv_contatc_engineer, iv_pay_ali, iv_pay_wx, iv_navigation_bar_right;
    public LinearLayout ll_check_pay;
    public TextView tv_check_pay;
    public TextView tv_pay_content, tv_price, tv_pay_old_price, tv_pay_hit;
    /**
     * Goods id of the first price entry from showGoodsList; it stays null if that list was empty,
     * and it is what makeOrderOfCoder is called with.
     */
    public String goodsid;
    /**
     * Subscription wrapping the blocking Alipay call, kept so onDestroy can dispose it.
     */
    public BaseObserver<String> aliPayDisposable;
    /**
     * Set in showMakeOrder before the payment SDK starts, so showPayCallback can look up the
     * order's pay status afterwards.
     */
    public String orderNo;
    public Banner banner;
    public List<GetAdBean> bannerList = new ArrayList<>();
    /**
     * The indicator dot shown green; initIndicator sets it to the first dot and the page select
     * listener moves it.
     */
    public ImageView currentIv;
    public TextView tv_setp_nums, tv_contact_service;
    public String service_url;

    public RelativeLayout rl_recover_mid;
    public LinearLayout ll_back_main;
    /**
     * Backup files from showBackUpFileList; a tap position in the file dialog indexes this list.
     */
    public List<BackUpFileBean> list = new ArrayList<>();
    public BackUpFileBean selectBackUpFileBean;
    public String pay_channel = "2";  //1微信 2支付宝
    /**
     * The ck20 text; while it is null showCheckResultDialog shows nothing.
     */
    public String no_recovery_explain;
    /**
     * Read with getInt, so it is 0 when the extras lack the key, for example when the two-argument
     * setParams built them; it picks the form list in onClick and the text config keys.
     */
    public int recover_type;

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";

    //定义计时器
    public Timer timer;

    /**
     * Builds the extras getBundleData reads back under the same three keys.
     */
    public static Bundle setParams(String title, boolean isDark, int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isDark);
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    /**
     * Leaves out the recover type, so the activity reads it as 0.
     */
    public static Bundle setParams(String title, boolean isDark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putBoolean(KEY_FOR_DARK, isDark);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up_new_v2;
    }

    @Override
    public void initToolbar() {
        // Must run first: changStatusDark below reads isStatusDark and the title lines read title,
        // both filled from the extras.
        getBundleData();
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(isStatusDark);
        initView();
        // Set after initView because initView clears both title views.
        tvNavigationBarCenter.setText(title);
        tvNavigationBarCenter1.setText(title);
    }

    @Override
    public void initEventAndData() {
        // The status reply drives the rest of the loading: showGetRecoverStatus requests the text
        // config and then the banner or the backup file list.
        mPresenter.getRecoverPageStatus();
        mPresenter.getBussinessConfig1();
        mPresenter.getBussinessConfig();
        // The check's price and goods id (goods type 5, the backup check) for the check pay panel.
        mPresenter.goodsList(5);

    }

    /**
     * Without extras the field defaults stay: the preset title and a dark status bar.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(KEY_TITLE, "");
            isStatusDark = bundle.getBoolean(KEY_FOR_DARK, true);
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    @Override
    public void inject() {
        // Creates the presenter only if none exists, so a second call keeps the same instance.
        if (null == mPresenter) {
            mPresenter = new BackUpPresenter();
        }
    }

    /**
     * Binds every view, registers this activity as their click listener, sets up the two lists,
     * the automation config and the database, then sets the starting step.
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

        rv_recover = findViewById(R.id.rv_recover);
        rv_explain = findViewById(R.id.rv_explain);
        // Four columns match showTextConfig, which caps the scene list at four items, so the
        // scenes fill one row.
        rv_recover.setLayoutManager(new GridLayoutManager(this, 4));
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        explainAdapter = new RecoverExplainV1Adapter();
        sceneAdapter = new RecoverSceneAdapter();
        rv_recover.setAdapter(sceneAdapter);
        rv_explain.setAdapter(explainAdapter);

        //中台在线客服
        boolean mid_service_on = (boolean) SPCommonUtil.get("mid_service_on", false);
        // The stored flag defaults to false, so the top-right service button stays hidden unless
        // it was saved as true.
        iv_navigation_bar_right.setVisibility(mid_service_on ? View.VISIBLE : View.GONE);

        // Each listener below is this activity, so every tap ends up in onClick.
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

        // Cleared here; initToolbar sets the title text right after initView returns.
        tvNavigationBarCenter.setText("");
        tvNavigationBarCenter1.setText("");

        findViewById(R.id.tv_backup_list).setOnClickListener(this);

        // Timing for the accessibility automation: at least 400 ms between actions, and a view
        // search polled every 200 ms for up to 10000 ms, which is at most 50 lookups.
        AblConfig.Builder().setLogTag("打印")//设置TAG
                .setStepMsgDelayMillis(400)//设置操作之间最小的执行间隔
                .setFindViewMillisInFuture(10000)//设置超时时间
                .setFindViewCountDownInterval(200)//设置超时过程中多久找一次view
                .build().init();
        //初始化数据库
        DBUtils.init(this);

        // Only the overlay permission is checked here, so the screen starts at step 0 or 1, never
        // further, even if accessibility is already on.
        if (PermissionUtils.isGrantedDrawOverlays()) {
            currentStep = 1;
        } else {
            currentStep = 0;
        }
        // Needs the views bound above, since it also builds the pager and indicator.
        changStepUi();
        initBanner();
    }

    /**
     * Sets up the ad banner; the images arrive later through showBannerData.
     */
    private void initBanner() {
        //设置样式
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        //指示器位置
        banner.setIndicatorGravity(6);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The 8 dp radius is converted to pixels each time the outline is asked for, so
                // the rounded clip follows the banner's current size.
                int curve = ConvertUtils.dp2px(8);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curve);
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        // Posted so the banner has been measured; width times 420 over 1005 with integer division,
        // so 1080 px gives 453600 / 1005 = 451 px high.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                int height = width * 420 / 1005;
                // The cast requires the banner's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });

        // The items given to setImages are GetAdBean objects, so each arrives here as path and its
        // picture URL is loaded with Glide.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean bean = (GetAdBean) path;
                Glide.with(context)
                        .load(bean.getPic_url()).into(imageView);
            }
        });
    }

    /**
     * Each case marks earlier steps done with a white check on the step2 shape and turns the
     * current step's label green on the step1 shape; it only touches markers up to the current
     * step, so it relies on the step moving forward.
     */
    private void changStepUi() {
        switch (currentStep) {
            case 0:
                tv_step_1.setTextColor(Color.parseColor("#14C497"));
                iv_step_1.setBackgroundResource(R.drawable.shape_bg_step1);
                // Cases 2 and 3 leave this button text as the last case set it.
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
            default:
                break;
        }

        // The tutorial pager is rebuilt on every step change, because its pages depend on the
        // step.
        initViewPager();
    }

    /**
     * Step 0 gets one page; later steps get four pages when RomUtils.isHuawei and
     * DeviceUtil.isHarmonyOSa both hold, three when only isHuawei holds, four when
     * RomUtils.isXiaomi holds, and none for other ROMs, which hides the dots and shows 0 steps.
     */
    private void initViewPager() {
        drawablelist.clear();
        if (currentStep == 0) {
            drawablelist.add(R.layout.layout_step0);
        } else if (RomUtils.isHuawei()) {
            if (DeviceUtil.isHarmonyOSa()) {  //鸿蒙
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


        // Attaches the page transform to the pager again each time the pages are rebuilt.
        new PagerEffect.Builder()
                .setViewPager(viewPager)
                .setMinAlpha(0f)
                .setMinScale(0.2f)
                .setSpacing(0)
                .setRotation(0)
                .build();
        adapter = new ImageViewPagerAdapter(this, drawablelist);
        viewPager.setAdapter(adapter);
        // Three off-screen pages on each side keep all of the at most four tutorial pages alive.
        viewPager.setOffscreenPageLimit(3);
        initIndicator();

        //选中回调
        pagerContainer.setPageSelectListener(position -> {
            //指示器点
            try {
                // Turns the selected position's dot green and the previous one gray; the catch
                // covers a position with no dot child, where the cast result would be null.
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

        // Every rebuild starts again at the first tutorial page.
        viewPager.setCurrentItem(0);
    }

    /**
     * One 8 dp dot per page with a 6 dp left margin after the first, so three pages make a row 8*3
     * + 6*2 = 36 dp wide; the row is hidden for a single page.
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
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(8), ConvertUtils.dp2px(8));
            if (i != 0) {
                layoutParams.leftMargin = ConvertUtils.dp2px(6);
                imageView.setImageResource(R.drawable.shape_dot_gray);
            } else {
                // The first dot starts green and becomes currentIv, matching the pager reset to
                // page 0.
                imageView.setImageResource(R.drawable.shape_dot_green);
                currentIv = imageView;
            }
            imageView.setLayoutParams(layoutParams);
            llIndicator.addView(imageView);
        }
    }

    /**
     * Created once and reused; confirming closes it and opens the system WiFi settings.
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
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        wifiDialog.show();
    }

    /**
     * Reached when the backup app is not installed; confirming closes this screen.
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

    /**
     * The start button runs startBackUp; the dialog is shown 200 ms later through a post on
     * tvBackup.
     */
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


        tvBackup.postDelayed(new Runnable() {
            @Override
            public void run() {
                recoverGuideDialog.show();
            }
        }, 200);
    }

    /**
     * Needs the ck25 bean from showTextConfig, so before the text config arrives the backup tap
     * shows nothing.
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

        tvBackup.postDelayed(new Runnable() {
            @Override
            public void run() {
                backUpHitDialog.show();
            }
        }, 200);
    }

    /**
     * With accessibility already on, it starts the automation and moves to step 2 at once;
     * otherwise it opens the accessibility settings and polls every 2000 ms, after a first 2000 ms
     * delay, until the service shows as enabled.
     */
    private void startBackUp() {
        MobclickAgent.onEvent(BackUpNewV5Activity.this, "Um_Event_AccessibleMode");

        if (isAccessibilitySettingsOn()) {
            startSerivce();
            currentStep = 2;
            changStepUi();

        } else {
            AblUtil.openAccessibilitySettings();

            //定义计时器
            if (timer == null) {
                // Reuses a pending timer, so another tap adds a second polling task to the same
                // timer.
                timer = new Timer();
            }
            // 设置计时器
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //判断服务是否开启
                    String isOpen = "进入计时器" + AblUtil.isAccessibilityServiceOpen(BackUpNewV5Activity.this);
                    if (isAccessibilitySettingsOn()) {
                        //开启服务
                        startSerivce();
                        // TimerTask runs on the timer's thread, so the step change and view
                        // updates are posted to the UI thread.
                        runOnUiThread(() -> {
                            currentStep = 2;
                            changStepUi();
                        });
                        //移除计时器
                        timer.cancel();
                        // A cancelled Timer rejects new tasks, so the field is cleared and the
                        // next startBackUp creates a fresh one.
                        timer = null;
                    }
                }
            }, 2000, 2000);
        }
    }

    /**
     * 启动动作执行
     */
    private void startSerivce() {
        // Picks the automation step class by ROM, registers it with the AblStepHandler singleton,
        // clears its stop flag and sends the first message: 100 at once for the first ROM, 1 after
        // 2000 ms for the second, 1 at once for the third; other ROMs start nothing.
        MobclickAgent.onEvent(BackUpNewV5Activity.this, "Um_Event_AccessibleModeSucceed");
        String isHuawei = "RomUtils.isHuawei():" + RomUtils.isHuawei();
        if (RomUtils.isHuawei()) {
            HuaWei10Step step = new HuaWei10Step();
            step.setContext(BackUpNewV5Activity.this);
            step.setTitle(title);
            step.setStatusDark(isStatusDark);
            // The class must be registered and the stop flag cleared before the first message is
            // sent.
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(100);
        } else if (RomUtils.isXiaomi()) {
            XiaoMiStep step = new XiaoMiStep();
            step.setContext(BackUpNewV5Activity.this);
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1, 2000);
        } else if (RomUtils.isOppo()) {
            OppoStep step = new OppoStep();
            step.setContext(BackUpNewV5Activity.this);
            AblStepHandler.getInstance().initStepClass(step);
            AblStepHandler.getInstance().setStop(false);
            AblStepHandler.sendMsg(1);
        }
    }

    /**
     * 判断是否开启无障碍权限
     */
    private boolean isAccessibilitySettingsOn() {
        // True only when the global accessibility switch is 1 and the colon-separated enabled
        // service list holds this app's entry, compared without case as package name, slash, then
        // the canonical name of AblService.
        int accessibilityEnabled = 0;
        final String service = getPackageName() + "/" + AblService.class.getCanonicalName();
        try {
            // If the read throws, the value stays 0 and the method returns false.
            accessibilityEnabled = Settings.Secure.getInt(
                    BackUpNewV5Activity.this.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(
                    BackUpNewV5Activity.this.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();
                    // For a setting like
                    // "a/b.C:pkg/cn.misatix.data.chatrecoverlib.autoservice.AblService", where pkg
                    // is getPackageName(), the second entry matches and the scan stops.
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Shown only after the ck20 text has arrived; its button goes on to the order page.
     */
    private void showCheckResultDialog(String extra) {
        if (no_recovery_explain == null) return;
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }

        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep(extra);
            }
        });
        checkResultDialog.setContent(no_recovery_explain);
        checkResultDialog.show();
    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean payTipDisplayOn) {

    }

    /**
     * Read by the ll_contact tap and showQuestionDialog, which both return early while it is null.
     */
    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean checkConfigBean) {
        String checkConfig = "checkConfigBean:" + new Gson().toJson(checkConfigBean);

        this.checkConfigBean = checkConfigBean;
    }

    /**
     * The tap listener is set once but reads the list field when tapped, so it follows later
     * replacements of the list; the chosen file is parsed by the presenter, which answers with
     * showGetDbFileSuccess or showGetDbFileFail.
     */
    private void showFileListDialog() {
        if (dialog == null) {
            dialog = new BackUpFileListDialog(this);

            dialog.setListener(((adapter, view, position) -> {
                selectBackUpFileBean = list.get(position);
                mPresenter.getDbFileFromBackFile(selectBackUpFileBean);
            }));
        }
        dialog.setData(list);
        dialog.show();
    }

    /**
     * Created once; each call replaces its content with the given URL and shows it.
     */
    private void showWxDialog(String url) {
        if (wxCustomerDialog == null) {
            wxCustomerDialog = new WxCustomerDialog(this);

        }
        wxCustomerDialog.setContent(url);

        wxCustomerDialog.show();
    }

    /**
     * 进入下单页面
     */
    private void nextStep(String extra) {
        // Opens the order page for the current recover_type.
        startActivity(PayWxOrderV2Activity.class, PayWxOrderV2Activity.setParams(recover_type));
    }

    /**
     * Needs checkConfigBean; the popup gets the config and recover type, and its answer decides
     * between the order page and the check result dialog.
     */
    private void showQuestionDialog() {
        if (checkConfigBean == null) return;
        if (checkRecoverDialog == null) {
            checkRecoverDialog = new CheckRecoverPop(this);
        }
        checkRecoverDialog.setData(checkConfigBean, recover_type);

        checkRecoverDialog.setListener((strTotal, question, skipCheck) -> {
            if (skipCheck) {
                nextStep(question);
                return;
            }

            // The score must be strictly above the threshold: with a threshold of 60, a score of
            // 60 shows the result dialog and 61 goes to the order page.
            if (strTotal > checkConfigBean.getEnable_recover_score()) {
                nextStep(question);
            } else {
                showCheckResultDialog(question);
            }
        });

        checkRecoverDialog.showPopupWindow();
    }

    /**
     * Only the first price entry is used; with an empty list goodsid stays null and a toast is
     * shown.
     */
    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        if (ListUtils.isNullOrEmpty(goodListBean.getGoods_price_array())) {
            showToast("获取商品列表失败");
            return;
        }
        GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean = goodListBean.getGoods_price_array().get(0);
        goodsid = goodsPriceArrayBean.getGoods_id();
        tv_price.setText(goodsPriceArrayBean.getGoods_true_price());
        tv_pay_old_price.setText(goodsPriceArrayBean.getGoods_price() + "元");
        // setFlags replaces all paint flags with strike-through, so anti-aliasing is switched back
        // on in the next line.
        tv_pay_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_pay_old_price.getPaint().setAntiAlias(true);//抗锯齿
        tv_check_pay.setText("确定支付（¥" + goodsPriceArrayBean.getGoods_true_price() + "）");

    }

    /**
     * 1 微信 2 支付宝
     */
    @Override
    public void showMakeOrder(MakeOrderBean bean, String payType) {
        orderNo = bean.getOrder_sn();
        if (payType.equals("1")) {
            payWXPay(bean.getUrl());
        } else if (payType.equals("2")) {
            aliPay(bean.getUrl());
        }
    }

    @Override
    public void showPayCallback() {
        // Asks for the detail of the order saved in showMakeOrder.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        if (bean.getPay_status() == 2) {   //支付成功
            startActivity(CheckRecoverActivity.class);
            // The check pay panel is hidden only after a paid result; other statuses change
            // nothing.
            ll_check_pay.setVisibility(View.GONE);
        }
    }

    /**
     * Disposing ends the subscription, so a late Alipay result no longer reaches aliBackResult.
     */
    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * Parses the order URL as key=value pairs joined by &; for example "appid=A&partnerid=P" gives
     * appid to A and partnerid to P, and pairs with an empty key are skipped. The PayReq fields
     * are then read from the map by key.
     */
    private void payWXPay(String pay) {
        String[] split = pay.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            if (!TextUtils.isEmpty(split1[0])) {
                map.put(split1[0], split1[1]);
            }
        }
        // An empty map sends no request.
        if (map.size() > 0) {

            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq request = new PayReq();
            request.appId = map.get("appid");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.packageValue = map.get("package");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            msgApi.sendReq(request);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super so the Alipay subscription and the polling timer stop with the
        // activity.
        destroyAliPay();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showWxBackResult(int errCode) {
        // An errCode of 0 is the WeChat SDK's success code; any other code is ignored here.
        if (errCode == 0) {
            mPresenter.paySuccessTime();
        }
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String message) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs inside the map step, with
        // scheduling supplied by RxUtils.rxSchedulerHelper; its result string goes to
        // aliBackResult.
        aliPayDisposable = Observable.just(message)
                .map(orderInfo -> new PayTask(mActivity).pay(orderInfo, true))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String alibackresult) {
                        aliBackResult(alibackresult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows a failure toast, with no order query.
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }

    /**
     * 支付宝返回结果
     */
    public void aliBackResult(String resultInfo) {
        // Apart from 9000, the codes 4000, 4001 and 6002 show toasts from string resources, 6001
        // shows nothing, and any other code does nothing.
        PayResult payResult = new PayResult(resultInfo);

        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {

        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class.
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the last one are dropped before any dispatch.
        if (isFastRepeatClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left || id == R.id.iv_navigation_bar_left1) {
            // Both back buttons do the same as onBackPressed: open main tab 0 and close this
            // screen.
            PackageSchemeRouter.openMainTab(this, 0);
            finish();
        } else if (id == R.id.tv_backup_list) {
            // Uses the list already loaded by showBackUpFileList.
            if (list.size() > 0) {
                showFileListDialog();
            } else {
                ToastUtil.show("暂无历史记录");
            }

        } else if (id == R.id.ll_back_up) {
            // The backup tap checks, in order: the backup app is installed, WiFi is connected, the
            // overlay permission is granted, and enough storage is free; only then does the
            // accessibility hint dialog open.
            String cameraPer = "PermissionUtils.isGrantedDrawOverlays():" + PermissionUtils.isGrantedDrawOverlays();
            //判断是否安装备份应用
            if (!AppUtils.isAppInstalled(Client.backupApp)) {
                showRecoverFaileDialog();
                return;
            }

            //判断网络是否是wifi
            if (!NetworkUtils.isWifiConnected()) {
                showWifiDialog();
                return;
            }

            // At step 0 the tap only asks for the overlay permission; onGranted checks the
            // permission again before moving to step 1.
            if (currentStep == 0) {
                //请求悬浮窗权限
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (PermissionUtils.isGrantedDrawOverlays()) {
                            currentStep = 1;
                        } else {
                            currentStep = 0;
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

            // 1024 * 1024 * 1536 is 1,610,612,736 bytes, or 1.5 GiB, which still fits in an int;
            // below that the backup does not start.
            if (SDCardUtils.getExternalAvailableSize() < (1024 * 1024 * 1536)) {
                showToast("没有足够储存空间，请清理后再使用");
                return;
            }

            // Shown again on any later tap, including at steps 2 and 3.
            showBackUpHitDialogDialog();

        } else if (id == R.id.tv_refresh) {
            // Refetches the status, which then reloads the text config and the banner or the
            // backup list.
            mPresenter.getRecoverPageStatus();
        } else if (id == R.id.ll_contact) {
            //false ,直接去支付，true， 判断score是否大于is_show_form,大于跳转 false 弹出弹窗
            if (checkConfigBean == null) return;
            // A non-empty form list for the current type opens the question popup; an empty list,
            // or a type not named below, goes straight to the order page.
            boolean is_show_form = false;
            switch (recover_type) {
                case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_2());
                    break;
                case ChatConstants.RECOVER_TYPE_WX_MSG:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_3());
                    break;
                case ChatConstants.RECOVER_TYPE_QQ_MSG:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_14());
                    break;
                case ChatConstants.RECOVER_TYPE_QQ_FRIEND:
                    is_show_form = !ListUtils.isNullOrEmpty(checkConfigBean.getForm_15());
                    break;
            }
            String isShow = "checkConfigBean.isIs_show_form():" + is_show_form;

            if (is_show_form) {
                showQuestionDialog();
            } else {
                nextStep("");
            }
        } else if (id == R.id.tv_contact_service) {
            if (customer_service == null) return;
            // Opens the engineer web page with the ck12 service URL, which is missing until the
            // text config arrives.
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl(customer_service.getCustomer_service_url()), "工程师"));

        } else if (id == R.id.iv_check_pay_close || id == R.id.sp_dialog) {
            ll_check_pay.setVisibility(View.GONE);
        } else if (id == R.id.ll_pay_ali) {
            // 支付宝
            pay_channel = "2";
            // The chosen channel gets the checked icon and dark bold label, and the other is
            // reset, so the two rows always show opposite states.
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_ali.setTypeface(null, Typeface.BOLD);
            tv_pay_wx.setTypeface(null, Typeface.NORMAL);
        } else if (id == R.id.ll_pay_wx) {
            //微信
            pay_channel = "1";
            iv_pay_wx.setImageResource(R.mipmap.ic_audio_list_check);
            iv_pay_ali.setImageResource(R.mipmap.ic_audio_list_uncheck);
            tv_pay_wx.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_pay_ali.setTextColor(getResources().getColor(R.color.text_gray_666666));
            tv_pay_wx.setTypeface(null, Typeface.BOLD);
            tv_pay_ali.setTypeface(null, Typeface.NORMAL);

        } else if (id == R.id.tv_check_pay) {
            // Ordering needs a login; goodsid comes from showGoodsList and pay_channel from the
            // two pay rows.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            mPresenter.makeOrderOfCoder(goodsid, pay_channel);

        } else if (id == R.id.iv_navigation_bar_right) {
            // Opens the web page using the service URL and title saved in preferences, each
            // defaulting to an empty string.
            startActivity(CommonWebviewActivity.class,
                    CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl((String) SPCommonUtil.get("mid_service_url", "")),
                            (String) SPCommonUtil.get("mid_service_title", "")));
        }
    }

    @Override
    public void showTextConfig(TextConfigBean bean) {
        // Parses each config string with Gson into the two lists and the stored beans; the ck keys
        // read here match the ones requested in showGetRecoverStatus.
        Gson gson = new Gson();
        // ck11 fills the explanation list. Scenes come from ck10, or from ck28 for types 14, 15
        // and 17.
        explainAdapter.setNewInstance(gson.fromJson(bean.getCk11(), RecoverPageConfigBean.ConfigBean.class).getContent());

        RecoverPageConfigBean.ConfigBean configBean = gson.fromJson(bean.getCk10(), RecoverPageConfigBean.ConfigBean.class);
        RecoverPageConfigBean.ConfigBean configBean2 = null;
        switch (recover_type) {
            case ChatConstants.RECOVER_TYPE_QQ_MSG:
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND:
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL:
                configBean2 = gson.fromJson(bean.getCk28(), RecoverPageConfigBean.ConfigBean.class);
                break;
            default:
                configBean2 = configBean;
                break;
        }
        List<String> content = configBean2.getContent();
        // subList gives a view of the first four scenes, so six scenes show as four in the one-row
        // grid.
        if (content.size() >= 4) {
            content = content.subList(0, 4);
        }
        sceneAdapter.setNewInstance(content);
        // Stores the texts that the check result dialog, the engineer link and the accessibility
        // hint dialog need later.
        no_recovery_explain = bean.getCk20();
        customer_service = gson.fromJson(bean.getCk12(), RecoverPageConfigBean.TabColumnBean.class);
        acessible_mode_hit = gson.fromJson(bean.getCk25(), RecoverPageConfigBean.ConfigStringBean.class);
        // tv_hit is also written by showGetBussinessConfigSuccess, so whichever reply arrives last
        // sets the shown warning.
        tv_hit.setText(customer_service.getWarning_text());
    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean data) {
        // Fills the warning, service button and check pay panel texts; a service status of 0 hides
        // the service button.
        tv_hit.setText(data.getTab_column().getWarning_text());
        service_url = data.getTab_column().getCustomer_service_url();
        tv_contact_service.setText(data.getCustomer_service().getButton_text());
        tv_contact_service.setVisibility(data.getCustomer_service().getStatus() == 0 ? View.GONE : View.VISIBLE);
        tv_pay_content.setText(data.getDetect_scene().getCaption_text());
        tv_pay_hit.setText(data.getDetect_scene().getHint_text());
    }

    @Override
    public void dismissWxCustomDialog() {
        if (wxCustomerDialog != null) {
            wxCustomerDialog.dismiss();
        }
    }

    @Override
    public void showBannerData(List<GetAdBean> list) {
        bannerList = list;
        banner.setImages(bannerList);
        banner.start();
    }

    @Override
    public void showGetRecoverStatus(int code) {
        recoverStatus = code;
        switch (recover_type) {
            case ChatConstants.RECOVER_TYPE_QQ_MSG:
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND:
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL:
                mPresenter.getTextConfig("ck28,ck11,ck12,ck13,ck20,ck25");
                break;
            default:
                mPresenter.getTextConfig("ck10,ck11,ck12,ck13,ck20,ck25");
        }
        String recoveStatus = "recoverStatus:" + recoverStatus;
        if (RomUtils.isXiaomi() && !SimplifyUtil.checkMode() && (recover_type != ChatConstants.RECOVER_TYPE_QQ_MSG && recover_type != ChatConstants.RECOVER_TYPE_QQ_FRIEND)) {
            rl_recover_mid.setVisibility(View.GONE);
            ll_back_main.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the warning's space in the layout while hiding it.
            tv_hit.setVisibility(View.INVISIBLE);
            mPresenter.getBackUpFileList(false);
        } else {
            rl_recover_mid.setVisibility(View.VISIBLE);
            ll_back_main.setVisibility(View.GONE);
            tv_hit.setVisibility(View.VISIBLE);
            mPresenter.getBannerData();
        }
    }

    @Override
    public void showBackUpFileList(List<BackUpFileBean> list) {
        String size = "list.size():" +list.size();
        this.list = list;
        if (list.size() > 0) {
            showFileListDialog();
            ll_back_main.setVisibility(View.VISIBLE);
            rl_recover_mid.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> list) {
        String size = "list.size():" + list.size();
        // Opens the user list with the users parsed from the chosen backup file.
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(list));
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    @Override
    public void showWxLoadingCustomDialog(String url) {
        showWxDialog(url);
    }

    @Override
    public void showBackUpSuccess() {
        // Step 3 marks all earlier steps done and rebuilds the pager.
        currentStep = 3;
        changStepUi();
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View v) {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View v) {

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back always opens main tab 0 and then closes this screen.
        PackageSchemeRouter.openMainTab(this, 0);
        finish();
    }
}
