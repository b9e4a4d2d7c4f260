/*
 * Binds a list of ImageInfo entries to a multi-type RecyclerView grid of recovered photos. Image
 * cells show a thumbnail, a suffix, a size, a selection overlay and a free badge, while title rows
 * show only a name. The constructor sizes cells to a quarter of the screen width and builds the
 * thumbnail loader. notifyChanged swaps in new data and picks a notify call by comparing against
 * lastCount, which setLastCount can also set. convert picks a loading path from the storage access
 * mode and image type, then sends check, tap and long-press events to the listener given through
 * setItemClickListener.
 */
package cn.misatix.data.recover.core.mvp.reccover.photo;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanView;
import cn.zalmevex.chat.recovery.DocumentResolver;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.ImageLoadManager;
import cn.zalmevex.chat.recovery.ImageLoaderConfig;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PermissionChecker2;
import cn.zalmevex.chat.recovery.RecyclerViewUtil;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

public class ImageRecoverAnim2Adapter extends BaseMultiItemQuickAdapter<ImageInfo, BaseViewHolder> {
    public List<ImageInfo> images = new ArrayList<>();

    /**
     * Holds the item count last reported to the RecyclerView; notifyChanged compares the new list
     * size against it to choose between a full refresh and a range update.
     */
    public AtomicInteger lastCount = new AtomicInteger(0);

    /**
     * Read only inside convert, so changing it shows or hides checkboxes only on cells that are
     * bound again afterwards.
     */
    public boolean selectMode;

    /**
     * Adapter positions below this value get the free badge when payment is enabled; with the
     * default of 0, no cell shows it.
     */
    public int freeLimit = 0;

    public int columnWidth;

    public int imageWidth;

    public int imageHeight;

    public ImageLoadManager imageLoader;

    public AppCompatActivity activity;

    public CleanView itemClickListener;

    public ImageRecoverAnim2Adapter(AppCompatActivity activity) {
        addItemType(ImageInfo.ITEMTYPE_IMG, R.layout.cell_image_recover_anim);
        addItemType(ImageInfo.ITEMTYPE_TIME, R.layout.item_date);
        addItemType(ImageInfo.ITEMTYPE_TITLE, R.layout.item_date);
        // Example: a screen 1080 px wide gives columnWidth and imageWidth of 270, a square 270x270
        // cell, and a loader that decodes at 135x135.
        columnWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        imageWidth = activity.getResources().getDisplayMetrics().widthPixels / 4;
        imageHeight = imageWidth;
        int memoryCacheSize = 1024 * 1024 * ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass() / 8;
        this.activity = activity;
        imageLoader = new ImageLoadManager(activity, imageWidth / 2, imageHeight / 2);
        imageLoader.setLoadingImage(R.drawable.ic_def);
        // The memory cache is added only when a cache directory exists; it uses 5% of memory, and
        // the disk cache is turned off.
        if (null != activity.getCacheDir()) {
            ImageLoaderConfig.ImageLoaderConfigBuilder configBuilder = new ImageLoaderConfig.ImageLoaderConfigBuilder(activity, activity.getCacheDir().getAbsolutePath());
            configBuilder.setMemoryCacheRatio(0.05f);
            configBuilder.diskCacheEnabled = false;
            imageLoader.addImageCache(activity.getSupportFragmentManager(), configBuilder);
        }
    }

    /**
     * Takes effect on later binds only; cells already on screen keep their badge until they are
     * bound again.
     */
    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    public int getDefItemViewType(int position) {
        // A null entry is reported as an image cell so it never reaches the base type lookup;
        // convert then returns early for it. Positions past the data fall through to the base
        // class.
        if (position < getData().size()) {
            ImageInfo info = getData().get(position);
            if (null == info) {
                return ImageInfo.ITEMTYPE_IMG;
            }
        }
        return super.getDefItemViewType(position);
    }

