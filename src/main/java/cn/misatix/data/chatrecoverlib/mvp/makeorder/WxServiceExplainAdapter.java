/*
 * Binds plain strings into service explanation rows. The first row gets a fixed accent color and
 * every other row gets gray, and each row's text comes from FooterViewFactory.toText.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.graphics.Color;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.FooterViewFactory;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WxServiceExplainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WxServiceExplainAdapter() {
        super(R.layout.item_wx_service_explain);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_content);
        // The position is read at bind time, so if rows move, the first-row color follows only
        // after they are bound again.
        textView.setTextColor(helper.getAdapterPosition() == 0 ? Color.parseColor("#ED655C") : getContext().getResources().getColor(R.color.text_gray_666666));
        textView.setText(FooterViewFactory.toText(item));
    }

}
