/*
 * Home screen fragment that shows recovery, export and cleanup entries, picks which of them are
 * visible from a page status read in initEventAndData, and fills an ad banner through
 * HomePresenter. Clicks enter at onViewClicked: the six disk-type ids open a recovery hint dialog,
 * and every other id goes to the presenter's btnOfNeedWritePermission, with the view's
 * showBtnOfNeedWritePermissionSuccess callback routing it on. Some ids then go straight to
 * handleItemClick, while the rest may first need document-tree authorization. When that
 * authorization is missing, the view is parked in pendingView and PermissionDialog opens the tree
 * picker. onActivityResult then persists the granted URI permission and replays the parked click.
 * handleItemClick passes activity, recoverDetailStatus and pageType, which initEventAndData fills,
 * so initEventAndData must run before any click is handled.
 */
package cn.zalmevex.chat.recovery.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.zalmevex.chat.recovery.DocumentResolver;
import cn.zalmevex.chat.recovery.RxBus;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.MainContract;
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.PermissionDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoverNavigator;
import cn.zalmevex.chat.recovery.RecoveryHintDialog;
import cn.zalmevex.chat.recovery.HomePresenter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewV5Activity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderV2Activity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxIDAddFriendActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist.AudioListV2Activity;
import cn.misatix.data.clearbaselibary.ui.activity.ApkDeleteActivity;
import cn.misatix.data.clearbaselibary.ui.activity.AppManagerActivity;
import cn.misatix.data.clearbaselibary.ui.activity.CacheCleanActivity;
import cn.misatix.data.clearbaselibary.ui.activity.DdItemsActivity;
import cn.misatix.data.clearbaselibary.ui.activity.FileDelActivity;
import cn.misatix.data.clearbaselibary.ui.activity.QQItemsActivity;
import cn.misatix.data.clearbaselibary.ui.activity.QywxItemsActivity;
import cn.misatix.data.clearbaselibary.ui.activity.TimItemsActivity;
import cn.misatix.data.clearbaselibary.ui.activity.WxItemsActivity;
import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.ordercoder.activity.ArtificialDataCheckoutActivity;
import cn.misatix.data.ordercoder.activity.CoderFileterActivity;
import cn.misatix.data.ordercoder.activity.CoderListActivity;

