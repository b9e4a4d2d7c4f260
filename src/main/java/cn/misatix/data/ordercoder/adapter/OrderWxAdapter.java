package cn.misatix.data.ordercoder.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StringUtils3;

/**
 * Engineer packages as a list; a tap on a row pays for it at once.
 */
public class OrderWxAdapter extends BaseQuickAdapter<GoodListBean.GoodsPriceArrayBean, BaseViewHolder> {

    public OrderWxAdapter() {
        super(R.layout.item_order_wx);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodListBean.GoodsPriceArrayBean item) {
        helper.setText(R.id.tv_combo, item.getGoods_name());
        helper.setText(R.id.tv_price, StringUtils3.getYenSymbol() + item.getGoods_true_price());
        helper.setText(R.id.tv_old_price, item.getGoods_price());
    }
}
