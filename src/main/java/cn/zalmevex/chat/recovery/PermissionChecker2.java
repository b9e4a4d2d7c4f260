package cn.zalmevex.chat.recovery;

import android.os.Build;

public class PermissionChecker2 {

    /**
     * From Android 11 on, Android/data is reached only through the document tree the user granted.
     */
    public static boolean needsDocumentTreeAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Whether the path lies under Android/data, so it is resolved as a document.
     */
    public static boolean isSafUri(String path) {
        return path != null && path.contains("Android/data");
    }
}
