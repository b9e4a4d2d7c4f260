package cn.zalmevex.chat.recovery;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

/**
 * What the file and image list adapters report to their screen: a file ticked, an image tapped
 * or ticked.
 */
public interface CleanView {
    void onItemChecked(FileSelectBean file, int position);

    void onImageClick(ImageInfo image, int position);

    void onImageChecked(ImageInfo image, int position);

    AppCompatActivity getHostActivity();

    boolean isLoading();
}