    /**
     * Example: going from 40 items to 55 calls notifyItemRangeChanged(40, 15); shrinking or a
     * previous count of 0 triggers a full refresh; an unchanged nonzero size sends no extra
     * notification. A null list is still passed to setNewData, but lastCount stays as it was.
     */
    public void notifyChanged(List<ImageInfo> list) {
        images = list;
        setNewData(images);
        if (null != images) {
            int lastSize = lastCount.get();
            int nowSize = images.size();
            if (lastSize == 0) {
                lastCount.set(nowSize);
                notifyDataSetChanged();
            } else {
                if (lastSize < nowSize) {
                    lastCount.set(nowSize);
                    int count = nowSize - lastSize;
                    notifyItemRangeChanged(lastSize, count < 0 ? 0 : count);
                } else if (lastSize > nowSize) {
                    lastCount.set(nowSize);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Time and title rows span the full grid width, while image cells take one column each.
        RecyclerViewUtil.setFullSpan(recyclerView, this, ImageInfo.ITEMTYPE_TIME);
        RecyclerViewUtil.setFullSpan(recyclerView, this, ImageInfo.ITEMTYPE_TITLE);
    }

    public void setSelectMode(boolean isSelect) {
        this.selectMode = isSelect;
    }

    public void setItemClickListener(CleanView itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Setting this to 0 makes the next notifyChanged do a full refresh instead of a range update.
     */
    public void setLastCount(int lastCount) {
        this.lastCount.set(lastCount);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ImageInfo b) {
        if (b == null) {
            return;
        }
        switch (b.getItemType()) {
            case ImageInfo.ITEMTYPE_IMG:  //普通 item
                // The position is captured when the cell is bound and used by the callbacks below,
                // so they report this value until the cell is bound again.
                int position = holder.getLayoutPosition();
                String tag = "p:" + position;
                if (b != null) {
                    b.setPosition(position);
                    TextView tvGeshi = holder.getView(R.id.imgChicunTextView);

                    // An UNKNOWN suffix shows as empty text rather than a label.
                    tvGeshi.setText(b.getImageSuffix() != ImageSuffix.UNKNOWN ? b.getImageSuffix().getSuffix() : "");

                    TextView tvDaxiao = holder.getView(R.id.imgDaxiaoTextView);
                    tvDaxiao.setText(b.getImgSizeStr());
                    ImageView imageView = holder.getView(R.id.my_image_view);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // When document tree access is required, plain IMAGE files load through Glide;
                    // every other type goes through the custom loader.
                    if (PermissionChecker2.needsDocumentTreeAccess()) {
                        if (b.getImageType() == ImageType.IMAGE) {
                            // Under scoped storage, paths inside Android/data are opened through a
                            // document file, and a load starts only when exists() is true.
                            if (b.getImgPath().contains("Android/data")) {
                                DocumentFile pFile = DocumentResolver.getDocument(imageView.getContext(), b.getImgPath());
                                if (pFile.exists()) {
                                    Glide.with(imageView.getContext()).load(pFile.getUri())
                                            .placeholder(R.drawable.ic_def)
                                            .into(imageView);
                                } else {
                                    // Clearing the Glide request first stops a pending load for a
                                    // recycled view from replacing the placeholder later.
                                    Glide.with(imageView.getContext()).clear(imageView);
                                    imageView.setImageResource(R.drawable.ic_def);
                                }
                            } else {
                                Glide.with(imageView.getContext()).load(b.getImgPath())
                                        .placeholder(R.drawable.ic_def)
                                        .into(imageView);
                            }
                        } else {
                            // The custom loader receives the ImageInfo itself instead of a file,
                            // and falls back to the default drawable when the load fails.
                            imageLoader.loadImage(b, imageView, isSuccess -> {
                                if (!isSuccess) {
                                    imageView.setImageResource(R.drawable.ic_def);
                                }
                            });
                        }
                    } else {
                        if (b.getImageType() == ImageType.IMAGE) {
                            // Without document tree access, the path is opened directly as a File.
                            imageLoader.loadImage(new File(b.getImgPath()), imageView, isSuccess -> {
                                if (!isSuccess) {
                                    imageView.setImageResource(R.drawable.ic_def);
                                }
                            });
                        } else if (b.getImageType() == ImageType.IMAGECACHE) {
                            imageLoader.loadImage(b, imageView, isSuccess -> {
                                if (!isSuccess) {
                                    imageView.setImageResource(R.drawable.ic_def);
                                }
                            });
                        }
                    }
                }
                ImageView ivCover = holder.getView(R.id.iv_cover);
                ivCover.setVisibility(b.isSelect() ? View.VISIBLE : View.GONE);

                CheckBox cbSelect = holder.getView(R.id.cb_select);
                cbSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
                // The old listener is detached before setChecked so that binding a recycled holder
                // does not run the previous item's lambda and change its selection.
                cbSelect.setOnCheckedChangeListener(null);
                cbSelect.setChecked(b.isSelect());
                cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Updates the model first so that the listener and the cover overlay both see
                    // the new state.
                    b.setSelect(isChecked);
                    itemClickListener.onImageChecked(b, position);
                    ivCover.setVisibility(b.isSelect() ? View.VISIBLE : View.GONE);
                });

                View viewRoot = holder.getView(R.id.ll_root);
                // A tap is forwarded only when a listener has been set.
                viewRoot.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (null != itemClickListener) {
                            itemClickListener.onImageClick(b, position);
                        }
                    }
                });
                viewRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (null != itemClickListener) {
                            // A long press reports the same onImageClick event as a tap.
                            itemClickListener.onImageClick(b, position);
                        }
                        // Returning true consumes the long press, so the view does not also
                        // deliver the normal click when the finger is released.
                        return true;
                    }
                });
                TextView tvVipFree = holder.getView(R.id.tv_free);
                // Example: with freeLimit 6 and payment enabled, adapter positions 0 to 5 show the
                // badge. These positions count title rows too, so fewer than six images may show
                // it.
                tvVipFree.setVisibility(holder.getAdapterPosition() >= freeLimit || !PackageSchemeRouter.isPayEnabled()
                        ? View.GONE : View.VISIBLE);
                break;
            // ITEMTYPE_TIME has no case here, so time rows show their layout without any text set.
            case ImageInfo.ITEMTYPE_TITLE: // 日期布局2
                holder.setText(R.id.tv_date, b.getName());
                break;
        }
    }
}
