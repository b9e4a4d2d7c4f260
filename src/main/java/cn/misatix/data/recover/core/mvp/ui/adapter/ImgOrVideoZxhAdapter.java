package cn.misatix.data.recover.core.mvp.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateUtil2;
import cn.zalmevex.chat.recovery.ImageGroupUtils;
import cn.zalmevex.chat.recovery.ImageLoadCallbacks;
import cn.zalmevex.chat.recovery.ImageLoadManager;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.ImageLoaderConfig;
import cn.zalmevex.chat.recovery.RecyclerViewUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Map;
import androidx.annotation.NonNull;

public class ImgOrVideoZxhAdapter extends BaseMultiItemQuickAdapter<ImageInfo, BaseViewHolder> {

    public final ImageLoadManager imageLoader;
    public boolean editMode = false;
    public boolean selectAll = false;
    /**
     * Both are widthPixels / 4, with a square thumbnail, and the loader decodes at half that size;
     * itemWidth is computed the same way.
     */
    public final int thumbWidth;
    public final int thumbHeight;
    public final int itemWidth;
    public AppCompatActivity activity;
    public EditCallback selectListener;
    public List<String> exportPaths;
    public String actionLabel = "打印";

    public ImgOrVideoZxhAdapter(AppCompatActivity activity, @NonNull List<ImageInfo> data) {
        // The passed list becomes the adapter's initial data.
        super(data);
        this.activity = activity;
        // Each item type is tied to its layout here; an item whose type is neither of these has no
        // layout registered.
        addItemType(ImageInfo.ITEMTYPE_IMG, R.layout.item_images_video_list);
        addItemType(ImageInfo.ITEMTYPE_TIME, R.layout.item_date);
        this.itemWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        this.thumbWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        this.thumbHeight = thumbWidth;
        String path = activity.getCacheDir().getAbsolutePath();
        ImageLoaderConfig.ImageLoaderConfigBuilder imageLoaderConfigBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(activity, path);
        imageLoader = new ImageLoadManager(activity, thumbWidth / 2, thumbHeight / 2);
        imageLoader.addImageCache(activity.getSupportFragmentManager(), imageLoaderConfigBuilder);
    }

    public void setSelectListener(EditCallback selectListener) {
        this.selectListener = selectListener;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setExportPaths(List<String> exportPaths) {
        this.exportPaths = exportPaths;
    }

    /**
     * setList replaces the whole data set, unlike addDateGroups, which merges into it.
     */
    public void notifyChanged(List<ImageInfo> videoBeanList) {
        setList(videoBeanList);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This runs after the base attach so RecyclerViewUtil gets the recycler view together with
        // this adapter and the header type ITEMTYPE_TIME.
        RecyclerViewUtil.setFullSpan(recyclerView, this, ImageInfo.ITEMTYPE_TIME);
    }

    public void setEdit(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageInfo item) {
        switch (item.getItemType()) {
            case ImageInfo.ITEMTYPE_IMG:
                ImageView my_image_view = holder.getView(R.id.my_image_view);
                if (item.getImageType() == ImageType.IMAGE) {
                    String imgPath = item.getImgPath();
                    Glide.with(my_image_view).load(Uri.parse("file://" + imgPath)).into(my_image_view);
                } else if (item.getImageType() == ImageType.IMAGECACHE) {
                    imageLoader.loadImage(item, my_image_view, new ImageLoadCallbacks.SimpleImageLoadListener() {
                        @Override
                        public void onLoaded(boolean isLoadSuccess) {
                            // When loading fails, the default drawable replaces the recycled
                            // view's old image.
                            if (!isLoadSuccess) {
                                my_image_view.setImageResource(R.drawable.ic_def);
                            }
                        }
                    });
                }
                break;
            case ImageInfo.ITEMTYPE_TIME:
                // A header row shows its name, which addDateGroups compares against the map keys.
                holder.setText(R.id.tv_date, item.getName());
                break;
        }
    }

    public interface EditCallback {
        void onSelectionChanged();
    }

    /**
     * Both flags are cleared together and every row is redrawn.
     */
    public void resetEditState() {
        editMode = false;
        selectAll = false;
        notifyDataSetChanged();
    }

    /**
     * Map entries are merged in the map's own iteration order. With existing headers D3 then D1
     * (newest first), a D3 group is placed right after the D3 header, a D2 group gets a new header
     * placed before D1, and a group older than every header goes to the end with a new header.
     */
    public void addDateGroups(Map<String, List<ImageInfo>> photoBeans) {
        for (Map.Entry<String, List<ImageInfo>> stringListEntry : photoBeans.entrySet()) {
            String datePrifix = stringListEntry.getKey();
            List<ImageInfo> photoList = stringListEntry.getValue();
            //有相同日期的分组则加在该分组后面，没有则新建分组插在第一个更早日期的分组前，否则加在末尾
            boolean canInsert = false;
            // Only header rows are examined, and the scan stops at the first header that either
            // matches or is older.
            for (int i = 0; i < getData().size(); i++) {
                ImageInfo info = getData().get(i);
                final int itemType = info.getItemType();
                if (itemType == ImageInfo.ITEMTYPE_TIME) {
                    if (info.getName().equals(datePrifix)) {
                        // Same-date rows go directly under the header, ahead of that group's
                        // existing rows.
                        addData(i + 1, photoList);
                        canInsert = true;
                        break;
                    } else if (DateUtil2.parseToMillis(datePrifix, "yyyy-MM-dd") > DateUtil2.parseToMillis(info.getName(), "yyyy-MM-dd")) {
                        // The header is inserted into the caller's own list, so the map's value
                        // list is changed before it is added.
                        photoList.add(0, ImageGroupUtils.createDateHeader(datePrifix));
                        addData(i, photoList);
                        canInsert = true;
                        break;
                    }
                }
            }
            if (!canInsert) {
                photoList.add(0, ImageGroupUtils.createDateHeader(datePrifix));
                addData(photoList);
            }
        }
    }

    /**
     * Hides a layout by setting it GONE with zero width and height, or shows it at MATCH_PARENT
     * width and WRAP_CONTENT height; a null layout is ignored.
     */
    private void setLayoutVisible(FrameLayout layout, boolean visible) {
        if (layout == null) return;
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (visible) {
            layout.setVisibility(View.VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layout.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // The params are set again because editing them in place does not make the view lay itself
        // out anew.
        layout.setLayoutParams(layoutParams);
    }

}
