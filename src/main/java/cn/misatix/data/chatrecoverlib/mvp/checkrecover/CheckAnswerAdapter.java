/*
 * Renders one answer option per row: a checked or unchecked icon, chosen by the option's select
 * flag, next to the answer text.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

public class CheckAnswerAdapter extends BaseQuickAdapter<RecoverPageCheckConfigBean.FormBean.AnswerListBean, BaseViewHolder> {

    public CheckAnswerAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecoverPageCheckConfigBean.FormBean.AnswerListBean s) {
        // The icon is recomputed on each bind, so calling notifyDataSetChanged after flipping
        // select flags is enough to refresh it.
        holder.setImageResource(R.id.iv_check, s.isSelect() ? R.mipmap.ic_audio_list_check : R.mipmap.ic_audio_list_uncheck);
        holder.setText(R.id.tv_answer, s.getAnswer());
    }
}
