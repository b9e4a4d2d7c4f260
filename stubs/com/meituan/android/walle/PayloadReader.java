// Stand-in for Walle (com.meituan.android.walle:library, not served): reads a payload by id from the
// APK's signing block. Builds made here carry no such block, so there is never a payload to return.
package com.meituan.android.walle;

import java.io.File;

public final class PayloadReader {
    public static String getString(File apkFile, int id) {
        return null;
    }
}
