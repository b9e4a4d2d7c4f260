/*
 * Hosts the main screen: a bottom bar of home, order and my tabs over one container, where the
 * three fragments are added once and afterwards only hidden or shown. initEventAndData drives
 * startup: it builds the tabs, picks the starting tab from saved settings, applies any tab passed
 * in the launching intent, then asks MainPresenter for user, ad and update data. Presenter results
 * come back through the MainContract.View callbacks, of which update status and tab changes do
 * work here. The activity also filters back presses and hands a file either to FileUtils3 or to a
 * share popup.
 */
package cn.zalmevex.chat.recovery.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.zalmevex.chat.recovery.BuyHitDialog;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.FileTypeUtil;
import cn.zalmevex.chat.recovery.FileUtils3;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.ChannelReader;
import cn.zalmevex.chat.recovery.MainContract;
import cn.zalmevex.chat.recovery.MainPresenter;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.ShareUtil;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.zalmevex.chat.recovery.UpdateDialog;
import cn.zalmevex.chat.recovery.ui.login.AccountActivity;
import cn.zalmevex.chat.recovery.ui.main.fragment.HomeFragment;
import cn.zalmevex.chat.recovery.ui.main.fragment.MyFragment;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.mvp.order.WxOrderListFragment;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.AppHaveNewVersionEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.commom.popup.SharePopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import cn.zalmevex.chat.recovery.FileShareUtils;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.iv_tab_home)
    public ImageView ivTabHome;
    @BindView(R.id.ll_tab_home)
    public LinearLayout llTabHome;
    @BindView(R.id.iv_tab_my)
    public ImageView ivTabMy;
    @BindView(R.id.ll_tab_my)
    public LinearLayout llTabMy;
    @BindView(R.id.ll_container_bottom)
    public LinearLayout llContainerBottom;
    @BindView(R.id.ll_tab_order)
    public LinearLayout llTabOrder;
    @BindView(R.id.tv_tab_home)
    public TextView tvTabHome;
    @BindView(R.id.tv_tab_my)
    public TextView tvTabMy;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.ll_container_tab)
    public LinearLayout llContainerTab;

    /**
     * Holds the index most recently passed to a tab switch; switchTab and showTab set it back to
     * -1 after any index they handle.
     */
    public int currentTab = -1;
    /**
     * currentFragment is the one visible fragment in fl_container; change hides it before showing
     * the next, so it must always point at a fragment already added there.
     */
    public BaseMvpFragment homeFragment,currentFragment;
    public MyFragment myFragment;
    public WxOrderListFragment orderFragment;
    public BuyHitDialog hintDialog;
    public SharePopup sharePopup;
    /**
     * Holds the time of the last onResume, not of a back press; onKeyDown ignores back presses
     * within 300 ms of it.
     */
    public long lastBackPressTime = 0;

    private void initTabs() {
        homeFragment = HomeFragment.getInstance();
        myFragment = MyFragment.getInstance();
        orderFragment = WxOrderListFragment.getInstance();
        // All three fragments go into one transaction, so later switches only hide and show them
        // and never create them again. change below queues its own transaction after this one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //默认显示第3个碎片；
        transaction.add(R.id.fl_container, myFragment).hide(myFragment);
        transaction.add(R.id.fl_container, orderFragment).hide(orderFragment);
        transaction.add(R.id.fl_container, homeFragment).show(homeFragment);
        transaction.commit();
        currentFragment = homeFragment;

        //默认选中首页按钮
        llTabHome.setSelected(true);
        selectTab(llTabHome);
        // currentFragment is already homeFragment, so this hides and then shows the same fragment,
        // leaving home visible.
        change(homeFragment);

        // Page status 1 always shows the order tab and 3 always hides it; any other status shows
        // it only when the saved is_have_subscribe_order flag is true and either checkMode holds
        // or the device is not Xiaomi. For example status 2, flag true, a Xiaomi device and
        // checkMode false gives GONE.
        int hidefunction = SimplifyUtil.getPageStatus();
        boolean isHaveSubscribeOrder = (boolean) SPCommonUtil.get("is_have_subscribe_order", false);
        String isOrderOn = "isOrderOn:" + isHaveSubscribeOrder;
        if (hidefunction == 1) {
             llTabOrder.setVisibility(View.VISIBLE);
        } else if (hidefunction == 3) {
             llTabOrder.setVisibility(View.GONE);
        }else {
            if (isHaveSubscribeOrder){

                if (SimplifyUtil.checkMode() || (!RomUtils.isXiaomi())){
                    llTabOrder.setVisibility(View.VISIBLE);
                }else {
                    llTabOrder.setVisibility(View.GONE);
                }

            }else {
                llTabOrder.setVisibility(View.GONE);
            }

        }

        // The configured tab counts from 1, so "3" becomes index 2; a null or non-numeric value
        // throws in valueOf and falls back to 0, the home tab.
        String tabName = SimplifyUtil.getLaunchShowTab();
        try {
            currentTab = Integer.valueOf(tabName) - 1;
        } catch (Exception e) {
            currentTab = 0;
        }
        // Runs after the order-tab visibility is set, because gotoTab picks its index scheme from
        // that visibility.
        gotoTab(currentTab);
    }

    private void change(BaseMvpFragment tofragment) {
        // commitAllowingStateLoss lets a switch run after the activity's state has been saved, for
        // example from onNewIntent, without an IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .hide(currentFragment)
                .show(tofragment)
                .commitAllowingStateLoss();
        currentFragment = tofragment;
    }

    private void showNiceHintDialog() {
        //oppo渠道且首页提示未被完成时弹出提示框
        if (SimplifyUtil.isShowNiceHit() && SimplifyUtil.isMainShowHit() && ChannelReader.getChannel(this).equals("oppo")) {
            hintDialog = new BuyHitDialog(this);
            hintDialog.setmOnDialogClickListener(new BuyHitDialog.HintDialogClickListener() {
                @Override
                public void onConfirm() {
                    hintDialog.dismiss();
                    //点击完成后下次启动不再显示
                    SPCommonUtil.set("is_main_show_hit", false);
                }

                // Cancel neither dismisses nor clears is_main_show_hit, so the hint stays due for
                // the next check.
                @Override
                public void onCancel() {

                }
            });
            hintDialog.setMessage((String) SPCommonUtil.get("recover_nice_hint", ""));
            hintDialog.show();
        }
    }


    @Override
    public void initEventAndData() {
        // Tabs must exist before showLinkedTab, because a linked tab switches between the
        // fragments initTabs creates; user detail and the account list load only for a logged-in
        // user.
        initTabs();
        showLinkedTab();
        if (SimplifyUtil.checkLogin()) {
            mPresenter.loadUserDetail();
            mPresenter.getUserAccountNumList();
        }

        mPresenter.loadAdConfigList();
        mPresenter.softUpdate();

        showNiceHintDialog();

    }

    /**
     * The main-tab link (PackageSchemeRouter.openMainTab) reaches this single-task screen through
     * onCreate or, while it runs, onNewIntent; its tab counts as TabEvent's: 0 home, 1 order, 2 my.
     */
    private void showLinkedTab() {
        if (getIntent().hasExtra("key_for_tab")) {
            // switchTab is called directly here, so index 1 shows the order fragment even when the
            // order tab is hidden.
            switchTab(getIntent().getIntExtra("key_for_tab", 0));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces what getIntent returns; without it showLinkedTab would read the first
        // launch's extras again.
        setIntent(intent);
        showLinkedTab();
    }

    @Override
    public void onAccountNumUpdated() {
        mPresenter.getUserAccountNumList();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(mActivity);
        changStatusDark(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the home fragment gets forwarded results, and only once it is added.
        if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down is consumed and never reaches super, so the activity never closes
        // here directly; outside the 300 ms window after onResume the exit hint is shown. For
        // example a resume at 1000 ms and a press at 1200 ms differ by 200, so the press is
        // ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime < 300) {
                return true;
            }
            if (isFinishing()) {
                return true;
            }
            FooterViewFactory.showExitHint(mActivity);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastBackPressTime = System.currentTimeMillis();
    }

    @OnClick({R.id.ll_tab_home, R.id.ll_tab_my, R.id.ll_tab_order})
    public void onViewClicked(View view) {
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tab_home:
                switchTab(0);
                changStatusDark(false);
                break;
            case R.id.ll_tab_order:
                // The order tab needs a logged-in user; otherwise the login screen opens and the
                // selected tab stays as it was.
                if (SimplifyUtil.checkLogin()) {
                    switchTab(1);
                    changStatusDark(false);
                } else {
                    startActivity(AccountActivity.class);
                }
                break;
            case R.id.ll_tab_my:
                switchTab(2);
                changStatusDark(false);
                break;
            default:
                break;
        }
    }

    private void resetTabContainer() {
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            llContainerTab.getChildAt(i).setSelected(false);
        }
    }

    /**
     * 选中指定标签并让子节点全部选择
     *
     * @param view 要选中的标签
     */
    private void selectTab(LinearLayout view) {
        view.setSelected(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setSelected(true);
        }
    }

    /**
     * Index scheme used when the order tab is hidden: 0 is home and 1 is my. Any other index
     * changes nothing and leaves currentTab at that value.
     */
    private void showTab(int tag) {
        currentTab = tag;
        switch (currentTab) {
            case 0:
                resetTabContainer();
                selectTab(llTabHome);
                change(homeFragment);
                currentTab = -1;
                break;
            case 1:
                resetTabContainer();
                selectTab(llTabMy);
                change(myFragment);
                currentTab = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public void handleUpdateStatus(SoftUpdateBean bean) {
        // Statuses 2 to 5 are saved under update_status and announced with AppHaveNewVersionEvent,
        // any other status saves -1; only 3, 4 and 5 open the dialog, so status 2 is recorded
        // silently.
        if (bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
            SPCommonUtil.set("update_status", bean.getStatus());
            RxBus.getDefault().post(new AppHaveNewVersionEvent());
        } else {
            SPCommonUtil.set("update_status", -1);
        }
        if (bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5) {
            showUpdateDialog(mActivity, bean);
        }
    }

    @Override
    public void setStatusBarMode(boolean blackMode) {
        changStatusDark(!blackMode);
    }

    @Override
    public void showAd(int adLocation, String fileType, Activity activity) {

    }

    @Override
    public void showScanResultAd(int adLocation, String content, String hint, Activity activity) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onStoragePermissionGranted() {

    }

    @Override
    public void gotoTab(int index) {
        currentTab = index;
        // Visibility picks the index scheme: visible uses switchTab's 0 home, 1 order, 2 my;
        // hidden uses showTab's 0 home, 1 my.
        if (llTabOrder.getVisibility() == View.VISIBLE) {
            switchTab(index);
        } else {
            showTab(index);
        }
    }

    @Override
    public void onRefreshState(boolean enable) {

    }

    @Override
    public void initScanResultAd(int adLocation, Activity activity) {

    }

    @Override
    public void showEngineerOrder() {

    }

    @Override
    public void showPraise(Context context) {

    }

    @Override
    public void showVideo(Context context) {

    }

    @Override
    public void preloadAd(Activity activity) {

    }

    @Override
    public void onAdTimePeriodList(List<GetAdTimePeriodConfigBean> list) {

    }

    @Override
    public void onAdConfigLoaded(Activity act, List<GetAdTimePeriodConfigBean> list) {

    }

    /**
     * Index scheme when the order tab is shown: 0 home, 1 order, 2 my. Each handled case clears
     * the bar, selects the tab and its children, swaps the fragment and resets currentTab to -1;
     * other values change nothing.
     */
    public void switchTab(int tag) {
        currentTab = tag;
        switch (currentTab) {
            case 0:
                resetTabContainer();
                selectTab(llTabHome);
                change(homeFragment);
                currentTab = -1;
                break;
            case 1:
                resetTabContainer();
                selectTab(llTabOrder);
                change(orderFragment);
                currentTab = -1;
                break;
            case 2:
                resetTabContainer();
                selectTab(llTabMy);
                change(myFragment);
                currentTab = -1;
                break;
        }
    }

    @Override
    public void openFile(Context context, String path) {
        // A path containing Android/data goes to FileUtils3.shareFile whenever
        // PermissionChecker2.needsDocumentTreeAccess reports true, before any type check.
        if (PermissionChecker2.needsDocumentTreeAccess() && path.contains("Android/data")) {
            FileUtils3.shareFile(context, path);
        } else {
            // Otherwise the name from StringUtils3.getShortSimpleName is tested as a text
            // document, spreadsheet, presentation, PDF or the string "html"; matches go to
            // FileUtils3.openFile and anything else to the share popup.
            if(FileTypeUtil.isTextDocument(StringUtils3.getShortSimpleName(path)) || FileTypeUtil.isSpreadsheet(StringUtils3.getShortSimpleName(path)) ||
                    FileTypeUtil.isPresentation(StringUtils3.getShortSimpleName(path)) || "html".equals(StringUtils3.getShortSimpleName(path)) || FileTypeUtil.isPdfFile(StringUtils3.getShortSimpleName(path))){
                FileUtils3.openFile(this, path);
            }else{
                showSharePopup(context, new File(path));
            }
        }
    }


    private void showSharePopup(Context context, File file) {
        // The popup is reused unless it is missing, has lost its content view or was built for
        // another context.
        if (sharePopup == null || sharePopup.getContentView() == null || sharePopup.getContext() != context) {
            sharePopup = new SharePopup(context);
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }
        // The listener is set on every call, so each handler captures this call's file and not one
        // from an earlier call; each choice dismisses the popup before sharing.
        sharePopup.setOnShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onWechatShare() {
                sharePopup.dismiss();
                ShareUtil.shareToPlatform(mActivity, SHARE_MEDIA.WEIXIN, file);
            }

            @Override
            public void onCircleShare() {
                sharePopup.dismiss();
                ShareUtil.shareToPlatform(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, file);
            }

            @Override
            public void onQqShare() {
                sharePopup.dismiss();
                ShareUtil.shareToPlatform(mActivity, SHARE_MEDIA.QQ, file);
            }

            @Override
            public void onZoomShare() {
                sharePopup.dismiss();
                ShareUtil.shareToPlatform(mActivity, SHARE_MEDIA.QZONE, file);
            }

            @Override
            public void onMoreShare() {
                sharePopup.dismiss();
                List<File> list = new ArrayList<>();
                list.add(file);
                FileShareUtils.shareMultipleImages(mActivity, list);
            }
        });
        sharePopup.showPopupWindow();
    }

    private void showUpdateDialog(Context context, SoftUpdateBean bean) {
        UpdateDialog updateDialog = new UpdateDialog(context, bean.getRemark());
        updateDialog.updateStatus(bean.getStatus());
        updateDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // On confirm, status 3 opens the app store and dismisses, 4 opens the store but
                // keeps the dialog up, and 5 does nothing.
                if (bean.getStatus() != 5) {
                    FooterViewFactory.goToAppStore(mActivity);
                    if (bean.getStatus() != 4) {
                        updateDialog.dismiss();
                    }
                }

            }

            @Override
            public void onCancel() {
                // Cancel dismisses only for statuses other than 4 and 5, which among the statuses
                // that show this dialog means 3.
                if (bean.getStatus() != 4 && bean.getStatus() != 5) {
                    updateDialog.dismiss();
                }
            }
        });
        updateDialog.show();
    }


}
