/*
 * Binds ChatGroupBean rows to the item_group layout: name, time, last message, a circular avatar
 * loaded with Glide, and a checkbox shown only in edit mode. The selection lives on each bean, so
 * getSelectList just collects the checked beans from the current data. The listener lets the host
 * update its count on every toggle. Name and message turn red when DBUtils.isDelOrBlack returns
 * true for the row's talker type and group id.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.TimeFormatter12;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.util.AdapterSelectedLisener;
import cn.misatix.data.chatrecoverlib.util.DBUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupAdapter extends BaseQuickAdapter<ChatGroupBean, BaseViewHolder> {
    public ChatGroupAdapter() {
        super(R.layout.item_group);
    }

    /**
     * Returns the checked beans in display order and skips null entries.
     */
    public List<ChatGroupBean> getSelectList() {
        final List<ChatGroupBean> recordList = new ArrayList<>();
        for (ChatGroupBean record : getData()) {
            if (record != null) {
                if (record.isSelected()) {
                    recordList.add(record);
                }
            }
        }
        return recordList;
    }

    public boolean isEdit = false;

    /**
     * Rebinds every row so the checkboxes appear or disappear at once.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull final BaseViewHolder holder, ChatGroupBean item) {
        item.toString();
        holder.setText(R.id.tv_name, item.getGroupName());
        // Red when DBUtils.isDelOrBlack is true, dark grey otherwise; the message line uses the
        // same rule.
        holder.setTextColor(R.id.tv_name, Color.parseColor(DBUtils.isDelOrBlack(item.getTalkerType(), item.getGropid()) ? "#EE0B0B" : "#222222"));
        holder.setText(R.id.tv_time, TimeFormatter12.formatTime(item.getTime()));
        holder.setText(R.id.tv_msg, item.getContent());
        holder.setTextColor(R.id.tv_msg, Color.parseColor(DBUtils.isDelOrBlack(item.getTalkerType(), item.getGropid()) ? "#EE0B0B" : "#222222"));

        ImageView iv_header = holder.getView(R.id.iv_header);
        String i = "headurl:" + item.getHeadurl();
        Glide.with(iv_header.getContext())
                .load(item.getHeadurl())
                .placeholder(R.mipmap.ic_wx_header)
                .circleCrop()
                .into(iv_header);


        CheckBox checkBox = holder.getView(R.id.ck_select);
        checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked, so on a recycled holder the old listener
        // cannot fire and write this state onto the previous row's bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelected());
        // On toggle, updates the bean, hides the soft keyboard through the host (which must be a
        // BaseActivity) and reports the row's adapter position to lisener, if set.
        checkBox.setOnCheckedChangeListener((compoundButton, isSel) -> {
            item.setSelected(isSel);
            ((BaseActivity) holder.itemView.getContext()).hideSoftInput(checkBox);
            if (lisener != null) {
                lisener.onAdapterSelected(holder.getAdapterPosition());
            }
        });

        iv_header.setOnClickListener(v -> {

        });
    }


    /**
     * Optional callback told about each checkbox change; null means no one is told.
     */
    public AdapterSelectedLisener lisener;

    public void setLisener(AdapterSelectedLisener l) {
        this.lisener = l;
    }
}
