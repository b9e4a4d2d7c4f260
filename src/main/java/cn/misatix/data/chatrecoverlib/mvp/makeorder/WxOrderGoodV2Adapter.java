/*
 * Binds goods price entries into rows of the item_wx_order_good_2 layout. A public isShowPrice
 * switch hides the actual price, its unit and the struck old price together. convert fills the
 * name and price, then priceView writes the explanation and the old price, and then price
 * visibility, the badge and selection styling follow. The switch is read only during binding, so
 * after setShowPrice the visible rows change only once they are bound again.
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

public class WxOrderGoodV2Adapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public boolean isShowPrice = true;

    public WxOrderGoodV2Adapter() {
        super(R.layout.item_wx_order_good_2);
    }

    private void priceView(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        TextView tvOldPrice = helper.getView(R.id.tv_old_price);
        helper.setText(R.id.tv_explain, item.getGoods_price_detail());
        // The old price is hidden with View.GONE directly, while tv_price and tv_unit go through
        // the holder's setVisible helper.
        tvOldPrice.setVisibility(isShowPrice?View.VISIBLE:View.GONE);
        tvOldPrice.setText(item.getGoods_price());
        // The old price is struck through whatever its text is. Anti-aliasing is set afterwards
        // because setFlags replaces every paint flag.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        item.toString();
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getGoods_true_price());
        priceView(item, helper);
        // Visibility is applied after the text is set, so a false switch hides price and unit even
        // though their text was filled.
        helper.setVisible(R.id.tv_price,isShowPrice);
        helper.setVisible(R.id.tv_unit,isShowPrice);
        if (TextUtils.isEmpty(item.getGoods_marketing_label())) {
            helper.getView(R.id.ll_container_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_container_hot).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_title, item.getGoods_marketing_label());
        }
        selecClick(item, helper);
    }

    /**
     * Uses the same selection styling as the other combo adapters, except that no iv_selec view is
     * touched for this layout.
     */
    private void selecClick(GoodListBean.GoodsPriceArrayBean item, BaseViewHolder helper) {
        if (item.isSelec()) {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_wx_comb_s);
            helper.setTextColor(R.id.tv_combo, Color.parseColor("#FF5E00"));
        } else {
            helper.getView(R.id.ll_container).setBackgroundResource(R.drawable.shape_bg_wx_comb_n);
            helper.setTextColor(R.id.tv_combo, getContext().getResources().getColor(R.color.text_gray_222222));
        }
    }

    /**
     * Reports the same public field that priceView and convert read on each bind.
     */
    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }
}
