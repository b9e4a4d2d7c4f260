/*
 * Drives the personal-center screen as the view of a MinePresenter. Its callbacks for login state,
 * user detail, unread feedback, notice id and update info repaint the avatar, nickname, member
 * card and red dots from values in SPUserUitl and SPCommonUtil preferences. initEventAndData sets
 * which entries show, based on SimplifyUtil.checkMode, the install channel and
 * PackageSchemeRouter.isPayEnabled, and asks for user detail when logged in. onResume and
 * onHiddenChanged re-query the presenter, and onViewClicked routes taps to activities, web pages,
 * the share popup or the update check. The preferences update_status and tx_yzf_last_id are
 * written here and read back to decide whether the red dots show.
 */
package cn.zalmevex.chat.recovery.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.zalmevex.chat.recovery.ChannelReader;
import cn.zalmevex.chat.recovery.DeviceInfo2;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.MinePresenter;
import cn.zalmevex.chat.recovery.MyContract;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ShareUtil;
import cn.zalmevex.chat.recovery.ui.login.AccountActivity;
import cn.zalmevex.chat.recovery.ui.my.activity.AppSetActivity;
import cn.zalmevex.chat.recovery.ui.my.activity.BuyVipActivity;
import cn.misatix.app.general.module.mvp.feedback.FeedBackActivity;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;
import cn.misatix.data.ordercoder.activity.OrderWxRecoverActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.SharePopup;

import java.util.HashMap;
import cn.zalmevex.chat.recovery.DateFormatter;
import android.app.AlertDialog;

public class MyFragment extends BaseMvpFragment<MinePresenter> implements MyContract.MyView {

    /**
     * Tells the first onResume after creation, which passes false to loadTxTalk, apart from later
     * ones, which pass true. It flips to false once and is never set back.
     */
    public boolean firstResume = true;
    /**
     * Holds the last notice id given to refreshNoticeDot. A tap on the customer-service item saves
     * it under tx_yzf_last_id, which keeps the notice dot hidden until a different id arrives.
     * Before any report it holds "0", the same default refreshNoticeDot reads from preferences.
     */
    public String lastNoticeId = "0";

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;//刷新

    @BindView(R.id.ll_container_login)
    public LinearLayout llContainerLogin;//登录

