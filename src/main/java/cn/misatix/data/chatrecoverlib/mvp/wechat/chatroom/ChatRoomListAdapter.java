/*
 * Binds each group to an item_contact row that shows its name and a circle-cropped avatar, with a
 * checkbox that is visible only in edit mode. The selection is stored on the ChatRoomBean itself,
 * so it survives row recycling and list replacement, and getSelectList reads it back from
 * whichever list the adapter currently holds.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ChatRoomBean;
import cn.misatix.data.chatrecoverlib.util.AdapterSelectedLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomBean, BaseViewHolder> {

    public boolean isEdit = false;
    public AdapterSelectedLisener lisener;

    public ChatRoomListAdapter() {
        super(R.layout.item_contact);
    }


    /**
     * Returns a new list of the selected items among the currently held data, skipping null
     * entries; the list is empty, never null, when nothing is selected.
     */
    public List<ChatRoomBean> getSelectList() {
        List<ChatRoomBean> temp = new ArrayList<>();
        for (ChatRoomBean d : getData()) {
            if (d != null && d.isSelected()) {
                temp.add(d);
            }
        }
        return temp;
    }

    /**
     * Rebinds every row so that checkbox visibility follows the new mode.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setLisener(AdapterSelectedLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatRoomBean item) {
        item.toString();
        helper.setText(R.id.tv_name, item.getChatroom().getShowname());
        ImageView imageView = helper.getView(R.id.iv_header);
        String headUrlLog = "headurl:" + item.getChatroom().getHeadurl();
        Glide.with(imageView.getContext()).load(item.getChatroom().getHeadurl())
                .placeholder(R.mipmap.ic_wx_header)
                .circleCrop().into(imageView);
        CheckBox ck_select = helper.getView(R.id.ck_select);
        ck_select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The old listener is removed before the checked state is restored; otherwise restoring a
        // recycled row would fire the previous item's listener and change that item's flag.
        ck_select.setOnCheckedChangeListener(null);
        ck_select.setChecked(item.isSelected());
        // A user toggle writes the flag to the bean, hides the keyboard (the row's context is cast
        // to BaseActivity, so the adapter must be hosted by one), then reports the row position.
        ck_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            ((BaseActivity) helper.itemView.getContext()).hideSoftInput(ck_select);
            if (lisener != null) {
                lisener.onAdapterSelected(helper.getAdapterPosition());
            }
        });
    }
}
