package cn.misatix.data.recover.core.recover.util;

/**
 * Where a scanned image came from: a plain image file, or an image found inside an app's cache.
 */
public enum ImageType {
    IMAGE,
    IMAGECACHE,
    UNKNOWN
}
