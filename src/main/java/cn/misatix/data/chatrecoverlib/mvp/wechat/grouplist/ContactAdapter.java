/*
 * Binds contact rows for a list that has alphabetical section letters and an optional edit mode
 * with checkboxes. Each row's selection is stored on its ContactBean, so getSelectList reads it
 * back from the data. setEdit rebinds every row to show or hide the checkboxes. A row shows its
 * section letter only when its pinyin first letter differs from the row above it.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.util.AdapterSelectedLisener;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.PinYinUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {

    /**
     * Read in convert; change it through setEdit so the visible rows rebind.
     */
    public boolean isEdit = false;
    public AdapterSelectedLisener lisener;

    public ContactAdapter() {
        super(R.layout.item_contact);
    }

    /**
     * Collects the items whose selected flag is set and skips null entries. Returns a new empty
     * list when nothing is selected.
     */
    public List<ContactBean> getSelectList() {
        List<ContactBean> list = new ArrayList<>();
        for (ContactBean datum : getData()) {
            if (datum != null) {
                if (datum.isSelected()) {
                    list.add(datum);
                }
            }
        }
        return list;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setLisener(AdapterSelectedLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContactBean item) {
        helper.setText(R.id.tv_name, item.getShowname());
        // Rows flagged by isDelOrBlack get the red name color; all others get the dark one.
        helper.setTextColor(R.id.tv_name, Color.parseColor(DBUtils.isDelOrBlack(item.getType(), item.getUsername()) ? "#EE0B0B" : "#262626"));

        // The remark line is hidden when the remark is empty, but its text is still set, to just
        // the prefix in that case.
        helper.setGone(R.id.tv_name1, TextUtils.isEmpty(item.getConRemark()));
        helper.setText(R.id.tv_name1,"备注："+ (TextUtils.isEmpty(item.getConRemark()) ? "" : item.getConRemark()));

        ImageView imageView = helper.getView(R.id.iv_header);
        Glide.with(imageView).load(item.getHeadurl()).placeholder(R.mipmap.ic_wx_header).circleCrop().into(imageView);

        TextView tvFirstLetter = helper.getView(R.id.tv_first_letter);
        int headerLayoutCount = getHeaderLayoutCount();
        // position of the first data item: 1 when a header is present, else 0
        int headerOffset = headerLayoutCount > 0 ? 1 : 0;
        try {
            // The first data row always shows its letter.
            if (helper.getAdapterPosition() == headerOffset) {
                tvFirstLetter.setVisibility(View.VISIBLE);
                tvFirstLetter.setText(PinYinUtils.getFirstLetter(item.getShowname()));
            } else if (!TextUtils.equals(PinYinUtils.getFirstLetter(item.getShowname()), PinYinUtils.getFirstLetter(getItem(helper.getLayoutPosition() - (1 + headerOffset)).getShowname()))) {
                tvFirstLetter.setVisibility(View.VISIBLE);
                tvFirstLetter.setText(PinYinUtils.getFirstLetter(item.getShowname()));
            } else {
                tvFirstLetter.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Any failure in the lookup, such as an index out of range, just hides the letter.
            tvFirstLetter.setVisibility(View.GONE);
        }
        // isDelOrBlack rows never show a section letter, overriding the result above.
        if (DBUtils.isDelOrBlack(item.getType(), item.getUsername())){
            tvFirstLetter.setVisibility(View.GONE);
        }

        CheckBox ckSelect = helper.getView(R.id.ck_select);
        ckSelect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Removes the old listener first so that setChecked on a recycled checkbox does not fire
        // it for this item.
        ckSelect.setOnCheckedChangeListener(null);
        ckSelect.setChecked(item.isSelected());
        ckSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            ((BaseActivity) helper.itemView.getContext()).hideSoftInput(ckSelect);
            if (null != lisener) {
                // Passes the current adapter position, which counts any header rows.
                lisener.onAdapterSelected(helper.getAdapterPosition());
            }
        });
    }
}
