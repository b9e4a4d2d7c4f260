/*
 * Shows the chat groups of the account held by the hosting ChatGroupActivity as a list, lets the
 * user search them, switch into a batch-selection mode and export the selected groups. On start,
 * initView wires the views and the presenter is asked for the groups; the presenter answers
 * through the show callbacks, which fill the adapter and switch between the list and the empty
 * placeholder. The isEdit flag drives setEdit, which flips the search bar, the edit bar, the
 * export button and the host activity's tab container together. Export passes login and membership
 * checks before a format dialog hands the chosen format to the presenter.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.zalmevex.chat.recovery.ComboDialog;
import cn.zalmevex.chat.recovery.FileShareUtils;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.ExportFormatDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcLoginDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.PcVipDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist.MessageListActivity;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupFragment extends BaseMvpFragment<ChatGroupPresenter> implements ChatGroupContract.View, View.OnClickListener {

    public View view;
    /**
     * Host activity, cast in initView; it supplies wxUserBean and llContainerTab, so this fragment
     * only works inside ChatGroupActivity.
     */
    public ChatGroupActivity activity;
    public RecyclerView rvWxUser;
    public LinearLayout ll_container_empty;
    public ChatGroupAdapter adapter;
    /**
     * 整个正文样式
     */
    public LinearLayout ll_main;
    public TextView tv_edit_left;
    public TextView tv_edit_center;
    public TextView tv_edit_right;
    /**
     * 标题栏右边批量按钮
     */
    public TextView tvNavigationBarRight;
    /**
     * 标题栏中间标题
     */
    public TextView tvNavigationBarCenter;
    public TextView tv_export_contact;
    /**
     * 非编辑状态搜索
     */
    public LinearLayout ll_top;
    /**
     * 编辑状态可见
     */
    public LinearLayout ll_edit_bar;
    /**
     * 编辑状态导出联系人可见
     */
    public LinearLayout ll_export_contact;
    /**
     * 是否是编辑模式
     */
    public boolean isEdit;
    /**
     * 搜索框
     */
    public XEditText et_search;
    /**
     * Full list from the last non-empty load; search("") puts it back into the adapter after a
     * search result has replaced the adapter's contents.
     */
    public List<ChatGroupBean> data = new ArrayList<>();

    public static ChatGroupFragment getInstance() {
        return new ChatGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    public void initEventAndData() {
        // initView must run before the request because it assigns activity, whose wxUserBean the
        // presenter call reads.
        initView();
        mPresenter.getChatGroup(getActivity(), activity.wxUserBean);
    }

    @Override
    public void initView() {
        super.initView();
        view = getView();
        activity = (ChatGroupActivity) getActivity();
        rvWxUser = view.findViewById(R.id.recycler_view);
        ll_container_empty = view.findViewById(R.id.ll_container_empty);
        rvWxUser.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatGroupAdapter();
        rvWxUser.setAdapter(adapter);
        tvNavigationBarRight = view.findViewById(R.id.tv_navigation_bar_right);
        tvNavigationBarCenter = view.findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarCenter.setText("聊天记录");
        tvNavigationBarRight.setText("批量");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setOnClickListener(this);

        tv_export_contact = view.findViewById(R.id.tv_export_contact);
        tv_export_contact.setText("导出聊天消息");
        tv_export_contact.setVisibility(View.VISIBLE);
        ll_top = view.findViewById(R.id.ll_top);
        ll_edit_bar = view.findViewById(R.id.ll_edit_bar);
        ll_export_contact = view.findViewById(R.id.ll_export_contact);
        ll_main = view.findViewById(R.id.ll_main);
        view.findViewById(R.id.ll_export_contact).setOnClickListener(this);
        view.findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);

        // In edit mode a tap flips the item's selected flag, redraws only that row and updates the
        // counter; otherwise it opens the message list for that group, passing the group name, the
        // account bean and the group id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ChatGroupBean data = (ChatGroupBean) adapter.getItem(position);
            if (isEdit) {
                data.setSelected(!data.isSelected());
                adapter.notifyItemChanged(position);
                setSelNum();
            } else {
                startActivity(MessageListActivity.class,
                        MessageListActivity.setParams(data.getGroupName()
                                , activity.wxUserBean, data.getGropid()));
            }
        });
        adapter.setFooterView(FooterViewFactory.createFooterView(getActivity()));
        // The adapter's own selection callback also refreshes the counter, so both ways of
        // selecting keep tv_edit_center in step.
        adapter.setLisener(position -> setSelNum());
        et_search = view.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list, hides the keyboard and shows the host
                // tabs again; non-empty text only hides the tabs, and the query itself runs on the
                // keyboard's search action.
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
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Uses the trimmed text, so a box of only spaces acts like an empty one and
                // restores the full list; returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(et_search.getTrimmedString());
                }
                return false;
            }
        });
        tv_edit_left = view.findViewById(R.id.tv_edit_left);
        tv_edit_center = view.findViewById(R.id.tv_edit_center);
        tv_edit_right = view.findViewById(R.id.tv_edit_right);
        tv_edit_left.setOnClickListener(this);
        tv_edit_right.setOnClickListener(this);
    }

    private void search(String keyword) {
        // An empty keyword is served locally from data with no presenter call; any other keyword
        // goes to the presenter, whose result arrives in showSearchChatGroupSucces.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setNewInstance(data);
            rvWxUser.setVisibility(View.VISIBLE);
            ll_container_empty.setVisibility(View.GONE);
        } else {
            mPresenter.searchChatGroup(getActivity(), activity.wxUserBean, keyword);
        }
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists, so repeated calls keep one instance.
        if (mPresenter == null) mPresenter = new ChatGroupPresenter();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The batch button enters edit mode.
        if (i == R.id.tv_navigation_bar_right) {
            isEdit = true;
            setEdit();

        } else if (i == R.id.ll_export_contact) {
            ZldMobclickAgent.onEvent(getActivity(), "Um_Event_ClickChatExport", "Um_Key_Type", "导出消息");

            exportChatGroup();


        } else if (i == R.id.iv_navigation_bar_left) {
            getActivity().finish();
        } else if (i == R.id.tv_edit_left) {
            isEdit = false;
            setEdit();
        } else if (i == R.id.tv_edit_right) {
            // Passes the inverse of the current flag: the first tap selects all and relabels the
            // button "全不选", the next clears all and returns it to "全选".
            selectAll(!isSelectAll);
            if (isSelectAll)
                tv_edit_right.setText("全不选");
            else
                tv_edit_right.setText("全选");
            setSelNum();
        }
    }

    /**
     * State of the select-all toggle only; tapping single items does not change it.
     */
    public boolean isSelectAll = false;

    /**
     * Marks every item currently in the adapter, which after a search is only the matching
     * results, then redraws the whole list.
     */
    public void selectAll(boolean selectAll) {
        this.isSelectAll = selectAll;
        for (ChatGroupBean noteBean : adapter.getData()) {
            noteBean.setSelected(isSelectAll);
        }
        adapter.notifyDataSetChanged();

    }

    public ComboDialog comboDialog;
    public PcLoginDialog loginPcDialog;
    public RecoverResultDialog resultDialog;
    public PcVipDialog vipDialog;
    public ExportFormatDialog formatDialog;

    private void exportChatGroup() {
        List<ChatGroupBean> list = adapter.getSelectList();
        // With nothing selected the user gets a toast and the flow stops before any check.
        if (ListUtils.isNullOrEmpty(list)) {
            ToastUtil.show("请选择要导出的微信聊天记录");
            return;
        }

        // For one specific host package, missing login or membership opens an in-app dialog; each
        // failed check returns before the format dialog is reached.
        if (getActivity().getPackageName().equals("com.datarec.wxrec.helper")) {
            if (!SimplifyUtil.checkLogin()) {
                showLoginDialog();
                return;
            }
            if (!SimplifyUtil.checkIsGoh()) {
                showVipDialog();
                return;
            }

            showExortFormatDialog(list);
            return;
        }

        // For other packages, a missing login opens a login URL through an ACTION_VIEW intent; an
        // empty URL ends the flow with no feedback.
        if (!SimplifyUtil.checkLogin()) {
            String url = PackageSchemeRouter.getLoginUrl();
            if (TextUtils.isEmpty(url)) return;

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
            return;
        }

        // A logged-in user without membership sees the combo dialog instead of the export options.
        if (!SimplifyUtil.checkIsGoh()) {
            showComboDialog();
            return;
        }

        showExortFormatDialog(list);
    }

    private void showExortFormatDialog(List<ChatGroupBean> list) {
        // The dialog is built once and reused, but the listener is set again on every call so its
        // callbacks export the list selected now rather than an earlier one.
        if (null == formatDialog) {
            formatDialog = new ExportFormatDialog(getActivity());
        }
        formatDialog.setListener(new ExportFormatDialog.onFormatSelectedListener() {
            @Override
            public void onClickHtml() {
                // Each button passes its own format key to the presenter: "html", "doc" or "txt".
                mPresenter.exportChatGroupList(activity.wxUserBean, list, "html");
            }

            @Override
            public void onClickWord() {
                mPresenter.exportChatGroupList(activity.wxUserBean, list, "doc");
            }

            @Override
            public void onClickTxt() {
                mPresenter.exportChatGroupList(activity.wxUserBean, list, "txt");
            }
        });
        formatDialog.show();
    }

    private void showComboDialog() {
        if (comboDialog == null) {
            // The same tag string is given to the dialog and to the VIP URL built below.
            comboDialog = new ComboDialog(getActivity(), "引导弹窗_聊天记录_消息恢复");
        }
        comboDialog.setOnDialogClickListener(new ComboDialog.ComboDialogListener() {
            @Override
            public void cancel() {
                comboDialog.dismiss();
            }

            @Override
            public void onOpenVipPage() {
                comboDialog.dismiss();
                // The URL is opened through an ACTION_VIEW intent only when it is non-empty; the
                // dialog is dismissed first either way.
                String url = PackageSchemeRouter.buildVipComboUrl("引导弹窗_聊天记录_消息恢复");
                if (TextUtils.isEmpty(url)) return;

                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        comboDialog.show();
    }

    private void showLoginDialog() {
        // Built on first use and reused afterwards.
        if (loginPcDialog == null) {
            loginPcDialog = new PcLoginDialog(getActivity());
        }
        loginPcDialog.show();
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            // The cast requires the host activity to be a BaseActivity.
            vipDialog = new PcVipDialog((BaseActivity) getActivity());
        }
        vipDialog.show();
    }

    /**
     * 反显所点数量
     */
    private void setSelNum() {
        // Example: with no items selected the label reads "请选择"; with 3 selected it reads "已选择3项".
        List<ChatGroupBean> list = adapter.getSelectList();
        if (list.size() == 0) {
            tv_edit_center.setText("请选择");
        } else {
            tv_edit_center.setText("已选择" + list.size() + "项");
        }
    }

    private void setEdit() {
        // All four visibilities derive from isEdit, so callers must set isEdit before calling
        // this.
        ll_edit_bar.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ll_top.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        activity.llContainerTab.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ll_export_contact.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        adapter.setEdit(isEdit);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_main.getLayoutParams();
        // Replaces the BELOW rule so the content sits under the edit bar in edit mode and under
        // the search bar otherwise; setLayoutParams then reapplies the layout.
        lp.addRule(RelativeLayout.BELOW, isEdit ? ll_edit_bar.getId() : ll_top.getId());
        ll_main.setLayoutParams(lp);
    }

    @Override
    public void showGetChatGroupSucces(List<ChatGroupBean> list) {
        // A non-empty result replaces both the cache and the adapter contents; an empty result
        // shows the placeholder but leaves data and the adapter as they were.
        if (list.size() > 0) {
            data = list;
            ll_container_empty.setVisibility(View.GONE);
            rvWxUser.setVisibility(View.VISIBLE);
            adapter.setNewInstance(list);
        } else {
            ll_container_empty.setVisibility(View.VISIBLE);
            rvWxUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddressBookSucces(List<ContactBean> list) {

    }

    @Override
    public void showSearchChatGroupSucces(List<ChatGroupBean> list) {
        // A null or empty result shows the placeholder; data is not touched, so clearing the
        // search box still restores the full list.
        if (!ListUtils.isNullOrEmpty(list)) {
            adapter.setNewInstance(list);
            rvWxUser.setVisibility(View.VISIBLE);
            ll_container_empty.setVisibility(View.GONE);
        } else {
            rvWxUser.setVisibility(View.GONE);
            ll_container_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showExportSuccess(String filePath) {
        // Leaves edit mode, clears every selection and resets the button labels and counter, so
        // the next batch starts from nothing; then opens the result screen with the exported file
        // path.
        isSelectAll = false;
        tvNavigationBarRight.setText("批量");
        isEdit = false;
        setEdit();
        selectAll(false);
        tv_edit_right.setText("全选");
        setSelNum();
        showToast("导出成功");
        startActivity(ExportSucessActivity.class, ExportSucessActivity.setParams(filePath));
    }

    private void showRecoverSuccessDialog(String str, String filePath) {
        // The dialog and its cancel-button listener are created only on the first call; that
        // button dismisses the dialog and shares the file at the path captured then, while content
        // and hint are set again on each call.
        if (resultDialog == null) {
            resultDialog = new RecoverResultDialog(getActivity());
            resultDialog.tvCancel.setOnClickListener(view -> {
                resultDialog.dismiss();
                FileShareUtils.shareFileByPath(getActivity(), filePath);
            });
        }
        resultDialog.setContent(str);
        resultDialog.setHit("您可以在文件管理器【手机存储/数据恢复中心/导出文件】目录中查看。");
        resultDialog.show();
    }
}
