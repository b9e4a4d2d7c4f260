// Stand-in for Umeng Social's UMImage (share-core is not served): an image to share, from a
// resource or a file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }
}