import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 首页 mvp Fragment
 * </pre>
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements MainContract.MainView {
    @BindView(R.id.ll_wx_qq_recovery)
    public LinearLayout ll_wx_qq_recovery;
    @BindView(R.id.ll_zip)
    public LinearLayout ll_zip;
    @BindView(R.id.ll_chat_recovery)
    public LinearLayout llChatRecovery;
    @BindView(R.id.ll_chat_recovery1)
    public LinearLayout llChatRecovery1;
    @BindView(R.id.rl_scan)
    public RelativeLayout rlScan;
    /**
     * Created lazily by showDiskRecoveryDialog with the status of its first call, then reused;
     * later calls only refresh its content and listener.
     */
    public RecoveryHintDialog serviceDialog;
    @BindView(R.id.tv_button_text)
    public TextView tvButtonText;
    @BindView(R.id.tv_wx_title)
    public TextView tvWxTitle;
    @BindView(R.id.tv_wx_friend)
    public TextView tvWxFriend;

    @BindView(R.id.rl_ad_banner)
    public RelativeLayout rlAdBanner;
    @BindView(R.id.ll_data_recover)
    public LinearLayout llDataRecover;
    @BindView(R.id.ll_manually_recovery)
    public LinearLayout llManuallyRecovery;
    @BindView(R.id.ll_wx_find)
    public LinearLayout llWxFind;
    @BindView(R.id.ll_wx_find1)
    public LinearLayout llWxFind1;
    @BindView(R.id.ll_file_find)
    public LinearLayout llFileFind;
    @BindView(R.id.ll_file_export)
    public LinearLayout llFileExport;
    @BindView(R.id.ll_qq_find)
    public LinearLayout llQQFind;
    @BindView(R.id.ll_file_manager)
    public LinearLayout llFileManager;
    @BindView(R.id.ll_clear)
    public LinearLayout llClear;
    @BindView(R.id.rl_wx_amr)
    public LinearLayout rlWxAmr;
    @BindView(R.id.ll_wx_pic_video)
    public LinearLayout llWxPicVideo;
    @BindView(R.id.rl_wx_video1)
    public LinearLayout rlWxVideo1;
    @BindView(R.id.rl_wx_pic1)
    public LinearLayout rlWxPic1;
    @BindView(R.id.rl_wx_friend)
    public LinearLayout rlWxFriend;
    @BindView(R.id.rl_scan1)
    public RelativeLayout rlScan1;
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * Defaults to 4 and is overwritten from SimplifyUtil in initEventAndData. Values 1, 3 and 4
     * pick their own layout branches, and any other value takes the default branch.
     * handleItemClick also checks it for 3 to decide where rl_wx_msg leads.
     */
    public int pageStatus = 4;
    /**
     * 按钮文本
     */
    public String scanButtonText = "\u7167\u7247\u6df1\u5ea6\u626b\u63cf";

    /**
     * Cast from getActivity() in initEventAndData and handed to every RecoverNavigator call; it
     * stays null until that method has run.
     */
    public BaseActivity activity;
    /**
     * Replaced wholesale by showBannerData with the list the presenter delivers; the banner reads
     * from that same list.
     */
    public List<GetAdBean> adBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Returns a new fragment with no arguments; everything it shows is read from SimplifyUtil once
     * it initializes.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Read from SimplifyUtil in initEventAndData and passed unchanged to every RecoverNavigator
     * entry in handleItemClick.
     */
    public int recoverDetailStatus;//恢复详情

    /**
     * Posts the status bar event, caches the host activity, and hides the ad banner container
     * before asking the presenter for banner data. It then reads the three SimplifyUtil settings
     * and applies the visibility branch for pageStatus. Last, it configures the banner's timing,
     * rounded clipping and image loader, which showBannerData later relies on when it calls
     * setImages.
     */
    @Override
    public void initEventAndData() {
        // The same event is posted again from onHiddenChanged, so both a first init and a later
        // show leave the status bar icons in the same state.
        RxBus.getDefault().post(new StatusBarIconEvent(false));
        activity = (BaseActivity) getActivity();
        rlAdBanner.setVisibility(View.GONE);
        // 获取轮播图
        mPresenter.getBannerData();
        // These three values are read again on each init, so a change in SimplifyUtil shows up the
        // next time the fragment initializes. The button label is copied into tvButtonText right
        // away, and rl_scan uses the same string as its next screen's title.
        recoverDetailStatus = SimplifyUtil.getRecoverDetailPagestatus();
        scanButtonText = SimplifyUtil.getButtonText();
        pageStatus = SimplifyUtil.getPageStatus();
        tvButtonText.setText(scanButtonText);
        pageType = 1;
        // Every branch hides both rlScan and rlScan1. Views a branch does not touch keep the
        // visibility they were given in fragment_home. Case 4 differs from the default branch only
        // by also hiding llFileFind. Case 1 differs from the default branch only by also showing
        // ll_wx_qq_recovery.
        switch (pageStatus) {
            case 1:
                llManuallyRecovery.setVisibility(View.GONE);
                tvWxFriend.setText("\u5fae\u4fe1\u6d88\u606f\u6062\u590d");
                tvWxTitle.setText("\u5fae\u4fe1\u597d\u53cb\u627e\u56de");
                ll_zip.setVisibility(View.VISIBLE);
                llChatRecovery.setVisibility(View.VISIBLE);
                ll_wx_qq_recovery.setVisibility(View.VISIBLE);
                rlScan.setVisibility(View.GONE);
                rlScan1.setVisibility(View.GONE);
                break;
            case 3:
                // Status 3 swaps the layout. It shows the per-item picture and video cards and the
                // find sections, and hides the combined picture/video row plus the friend, audio,
                // file manager and clear entries. It also relabels tvWxTitle, whose text rl_wx_msg
                // does not use here because status 3 sends that click to the audio list instead.
                llWxFind.setVisibility(View.VISIBLE);
                llFileFind.setVisibility(View.VISIBLE);
                llFileManager.setVisibility(View.GONE);
                llClear.setVisibility(View.GONE);
                rlWxFriend.setVisibility(View.GONE);
                rlWxAmr.setVisibility(View.GONE);
                rlWxPic1.setVisibility(View.VISIBLE);
                rlWxVideo1.setVisibility(View.VISIBLE);
                llWxPicVideo.setVisibility(View.GONE);
                llQQFind.setVisibility(View.VISIBLE);
                tvWxTitle.setText("\u5fae\u4fe1\u8bed\u97f3\u5bfc\u51fa");
                rlScan.setVisibility(View.GONE);
                rlScan1.setVisibility(View.GONE);
                break;
            case 4:
                llManuallyRecovery.setVisibility(View.GONE);
                tvWxFriend.setText("\u5fae\u4fe1\u6d88\u606f\u6062\u590d");
                tvWxTitle.setText("\u5fae\u4fe1\u597d\u53cb\u627e\u56de");
                llChatRecovery.setVisibility(View.VISIBLE);
                ll_zip.setVisibility(View.VISIBLE);
                rlScan.setVisibility(View.GONE);
                rlScan1.setVisibility(View.GONE);
                llFileFind.setVisibility(View.GONE);
                break;
            case 2:
            default:
                llManuallyRecovery.setVisibility(View.GONE);
                tvWxFriend.setText("\u5fae\u4fe1\u6d88\u606f\u6062\u590d");
                tvWxTitle.setText("\u5fae\u4fe1\u597d\u53cb\u627e\u56de");
                ll_zip.setVisibility(View.VISIBLE);
                llChatRecovery.setVisibility(View.VISIBLE);
                rlScan.setVisibility(View.GONE);
                rlScan1.setVisibility(View.GONE);
                break;
        }
        // 轮播图属性调整
        banner.setDelayTime(4000);
        // 指示器样式
        banner.setBannerStyle(1);
        // 指示器位置
        banner.setIndicatorGravity(6);
        // 设置圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ConvertUtils.dp2px(8.0F));
            }
        });
        // Without clipping to the outline, the rounded rectangle would only shape the shadow, and
        // the images would still draw square corners.
        banner.setClipToOutline(true);
        // 设置预加载页面数量
        banner.setOffscreenPageLimit(1);
        // 设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GetAdBean ad = (GetAdBean) path; // 转换为自定义对象
                Glide.with(context)
                        .load(ad.getPic_url())
                        .into(imageView);
            }
        });
    }

    /**
     * Creates the presenter only when none is set, so repeated calls keep the existing instance
     * and its state.
     */
    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new HomePresenter();
        }
    }

    /**
     * Hide/show transitions do not rerun initEventAndData, so the status bar event is posted here
     * each time the fragment becomes visible. Hiding the fragment posts nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RxBus.getDefault().post(new StatusBarIconEvent(false));
        }
    }

    /**
     * 简化模式下且渠道为 vivo/huawei 时返回 true
     */
    private boolean isSpecialChannel() {
        return SimplifyUtil.checkMode() &&
                (HttpDataChannelUtil.getChannel(HttpCoreBaseLibInitializer.getInstance()).equals("vivo")
                        || HttpDataChannelUtil.getChannel(HttpCoreBaseLibInitializer.getInstance()).equals("huawei"));
    }

    /**
     * Passed to DocumentResolver.openDocumentTree and matched in onActivityResult to recognise the
     * tree picker's result.
     */
    public static final int REQUEST_CODE_OPEN_TREE = 1001;
    public PermissionDialog permissionDialog;
    /**
     * The view whose click is waiting on tree authorization; it is set in
     * handleClickWithPermission and replayed in onActivityResult.
     */
    public View pendingView;

    /**
     * Builds the dialog on first use and shows the same instance afterwards. Confirm launches the
     * tree picker under REQUEST_CODE_OPEN_TREE, so the outcome comes back through onActivityResult
     * rather than through the dialog.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(getActivity(), new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    // 打开目录授权
                    DocumentResolver.openDocumentTree(getActivity(), REQUEST_CODE_OPEN_TREE);
                }

                @Override
                public void onCancel() {
                    // 关闭弹窗
                    permissionDialog.dismiss2();
                }
            });
        }
        permissionDialog.show();
    }

    /**
     * A null data intent returns before the request code is checked, so a picker result with no
     * intent leaves pendingView parked and does nothing. With a tree URI present, the grant is
     * persisted first, and then the parked click runs through handleItemClick directly, without
     * another authorization check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_OPEN_TREE) {
            Uri treeUri = data.getData();
            if (treeUri != null) {
                // The returned flags are masked down to the read and write bits, which are the
                // only modes takePersistableUriPermission takes. This keeps the grant across app
                // restarts, so later hasTreeAuthorization checks can pass without the dialog.
                getActivity().getContentResolver().takePersistableUriPermission(treeUri,
                        data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                // 授权成功后继续执行之前的点击操作
                if (pendingView != null) {
                    handleItemClick(pendingView);
                }
            }
        }
    }

    /**
     * With tree authorization already held, the click runs at once. Otherwise only the latest view
     * is remembered, so a second unauthorized click replaces the first before the dialog appears.
     */
    private void handleClickWithPermission(View view) {
        if (DocumentResolver.hasTreeAuthorization(getActivity())) {
            handleItemClick(view);
        } else {
            pendingView = view;
            showPermissionDialog();
        }
    }

    /**
     * Maps a view id to its destination screen or RecoverNavigator call; an id with no case does
     * nothing. The list is fresh for each call, and only the ArtificialDataCheckoutActivity cases
     * fill it, each with one label.
     */
    private void handleItemClick(View view) {
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_home_app:
                // 应用管理

                startActivity(AppManagerActivity.class);
                break;
            case R.id.ll_home_large_file:
                //大文件管理
                startActivity(FileDelActivity.class, FileDelActivity.buildArgsWithExport(new ArrayList<>(), new ArrayList<>(), "\u5927\u6587\u4ef6\u6e05\u7406", 100 * 1024 * 1024, false));
                break;
            case R.id.ll_home_apk:
                //安装包管理
                startActivity(ApkDeleteActivity.class);
                break;
            case R.id.ll_home_cache:
                //缓存清理
                startActivity(CacheCleanActivity.class);
                break;

            case R.id.rl_img_scan:
                // rl_img_scan and ll_home_pic reach the same openAllPhotoCore entry with the same
                // final string and differ only in the title argument.
                RecoverNavigator.openAllPhotoCore(activity, recoverDetailStatus, "\u7167\u7247\u6df1\u5ea6\u67e5\u627e", pageType, "\u9996\u9875tab\u6838\u5fc3\u5165\u53e3");
                break;
            case R.id.ll_home_audio:
                RecoverNavigator.openAllAudioRecover(activity, recoverDetailStatus, "\u97f3\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_home_doc:
                RecoverNavigator.openAllDocRecover(activity, recoverDetailStatus, "\u6587\u6863\u67e5\u627e", pageType);
                break;
            case R.id.ll_home_pic:
                RecoverNavigator.openAllPhotoCore(activity, recoverDetailStatus, "\u56fe\u7247\u67e5\u627e", pageType, "\u9996\u9875tab\u6838\u5fc3\u5165\u53e3");
                break;
            case R.id.ll_home_video:
                RecoverNavigator.openAllVideoRecover(activity, recoverDetailStatus, "\u89c6\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_wx://微信聊天记录导出
                startActivity(WxItemsActivity.class);
                break;
            case R.id.ll_container_qq://qq聊天记录导出
                startActivity(QQItemsActivity.class);
                break;
            case R.id.ll_container_dd://钉钉聊天记录导出
                startActivity(DdItemsActivity.class);
                break;
            case R.id.ll_container_qywx://企业微信聊天记录导出
                startActivity(QywxItemsActivity.class);
                break;
            case R.id.ll_container_tim://TIM记录导出
                startActivity(TimItemsActivity.class);
                break;
            case R.id.ll_container_zip://压缩包找回
                RecoverNavigator.openAllZipRecover(activity, recoverDetailStatus, "\u538b\u7f29\u5305", pageType);
                break;
            case R.id.ll_manually_recovery://人工恢复
                startActivity(CoderFileterActivity.class);
                break;
            case R.id.ll_container_wx_video://微信视频找回
                RecoverNavigator.openWxVideoRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u89c6\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_wx_audio://微信音频找回
                RecoverNavigator.openWxAudioRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u97f3\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_wx_pic://微信图片找回
                RecoverNavigator.openWxPhotoRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u56fe\u7247\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_wx_doc://微信文档找回
                RecoverNavigator.openWxDocRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u6587\u6863\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_wx_msg_del://微信已删除聊天记录找回
                // ll_container_wx_msg_del and ll_container_qq_msg_del open the same
                // PayWxOrderV2Activity and differ only by the integer passed to setParams.
                startActivity(PayWxOrderV2Activity.class, PayWxOrderV2Activity.setParams(18));
                break;
            case R.id.ll_container_id_add_friend://微信ID加好友
                startActivity(WxIDAddFriendActivity.class, WxIDAddFriendActivity.setParams(16));
                break;
            case R.id.ll_container_qq_msg://qq消息找回
                startActivity(BackUpNewV5Activity.class, BackUpNewV5Activity.setParams("QQ\u6d88\u606f\u6062\u590d", true, 14));
                break;
            case R.id.ll_container_qq_msg_del://qq已删除聊天记录找回
                startActivity(PayWxOrderV2Activity.class, PayWxOrderV2Activity.setParams(17));
                break;
            case R.id.ll_container_qq_pic://qq图片找回
                RecoverNavigator.openQqPhotoRecover(activity, recoverDetailStatus, "QQ\u56fe\u7247\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_qq_video://qq视频找回
                RecoverNavigator.openQqVideoRecover(activity, recoverDetailStatus, "QQ\u89c6\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_qq_audio://qq音频找回
                RecoverNavigator.openQqAudioRecover(activity, recoverDetailStatus, "QQ\u97f3\u9891\u67e5\u627e", pageType);
                break;
            case R.id.ll_container_qq_doc://qq文档找回
                RecoverNavigator.openQqDocRecover(activity, recoverDetailStatus, "QQ\u6587\u6863\u67e5\u627e", pageType);
                break;
            case R.id.ll_wx_file_recover:
                // These five cases open the same ArtificialDataCheckoutActivity, and only the
                // single label put in the list differs.
                list.add("\u627e\u56de\u5fae\u4fe1\u9644\u4ef6");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.setParams(list));
                break;
            case R.id.ll_wx_pic_recover:
                list.add("\u627e\u56de\u56fe\u7247/\u89c6\u9891");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.setParams(list));
                break;
            case R.id.ll_wx_zd_recover:
                list.add("\u627e\u56de\u5fae\u4fe1\u8d26\u5355");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.setParams(list));
                break;
            case R.id.ll_wx_collect_recover:
                list.add("\u627e\u56de\u5fae\u4fe1\u6536\u85cf");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.setParams(list));
                break;
            case R.id.rl_qq:
                list.add("QQ\u6062\u590d");
                startActivity(ArtificialDataCheckoutActivity.class, ArtificialDataCheckoutActivity.setParams(list));
                break;
            case R.id.rl_scan:
                // Uses scanButtonText as the title, so the next screen is titled with the same
                // text initEventAndData put on tvButtonText.
                RecoverNavigator.openAllPhotoCore(activity, recoverDetailStatus, scanButtonText, pageType, "\u9996\u9875tab\u6838\u5fc3\u5165\u53e3");
                break;
            case R.id.rl_wx_msg:
                // Status 3 turns this entry into the audio list, matching rl_wx_amr. Any other
                // status opens BackUpNewV5Activity titled with tvWxTitle's current text, so the
                // label chosen in initEventAndData becomes that screen's title.
                if (pageStatus == 3) {
                    startActivity(AudioListV2Activity.class);
                    MobclickAgent.onEvent(getActivity(), "Um_Event_HomePage_wxAudio");
                } else {
                    startActivity(BackUpNewV5Activity.class, BackUpNewV5Activity.setParams(tvWxTitle.getText().toString(), true, 2));
                    ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ChatRecovery", "Um_Key_ChatType", "\u5fae\u4fe1\u6d88\u606f\u6062\u590d");
                }
                break;
            case R.id.rl_wx_friend:
                // The title comes from tvWxFriend's text, which initEventAndData sets in every
                // branch except status 3, where the layout's own text stays.
                startActivity(BackUpNewV5Activity.class, BackUpNewV5Activity.setParams(tvWxFriend.getText().toString(), true, 3));
                ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ChatRecovery", "Um_Key_ChatType", "\u5fae\u4fe1\u597d\u53cb\u6062\u590d");
                break;
            case R.id.rl_wx_amr:
                startActivity(AudioListV2Activity.class);
                MobclickAgent.onEvent(getActivity(), "Um_Event_HomePage_wxAudio");
                break;
            case R.id.rl_wx_video1:
                RecoverNavigator.openWxVideoRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u89c6\u9891\u67e5\u627e", pageType);
                break;
            case R.id.rl_wx_pic1:
                RecoverNavigator.openWxPhotoRecover(activity, recoverDetailStatus, "\u5fae\u4fe1\u56fe\u7247\u67e5\u627e", pageType);
                break;
            case R.id.rl_wx_amr1:
                list.add("\u627e\u56de\u97f3\u9891");
                startActivity(AudioListV2Activity.class);
                MobclickAgent.onEvent(getActivity(), "Um_Event_HomePage_wxAudio");
                break;
            case R.id.rl_wx_friend1:
                list.add("\u627e\u56de\u5fae\u4fe1\u597d\u53cb");
                // Uses the two-argument setParams, unlike rl_wx_friend, which also passes an
                // integer.
                startActivity(BackUpNewV5Activity.class, BackUpNewV5Activity.setParams("\u5fae\u4fe1\u597d\u53cb\u6062\u590d", true));
                break;
            case R.id.ll_home_audio1:
                // The "1" variants reuse the all-files navigator methods for audio and documents,
                // but switch to the album-specific ones for pictures and video.
                RecoverNavigator.openAllAudioRecover(activity, recoverDetailStatus, "\u97f3\u9891\u5bfc\u51fa", pageType);
                break;
            case R.id.ll_home_doc1:
                RecoverNavigator.openAllDocRecover(activity, recoverDetailStatus, "\u6587\u6863\u5bfc\u51fa", pageType);
                break;
            case R.id.ll_home_pic1:
                RecoverNavigator.openAlbumPhotoRecover(activity, recoverDetailStatus, "\u56fe\u7247\u5bfc\u51fa", pageType);
                break;
            case R.id.ll_home_video1:
                RecoverNavigator.openAlbumVideoRecover(activity, recoverDetailStatus, "\u89c6\u9891\u5bfc\u51fa", pageType);
                break;

        }
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.ll_uphf,
            R.id.ll_sdkhf,
            R.id.ll_smcck,
            R.id.ll_tsjcp,
            R.id.ll_bjbcp,
            R.id.ll_ydyp,
            R.id.ll_home_audio1,
            R.id.ll_home_video1,
            R.id.ll_home_pic1,
            R.id.ll_home_doc1,
            R.id.rl_qq,
            R.id.rl_wx_video1,
            R.id.rl_wx_pic1,
            R.id.ll_wx_pic_recover,
            R.id.ll_wx_zd_recover,
            R.id.ll_wx_collect_recover,
            R.id.ll_wx_file_recover,
            R.id.rl_scan,
            R.id.rl_img_scan,
            R.id.rl_wx_msg,
            R.id.rl_wx_friend,
            R.id.rl_wx_amr1,
            R.id.rl_wx_friend1,
            R.id.rl_wx_amr,
            R.id.ll_home_app,
            R.id.ll_home_apk,
            R.id.ll_home_large_file,
            R.id.ll_home_cache,
            R.id.ll_container_wx,
            R.id.ll_container_wx_video,
            R.id.ll_container_wx_pic,
            R.id.ll_container_wx_audio,
            R.id.ll_container_wx_doc,
            R.id.ll_container_wx_msg_del,
            R.id.ll_container_id_add_friend,
            R.id.ll_container_qq,
            R.id.ll_container_qq_msg,
            R.id.ll_container_qq_msg_del,
            R.id.ll_container_qq_pic,
            R.id.ll_container_qq_video,
            R.id.ll_container_qq_audio,
            R.id.ll_container_qq_doc,
            R.id.ll_container_qywx,
            R.id.ll_container_dd,
            R.id.ll_container_tim,
            R.id.ll_home_audio,
            R.id.ll_home_doc,
            R.id.ll_home_pic,
            R.id.ll_home_video,
            R.id.ll_container_zip,
            R.id.ll_manually_recovery})
    public void onViewClicked(final View view) {
        // Rapid repeat taps are dropped before any routing, so a double tap opens at most one
        // screen or dialog.
        if (isFastRepeatClick()) return;
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            // Each disk-type id builds a one-label list and opens the hint dialog with status 3.
            // None of them go through the presenter's permission step.
            case R.id.ll_sdkhf:
                list.add("SD\u5361\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            case R.id.ll_uphf:
                list.add("U\u76d8\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            case R.id.ll_smcck:
                list.add("\u6570\u7801\u50a8\u5b58\u5361\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            case R.id.ll_tsjcp:
                list.add("\u53f0\u5f0f\u673a\u78c1\u76d8\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            case R.id.ll_bjbcp:
                list.add("\u7b14\u8bb0\u672c\u78c1\u76d8\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            case R.id.ll_ydyp:
                list.add("\u79fb\u52a8\u786c\u76d8\u6062\u590d");
                showDiskRecoveryDialog(3, list);
                break;
            // Every other bound id is handed to the presenter. It continues in
            // showBtnOfNeedWritePermissionSuccess, not here.
            default:
                mPresenter.btnOfNeedWritePermission(view);
                break;
        }

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {
        // These ids go straight to handleItemClick without the document-tree check. All other ids
        // need tree authorization, but only when PermissionChecker2.needsDocumentTreeAccess() is true.
        switch (view.getId()) {
            case R.id.rl_qq:
            case R.id.rl_wx_amr1:
            case R.id.rl_wx_msg:
            case R.id.rl_wx_friend:
            case R.id.rl_wx_friend1:
            case R.id.ll_wx_pic_recover:
            case R.id.ll_wx_collect_recover:
            case R.id.ll_wx_zd_recover:
            case R.id.ll_wx_file_recover:
                handleItemClick(view);
                break;
            default:
                if (PermissionChecker2.needsDocumentTreeAccess()) {
                    // 需要目录授权时先检查授权
                    handleClickWithPermission(view);
                } else {
                    handleItemClick(view);
                }
                break;
        }

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onCountLoaded(long count) {

    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * The presenter's list is stored and handed to the banner as is. start() begins paging with
     * the delay, indicator and image loader set in initEventAndData.
     */
    @Override
    public void showBannerData(List<GetAdBean> data) {
        adBeans = data;
        adBeans.toString();
        banner.setImages(data);
        banner.start();
    }

    @Override
    public void onBannerFailed() {

    }

    @Override
    public void onOperationRecordsLoaded(List<UserOperationRecordBean> data) {


    }

    @Override
    public void onCheckStandardLoaded(CheckStandardBean data) {
    }

    @Override
    public void onCheckStandardChecked(CheckStandardBean data) {

    }

    /**
     * The dialog is created with the status of the first call; later calls keep that instance and
     * refresh it through updateContentForType. If the engineer disk status is anything other than
     * "1", "2" or "3", including an empty value, a web page opens instead. That page uses the URL
     * stored under "disk_url", and the dialog is not shown.
     */
    private void showDiskRecoveryDialog(final int status, List<String> list) {
        if (serviceDialog == null) {
            serviceDialog = new RecoveryHintDialog(getActivity(), status);
        }

        if (!SimplifyUtil.getEngineerDiskStatus().equals("1")
                && !SimplifyUtil.getEngineerDiskStatus().equals("2")
                && !SimplifyUtil.getEngineerDiskStatus().equals("3")) {
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms((String) SPCommonUtil.get("disk_url", ""), "\u6570\u636e\u6062\u590d"));
            return;
        }
        // 复用同一个Dialog实例
        serviceDialog.updateContentForType(status);
        // The listener is set again on every call, so the callbacks capture this call's list.
        // Without this, a reused dialog would pass on the label list from an earlier click.
        serviceDialog.setOnDialogClickListener(new RecoveryHintDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                serviceDialog.dismiss3();
                startActivity(CoderListActivity.class, CoderListActivity.setParams(new ArrayList<>()));
            }

            @Override
            public void onEngineerRequest() {
                serviceDialog.dismiss3();
                if (SimplifyUtil.getEngineerServiceStatus().equals("1")) {
                    startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.getServiceUrl(), "\u6062\u590d\u5de5\u7a0b\u5e08"));
                } else {
                    startActivity(CoderListActivity.class, CoderListActivity.createBundle(list, 1));
                }
            }

        });
        serviceDialog.show();
    }

    /**
     * Set to 1 here and again in initEventAndData, and passed to every RecoverNavigator call in
     * handleItemClick.
     */
    public int pageType = 1;
}
