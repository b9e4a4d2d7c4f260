/*
 * Shows the members of one chat room and lets the user search, select and export them. The members
 * come either from a list passed in the launching bundle or from the presenter, which loads them
 * using a user bean and group id. Launchers build the bundle with one of the two setParams
 * overloads. getBundleData reads it before initView sets the title, and initEventAndData then
 * decides whether to fetch or display. Export passes login and SimplifyUtil checks, then a format
 * dialog hands the selected members to the presenter, whose results return through the contract's
 * View methods.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ContactAdapter;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ExportSucessActivity;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.WxFriendDetailActivity;
import cn.misatix.data.chatrecoverlib.util.PinYinUtils;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.xw.repo.XEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatRoomMemberListActivity extends BaseActivity<ChatRoomMemberListPresenter>
        implements ChatRoomMemberListContract.View, View.OnClickListener {

    /**
     * Bundle keys shared by getBundleData and both setParams overloads. KEY_FOR_ID is written only
     * by the group-id overload, so the list overload leaves groupid at its empty default.
     */
    public static final String KEY_FOR_NAME = "key_for_name";
    public static final String KEY_FOR_DATA = "key_for_data";
    public static final String KEY_FOR_USER = "key_for_user";
    public static final String KEY_FOR_ID = "key_for_id";

    public RecyclerView recyclerView;
    public LinearLayout ll_container_empty, ll_top, ll_edit_bar, ll_export_contact;
    public TextView tvNavigationBarCenter, tvNavigationBarRight, tv_edit_left, tv_edit_center, tv_edit_right, tv_export_contact;
    public XEditText et_search;
    /**
     * Full, unfiltered member list. Search copies matching entries into the adapter without
     * narrowing this list, so clearing the query restores every member from here.
     */
    public List<ContactBean> data = new ArrayList<>();
    public ContactAdapter adapter;
    public String name;
    public WxUserBean userBean;
    public String groupid;
    /**
     * Each of these dialogs is created on first use and then reused for later export attempts.
     */
    public ComboDialog comboDialog;
    public ExportFormatDialog formatDialog;
    public PcLoginDialog loginPcDialog;
    public PcVipDialog vipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room_memeber_list;
    }

    @Override
    public void initToolbar() {
        // getBundleData must run before initView, which puts name into the title bar.
        changStatusDark(true);
        getBundleData();
        initView();
    }

    @Override
    public void initEventAndData() {
        // A non-empty passed-in list wins. The member list is queried only when the bundle carried
        // no list but did carry a group id; when both are empty nothing is shown.
        if (ListUtils.isNullOrEmpty(data) && !TextUtils.isEmpty(groupid)) {
            mPresenter.getMemberList(userBean, groupid);
        } else {
            if (!ListUtils.isNullOrEmpty(data)) {
                adapter.setNewInstance(data);
            }
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        ll_container_empty = findViewById(R.id.ll_container_empty);
        tv_export_contact = findViewById(R.id.tv_export_contact);
        tv_export_contact.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_export_contact).setOnClickListener(this);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter.setText(name);
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarRight.setText("批量");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setOnClickListener(this);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter();
        recyclerView.setAdapter(adapter);
        // The bean comes from the adapter rather than data, so after a search it matches the
        // filtered row that was tapped.
        adapter.setOnItemClickListener((adapter, view, i) -> {
                    startActivity(WxFriendDetailActivity.class,
                            WxFriendDetailActivity.setParams((ContactBean) adapter.getItem(i)));
        });
        adapter.setFooterView(FooterViewFactory.createFooterView(this));
        // Any selection change reported by the adapter refreshes the count label in the edit bar.
        adapter.setLisener(i -> {
            setSelNum();
        });

        et_search = findViewById(R.id.et_search);
        // Filters only when the keyboard's search action fires. Returning false leaves the
        // editor's default action handling in place.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(et_search.getTrimmedString());
                hideSoftInput(et_search);
            }
            return false;
        });
        et_search.setOnClearListener(() -> {
            search("");
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field by any means, such as deleting the last character, restores
                // the full list so a stale filter does not remain once the text is gone.
                if (TextUtils.isEmpty(s)) {
                    search("");
                    hideSoftInput(et_search);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_top = findViewById(R.id.ll_top);
        ll_edit_bar = findViewById(R.id.ll_edit_bar);
        ll_export_contact = findViewById(R.id.ll_export_contact);
        tv_edit_left = findViewById(R.id.tv_edit_left);
        tv_edit_center = findViewById(R.id.tv_edit_center);
        tv_edit_right = findViewById(R.id.tv_edit_right);
        tv_edit_left.setOnClickListener(this);
        tv_edit_right.setOnClickListener(this);
    }


    /**
     * Replaces the adapter contents with either the whole of data (empty query) or the members
     * whose show name or remark contains the query. When nothing is left to display, it swaps the
     * list for the empty-state view. Matching uses String.contains, so it is case-sensitive: the
     * query "Li" matches "Lily" but not "lily".
     */
    private void search(String content) {
        // data can be null after getBundleData or showGetMemberList assigns a null list, so this
        // guard keeps the loop and size checks below from failing.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (TextUtils.isEmpty(content)) {
            adapter.setNewInstance(data);
            if (data.size() > 0) {
                ll_container_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_container_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // A fresh list is built so the filter never shrinks data itself.
            List<ContactBean> searchList = new ArrayList<>();
            for (ContactBean bean : data) {
                if (bean.getShowname().contains(content) || bean.getConRemark().contains(content)) {
                    searchList.add(bean);
                }
            }
            adapter.setNewInstance(searchList);

            if (searchList.size() > 0) {
                ll_container_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_container_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Creates the presenter only when mPresenter is still null, so an existing instance is kept.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ChatRoomMemberListPresenter();
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The right title-bar button enters edit (selection) mode.
        if (viewId == R.id.tv_navigation_bar_right) {
            isEdit = true;
            setEdit();
        } else if (viewId == R.id.ll_export_contact) {
            exportChatRoom();
        } else if (viewId == R.id.iv_navigation_bar_left) {
            finish();
        } else if (viewId == R.id.ll_chatroom) {
            startActivity(ChatRoomListActivity.class);
        } else if (viewId == R.id.tv_edit_left) {
            isEdit = false;
            setEdit();
        } else if (viewId == R.id.tv_edit_right) {
            // Toggles between selecting and clearing every displayed row, then flips the button
            // label to offer the opposite action next time.
            selectAll(!isSelectAll);
            if (isSelectAll) {
                tv_edit_right.setText("全不选");
            } else {
                tv_edit_right.setText("全选");
            }
            setSelNum();
        }
    }

    /**
     * True while the selection bars are shown; read by setEdit.
     */
    public boolean isEdit;

    /**
     * In edit mode the edit bar and export bar appear and the top bar is hidden. The adapter is
     * told as well so it can show selection state.
     */
    private void setEdit() {
        ll_edit_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ll_top.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ll_export_contact.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter.setEdit(isEdit);
    }

    /**
     * Tracks the last select-all or clear-all action for the toggle button. It is not recomputed
     * when rows are picked one by one.
     */
    public boolean isSelectAll = false;

    /**
     * Acts on adapter.getData(), the rows currently displayed, so after a search only the matching
     * members are selected or cleared.
     */
    public void selectAll(boolean selectAll) {
        isSelectAll = selectAll;
        for (ContactBean bean : adapter.getData()) {
            bean.setSelected(isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: with 3 rows selected the centre label reads 已选择3项; with none it shows the prompt
     * instead.
     */
    private void setSelNum() {
        List<ContactBean> selectedList = adapter.getSelectList();
        if (selectedList.size() == 0) {
            tv_edit_center.setText("请选择");
        } else {
            tv_edit_center.setText("已选择" + selectedList.size() + "项");
        }
    }

    /**
     * Clears all selections and resets the toggle label and count before opening the success
     * screen with the exported file's path.
     */
    @Override
    public void showExportSuccess(String path) {
        isSelectAll = false;
        tv_edit_right.setText("全选");
        selectAll(isSelectAll);
        setSelNum();
        showToast("导出成功");
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(path));
    }

    /**
     * Called by the presenter after a group-id load. A null or empty result leaves the adapter
     * untouched, though data still takes the new value.
     */
    @Override
    public void showGetMemberList(List<ContactBean> beans) {
        data = beans;
        if (!ListUtils.isNullOrEmpty(data)) {
            adapter.setNewInstance(data);
        }
    }


    /**
     * Without a selection only a toast is shown. For one specific package name, a failed login
     * check or a failed checkIsGoh opens an in-app dialog. For any other package, a failed login
     * check opens a login URL from PackageSchemeRouter, and a failed checkIsGoh shows the combo
     * dialog. Only when both checks pass does the format dialog appear.
     */
    private void exportChatRoom() {
        List<ContactBean> selectedList = adapter.getSelectList();
        if (ListUtils.isNullOrEmpty(selectedList)) {
            ToastUtil.show("请选择要导出的微信好友");
            return;
        }
        if (getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
            } else if (!SimplifyUtil.checkIsGoh()) {
                showVipDialog();
            } else {
                showExortFormatDialog(selectedList);
            }
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String loginUrl = PackageSchemeRouter.getLoginUrl();
                // An empty login URL ends the attempt silently, with no dialog or toast.
                if (TextUtils.isEmpty(loginUrl)) {
                    return;
                }
                Uri uri = Uri.parse(loginUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                if (!SimplifyUtil.checkIsGoh()) {
                    showComboDialog();
                } else {
                    showExortFormatDialog(selectedList);
                }
            }
        }
    }


    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Unchecked cast: the value must have been stored as a serializable List of
            // ContactBean, as the list overload of setParams does.
            data = (List<ContactBean>) bundle.getSerializable(KEY_FOR_DATA);
            if (data != null) {
                // Sorts by the pinyin of each show name so members appear in phonetic order. Lists
                // delivered later through showGetMemberList do not pass through this sort.
                Collections.sort(data, (o1, o2) -> {
                    String pinyin1 = PinYinUtils.getPinyin(o1.getShowname());
                    String pinyin2 = PinYinUtils.getPinyin(o2.getShowname());
                    return pinyin1.compareTo(pinyin2);
                });
            }
            name = bundle.getString(KEY_FOR_NAME);
            userBean = (WxUserBean) bundle.getSerializable(KEY_FOR_USER);
            // Defaults to "" so the isEmpty check in initEventAndData treats a missing id as no
            // id.
            groupid = bundle.getString(KEY_FOR_ID, "");
        }

    }

    /**
     * Builds the bundle for a caller that already has the members. The list is cast to
     * Serializable, so the caller must pass a serializable List implementation such as ArrayList.
     */
    public static Bundle setParams(String name, WxUserBean userBean, List<ContactBean> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, (Serializable) data);
        bundle.putSerializable(KEY_FOR_USER, userBean);
        bundle.putString(KEY_FOR_NAME, name);
        return bundle;
    }

    /**
     * Builds the bundle for a caller that has only the group id; the presenter then loads the
     * member list.
     */
    public static Bundle setParams(String name, WxUserBean userBean, String groupid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_USER, userBean);
        bundle.putString(KEY_FOR_NAME, name);
        bundle.putString(KEY_FOR_ID, groupid);
        return bundle;
    }

    /**
     * The listener is replaced on every call so the reused dialog exports the current selection.
     * The three buttons pass the type strings "html", "txt" and "doc" to the presenter.
     */
    private void showExortFormatDialog(List<ContactBean> selectedList) {
        if (formatDialog == null) {
            formatDialog = new ExportFormatDialog(this);
        }
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickHtml() {
                mPresenter.exportMemberList(userBean, name, selectedList, "html");
            }

            @Override
            public void onClickTxt() {
                mPresenter.exportMemberList(userBean, name, selectedList, "txt");
            }

            @Override
            public void onClickWord() {
                mPresenter.exportMemberList(userBean, name, selectedList, "doc");
            }
        });
        formatDialog.show();
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new PcVipDialog(this);
        }
        vipDialog.show();
    }

    private void showLoginDialog() {
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(this);
        }
        loginPcDialog.show();
    }

    /**
     * The same tag string is given to the dialog and to the URL built in onOpenVipPage.
     */
    private void showComboDialog() {
        if (comboDialog == null) {
            comboDialog = new ComboDialog(this, "引导弹窗_聊天记录_好友恢复");
        }
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_好友恢复");
                // The dialog is already dismissed at this point, so with no URL the user simply
                // returns to the list.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        comboDialog.show();
    }

}
