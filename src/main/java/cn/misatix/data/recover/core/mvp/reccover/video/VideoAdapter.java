/*
 * Shows video files as a grid of square cells, each a quarter of the screen width, and loads each
 * thumbnail with Glide. Paths under Android/data load through a document-tree URI when
 * document-tree access applies, and all other paths load from the file itself. Each cell shows
 * size, duration, a checkbox that writes into its FileSelectBean and an overlay that mirrors the
 * selection. getSelectList reads that selection back from the adapter data. notifyChanged swaps
 * the data and uses lastCount to choose between a full refresh and a range refresh.
 */
package cn.misatix.data.recover.core.mvp.reccover.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.DocumentResolver;
import com.blankj.utilcode.util.ConvertUtils;
import cn.zalmevex.chat.recovery.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.misatix.data.http.core.bean.other.FileSelectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

public class VideoAdapter extends BaseQuickAdapter<FileSelectBean, BaseViewHolder> {
    public CleanView selectListener;
    public List<FileSelectBean> dataList = new ArrayList<>();

    /**
     * 上次刷新时的数据数量
     */
    public AtomicInteger lastCount = new AtomicInteger(0);
    /**
     * Cells at positions below this value show the free marker; the default of 0 hides the marker
     * on every cell.
     */
    public int freeLimit = 0;
    /**
     * Stays 0 until the first cell is bound, then keeps that first computed cell width.
     */
    public int itemSize=0;

    public int getItemSize() {
        return itemSize;
    }

    public VideoAdapter() {
        super(R.layout.cell_image_recover_anim);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileSelectBean file) {
        if (file == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.my_image_view);
        View llRoot = helper.getView(R.id.ll_root);
        // Assumes the adapter's context is an Activity; for example, a width of 1080 px gives
        // square cells of 270 px.
        int with = ((Activity) getContext()).getResources().getDisplayMetrics().widthPixels;
        int se = with / 4;
        // Only the first value is cached, so a later change in screen width resizes the cells but
        // leaves itemSize unchanged.
        if(itemSize==0){
            itemSize = se;
        }
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(se, se);
        imageView.setLayoutParams(mLayoutParams);
        llRoot.setLayoutParams(new ViewGroup.LayoutParams(se, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A true result sends Android/data paths through DocumentResolver, since Glide then loads
        // the DocumentFile URI instead of the raw path.
        boolean hasPermissions = PermissionChecker2.needsDocumentTreeAccess();
        if (hasPermissions && file.getFile().getPath().contains("Android/data")) {
            DocumentFile documentFile = DocumentResolver.getDocument(imageView.getContext(), file.getFile().getPath());
            RequestBuilder<Drawable> iconRequest = Glide.with(getContext())
                    .load(documentFile.getUri()).centerCrop();
            iconRequest.placeholder(R.drawable.ic_def).into(imageView);
        } else {
            RequestBuilder<Drawable> iconRequest = Glide.with(getContext())
                    .load(file.getFile().getAbsoluteFile()).centerCrop();
            iconRequest.placeholder(R.drawable.ic_def).into(imageView);
        }

        TextView imgDaxiaoText = helper.getView(R.id.imgDaxiaoTextView);
        imgDaxiaoText.setText(ConvertUtils.byte2FitMemorySize(file.getFile().length(), 1));
        TextView imgChicunText = helper.getView(R.id.imgChicunTextView);
        imgChicunText.setText(FileUtil.getVideoDuration(file.getFile()));
        ImageView iv_cover = helper.getView(R.id.iv_cover);//遮盖层
        iv_cover.setVisibility(file.isSelected() ? View.VISIBLE : View.GONE);
        CheckBox cb_select = helper.getView(R.id.cb_select);
        // The listener is removed first so that setChecked on a recycled holder does not fire the
        // previous bean's listener and overwrite its selection.
        cb_select.setOnCheckedChangeListener(null);
        cb_select.setChecked(file.isSelected());
        cb_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            file.setSelected(isChecked);

            if (selectListener != null) {
                selectListener.onItemChecked(file, helper.getAdapterPosition());
            }

            iv_cover.setVisibility(file.isSelected() ? View.VISIBLE : View.GONE);

        });
        TextView tv_free = helper.getView(R.id.tv_free);
        // The marker is visible only when payment is enabled and the position is below freeLimit;
        // with freeLimit 3, only positions 0 to 2 show it.
        tv_free.setVisibility(helper.getAdapterPosition()>=freeLimit||!PackageSchemeRouter.isPayEnabled()?View.GONE:View.VISIBLE);
    }

    /**
     * Reads the adapter's own data through getData, not the dataList field, and keeps list order.
     */
    public List<File> getSelectList() {
        List<File> result = new ArrayList<>();
        for (FileSelectBean item : this.getData()) {
            if (item.isSelected()) {
                result.add(item.getFile());
            }
        }
        return result;
    }

    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    /**
     * setNewData always runs, and lastCount then decides the extra notify. With lastCount 10 and
     * 15 new items, lastCount becomes 15 and the range call is (10, 5). A smaller list, or a
     * previous count of 0, triggers a full refresh. An equal size triggers nothing more, and null
     * leaves lastCount unchanged.
     */
    public void notifyChanged(List<FileSelectBean> dataList) {
        this.dataList = dataList;
        setNewData(this.dataList);
     /*
      数据增加时只刷新新增部分，否则整体刷新
      */
        if (null != this.dataList) {
            int lastSize = lastCount.get();
            int newSize = this.dataList.size();
            if (lastSize == 0) {
                lastCount.set(newSize);
                notifyDataSetChanged();
            } else {
                if (lastSize < newSize) {
                    lastCount.set(newSize);
                    int value = newSize - lastSize;
                    // This branch needs lastSize < newSize, so value here is at least 1.
                    notifyItemRangeChanged(lastSize, value < 0 ? 0 : value);
                } else if (lastSize > newSize) {
                    lastCount.set(newSize);
                    notifyDataSetChanged();
                }
            }
        }

    }


    /**
     * Setting 0 makes the next notifyChanged do a full refresh.
     */
    public void setLastCount(int itemCount) {
        lastCount.set(itemCount);
    }

    public void setSelectListener(CleanView selectListener) {
        this.selectListener = selectListener;
    }
}
