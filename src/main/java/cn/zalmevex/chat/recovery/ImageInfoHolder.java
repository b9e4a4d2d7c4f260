/*
 * Mutable wrapper around one ImageInfo that is read and replaced through its getter and setter;
 * the reference is stored without copying.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

public class ImageInfoHolder {
    public ImageInfo imageInfo;

    public ImageInfoHolder(ImageInfo imageInfo) {
        super();
        this.imageInfo = imageInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