    @BindView(R.id.tv_uid)
    public TextView tvUid;

    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    @BindView(R.id.iv_header)
    public ImageView ivHeader;//头像

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.iv_update_red)
    public ImageView ivUpdateRed;

    @BindView(R.id.iv_notice)
    public ImageView ivNotice;

    @BindView(R.id.ll_item_share)
    public LinearLayout llItemShare;

    @BindView(R.id.iv_feedback_newmsg)
    public ImageView ivFeedbackNewmsg;

    @BindView(R.id.view_line)
    public View vie_line;

    @BindView(R.id.iv_vip_mark_gold)
    public ImageView ivVipMarkGold;

    @BindView(R.id.tv_vip_card_title)
    public TextView tvVipCardTitle;

    @BindView(R.id.tv_kt)
    public TextView tvKt;

    @BindView(R.id.tv_vip_endtime)
    public TextView tvVipEndtime;

    @BindView(R.id.imageView_go_vip)
    public ImageView iv_go_vip;

    @BindView(R.id.tv_gold_vip_all)
    public TextView tvVipall;

    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @BindView(R.id.iv_set)
    public ImageView ivSet;

    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;

    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;

    @BindView(R.id.line_appeal)
    public View lineAppeal;

    @BindView(R.id.line_refound)
    public View lineRefound;

    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;

    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;

    @BindView(R.id.ll_buy_vip)
    public LinearLayout llVip;

    @BindView(R.id.ll_wx_recover)
    public LinearLayout llWxRecover;

    @BindView(R.id.ll_new_item_zan)
    public LinearLayout lineZan;

    @BindView(R.id.rl_anim)
    public RelativeLayout rlAnim;

    @BindView(R.id.iv_go_vip)
    public ImageView ivGoVip;

    @BindView(R.id.ll_item_free_use)
    public LinearLayout llItemFreeUse;//免费使用

    /**
     * Colours the spinner and wires pull-to-refresh to reload both the user detail and the unread
     * feedback count; stopRefresh is the view callback that ends the spinner. initEventAndData
     * calls this last, after it has set whether refresh is enabled.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_op_bottom_blue));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadUserDetail();
            mPresenter.userUnreadFeedbackCount();
        });
    }


    @Override
    public void stopRefresh() {
        // isAdded skips the call when the fragment no longer belongs to an activity, for a
        // response that arrives after detachment.
        if (isAdded()) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Repaints the header and member card only from stored preferences, with no presenter call, so
     * showLoggedInState can run it right away.
     */
    @Override
    public void refreshUserInfo() {
        (Glide.with(getActivity())
                .load(SPUserUitl.get("iocn_url", ""))//头像
                .apply(DeviceInfo2.createDefaultProfile())
                .circleCrop())
                .into(ivHeader);

        tvUid.setText("uid：" + SimplifyUtil.getUserId());

        // An empty or missing nickname falls back to the login prompt text, so a logged-in account
        // without a nickname shows that prompt too.
        if(!TextUtils.isEmpty((String) SPUserUitl.get("nickname", ""))){
            tvName.setText((String) SPUserUitl.get("nickname", ""));//名字
        }else {
            tvName.setText("点击登录");//未登陆
        }

        // It only ever hides the free-use row and its divider; see updateFreeUseVisibility.
        updateFreeUseVisibility();

        // The member branch shows the gold mark, renewal wording and end time and hides iv_go_vip
        // and tvVipall. The else branch is the exact inverse, so these views end up in a set state
        // either way.
        if (SimplifyUtil.checkIsGoh()) {
            ivVipMarkGold.setVisibility(View.VISIBLE);
            tvVipCardTitle.setText("尊贵会员");
            tvKt.setText("立即续费");
            tvVipEndtime.setVisibility(View.VISIBLE);
            tvVipall.setVisibility(View.GONE);
            iv_go_vip.setVisibility(View.GONE);
            // A value of 1 shows permanent validity; any other value, including the default 0,
            // prints an end date.
            if ((int) SPUserUitl.get("is_all_lift_vip", 0) == 1) {
                tvVipEndtime.setText("会员有效期至：永久");
            } else {
                // vip_end_time is stored in seconds and scaled to milliseconds before formatting,
                // e.g. 1,700,000,000 becomes 1,700,000,000,000. The cast needs the stored value to
                // be a Long, and the default 0 gives time zero.
                tvVipEndtime.setText("到期时间:"
                        + DateFormatter.formatDate((long) SPUserUitl.get("vip_end_time", 0l) * 1000));
            }
        } else {
            ivVipMarkGold.setVisibility(View.GONE);
            tvVipCardTitle.setText("开通会员");
            tvKt.setText("开通会员");
            tvVipEndtime.setVisibility(View.GONE);
            iv_go_vip.setVisibility(View.VISIBLE);
            tvVipall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_my;
    }

    /**
     * Plain factory with no arguments bundle; the screen reads all its state from preferences
     * during setup.
     */
    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    public void initEventAndData() {

        // Pull-to-refresh starts disabled and stays so for logged-out users; showLoggedInState
        // turns it on.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);

        // In checkMode the share and rating entries are hidden, and the chat-recovery entry
        // replaces the animation for one specific install channel only. Outside checkMode share
        // and rating show, and the animation always shows instead of the recovery entry.
        if (SimplifyUtil.checkMode()) {
            llItemShare.setVisibility(View.GONE);
            lineZan.setVisibility(View.GONE);
            if (ChannelReader.getChannel(getActivity()).equals("huawei")) {
                llWxRecover.setVisibility(View.VISIBLE);
                rlAnim.setVisibility(View.GONE);
            } else {
                llWxRecover.setVisibility(View.GONE);
                rlAnim.setVisibility(View.VISIBLE);
            }
        } else {
            llItemShare.setVisibility(View.VISIBLE);
            lineZan.setVisibility(View.VISIBLE);
            llWxRecover.setVisibility(View.GONE);
            rlAnim.setVisibility(View.VISIBLE);
        }

        tvVersion.setText("v" + AppUtils.getAppVersionName());

        // update_status uses -1 for no pending update, and any other value, such as the 2, 3 or 4
        // that handleSoftUpdate stores, lights the dot. INVISIBLE here keeps the dot's space,
        // while refreshUpdateDot uses GONE.
        if ((int) SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.INVISIBLE);
        }

        // A logged-in user first sees the layout painted from cached preferences, then the
        // presenter is asked for fresh user detail; logged-out users trigger no request.
        if (SimplifyUtil.checkLogin()) {
            showLoggedInState();
            mPresenter.loadUserDetail();
        } else {
            showLoggedOutState();
        }

        // With payment disabled the purchase entry is hidden and the recovery entry's left margin
        // drops to 0. Otherwise a 10dp margin separates the two, e.g. 30px at density 3.0. The
        // cast requires llWxRecover to sit directly inside a LinearLayout.
        if (!PackageSchemeRouter.isPayEnabled()) {
            llVip.setVisibility(View.GONE);
            //设置左边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llWxRecover.getLayoutParams();
            layoutParams.leftMargin = ConvertUtils.dp2px(0.0F);
            llWxRecover.setLayoutParams(layoutParams);
        } else {
            llVip.setVisibility(View.VISIBLE);

            //设置左边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llWxRecover.getLayoutParams();
            layoutParams.leftMargin = ConvertUtils.dp2px(10.0F);
            llWxRecover.setLayoutParams(layoutParams);
        }

        // Appeal and refund rows and their dividers show only in checkMode. Their titles come from
        // SimplifyUtil, the same titles used when onViewClicked opens those pages.
        llItemAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        llItemRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        lineAppeal.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        lineRefound.setVisibility(SimplifyUtil.checkMode() ? View.VISIBLE : View.GONE);
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());

        if (!PackageSchemeRouter.isPayEnabled()) {
            llVip.setVisibility(View.GONE);
            //设置左边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llWxRecover.getLayoutParams();
            layoutParams.leftMargin = ConvertUtils.dp2px(0.0F);
            llWxRecover.setLayoutParams(layoutParams);
        } else {
            llVip.setVisibility(View.VISIBLE);

            //设置左边距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llWxRecover.getLayoutParams();
            layoutParams.leftMargin = ConvertUtils.dp2px(10.0F);
            llWxRecover.setLayoutParams(layoutParams);
        }

        initSwipeRefresh();
    }

    /**
     * Creates the presenter only when none exists, so a repeated call keeps the existing instance
     * and any state it holds.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new MinePresenter();
        }
    }

    /**
     * Keeps the incoming id for the service click and shows the notice dot whenever it differs
     * from the id saved under tx_yzf_last_id. Example: saved "5" and incoming "7" shows the dot. A
     * tap on the service item saves "7", and the next call with "7" hides it.
     */
    @Override
    public void refreshNoticeDot(String lastNoticeId) {
        this.lastNoticeId = lastNoticeId;
        Object currentNoticeId = SPCommonUtil.get("tx_yzf_last_id", "0");
        if (!currentNoticeId.equals(lastNoticeId)) {
            ivNotice.setVisibility(View.VISIBLE);
        } else {
            ivNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the avatar, hides the uid and the login container, and shows tvLogout, which opens
     * AccountActivity on tap. It also disables pull-to-refresh and puts the member card into its
     * purchase state.
     */
    @Override
    public void showLoggedOutState() {
        ivHeader.setImageResource(R.mipmap.def_header);
        swipeRefreshLayout.setEnabled(false);
        tvUid.setVisibility(View.GONE);

        llContainerLogin.setVisibility(View.GONE);
        tvLogout.setVisibility(View.VISIBLE);

        tvVipCardTitle.setText("开通会员");
        iv_go_vip.setVisibility(View.VISIBLE);
        tvVipall.setVisibility(View.VISIBLE);
        tvKt.setText("开通会员");
        tvVipEndtime.setVisibility(View.GONE);

        updateFreeUseVisibility();
    }

    /**
     * On becoming visible again it re-queries unread feedback, posts StatusBarIconEvent(false) on
     * the default RxBus, and for logged-in users calls loadTxTalk(false). Unlike onResume, the
     * feedback count is requested even when logged out.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.userUnreadFeedbackCount();
            RxBus.getDefault().post(new StatusBarIconEvent(false));

            if (SimplifyUtil.checkLogin()) {
                mPresenter.loadTxTalk(false);
            }
        }
    }

    /**
     * Logged-out users trigger no request here. For logged-in users, firstResume decides whether
     * loadTxTalk gets false on the first resume or true on every later one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SimplifyUtil.checkLogin()) {
            mPresenter.userUnreadFeedbackCount();
            if (firstResume) {
                mPresenter.loadTxTalk(false);
                firstResume = false;
            } else {
                mPresenter.loadTxTalk(true);
            }
        }
    }

    /**
     * One ButterKnife handler serves all listed ids. isFastRepeatClick drops rapid repeat taps
     * before any navigation, so one double tap cannot start an activity twice.
     */
    @OnClick({R.id.ll_item_feedback, R.id.ll_item_help, R.id.ll_item_service, R.id.ll_item_version,
            R.id.ll_item_share, R.id.iv_set, R.id.ll_item_useragreement, R.id.tv_logout, R.id.ll_item_privacy_policy, R.id.ll_buy_vip,
            R.id.ll_item_appeal, R.id.ll_item_refound, R.id.iv_go_vip, R.id.ll_wx_recover, R.id.ll_new_item_zan,
            R.id.ll_item_free_use})
    public void onViewClicked(View view) {
        // 防重点击
        if (isFastRepeatClick()) {
            return;
        }

        new HashMap<>();
        switch (view.getId()) {
            // Both the arrow and the card open the purchase screen with is_back set and a
            // click-position tag, and the same tag is sent with the Um_Event_VipClick analytics
            // event.
            case R.id.iv_go_vip:
            case R.id.ll_buy_vip://开通会员
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("is_back", true);
                bundle2.putString("key_click_postion", "主动触发_个人中心");
                startActivity(BuyVipActivity.class, bundle2);
                ZldMobclickAgent.onEventOfNeesUserId(getActivity(), "Um_Event_VipClick",
                        "Um_Key_ClickPosition", "主动触发_个人中心");

                break;
            case R.id.iv_set://设置
                startActivity(AppSetActivity.class);
                break;
            // Appeal and refund open the shared web view with a URL from FooterViewFactory and the
            // same title shown on the row.
            case R.id.ll_item_appeal:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.getAppealUrl(), SimplifyUtil.getAppealTitle()));
                break;
            case R.id.ll_item_feedback://意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_item_help://帮助中心
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity
                        .setParms(FooterViewFactory.getHelpUrl(), "帮助中心"));
                break;

            case R.id.ll_item_privacy_policy:
                FooterViewFactory.openPrivacyPolicy(getActivity());
                break;

            case R.id.ll_item_refound:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.getRefoundUrl(), SimplifyUtil.getRefoundTitle()));
                break;

            // Opening customer service marks the current notice as seen: lastNoticeId is saved
            // under tx_yzf_last_id and the dot is hidden at once, without waiting for
            // refreshNoticeDot.
            case R.id.ll_item_service://官方客服
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity
                        .setParms(FooterViewFactory.getServiceUrl(), "官方客服"));

                SPCommonUtil.set("tx_yzf_last_id", lastNoticeId);
                ivNotice.setVisibility(View.GONE);
                break;
            // The popup itself opens from showBtnOfNeedWritePermissionSuccess, not here; this
            // branch only hands the view to the presenter's permission step.
            case R.id.ll_item_share://分享
                mPresenter.btnOfNeedWritePermission(view);
                break;
            case R.id.ll_item_useragreement://用户协议
                FooterViewFactory.openUserAgreement(getActivity());
                break;
            // Starts the presenter's update check; handleSoftUpdate is the view callback that
            // takes the resulting SoftUpdateBean.
            case R.id.ll_item_version://版本更新
                mPresenter.softUpdate();
                break;
            case R.id.ll_wx_recover://恢复聊天记录
                startActivity(OrderWxRecoverActivity.class);
                break;
            // Uses the same store helper as the confirm button of the update dialog.
            case R.id.ll_new_item_zan:
                FooterViewFactory.goToAppStore(getActivity());
                break;
            case R.id.tv_logout:
                startActivity(AccountActivity.class);
                break;
        }
    }

    /**
     * Same test as in initEventAndData, for use after setup, but with no pending update the dot
     * becomes GONE rather than INVISIBLE.
     */
    @Override
    public void refreshUpdateDot() {
        if ((int) SPCommonUtil.get("update_status", -1) != -1) {
            ivUpdateRed.setVisibility(View.VISIBLE);
        } else {
            ivUpdateRed.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View v) {
        showShareDialog();
    }

    @Override
    public void onEmptyData() {

    }

    /**
     * Enables pull-to-refresh and swaps the logout entry for the login container before
     * refreshUserInfo paints the cached user data.
     */
    @Override
    public void showLoggedInState() {
        swipeRefreshLayout.setEnabled(true);
        tvUid.setVisibility(View.VISIBLE);

        llContainerLogin.setVisibility(View.VISIBLE);
        tvLogout.setVisibility(View.GONE);
        refreshUserInfo();
    }

    /**
     * Statuses 2, 3 and 4 count as an available update: the status is stored for the red-dot
     * checks and the dialog opens. Any other status stores -1 and shows the up-to-date toast.
     * Example: status 4 stores 4 and opens a dialog whose buttons both close the activity; status
     * 1 stores -1.
     */
    @Override
    public void handleSoftUpdate(SoftUpdateBean bean) {
        if (bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus() == 4) {//可以更新
            SPCommonUtil.set("update_status", bean.getStatus());
            showUpdateDialog(getActivity(), bean);
        } else {
            SPCommonUtil.set("update_status", -1);
            showToast("您当前是最新版本");//已是最新版本
        }
    }

    /**
     * Created on the first share and reused afterwards; the listener callbacks reach it through
     * getSharePopup.
     */
    public SharePopup sharePopup;

    /**
     * The popup and its bottom gravity are set once, but the title, description and listener are
     * rebuilt on each call, so a changed share_title or share_des takes effect next time. The
     * title falls back to the app name and the description to an empty string.
     */
    private void showShareDialog() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity());
            sharePopup.setPopupGravity(Gravity.BOTTOM);
        }

        final String shareTitle = (String) SPCommonUtil.get("share_title", getString(R.string.app_name));
        final String shareDesc = (String) SPCommonUtil.get("share_des", "");

        sharePopup.setMoreVisible(false);

        // Each of the four targets dismisses the popup first, then shares the same icon, title,
        // description and SimplifyUtil.getShareUrl link; only the SHARE_MEDIA constant differs.
        sharePopup.setOnShareClickListener(new SharePopup.ShareClickListener() {
            @Override
            public void onQqShare() {
                getSharePopup(MyFragment.this).dismiss();
                ShareUtil.share(getActivity(), R.mipmap.icon_share_128, shareTitle, shareDesc,
                        SimplifyUtil.getShareUrl(), SHARE_MEDIA.QQ);
            }

            @Override
            public void onWechatShare() {
                getSharePopup(MyFragment.this).dismiss();
                ShareUtil.share(getActivity(), R.mipmap.icon_share_128, shareTitle, shareDesc,
                        SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onZoomShare() {
                getSharePopup(MyFragment.this).dismiss();
                ShareUtil.share(getActivity(), R.mipmap.icon_share_128, shareTitle, shareDesc,
                        SimplifyUtil.getShareUrl(), SHARE_MEDIA.QZONE);
            }

            @Override
            public void onCircleShare() {
                getSharePopup(MyFragment.this).dismiss();
                ShareUtil.share(getActivity(), R.mipmap.icon_share_128, shareTitle, shareDesc,
                        SimplifyUtil.getShareUrl(), SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onMoreShare() {

            }
        });

        sharePopup.showPopupWindow();
    }

    /**
     * Static accessor that gives the anonymous listener the popup currently showing, so it can
     * dismiss it.
     */
    public static SharePopup getSharePopup(MyFragment f) {
        return f.sharePopup;
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {

    }


    /**
     * 弹出新版本提示框
     */
    private void showUpdateDialog(Context context, SoftUpdateBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, cn.zalmevex.chat.recovery.R.style.CommonAlertDialog);
        // Not cancelable, so back or an outside tap cannot skip the choice; one of the two buttons
        // must be pressed.
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(cn.zalmevex.chat.recovery.R.string.dialog_title_appupdate));
        builder.setMessage(bean.getRemark());
        builder.setPositiveButton(
                context.getResources().getString(cn.zalmevex.chat.recovery.R.string.dialog_btn_comfirm),
                (dialog, which) -> {
                    dialog.dismiss();

                    // Confirm sends the user to the store, and for status 4 it then finishes the
                    // hosting activity. Cancel does the same finish for status 4, so with that
                    // status the screen closes whichever button is pressed.
                    FooterViewFactory.goToAppStore(getActivity());

                    if (bean.getStatus() == 4) {
                        getActivity().finish();
                    }
                });

        builder.setNegativeButton(
                context.getResources().getString(cn.zalmevex.chat.recovery.R.string.dialog_btn_cansel),
                (dialog, which) -> {
                    dialog.dismiss();

                    if (bean.getStatus() == 4) {
                        getActivity().finish();
                    }
                });
        builder.create().show();
    }

    /**
     * Any positive count shows the dot; zero or a negative value hides it.
     */
    @Override
    public void refreshFeedbackDot(int unreadCount) {
        if (unreadCount > 0) {
            ivFeedbackNewmsg.setVisibility(View.VISIBLE);
        } else {
            ivFeedbackNewmsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Null checks let this run before the views are bound. In checkMode both row and divider are
     * hidden. Otherwise they are hidden only while the row is visible, so this method never makes
     * either one visible.
     */
    private void updateFreeUseVisibility() {
        if (vie_line != null && llItemFreeUse != null) {
            if (SimplifyUtil.checkMode()) {
                vie_line.setVisibility(View.GONE);
                llItemFreeUse.setVisibility(View.GONE);
            } else {
                SimplifyUtil.checkLogin();
                SimplifyUtil.checkIsGoh();
                if (llItemFreeUse.getVisibility() == View.VISIBLE) {
                    vie_line.setVisibility(View.GONE);
                    llItemFreeUse.setVisibility(View.GONE);
                }
            }
        }
    }
}
