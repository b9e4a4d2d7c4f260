/*
 * Shows the group chats stored for one account, lets the user filter them by name, switch into a
 * batch-selection mode, and export the member lists of the chosen groups. The account arrives in
 * the launching Bundle and is read by getBundleData; it must be set before initEventAndData passes
 * it to the presenter. The presenter answers with showGetChatRoomList, which keeps the full list
 * in data. From then on, search narrows that list into the adapter and the adapter's checkboxes
 * record the selection. Exporting passes login and membership checks, then the format dialog, then
 * the presenter's export. showExportSuccess then clears the selection and opens the result screen.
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
import cn.misatix.data.chatrecoverlib.core.bean.ChatRoomBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.ExportSucessActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListActivity extends BaseActivity<ChatRoomListPresenter> implements ChatRoomListContract.View, View.OnClickListener {

    public static final String KEY_FOR_DATA = "key_for_data";
    public WxUserBean wxUserBean;
    public RecyclerView recyclerView;
    public ChatRoomListAdapter adapter;
    /**
     * Full, unfiltered group list; search always filters from this list and never from the
     * adapter's current contents, and showGetChatRoomList replaces it whole.
     */
    public List<ChatRoomBean> data = new ArrayList<>();
    public XEditText et_search;
    public LinearLayout ll_container_empty;
    public TextView tvNavigationBarRight;
    /**
     * True while batch-selection mode is on; only onClick changes it, and setEdit applies it to
     * the views and the adapter.
     */
    public boolean isEdit;
    public LinearLayout ll_top;
    public LinearLayout ll_edit_bar;
    public LinearLayout ll_export_contact;
    public TextView tv_edit_left;
    public TextView tv_edit_center;
    public TextView tv_edit_right;
    /**
     * Last state chosen through the select-all toggle; it decides which label tv_edit_right shows
     * next and is reset after a successful export.
     */
    public boolean isSelectAll = false;
    public TextView tvNavigationBarCenter;
    public ExportFormatDialog formatDialog;
    public PcLoginDialog loginPcDialog;
    public PcVipDialog vipDialog;
    public TextView tv_export_contact;
    public ComboDialog comboDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room_list;
    }

    @Override
    public void initToolbar() {
        // The account is read first because the item-click handler and the later load both use
        // wxUserBean.
        getBundleData();
        changStatusDark(true);
        initView();

    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        ll_container_empty = findViewById(R.id.ll_container_empty);
        tv_export_contact = findViewById(R.id.tv_export_contact);
        tv_export_contact.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_export_contact).setOnClickListener(this);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter.setText("群聊");
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarRight.setText("批量");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setOnClickListener(this);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRoomListAdapter();
        recyclerView.setAdapter(adapter);
        // Tapping a row opens the member list screen, passing the group's show name, the account
        // and that group's member list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoomBean chatRoomBean = (ChatRoomBean) adapter.getItem(position);
            startActivity(ChatRoomMemberListActivity.class, ChatRoomMemberListActivity.setParams(chatRoomBean.getChatroom().getShowname(), wxUserBean, chatRoomBean.getMemberlist()));
        });
        adapter.setFooterView(FooterViewFactory.createFooterView(this));
        // Every checkbox change in the adapter refreshes the "selected N items" label.
        adapter.setLisener(i -> setSelNum());
        et_search = findViewById(R.id.et_search);
        // Filtering runs only on the keyboard's search action; returning false leaves the editor's
        // default handling of that action in place.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(et_search.getTrimmedString());
                hideSoftInput(et_search);
            }
            return false;
        });
        et_search.setOnClearListener(() -> search(""));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field in any way, for example by deleting the last character,
                // restores the full list at once, without waiting for the search action.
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
     * An empty key shows all of data; otherwise a group is kept when its show name or its display
     * name contains the key as a case-sensitive substring (key "家" keeps "家庭群"). Either way, the
     * empty-state view replaces the list when nothing is shown. Selection flags live on the beans,
     * so a hidden group keeps its flag, but it drops out of getSelectList until it is shown again.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            adapter.setNewInstance(data);
            if (data.size() > 0) {
                ll_container_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_container_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            return;
        }
        List<ChatRoomBean> temp = new ArrayList<>();
        for (ChatRoomBean bean : data) {
            if (bean.getChatroom().getShowname().contains(key) || bean.getDisplayname().contains(key)) {
                temp.add(bean);
            }
        }
        adapter.setNewInstance(temp);

        if (temp.size() > 0) {
            ll_container_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_container_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode shows the edit bar and the export bar and hides the top bar; the adapter rebinds
     * so that row checkboxes appear or disappear.
     */
    private void setEdit() {
        ll_edit_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ll_top.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ll_export_contact.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter.setEdit(isEdit);
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wxUserBean = (WxUserBean) bundle.getSerializable(KEY_FOR_DATA);
        }
    }

    /**
     * Builds the Bundle that getBundleData expects, with the account under KEY_FOR_DATA; use it
     * when launching this screen.
     */
    public static Bundle setParams(WxUserBean wxUserBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, wxUserBean);
        return bundle;
    }

    @Override
    public void initEventAndData() {
        mPresenter.getChatRoomList(this, wxUserBean);
    }

    @Override
    public void inject() {
        // The presenter is created only once, so a repeated inject keeps the existing instance.
        if (mPresenter == null) {
            mPresenter = new ChatRoomListPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_navigation_bar_right) {
            // Entering batch mode keeps any earlier selections; only a successful export or the
            // select-all toggle clears them.
            isEdit = true;
            setEdit();
        } else if (v.getId() == R.id.ll_export_contact) {
            exportChatRoom();
        } else if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (v.getId() == R.id.ll_chatroom) {
            startActivity(ChatRoomListActivity.class);
        } else if (v.getId() == R.id.tv_edit_left) {
            isEdit = false;
            setEdit();
        } else if (v.getId() == R.id.tv_edit_right) {
            // Flips the select-all state, and the label then names the next action: starting from
            // false, selectAll(true) marks every shown row and the label becomes "全不选"; a second
            // tap clears all and restores "全选".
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
     * Nothing happens past the toast unless at least one shown row is selected. When the package
     * name equals the fixed value, a failed login check opens the in-app login dialog and a failed
     * membership check opens the VIP dialog. Any other package opens an external login URL or the
     * combo dialog instead. Only when both checks pass does the format dialog appear.
     */
    private void exportChatRoom() {
        List<ChatRoomBean> selectList = adapter.getSelectList();
        if (ListUtils.isNullOrEmpty(selectList)) {
            ToastUtil.show("请选择要导出的微信好友");
            return;
        }
        if (getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                showVipDialog();
                return;
            }
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String url = PackageSchemeRouter.getLoginUrl();
                // If no login URL can be built, the tap is silently ignored.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                showComboDialog();
                return;
            }
        }

        showExortFormatDialog(selectList);
    }

    private void showLoginDialog() {
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(this);
        }
        loginPcDialog.show();
    }

    /**
     * The dialog instance is reused, but its listener is replaced on every call so that the
     * captured selectList is the current selection. The three buttons map to the mode strings
     * "html", "txt" and "doc".
     */
    private void showExortFormatDialog(List<ChatRoomBean> selectList) {
        if (formatDialog == null) {
            formatDialog = new ExportFormatDialog(this);
        }
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickHtml() {
                mPresenter.exportChatRoomList(wxUserBean, selectList, "html");
            }

            @Override
            public void onClickTxt() {
                mPresenter.exportChatRoomList(wxUserBean, selectList, "txt");
            }

            @Override
            public void onClickWord() {
                mPresenter.exportChatRoomList(wxUserBean, selectList, "doc");
            }
        });
        formatDialog.show();
    }

    @Override
    public void showGetChatRoomList(List<ChatRoomBean> data) {
        // The received list becomes the source for all later searches; when it is null or empty,
        // only the empty-state view is shown.
        this.data = data;
        if (ListUtils.isNullOrEmpty(this.data)) {
            recyclerView.setVisibility(View.GONE);
            ll_container_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ll_container_empty.setVisibility(View.GONE);
            adapter.setNewInstance(this.data);
        }
    }

    @Override
    public void showExportSuccess(String path) {
        // Clears every shown row's selection and resets the labels and the count; isEdit is left
        // unchanged, so the screen stays in batch mode.
        isSelectAll = false;
        tvNavigationBarRight.setText("批量");
        tv_edit_right.setText("全选");
        selectAll(isSelectAll);
        setSelNum();
        showToast("导出成功");
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(path));
    }

    /**
     * The count comes from the adapter's current, possibly filtered, contents: 0 shows "请选择", and
     * 3 shows "已选择3项".
     */
    private void setSelNum() {
        List<ChatRoomBean> selectList = adapter.getSelectList();
        if (selectList.size() == 0) {
            tv_edit_center.setText("请选择");
        } else {
            tv_edit_center.setText("已选择" + selectList.size() + "项");
        }
    }

    /**
     * Sets the flag on each item the adapter currently holds, so under an active filter only the
     * visible groups change; the full rebind is needed so the checkboxes reflect the new flags.
     */
    public void selectAll(boolean selAll) {
        isSelectAll = selAll;
        for (ChatRoomBean data : adapter.getData()) {
            data.setSelected(isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new PcVipDialog(this);
        }
        vipDialog.show();
    }

    private void showComboDialog() {
        // The dialog is built once with a fixed source tag; its message and listener are reset on
        // every show.
        if (comboDialog == null) {
            comboDialog = new ComboDialog(this, "引导弹窗_聊天记录_好友恢复");
        }
        comboDialog.setMessage("");
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_好友恢复");
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent((Intent.ACTION_VIEW), Uri.parse(url));
                startActivity(intent);
            }
        });
        comboDialog.show();
    }
}
