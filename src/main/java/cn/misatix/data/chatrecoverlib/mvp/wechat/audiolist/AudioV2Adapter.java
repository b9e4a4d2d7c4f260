/*
 * Binds AudioV2Bean items to list rows: the name, the duration, the modified time, a play bubble
 * whose width follows the duration, a selection checkbox, and buttons that pass the item to an
 * AudioItemClickListener. The isShowEdit flag shows or hides the rename and only-watch buttons and
 * chooses which of two time labels is visible; it is read only while rows bind, so the caller must
 * refresh the list after changing it. Selection state is stored in the beans themselves, and
 * getSelectedList collects it from the adapter's data.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.audiolist;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.DateUtil2;
import com.blankj.utilcode.util.ConvertUtils;
import androidx.annotation.NonNull;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioV2Adapter extends BaseQuickAdapter<AudioV2Bean, BaseViewHolder> {

    /**
     * Read only in convert; a change affects only the rows bound after it.
     */
    public boolean isShowEdit;

    /**
     * May be null; every callback checks it before use.
     */
    public AudioItemClickListener listener;

    public AudioV2Adapter() {
        super(R.layout.item_audio_list_v2);
        // Registers these ids for the base adapter's child-click handling.
        addChildClickViewIds(R.id.tv_chang_name, R.id.tv_only_watch, R.id.tv_share);
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    public void setListener(AudioItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioV2Bean item) {
        // Uses the show name when it is set and not empty, and otherwise falls back to the stored
        // name.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getShowName()) ? item.getName() : item.getShowName());
        // Adds a double quote as the seconds mark, e.g. 12 becomes 12".
        holder.setText(R.id.tv_duration, item.getDuration() + "\"");
        holder.setText(R.id.tv_time, DateUtil2.formatDate(item.getModifiedTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.tv_time1, DateUtil2.formatDate(item.getModifiedTime(), "yyyy-MM-dd HH:mm:ss"));
        setAudioLength(holder.getView(R.id.ll_play), (int) item.getDuration());

        CheckBox ckItem = holder.getView(R.id.ck_item);
        // Removes the listener before setChecked; otherwise the listener left by a recycled row
        // would fire and change the wrong bean.
        ckItem.setOnCheckedChangeListener(null);
        ckItem.setChecked(item.isSelected());
        ckItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the choice in the bean, so it survives row recycling and getSelectedList
                // sees it.
                item.setSelected(isChecked);
                if (listener != null) {
                    listener.onItemSelected(item, isChecked);
                }
            }
        });

        TextView tvChangName = holder.getView(R.id.tv_chang_name);
        tvChangName.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_chang_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickChangName(item);
                }
            }
        });

        TextView tvOnlyWatch = holder.getView(R.id.tv_only_watch);
        tvOnlyWatch.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        // Exactly one of the two time labels is visible: tv_time in edit mode, tv_time1 otherwise.
        holder.getView(R.id.tv_time).setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_time1).setVisibility(isShowEdit ? View.GONE : View.VISIBLE);
        tvOnlyWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickOnlyWatch(item);
                }
            }
        });

        holder.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickShare(item);
                }
            }
        });

        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemPlayAudio(item);
                }
            }
        });

        TextView tvFree = holder.getView(R.id.tv_free);
        // The free tag shows only for free items and only while SimplifyUtil.checkIsGoh() returns
        // false.
        tvFree.setVisibility(item.isFree() && !SimplifyUtil.checkIsGoh() ? View.VISIBLE : View.GONE);
    }

    /**
     * The width is duration times 2 plus 70 dp, capped at 200 dp; e.g. 20 gives 110 dp and 65
     * gives 200 dp. If the view's layout params are not LinearLayout params, the cast throws, the
     * exception is caught and the width stays unchanged.
     */
    private void setAudioLength(View view, int audioLength) {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int auidoWidth = audioLength * 2 + 70;
            layoutParams.width = ConvertUtils.dp2px(auidoWidth < 200 ? auidoWidth : 200.0F);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new list in adapter order, skipping null entries; an empty list means nothing is
     * selected.
     */
    public List<AudioV2Bean> getSelectedList() {
        List<AudioV2Bean> selectedList = new ArrayList<>();
        for (AudioV2Bean bean : getData()) {
            if (bean != null && bean.isSelected()) {
                selectedList.add(bean);
            }
        }
        return selectedList;
    }

}
