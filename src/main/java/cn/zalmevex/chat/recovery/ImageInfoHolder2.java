/*
 * Wraps a single ImageInfo reference, exposed through the public field and the getter and setter,
 * with no copying or null checks.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

public class ImageInfoHolder2 {
    public ImageInfo imageInfo;

    public ImageInfoHolder2(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
