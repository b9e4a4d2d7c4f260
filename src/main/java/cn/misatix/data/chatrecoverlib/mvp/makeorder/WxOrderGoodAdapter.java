/*
 * Binds each goods price entry into one row of the item_wx_order_good layout. For every row,
 * convert fills the name and the actual price, passes the old-price text to priceView, shows or
 * hides the marketing badge, and then styles the row by the item's selection flag in selecClick.
 * Rows are recycled, so what a row shows comes from whatever these steps write on its latest bind.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

public class WxOrderGoodAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public WxOrderGoodAdapter() {
        super(R.layout.item_wx_order_good);
    }

    /**
     * Picks one text for tv_old_price. A non-empty price detail wins and is drawn plain; otherwise
     * a non-empty goods price is drawn struck through; otherwise the view is blanked. Example:
     * with an empty detail and price "¥99", the row shows a struck "¥99".
     */
    private void priceView(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        TextView tvPriceOlg = helper.getView(R.id.tv_old_price);
        if (!TextUtils.isEmpty(item.getGoods_price_detail())) {
            tvPriceOlg.setText(item.getGoods_price_detail());
            // setFlags replaces the whole flag set, so 0 removes a strike-through left over from a
            // recycled row.
            tvPriceOlg.getPaint().setFlags(0);
        } else if (!TextUtils.isEmpty(item.getGoods_price())) {
            tvPriceOlg.setText(item.getGoods_price());
            // setFlags overwrote every paint flag, so anti-aliasing has to be turned back on.
            tvPriceOlg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPriceOlg.getPaint().setAntiAlias(true);
        } else {
            tvPriceOlg.setText("");
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getGoods_true_price());
        priceView(item, helper);
        // A null or empty label hides the badge container, so badge text from a recycled row does
        // not show.
        if (TextUtils.isEmpty(item.getGoods_marketing_label())) {
            helper.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_title, item.getGoods_marketing_label());
        }
        selecClick(item, helper);
    }

    /**
     * Selected rows get the highlighted background and a fixed accent color on the name. Other
     * rows get the plain background, a gray name and a hidden iv_selec.
     */
    private void selecClick(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        if (item.isSelec()) {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_wx_comb_s);
            helper.setTextColor(R.id.tv_combo, Color.parseColor("#FF5E00"));
        } else {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_wx_comb_n);
            helper.getView(R.id.iv_selec).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.text_gray_222222));
        }
    }

}
