/*
 * Holds one recovered image: its path, two long positions (headIndex, tailIndex), pixel size, byte
 * size with a display string, and detected type and suffix. It also carries list state: selection,
 * position, a free flag, a price flag, cache and a picture count. By implementing MultiItemEntity,
 * one list can mix image rows with time and title rows; getItemType returns whichever row kind was
 * set. It is Serializable, so instances can be passed whole between screens. Two instances count
 * as the same image when path and headIndex match.
 */
package cn.misatix.data.recover.core.recover.entity;

import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import androidx.annotation.Nullable;

public class ImageInfo implements MultiItemEntity, Serializable {
    public long id;
    /**
     * Defaults to an empty string rather than null, so equals and hashCode work on a freshly built
     * instance before a path is set.
     */
    public String imgPath = "";
    public long createTime = 0;
    public long headIndex;
    public long tailIndex;
    public long imgWidth;
    public long imgHeight;
    public long imgSize;
    public String imgSizeStr = "";
    /**
     * Type and suffix start as UNKNOWN until detection sets them, so readers never see null here.
     */
    public ImageType imageType = ImageType.UNKNOWN;
    public ImageSuffix imageSuffix = ImageSuffix.UNKNOWN;
    public String name;
    public boolean select;
    public int position;
    public boolean price = false;

    public int cache;

    /**
     * Row kinds returned by getItemType; a multi-item adapter uses the value to choose a layout.
     */
    public static final int ITEMTYPE_IMG = 1;
    public static final int ITEMTYPE_TIME = 2;
    public static final int ITEMTYPE_TITLE = 3;
    /**
     * Left at its default of 0 unless setItemType is called, and 0 matches none of the three row
     * kinds above.
     */
    public int itemType;
    public int picNum;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 是否免费展示的文件
     */
    public boolean free;

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageSuffix getImageSuffix() {
        return imageSuffix;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    public void setImageSuffix(ImageSuffix imageSuffix) {
        this.imageSuffix = imageSuffix;
    }

    public String getImgSizeStr() {
        return imgSizeStr;
    }

    public void setImgSizeStr(String imgSizeStr) {
        this.imgSizeStr = imgSizeStr;
    }

    public long getImgSize() {
        return imgSize;
    }

    /**
     * 内容大小
     *
     * @param imgSize 内容大小
     */
    public void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    /**
     * 图片宽度
     */
    public long getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(long imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * 图片高度
     */
    public long getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(long imgHeight) {
        this.imgHeight = imgHeight;
    }

    public long getTailIndex() {
        return tailIndex;
    }

    public void setTailIndex(long tailIndex) {
        this.tailIndex = tailIndex;
    }

    public long getHeadIndex() {
        return headIndex;
    }

    public void setHeadIndex(long headIndex) {
        this.headIndex = headIndex;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPrice() {
        return price;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    @Override
    public String toString() {
        // Leaves out name, createTime, free, itemType and picNum, so two entries can print the
        // same while differing in those fields.
        return "ImageInfo{" +
                "id=" + id +
                ", imgPath='" + imgPath + '\'' +
                ", headIndex=" + headIndex +
                ", tailIndex=" + tailIndex +
                ", imgWidth=" + imgWidth +
                ", imgHeight=" + imgHeight +
                ", imgSize=" + imgSize +
                ", imgSizeStr='" + imgSizeStr + '\'' +
                ", imageType=" + imageType +
                ", imageSuffix=" + imageSuffix +
                ", select=" + select +
                ", position=" + position +
                ", price=" + price +
                ", cache=" + cache +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument or any other class fails this test and returns false, so the cast below
        // cannot throw.
        if (!(obj instanceof ImageInfo)) return false;
        ImageInfo imageInfo = (ImageInfo) obj;
        // Only path and headIndex decide equality; selection, size and row kind are ignored. For
        // example, two entries with path a.jpg at headIndex 100 and 200 are different items, while
        // two at 100 are equal even if one is selected.
        return imgPath.equals(imageInfo.imgPath) && headIndex == imageInfo.headIndex;
    }

    @Override
    public int hashCode() {
        int result = imgPath != null ? imgPath.hashCode() : 0;
        // Folds the 64-bit headIndex into an int by XOR-ing its high and low halves, keeping
        // hashCode consistent with equals. For example, 0x100000002 gives 1 XOR 2 = 3.
        return 31 * result + (int) (headIndex ^ (headIndex >>> 32));
    }
}
