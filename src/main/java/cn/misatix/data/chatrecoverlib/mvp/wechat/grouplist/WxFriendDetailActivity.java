/*
 * Shows a single WeChat contact passed in through the launching intent, and puts copying its ids
 * and exporting it behind login and membership checks. initToolbar reads the ContactBean from the
 * extras, binds the views and fills them via setData; non-members see ids partly masked by
 * getShowStr. Each copy or export click goes through the same check: in the build whose package
 * name matches a hard-coded literal it opens local login or VIP dialogs, otherwise it opens a
 * login or purchase URL from PackageSchemeRouter. Export runs through the presenter, which calls
 * back showExportSuccess, and updateUi re-binds the fields after login or payment events.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.ComboDialog;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信好友详情
 */
public class WxFriendDetailActivity extends BaseActivity<WxFriendDetailPresenter>
        implements View.OnClickListener, WxFriendDetailContract.View {

    /**
     * Extras key shared by setParams and getBundleData; both sides must use it for the contact to
     * arrive.
     */
    public static final String KEY_FOR_DATA = "key_for_data";

    public ImageView ivHeader;
    public TextView tvName, tvWxid, tvOldWxid, tvNavigationBarCenter, tvName1, tvPhone;

    /**
     * The contact being shown, set once from the intent extras; setData, the copy actions and
     * export all read it without a null check.
     */
    public ContactBean data;
    /**
     * These dialogs are created lazily on first use and then reused for later clicks.
     */
    public ExportFormatDialog formatDialog;
    public LinearLayout llGoVip;
    public PcVipDialog vipDialog;
    public PcLoginDialog loginPcDialog;
    public ComboDialog comboDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_friend_detail;
    }

    @Override
    public void inject() {
        // Creates the presenter only if none is set yet, so a repeated inject keeps the existing
        // one.
        if (mPresenter == null) {
            mPresenter = new WxFriendDetailPresenter();
        }
    }

    @Override
    public void initToolbar() {
        // getBundleData must run before initView, because initView ends in setData, which reads
        // data.
        changStatusDark(true);
        getBundleData();
        initView();
    }

    @Override
    public void initEventAndData() {

    }

    private void getBundleData() {
        // With no extras, data stays null, so this screen should be started with the bundle from
        // setParams.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            data = (ContactBean) bundle.getSerializable(KEY_FOR_DATA);
        }
    }

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        ivHeader = findViewById(R.id.iv_header);
        tvName = findViewById(R.id.tv_name);
        tvName1 = findViewById(R.id.tv_name1);
        tvWxid = findViewById(R.id.tv_wxid);
        tvOldWxid = findViewById(R.id.tv_old_wxid);
        tvPhone = findViewById(R.id.tv_phone);
        // Only these four views react to clicks; onClick tells them apart by id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_export_contact).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.tv_copy1).setOnClickListener(this);

        setData();
    }

    private void setData() {
        // Glide loads the avatar URL cropped to a circle, showing a local placeholder while
        // loading or when nothing loads.
        Glide.with(this)
                .load(data.getHeadurl())
                .circleCrop()
                .placeholder(R.mipmap.ic_wx_header)
                .into(ivHeader);
        tvName.setText(data.getNickname());
        // Shows the alias when one exists and falls back to the username, the same choice copyId
        // makes, so the copied value matches this field.
        tvWxid.setText(getShowStr(HwTextUtils.isEmpty(data.getAlias()) ? data.getUsername() : data.getAlias()));
        // The username is shown separately and is what copyId1 copies.
        tvOldWxid.setText(getShowStr(data.getUsername()));
        tvNavigationBarCenter.setText(data.getNickname());
        // A missing remark shows as the bare label rather than the text null.
        tvName1.setText("备注：" + (TextUtils.isEmpty(data.getConRemark()) ? "" : data.getConRemark()));
        tvPhone.setText(data.getPhone());
    }

    // Non-members only see a short prefix of the id; the rest is masked with red asterisks
    private CharSequence getShowStr(String mm) {
        // Members get the string unmasked; for everyone else mm must not be null, since contains
        // and length are called on it.
        if (SimplifyUtil.checkIsGoh()) {
            return mm;
        }
        // Visible prefix is 2 characters, or 7 when the id contains wxid, capped at the string
        // length. Example: wxid_abc123 (11 chars) keeps wxid_ab and gets 4 asterisks; ab keeps
        // both chars and gets none.
        int p = 2;
        if (mm.contains("wxid")) {
            p = 7;
        }
        p = Math.min(p, mm.length());
        int num = mm.length() - p;
        String str = "";
        for (int i = 0; i < num; i++) {
            str += "*";
        }
        mm = mm.substring(0, p) + str;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mm);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f20b0b"));
        // The span starts at p, so only the asterisks are coloured; when nothing was masked it is
        // empty because p equals the length.
        stringBuilder.setSpan(colorSpan, p, mm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Builds the extras this activity expects; pass the result when starting it so getBundleData
     * can read the contact back.
     */
    public static Bundle setParams(ContactBean contactBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, contactBean);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (view.getId() == R.id.ll_export_contact) {
            // The analytics event is logged on every export click, before the login and membership
            // checks decide whether export actually happens.
            ZldMobclickAgent.onEvent(this, "Um_Event_ClickChatExport", "Um_Key_Type", "导出好友");
            exportContact();
        } else if (view.getId() == R.id.tv_copy) {
            copyId();
        }else if (view.getId() == R.id.tv_copy1) {
            copyId1();
        }
    }

    private void copyId1() {
        // Copies the raw username. In the matching build a logged-out user gets the local login
        // dialog and a logged-in non-member the VIP dialog; other builds hand login or purchase to
        // URLs from PackageSchemeRouter.
        if (getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showVipDialog();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) AppHolder.getApp().getSystemService(CLIPBOARD_SERVICE);
                    // The clip label is the app's package name; the clip text is the username.
                    ClipData clipData = ClipData.newPlainText(AppHolder.getApp().getPackageName(), data.getUsername());
                    clipboard.setPrimaryClip(clipData);
                    showToast("复制成功，可以去微信添加好友了！");
                }
            }
        } else {
            if (!SimplifyUtil.checkLogin()) {
                // With no login URL available the click does nothing.
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) {
                    return;
                }
                Intent loginIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                startActivity(loginIntent);
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showComboDialog("复制微信ID导出属于会员功能，开通会员后可立即导出。");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) AppHolder.getApp().getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(AppHolder.getApp().getPackageName(), data.getUsername());
                    clipboard.setPrimaryClip(clipData);
                    showToast("复制成功，可以去微信添加好友了！");
                }
            }
        }
    }

    private void copyId() {
        // Same checks as copyId1, but copies the alias when present, otherwise the username,
        // matching what tvWxid shows.
        if (getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showVipDialog();
                } else {
                    ClipboardManager clipboard = (ClipboardManager) AppHolder.getApp().getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(AppHolder.getApp().getPackageName(), HwTextUtils.isEmpty(data.getAlias()) ? data.getUsername() : data.getAlias());
                    clipboard.setPrimaryClip(clipData);
                    showToast("复制成功，可以去微信添加好友了！");
                }
            }
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) {
                    return;
                }
                Intent loginIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                startActivity(loginIntent);
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showComboDialog("复制微信ID导出属于会员功能，开通会员后可立即导出。");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) AppHolder.getApp().getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(AppHolder.getApp().getPackageName(), HwTextUtils.isEmpty(data.getAlias()) ? data.getUsername() : data.getAlias());
                    clipboard.setPrimaryClip(clipData);
                    showToast("复制成功，可以去微信添加好友了！");
                }
            }
        }
    }

    private void exportContact() {
        List<ContactBean> contacts = new ArrayList<>();
        // Export works on a one-element list holding this contact, because the presenter's export
        // takes a list.
        contacts.add(data);
        if (getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showVipDialog();
                } else {
                    showExortFormatDialog(contacts);
                }
            }
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                if (TextUtils.isEmpty(loginUrl)) {
                    return;
                }
                Intent loginIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loginUrl));
                startActivity(loginIntent);
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showComboDialog("微信好友导出属于会员功能，开通会员后可立即导出。");
                } else {
                    showExortFormatDialog(contacts);
                }
            }
        }
    }

    @Override
    public void updateUi() {
        // Re-binds all fields, so after a login or payment event the masking in getShowStr is
        // evaluated again.
        setData();
    }

    @Override
    public void showExportSuccess(String path) {
        showToast("导出成功");
        // Passes the exported file's path to the success screen through that screen's own
        // setParams bundle.
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(path));
    }

    private void showComboDialog(String tag) {
        // The dialog is created once and reused, while its listener is replaced on each call.
        if (comboDialog == null)
            comboDialog = new ComboDialog(this, "引导弹窗_聊天记录_好友恢复");
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                // Dismisses first, then opens the purchase URL; if no URL is built the dialog just
                // closes.
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_好友恢复");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        comboDialog.setMessage("");
        comboDialog.show();
    }

    private void showExortFormatDialog(List<ContactBean> contacts) {
        if (formatDialog == null) {
            formatDialog = new ExportFormatDialog(this);
        }
        // The listener is rebuilt on each call so it uses this call's contacts list; the format
        // string chosen here decides which exporter the presenter calls.
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickTxt() {
                // The contact's nickname is passed as the export title.
                mPresenter.exportMemberList(data.getNickname(), contacts, "txt");
            }

            @Override
            public void onClickHtml() {
                mPresenter.exportMemberList(data.getNickname(), contacts, "html");
            }

            @Override
            public void onClickWord() {
                mPresenter.exportMemberList(data.getNickname(), contacts, "doc");
            }
        });
        formatDialog.show();
    }

    private void showLoginDialog() {
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(this);
        }
        loginPcDialog.show();
    }

    private void showVipDialog() {

        if (vipDialog == null) {
            vipDialog = new PcVipDialog(this);
        }
        vipDialog.show();
    }
}
