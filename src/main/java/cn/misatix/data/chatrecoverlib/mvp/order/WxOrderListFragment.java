/*
 * Shows the user's recovery orders in a pull-to-refresh list and hands loading, deleting and
 * evaluating to WxOrderListPresenter, which reports back through the view callbacks at the bottom.
 * initEventAndData runs init first, so the refresh layout and adapter exist before any presenter
 * callback uses them, then loads if logged in. The page field decides whether showOrderList
 * replaces or appends rows. Row buttons copy the order number, open the evaluation dialog, open
 * the service web page or delete the order.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.OrderEvaluateDialog;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.List;

public class WxOrderListFragment extends BaseMvpFragment<WxOrderListPresenter> implements WxOrderListContract.View {

    public static WxOrderListFragment getInstance() {
        return new WxOrderListFragment();
    }

    /**
     * Page sent to the presenter; showOrderList replaces the rows when it is 1 and appends
     * otherwise. Nothing in this class sets it to any value but 1.
     */
    public int page = 1;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView rvOrder;
    public WxOrderAdapter adapter;

    public ConfirmDialog2 delHitDialog;
    public OrderEvaluateDialog orderEvaluateDialog;

    /**
     * Reads views through getView(), so it needs the fragment's layout already inflated.
     */
    private void init() {
        swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue_198CFF));
        // A pull resets to page 1 so the reply replaces the rows instead of adding to them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            mPresenter.getOrderList(page);
        });
        rvOrder = getView().findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WxOrderAdapter();
        rvOrder.setAdapter(adapter);
        // Child clicks are told apart by view id; the row's item is cast to RecoveryOrderBean.
        adapter.setOnItemChildClickListener((collectionAdapter, view, position) -> {
            RecoveryOrderBean bean = (RecoveryOrderBean) collectionAdapter.getItem(position);
            String total = "item.getRecover_type():" + bean.getRecover_type();
            int viewId = view.getId();
            if (viewId == R.id.tv_copy) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as plain text under an empty label.
                ClipData clipData = ClipData.newPlainText("", bean.getSn());
                cmb.setPrimaryClip(clipData);
                showToast("复制到粘贴板成功");
            } else if (viewId == R.id.tv_evaluate) {
                showOderEvaluateDialog(bean);
            } else if (viewId == R.id.ll_contact_service) {
                // The service URL comes from shared preferences (empty by default), is passed
                // through FooterViewFactory.formatServiceUrl, and then gets the order tag added,
                // e.g. order number A1 appends "&c6=order-A1".
                String service_url = (String) SPCommonUtil.get("order_service_url", "");
                service_url = FooterViewFactory.formatServiceUrl(service_url);
                String order_sn = bean.getSn();
                String url = service_url + "&c6=order-" + order_sn;
                String title = (String) SPCommonUtil.get("order_service_title", "");
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(url, title));
            } else if (viewId == R.id.iv_del) {
                // The row position travels with the request so showDelOrder or showDelOrderError
                // can act on that same row.
                mPresenter.delOrder(bean.getId(), position);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RecoveryOrderBean bean = (RecoveryOrderBean) adapter.getItem(position);
                // Tapping the row body opens the detail screen for that order id.
                startActivity(WxOrderDetailActivity.class, WxOrderDetailActivity.setParams(bean.getId()));
            }
        });
        adapter.addFooterView(FooterViewFactory.createFooterView(getActivity()));
        adapter.setEmptyView(R.layout.layout_wx_no_data);
    }

    /**
     * 删除订单的提示框
     */
    private void showDelHitDialog(final int id, final int position) {
        // Built once and reused; the listener is replaced on every call so confirm deletes the id
        // and position passed this time.
        if (delHitDialog == null) {
            delHitDialog = new ConfirmDialog2(getActivity(), "确定删除这项订单吗", null, null);
        }
        delHitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                delHitDialog.dismiss();
                mPresenter.delOrder(id, position);
            }

            @Override
            public void onCancel() {
                delHitDialog.dismiss();
            }
        });
        delHitDialog.show();
    }

    //展示订单评论弹框
    private void showOderEvaluateDialog(RecoveryOrderBean recoveryOrderBean) {
        // Created lazily; showOrderEvaluate clears the field, so the next evaluation builds a new
        // dialog.
        if (orderEvaluateDialog == null) {
            orderEvaluateDialog = new OrderEvaluateDialog(getActivity());
        }
        // String concatenation turns the engineer number into text, and a null object becomes
        // "null".
        orderEvaluateDialog.setEngineer_sn("" + recoveryOrderBean.getEngineer_sn());
        // The listener captures this bean, so the submitted evaluation goes to the order whose
        // button was tapped.
        orderEvaluateDialog.setSubmitListener(new OrderEvaluateDialog.SubmitListener() {
            @Override
            public void onSubmit(String type, String msg) {
                mPresenter.orderEvaluate(recoveryOrderBean.getId(), type, msg);
            }
        });
        orderEvaluateDialog.show();
    }

    /**
     * Public reload that always starts again from page 1.
     */
    public void getOrderList() {
        page = 1;
        mPresenter.getOrderList(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_order_list;
    }

    @Override
    public void initEventAndData() {
        init();
        // Loads only when logged in; otherwise the adapter keeps the empty view set in init.
        if (SimplifyUtil.checkLogin()) {
            mPresenter.getOrderList(page);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible it reloads the current page (if logged in) and
        // posts a StatusBarIconEvent with false.
        if (!hidden) {
            if (SimplifyUtil.checkLogin()) {
                mPresenter.getOrderList(page);
            }
            RxBus.getDefault().post(new StatusBarIconEvent(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void inject() {
        // Keeps an existing presenter and only creates one when none is set.
        if (mPresenter == null) {
            mPresenter = new WxOrderListPresenter();
        }
    }

    @Override
    public void showDelOrder(int position) {
        // Called after the server reports status 1, so the row is removed only once deletion
        // succeeded.
        adapter.remove(position);
    }

    @Override
    public void showDelOrderError(int position) {
        // On a rejected delete the row stays and the adapter's closeSlide is called for that
        // position.
        adapter.closeSlide(position);
    }

    //展示评价成功
    @Override
    public void showOrderEvaluate() {
        showToast("评论成功");
        // Dropping the dialog forces a fresh one, with no old input, on the next evaluation.
        orderEvaluateDialog = null;
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // The presenter closes the dialog when a load ends, failed or not, so the spinner stops too.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrderList(List<RecoveryOrderBean> data) {
        // Stops the pull spinner; for page 1 the list is replaced and scrolled back to the top.
        swipeRefreshLayout.setRefreshing(false);
        if (page == 1) {
            adapter.setNewInstance(data);
            rvOrder.smoothScrollToPosition(0);
        } else {
            adapter.addData(data);
        }
    }
}
