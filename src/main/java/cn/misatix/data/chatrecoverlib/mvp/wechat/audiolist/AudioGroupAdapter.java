/*
 * Shows groups of AudioV2Bean items, each with a header checkbox, a title, a count and a nested
 * AudioV2Adapter list. Selection lives on the beans, and the group checkbox pushes its state to
 * every child and reports each one to the shared AudioItemClickListener. getSelectList reads only
 * the child flags across all groups, so it reflects both group and single-item toggles.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.AudioGroupBean;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class AudioGroupAdapter extends BaseQuickAdapter<AudioGroupBean, BaseViewHolder> {

    public AudioItemClickListener listener;

    public AudioGroupAdapter() {
        super(R.layout.item_audio_list_group);
    }

    /**
     * Flattens every group in order and keeps the children whose own flag is set.
     */
    public List<AudioV2Bean> getSelectList(){
        List<AudioV2Bean> list = new ArrayList<>();
        for (AudioGroupBean bean : getData()) {
            for (AudioV2Bean dataBean : bean.getData()) {
                if(dataBean.isSelected()){
                    list.add(dataBean);
                }
            }
        }
        return list;
    }

    public void setListener(AudioItemClickListener l) {
        this.listener = l;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioGroupBean item) {
        CheckBox ckSelectGroup = holder.getView(R.id.ck_top);
        TextView tvTopTitle =  holder.getView(R.id.tv_top_title);
        TextView tvTopNum =  holder.getView(R.id.tv_top_num);
        ckSelectGroup.setOnCheckedChangeListener(null);
        ckSelectGroup.setChecked(item.isSelected());
        // 二级列表
        AudioV2Adapter childAdapter = new AudioV2Adapter();
        childAdapter.setShowEdit(true);
        childAdapter.setNewInstance(item.getData());

        // The listener is cleared again before setChecked so rebinding does not run the select-all
        // logic below.
        ckSelectGroup.setOnCheckedChangeListener(null);
        ckSelectGroup.setChecked(item.isSelected());
        // Toggling the group sets its flag and each child's flag, tells the listener about every
        // child, then redraws the child list.
        ckSelectGroup.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            for (AudioV2Bean bean3 : item.getData()) {
                bean3.setSelected(isChecked);
                if (listener != null) {
                    listener.onItemSelected(bean3, isChecked);
                }
            }
            childAdapter.notifyDataSetChanged();
        });

        tvTopTitle.setText(item.getTitle());
        // Count label, e.g. 3 children gives "共3条".
        tvTopNum.setText("共" + item.getData().size() + "条");

        // 设置子级列表
        RecyclerView rvAudio = holder.getView(R.id.rv_audio);
        rvAudio.setLayoutManager(new LinearLayoutManager(rvAudio.getContext()));
        rvAudio.setAdapter(childAdapter);
        // Children get the listener only if one was set before this bind.
        if (listener != null) {
            childAdapter.setListener(listener);
        }
    }
}
