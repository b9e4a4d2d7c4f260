// Plain stand-in for amrconvert's AmrConvertUtils (com.weicheng.amrconvert, not served, and no
// served package converts AMR to MP3). It converts nothing: every conversion reports failure and
// writes no file, so the callers take their failure path.
package com.weicheng.amrconvert;

import android.content.Context;

public class AmrConvertUtils {

    public static boolean convertAmrToMp3(Context context, String amrPath, String mp3Path) {
        return false;
    }
}
