/*
 * Binds goods price entries into the item_wx_order_good layout, the same layout as the first combo
 * adapter. It always shows the price detail in its own tv_goods_detail view, and it strikes the
 * old price only when that text carries a marker word. convert fills the name and actual price,
 * runs priceView, shows or hides the marketing badge and applies selection styling.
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

public class WxOrderGoodV3Adapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public WxOrderGoodV3Adapter() {
        super(R.layout.item_wx_order_good);
    }

    private void priceView(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        TextView tvPriceOlg = helper.getView(R.id.tv_old_price);
        TextView tv_goods_detail = helper.getView(R.id.tv_goods_detail);
        // Forced visible on every bind, whatever the detail holds.
        tv_goods_detail.setVisibility(View.VISIBLE);
        tv_goods_detail.setText(item.getGoods_price_detail());
        tvPriceOlg.setText(item.getGoods_price());
        // The strike-through depends on the text. "原价¥199" is struck, while "¥199" is drawn plain.
        // The flags are replaced in both branches, so a recycled row never keeps the other style.
        if(item.getGoods_price().contains("原价"))
            tvPriceOlg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        else tvPriceOlg.getPaint().setFlags(0);
        // Re-enabled after either branch, because setFlags cleared it.
        tvPriceOlg.getPaint().setAntiAlias(true);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getGoods_true_price());
        priceView(item, helper);
        if (TextUtils.isEmpty(item.getGoods_marketing_label())) {
            helper.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_title, item.getGoods_marketing_label());
        }
        selecClick(item, helper);
    }

    /**
     * Selected rows get the highlighted background and an accent-colored name. Unselected rows get
     * the plain background, a gray name and a hidden iv_selec.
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
