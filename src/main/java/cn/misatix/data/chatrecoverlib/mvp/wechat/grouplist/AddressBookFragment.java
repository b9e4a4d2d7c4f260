/*
 * Shows the contacts of the user held by the hosting ChatGroupActivity as a searchable list, with
 * a batch mode for selecting and exporting them. initEventAndData asks ChatGroupPresenter for the
 * address book, and the presenter answers through showAddressBookSucces, which stores the full
 * list in data and hands it to ContactAdapter. Searching builds a filtered list and leaves data
 * untouched, so clearing the search brings every contact back. The right navigation button turns
 * on edit mode, which swaps the top bar for an edit bar, hides the activity's tab strip and shows
 * checkboxes. Export passes a login check and a membership check, then a format dialog, and
 * showExportSuccess resets the edit state.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom.ChatRoomListActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFragment extends BaseMvpFragment<ChatGroupPresenter> implements ChatGroupContract.View, View.OnClickListener {
    @Override
    public void initEventAndData() {
        // activity is only assigned in initView, so this call depends on initView having run
        // first; the result comes back through showAddressBookSucces.
        mPresenter.getAddressBook(getActivity(), activity.wxUserBean);
    }

    public RecyclerView recyclerView;
    public ContactAdapter adapter;
    public LinearLayout ll_container_empty;
    public LinearLayout ll_chatroom;
    public TextView tv_export_contact;
    public LinearLayout ll_export_contact;
    public ExportFormatDialog formatDialog;
    public PcLoginDialog loginPcDialog;
    public PcVipDialog vipDialog;
    public ComboDialog comboDialog;

    public RecoverResultDialog resultDialog;

    public static AddressBookFragment getInstance() {
        return new AddressBookFragment();
    }

    /**
     * Full, unfiltered contact list; showAddressBookSucces replaces it and every search filters
     * from it.
     */
    public List<ContactBean> data = new ArrayList<>();
    /**
     * Host activity, set in initView; supplies wxUserBean for presenter calls and llContainerTab,
     * whose visibility this fragment toggles.
     */
    public ChatGroupActivity activity;
    public XEditText et_search;
    public LinearLayout ll_main;
    public LinearLayout ll_top;
    public LinearLayout ll_edit_bar;
    public TextView tv_edit_left;
    public TextView tv_edit_center;
    public TextView tv_edit_right;
    public TextView tvNavigationBarRight;
    public TextView tvNavigationBarCenter;
    /**
     * True while batch-selection mode is on; setEdit reads it to decide which bars and checkboxes
     * to show.
     */
    public boolean isEdit;
    public View view;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void initView() {
        view = getView();
        // The cast means this fragment only works inside ChatGroupActivity; any other host throws
        // ClassCastException here.
        activity = (ChatGroupActivity) getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        ll_container_empty = view.findViewById(R.id.ll_container_empty);

        ll_chatroom = view.findViewById(R.id.ll_chatroom);

        tv_export_contact = (TextView) view.findViewById(R.id.tv_export_contact);
        tv_export_contact.setVisibility(View.VISIBLE);
        // The export row gets its listener here, but ll_export_contact is only stored later, and
        // setEdit shows the row only in edit mode.
        view.findViewById(R.id.ll_export_contact).setOnClickListener(this);

        tvNavigationBarCenter = view.findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter.setText("通讯录");
        tvNavigationBarRight = view.findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarRight.setText("批量");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setOnClickListener(this);
        view.findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        adapter = new ContactAdapter();
        // Each checkbox toggle in the adapter refreshes the selection count in the edit bar.
        adapter.setLisener(i -> setSelNum());
        recyclerView.setAdapter(adapter);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header, null, false);
        // The header row uses the id ll_chatroom, so its clicks reach the same onClick branch that
        // opens the chat room list.
        header.findViewById(R.id.ll_chatroom).setOnClickListener(this);
        adapter.addHeaderView(header);
        // Opens the detail screen for the tapped contact, passing the bean through
        // WxFriendDetailActivity.setParams.
        adapter.setOnItemClickListener((adapter1, view, position) -> startActivity(WxFriendDetailActivity.class,
                WxFriendDetailActivity.setParams((ContactBean) adapter1.getItem(position))));
        adapter.setFooterView(FooterViewFactory.createFooterView(getActivity()));


        et_search = view.findViewById(R.id.et_search);
        // Filtering runs only on the keyboard's search action, not on every keystroke; returning
        // false lets the editor still handle the action normally.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //在这里编写搜索操作
                search(et_search.getTrimmedString());
                activity.hideSoftInput(et_search);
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
                // Once the field becomes empty, by deleting or by clearing, the full list and the
                // activity's tab strip come back; any text hides the tab strip.
                if (TextUtils.isEmpty(s)) {
                    search("");
                    activity.hideSoftInput(et_search);
                    activity.llContainerTab.setVisibility(View.VISIBLE);
                } else {
                    activity.llContainerTab.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        ll_top = view.findViewById(R.id.ll_top);
        ll_edit_bar = view.findViewById(R.id.ll_edit_bar);
        ll_export_contact = view.findViewById(R.id.ll_export_contact);
        ll_main = view.findViewById(R.id.ll_main);
        tv_edit_left = view.findViewById(R.id.tv_edit_left);
        tv_edit_center = view.findViewById(R.id.tv_edit_center);
        tv_edit_right = view.findViewById(R.id.tv_edit_right);
        tv_edit_left.setOnClickListener(this);
        tv_edit_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Enters batch mode; tv_edit_left leaves it again.
        if (id == R.id.tv_navigation_bar_right) {
            isEdit = true;
            setEdit();
        } else if (id == R.id.ll_export_contact) {
            ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ClickChatExport", "Um_Key_Type", "导出好友");
            exportContact();
        } else if (id == R.id.iv_navigation_bar_left) {
            getActivity().finish();
        } else if (id == R.id.ll_chatroom) {
            startActivity(ChatRoomListActivity.class, ChatRoomListActivity.setParams(activity.wxUserBean));
        } else if (id == R.id.tv_edit_left) {
            isEdit = false;
            setEdit();
        } else if (id == R.id.tv_edit_right) {
            // Flips the select-all state: from false, selectAll(true) checks every row and the
            // button then reads "全不选"; the next tap reverses both.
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
     * Shared by onClick, selectAll and showExportSuccess to track whether every row is currently
     * checked.
     */
    public boolean isSelectAll = false;

    /**
     * Works on the adapter's current data, which after a search is the filtered list, so only
     * visible contacts change; those are the same bean objects held in data, so the flags stick
     * when the full list returns.
     */
    public void selectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        for (ContactBean group : adapter.getData()) {
            group.setSelected(this.isSelectAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the checked beans in the adapter: zero gives "请选择", three gives "已选择3项".
     */
    private void setSelNum() {
        List<ContactBean> recordList = adapter.getSelectList();
        if (recordList.size() == 0) {
            tv_edit_center.setText("请选择");
        } else {
            tv_edit_center.setText("已选择" + recordList.size() + "项");
        }
    }

    /**
     * Switches every view involved in batch mode in one place, so entering and leaving always stay
     * in step.
     */
    private void setEdit() {
        ll_edit_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ll_top.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        activity.llContainerTab.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ll_export_contact.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter.setEdit(isEdit);
        // ll_main must be a child of a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_main.getLayoutParams();
        // RelativeLayout keeps one anchor per rule, so this replaces the old BELOW anchor with
        // whichever bar is now visible.
        layoutParams.addRule(RelativeLayout.BELOW, isEdit ? ll_edit_bar.getId() : ll_top.getId());
        ll_main.setLayoutParams(layoutParams);
    }

    @Override
    public void inject() {
        // Creates the presenter only once, even if inject is called again.
        if (mPresenter == null) {
            mPresenter = new ChatGroupPresenter();
        }
    }


    /**
     * An empty query shows data itself; otherwise a contact matches when its nickname or remark
     * contains the query as a case-sensitive substring, so "An" matches "Anna" but not "anna".
     */
    private void search(String string) {
        String s = "data.size():" + data.size();
        if (TextUtils.isEmpty(string)) {
            adapter.setNewInstance(data);
            if (data.size() > 0) {
                ll_container_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_container_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            List<ContactBean> show = new ArrayList<>();
            for (ContactBean bean : data) {
                if (bean.getNickname().contains(string) || bean.getConRemark().contains(string)) {
                    show.add(bean);
                }
            }
            adapter.setNewInstance(show);

            // Same empty-state switch as showAddressBookSucces, applied to the filtered result.
            if (show.size() > 0) {
                ll_container_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_container_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Exports only the checked contacts in the adapter; with none checked it shows a toast and
     * stops.
     */
    private void exportContact() {
        List<ContactBean> contactList = adapter.getSelectList();
        if (ListUtils.isNullOrEmpty(contactList)) {
            ToastUtil.show("请选择要导出的微信好友");
            return;
        }
        // Two flows chosen by the host package name: one shows in-app login and membership
        // dialogs, the other opens a login URL or a combo dialog; both reach the format dialog
        // only when SimplifyUtil.checkLogin and checkIsGoh both return true.
        if (getActivity().getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                showVipDialog();
                return;
            }
            showExortFormatDialog(contactList);
        } else {
            if (!SimplifyUtil.checkLogin()) {
                String url = PackageSchemeRouter.getLoginUrl();
                // Without a login URL from PackageSchemeRouter the export just stops with no
                // message.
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
            showExortFormatDialog(contactList);
        }
    }

    /**
     * The dialog is created once and reused, but its listener is set again on each call so it
     * exports the current selection and not an earlier one.
     */
    private void showExortFormatDialog(List<ContactBean> contactList) {
        if (formatDialog == null) {
            formatDialog = new ExportFormatDialog(getActivity());
        }
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickWord() {
                // The format string passed to the presenter is "doc", "html" or "txt", depending
                // on the button pressed.
                mPresenter.exportContactList(activity.wxUserBean, contactList, "doc");
            }

            @Override
            public void onClickHtml() {
                mPresenter.exportContactList(activity.wxUserBean, contactList, "html");
            }

            @Override
            public void onClickTxt() {
                mPresenter.exportContactList(activity.wxUserBean, contactList, "txt");
            }
        });
        formatDialog.show();
    }

    private void showLoginDialog() {
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(getActivity());
        }
        loginPcDialog.show();
    }

    private void showComboDialog() {
        if (comboDialog == null) {
            comboDialog = new ComboDialog(getActivity(), "引导弹窗_聊天记录_好友恢复");
        }
        // The listener is set again on each show; opening the membership page dismisses the dialog
        // and then launches a URL built with the same source tag used to create the dialog.
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                final String buildVipComboUrl = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_好友恢复");
                if (TextUtils.isEmpty(buildVipComboUrl)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildVipComboUrl));
                startActivity(intent);
            }
        });
        comboDialog.show();
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new PcVipDialog((BaseActivity) getActivity());
        }
        vipDialog.show();
    }

    /**
     * Reuses one dialog, sets the given text and adds a fixed note about the folder holding
     * exported files.
     */
    private void showRecoverSuccessDialog(String content) {
        if (resultDialog == null) {
            resultDialog = new RecoverResultDialog(getActivity());
        }
        resultDialog.setContent(content);
        String hit = "您可以在文件管理器【手机存储/数据恢复中心/导出文件】目录中查看。";
        resultDialog.setHit(hit);
        resultDialog.show();
    }

    /**
     * Chat-group callbacks of the shared contract; this fragment handles only address-book and
     * export results, so they do nothing here.
     */
    @Override
    public void showGetChatGroupSucces(List<ChatGroupBean> data) {

    }

    @Override
    public void showAddressBookSucces(List<ContactBean> data) {
        // Replaces the reference to the full list, so later searches filter the new contacts; the
        // adapter gets the same list instance.
        this.data = data;
        if (data.size() > 0) {
            ll_container_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_container_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        adapter.setNewInstance(data);

    }

    @Override
    public void showSearchChatGroupSucces(List<ChatGroupBean> data) {
    }

    /**
     * Leaves batch mode, unchecks every row in the adapter's current data, resets the button
     * labels and count, and then opens ExportSucessActivity with the exported file's path.
     */
    @Override
    public void showExportSuccess(String path) {
        showToast("导出成功");
        isSelectAll = false;
        tvNavigationBarRight.setText("批量");
        isEdit = false;
        setEdit();
        selectAll(isSelectAll);
        tv_edit_right.setText("全选");
        setSelNum();
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(path));
    }
}
