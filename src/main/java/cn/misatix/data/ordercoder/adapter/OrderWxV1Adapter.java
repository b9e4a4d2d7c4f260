package cn.misatix.data.ordercoder.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StringUtils3;

/**
 * Engineer packages as a grid; the selected one gets the selected frame.
 */
public class OrderWxV1Adapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public OrderWxV1Adapter() {
        super(R.layout.item_order_wx_v1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, StringUtils3.getYenSymbol() + item.getGoods_true_price());
        helper.getView(R.id.ll_container).setBackgroundResource(item.isSelec() ? R.drawable.shape_bg_wx_comb_s : R.drawable.shape_bg_wx_comb_n);
    }
}
