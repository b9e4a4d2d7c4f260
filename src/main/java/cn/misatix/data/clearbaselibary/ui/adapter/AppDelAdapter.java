/*
 * Lists installed apps with their icon, name, version label and size. The uninstall button is
 * registered as a child click, so the host handles it through the adapter's child-click callback.
 * Selection is collected from each bean's isSelected flag. notifyChanged uses the same size
 * comparison as the APK adapter, but replaces the data through setList.
 */
package cn.misatix.data.clearbaselibary.ui.adapter;

import androidx.annotation.NonNull;

import cn.zalmevex.chat.recovery.AppListView;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.http.core.bean.other.AppInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppDelAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {

    public AppListView listener;
    public List<AppInfoBean> dataList = new ArrayList<>();

    public void setListener(AppListView listener) {
        this.listener = listener;
    }

    public AppDelAdapter() {
        super(R.layout.item_app_del);
        // Registering tv_uninstall routes its taps to the child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.tv_uninstall);
    }


    public List<AppInfoBean> getSelectList() {
        List<AppInfoBean> selected = new ArrayList<>();
        for (AppInfoBean item : getData()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void notifyChanged(List<AppInfoBean> source) {
        dataList = source;
        // The size is captured before setList; growth notifies only the appended range, and
        // shrinking forces a full refresh.
        int size = getData().size();
        setList(source);
        if (dataList != null) {
            int newSize = dataList.size();
            if (size == 0) {
                notifyDataSetChanged();
            } else if (size < newSize) {
                notifyItemRangeChanged(size, newSize - size);
            } else if (size > newSize) {
                notifyDataSetChanged();
            }
        }
    }


    @Override
    public void convert(@NonNull BaseViewHolder vh, AppInfoBean data) {
        vh.setImageDrawable(R.id.iv_fileIcon, data.getIcon());
        vh.setText(R.id.tv_file_name, data.getName());
        vh.setText(R.id.tv_file_info1, "版本：" + data.getVersionName());
        // Two decimals here, so 1572864 bytes shows as "1.50MB".
        vh.setText(R.id.tv_file_time, ConvertUtils.byte2FitMemorySize(data.getSize(), 2));

    }
}
