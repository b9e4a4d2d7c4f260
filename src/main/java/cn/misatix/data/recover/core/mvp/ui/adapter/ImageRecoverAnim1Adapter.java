/*
 * Shows recovered images in a grid of cells a quarter of the screen wide, loading thumbnails
 * through this adapter's own ImageLoadManager. The number of rows comes from the itemCount counter
 * instead of the data list, so new data appears only after notifyChanged sets that counter and
 * issues a ranged or a full refresh. Each cell shows the image suffix and size, plus a checkbox
 * bound to the item's select flag that appears only in edit mode. Checkbox changes, taps and long
 * presses are reported to the CleanView listener.
 */
package cn.misatix.data.recover.core.mvp.ui.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.ImageLoadManager;
import cn.zalmevex.chat.recovery.ImageLoaderConfig;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.annotation.NonNull;

public class ImageRecoverAnim1Adapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    /**
     * All three come from widthPixels / 4, so a 1080-pixel-wide screen gives 270; the loader
     * decodes at half that, 135 by 135.
     */
    public int thumbWidth, gridWidth, gridHeight;
    public boolean editMode;
    public ImageLoadManager imageLoader;
    public List<ImageInfo> imageList = new ArrayList<>();
    public CleanView listener;
    /**
     * getItemCount returns this counter, so the rows shown follow the last value notifyChanged
     * stored, not the current data size.
     */
    public AtomicInteger itemCount = new AtomicInteger(0);

    public ImageRecoverAnim1Adapter(FragmentActivity activity) {
        super(R.layout.cell_image_recover_anim);
        this.thumbWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        this.gridWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        this.gridHeight = this.gridWidth;

        ActivityManager am = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        int memoryCacheSize = 1024 * 1024 * am.getMemoryClass() / 8;

        String path = activity.getCacheDir().getAbsolutePath();
        ImageLoaderConfig.ImageLoaderConfigBuilder imageLoaderConfigBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(activity, path);
        // The builder is given a cache ratio of 0.05, and its disk cache flag is turned off.
        imageLoaderConfigBuilder.setMemoryCacheRatio(0.05f);
        imageLoaderConfigBuilder.diskCacheEnabled = false;

        // Thumbnails are requested at half the cell size in each dimension.
        imageLoader = new ImageLoadManager(activity, this.gridWidth / 2, this.gridHeight / 2);
        imageLoader.setLoadingImage(R.drawable.ic_def);
        // The placeholder is set before the cache is registered with the activity's fragment
        // manager using the builder configured above.
        imageLoader.addImageCache(activity.getSupportFragmentManager(), imageLoaderConfigBuilder);
    }

    public int getGridHeight() {
        return gridHeight;
    }

    @Override
    public int getItemCount() {
        return itemCount.get();
    }

    public void notifyChanged(List<ImageInfo> imageList) {
        this.imageList = imageList;
        setNewData(this.imageList);
        if (this.imageList != null) {
            // For example, a counter of 8 with 12 new images stores 12 and refreshes positions 8
            // to 11; 5 new images stores 5 and redraws all; an equal count changes nothing here.
            int cacheCount = itemCount.get();
            int dataCount = this.imageList.size();
            if (cacheCount == 0) {
                itemCount.set(dataCount);
                notifyDataSetChanged();
            } else if (cacheCount < dataCount) {
                itemCount.set(dataCount);
                notifyItemRangeChanged(cacheCount, dataCount - cacheCount);
            } else if (cacheCount > dataCount) {
                itemCount.set(dataCount);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * No refresh is triggered here, so checkbox visibility changes only when rows are next bound.
     */
    public void setEditMode(boolean b) {
        this.editMode = b;
    }

    public void setListener(CleanView listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageInfo item) {
        // The layout position is taken at bind time, stored on the item and captured by every
        // callback below, so they report this position until the row is bound again.
        int position = holder.getLayoutPosition();
        String p = "p:" + position;

        if (item != null) {

            item.setPosition(position);
            TextView imgChicunTextView = holder.getView(R.id.imgChicunTextView);
            // The suffix text is shown only for a known suffix; UNKNOWN gives an empty label.
            imgChicunTextView.setText(item.getImageSuffix() != ImageSuffix.UNKNOWN ? item.getImageSuffix().getSuffix() : "");
            TextView imgDaxiaoTextView = holder.getView(R.id.imgDaxiaoTextView);
            imgDaxiaoTextView.setText(item.getImgSizeStr());
            ImageView my_image_view = holder.getView(R.id.my_image_view);
            my_image_view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // IMAGE items load from their file path and IMAGECACHE items pass the ImageInfo itself
            // to the loader; any other type leaves the view's current drawable.
            if (item.getImageType() == ImageType.IMAGE) {
                imageLoader.loadImage(new File(item.getImgPath()), my_image_view, isLoadSuccess -> {
                    // When loading fails, the default drawable replaces whatever the recycled view
                    // was showing.
                    if (!isLoadSuccess) {
                        my_image_view.setImageResource(R.drawable.ic_def);
                    }
                });
            } else if (item.getImageType() == ImageType.IMAGECACHE) {
                imageLoader.loadImage(item, my_image_view, isLoadSuccess -> {
                    if (!isLoadSuccess) {
                        my_image_view.setImageResource(R.drawable.ic_def);
                    }
                });
            }

            CheckBox cb_select = holder.getView(R.id.cb_select);
            cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The listener is detached before setChecked so that restoring a recycled checkbox
            // does not report the previous item.
            cb_select.setOnCheckedChangeListener(null);
            cb_select.setChecked(item.isSelect());
            cb_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The select flag is updated before the listener receives the item and its
                // bind-time position.
                item.setSelect(isChecked);
                listener.onImageChecked(item, position);
            });

            View ll_root = holder.getView(R.id.ll_root);
            // A tap and a long press both report onImageClick with the same item and position.
            ll_root.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(item, position);
                    }
                }
            });
            // Long press reports the same event as a click. Returning true consumes it, so the
            // view's normal click handling does not run on release.
            ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(item, position);
                    }
                    return true;
                }
            });
        }
    }
}
