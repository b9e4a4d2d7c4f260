/*
 * Binds each description entry of a goods list to an item_vip_privilege row, putting its title in
 * tv_name and loading its icon URL into iv_icon through Glide; BaseQuickAdapter recycles the row
 * views and calls convert once for each position it shows.
 */
package cn.zalmevex.chat.recovery.ui.my.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.http.core.bean.my.GoodListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ComboDesAdapter extends BaseQuickAdapter<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean, BaseViewHolder> {

    public ComboDesAdapter(@Nullable List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> data) {
        super(R.layout.item_vip_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        ImageView imageView=holder.getView(R.id.iv_icon);
        // Glide loads the image asynchronously against the adapter's context, and a new into() on
        // a recycled ImageView cancels the request the row made for its previous item.
        Glide.with(getContext()).load(bean.getIcon_url()).into(imageView);

    }
}
