/*
 * Binds EngineerBean rows: an avatar loaded with Glide and cropped to a circle, the name, a level
 * badge, the skill line and the order count.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.order.EngineerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EngineerAdapter extends BaseQuickAdapter<EngineerBean, BaseViewHolder> {

    public EngineerAdapter() {
        super(R.layout.item_wx_coder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EngineerBean bean) {
        ImageView iv_header = holder.getView(R.id.iv_header);
        bean.getAvatar();
        (Glide.with(iv_header).load(bean.getAvatar()).circleCrop()).into(iv_header);
        holder.setText(R.id.tv_name, bean.getName());
        // Level 3 gets the intermediate label with dark text, and 4 gets the senior label. Any
        // other value, such as 0 or 1, falls to the ordinary label. Level 4 and the default share
        // a text colour but use different backgrounds.
        switch (bean.getLevel()) {
            case 3:
                holder.setText(R.id.tv_level, "中级工程师");
                holder.setTextColor(R.id.tv_level, Color.parseColor("#070C30"));
                holder.setBackgroundResource(R.id.tv_level, R.drawable.shape_bg_level_engineer1);
                break;
            case 4:
                holder.setText(R.id.tv_level, "高级工程师");
                holder.setTextColor(R.id.tv_level, Color.parseColor("#A46656"));
                holder.setBackgroundResource(R.id.tv_level, R.drawable.shape_bg_level_engineer);
                break;
            default:
                holder.setText(R.id.tv_level, "普通工程师");
                holder.setTextColor(R.id.tv_level, Color.parseColor("#A46656"));
                holder.setBackgroundResource(R.id.tv_level, R.drawable.shape_bg_level_engineer2);
                break;
        }
        holder.setText(R.id.tv_content, "擅长：" + bean.getSkill());
        // Prefixing with "" turns the int count into text, so setText does not treat it as a
        // string resource id.
        holder.setText(R.id.tv_nums, "" + bean.getRecover_order_number());
    }
}
