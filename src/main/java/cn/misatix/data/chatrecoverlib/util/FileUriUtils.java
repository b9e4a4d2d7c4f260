package cn.misatix.data.chatrecoverlib.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

/**
 * Paths under external storage as document Uris of the storage grant on Android/data (from
 * Android 11 on, files there are reached only through it).
 */
public class FileUriUtils {
    public static String root = Environment.getExternalStorageDirectory().getPath() + "/";
    private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3A";

    /**
     * The tree Uri of a folder, e.g. root + "Android/data" gives .../tree/primary%3AAndroid%2Fdata.
     */
    public static String changeToUri3(String path) {
        return TREE + encode(path);
    }

    /**
     * A path's document Uri inside the Android/data tree.
     */
    public static String changeToUri2(String path) {
        return changeToUri3(root + "Android/data") + "/document/primary%3A" + encode(path);
    }

    public static DocumentFile getDoucmentFile(Context context, String path) {
        return DocumentFile.fromSingleUri(context, Uri.parse(changeToUri2(path)));
    }

    private static String encode(String path) {
        String relative = path.startsWith(root) ? path.substring(root.length()) : path;
        return relative.replace("/", "%2F");
    }
}
