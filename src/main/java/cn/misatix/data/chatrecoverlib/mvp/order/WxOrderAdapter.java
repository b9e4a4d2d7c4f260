/*
 * Binds each RecoveryOrderBean to an item_wx_order row: name, an icon chosen by recover type,
 * order number, booking time, price and status text. The evaluate button appears only for admin
 * status 12 or 13, and the contact-service row follows a stored preference. Each row's SlideLayout
 * passes its open/close changes and touch interceptions to one SlideHelper shared by all rows.
 * Taps on the registered child ids are delivered through BaseQuickAdapter's child-click mechanism
 * to whichever screen hosts the list.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.util.SlideHelper;
import cn.misatix.data.chatrecoverlib.view.SlideLayout;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.utils.DateUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

public class WxOrderAdapter extends BaseQuickAdapter<RecoveryOrderBean, BaseViewHolder> {

    /**
     * One instance per adapter, so every row's swipe layout reports to the same helper.
     */
    public final SlideHelper mSlideHelper = new SlideHelper();

    public WxOrderAdapter() {
        super(R.layout.item_wx_order);
        // Only these four child views get their clicks forwarded to the adapter's item-child-click
        // listener; other child views in the row are not dispatched.
        addChildClickViewIds(R.id.tv_evaluate, R.id.ll_contact_service, R.id.tv_copy, R.id.iv_del);
    }

    /**
     * Looks up the swipe layout of the row at this adapter position through getViewByPosition and
     * closes it.
     */
    public void closeSlide(int position) {
        SlideLayout slideLayout = (SlideLayout) getViewByPosition(position, R.id.sl_slide);
        slideLayout.close();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecoveryOrderBean item) {
        helper.setText(R.id.tv_name, item.getOrder_goods_name());
        SlideLayout slideLayout = helper.getView(R.id.sl_slide);
        // Holders are reused, so the swipe state is reset on every bind; otherwise a row left open
        // could reappear open for a different order.
        slideLayout.setOpen(false, false);
        slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout view, boolean open) {
                mSlideHelper.onStateChanged(view, open);
            }

            @Override
            public boolean onInterceptTouchEvent(SlideLayout slideView) {
                // Before the layout handles a touch, the shared helper's closeAll is given this
                // layout.
                mSlideHelper.closeAll(slideView);
                return false;
            }
        });

        ImageView iv_header = helper.getView(R.id.iv_header);
        // WX message, WXID add-friend and WX message clear all use the WX message icon; both QQ
        // recover types and QQ message clear use the QQ icon; any other type falls to the WX
        // friend icon.
        switch (item.getRecover_type()) {
            case ChatConstants.RECOVER_TYPE_WX_MSG:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);

                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG:
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                break;
            case ChatConstants.RECOVER_TYPE_WXID_ADD_FRIEND:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG_DEL:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                break;
            default:
                iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
                break;
        }
        helper.setText(R.id.tv_no, "订单号：" + item.getSn());
        // create_time is in seconds; multiplying by 1000L makes the product a long in
        // milliseconds, so 1,700,000,000 becomes 1,700,000,000,000 without overflowing the int
        // range.
        helper.setText(R.id.tv_time, "预约时间：" + DateUtil.switchFomatTime(item.getCreate_time() * 1000L));
        // Order type 3 is shown as the free label; any other type shows the yuan sign followed by
        // the money string as received.
        helper.setText(R.id.tv_price, (item.getOrder_type() == 3 ? "免费" : "￥" + item.getOrder_money()));
        TextView tv_evaluate = helper.getView(R.id.tv_evaluate);
        LinearLayout ll_contact_service = helper.getView(R.id.ll_contact_service);
        // Both are hidden first so a reused row does not keep the previous order's visibility; the
        // contact row is then set from "order_service_on", default false.
        tv_evaluate.setVisibility(View.GONE);
        ll_contact_service.setVisibility(View.GONE);
        ll_contact_service.setVisibility(((boolean) SPCommonUtil.get("order_service_on", false)) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_status, item.getStatus_user_txt());
        // Any status other than 12 or 13 leaves the evaluate button hidden from the reset above.
        if (item.getStatus_admin() == 12 || item.getStatus_admin() == 13) {
            tv_evaluate.setVisibility(View.VISIBLE);
        }
        // Service title from preferences, empty when not stored.
        helper.setText(R.id.tv_service_name, (String) SPCommonUtil.get("order_service_title", ""));
    }
}
