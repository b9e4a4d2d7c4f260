/*
 * Renders selectable price packages as item_vip_combo rows. For each item, convert writes the name
 * and the actual price, priceView fills the secondary price line, the marketing label row is shown
 * or hidden, and selecClick paints the container and text colours from the item's selection flag.
 * Both the label and the selection logic set visibility or colours in each branch, so a recycled
 * row does not keep the previous item's label or selection look.
 */
package cn.zalmevex.chat.recovery.ui.my.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComboVIPAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public ComboVIPAdapter(@Nullable List<GoodListBean.GoodsPriceArrayBean> data) {
        super(R.layout.item_vip_combo, data);
    }

    /**
     * Chooses what the old-price line shows. A detail text wins and is drawn plain; otherwise
     * goods_price is drawn struck through; with neither, the text is emptied. Example: detail
     * empty and goods_price "98" gives a struck-through "98".
     */
    private void priceView(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder holder) {
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        if (!TextUtils.isEmpty(item.getGoods_price_detail())) {
            tvOldPrice.setText(item.getGoods_price_detail());
            //去除中间横线
            tvOldPrice.getPaint().setFlags(0);
        } else if (!TextUtils.isEmpty(item.getGoods_price())) {
            tvOldPrice.setText(item.getGoods_price());
            //添加中间横线
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags on the line above replaced the whole flag set, so anti-aliasing has to be
            // switched back on here.
            tvOldPrice.getPaint().setAntiAlias(true);
        }else{
            tvOldPrice.setText("");
        }

    }

    //标签是否选中
    private void selecClick(GoodListBean.GoodsPriceArrayBean bean, BaseViewHolder holder) {

        // Both branches hide iv_selec. They differ only in the container drawable and the colours
        // of tv_combo, tv_price, tv_rmb_str and tv_old_price.
        if (bean.isSelec()) {
            holder.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_s);
            holder.getView(R.id.iv_selec).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.vip_month_select_text));
            holder.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.vip_price_select_text));
            holder.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.vip_price_select_text));
            holder.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.vip_oldprice_select_text));

        } else {
            holder.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_comb_n);
            holder.getView(R.id.iv_selec).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.vip_month_unselect_text));
            holder.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.vip_price_unselect_text));
            holder.setTextColor(R.id.tv_rmb_str, getContext().getResources().getColor(R.color.vip_price_unselect_text));
            holder.setTextColor(R.id.tv_old_price, getContext().getResources().getColor(R.color.vip_oldprice_unselect_text));
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoodListBean.GoodsPriceArrayBean bean) {
        holder.setText(R.id.tv_combo, bean.getGoods_name());
        holder.setText(R.id.tv_price, bean.getGoods_true_price());
        priceView(bean, holder);
        // The hot-label row appears only for a non-empty marketing label, and its text is set only
        // then.
        if (TextUtils.isEmpty(bean.getGoods_marketing_label())) {
            holder.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hot_title, bean.getGoods_marketing_label());
        }
        // Colours follow isSelec at bind time, so a changed flag shows only once the row is bound
        // again.
        selecClick(bean, holder);

    }
}
