package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.net.URLConnection;

/**
 * Saves a found file where the user sees it (pictures and videos in the camera folder, audio in
 * Music, everything else in Documents) and lets the media store know.
 */
public class FileRecoverHelper {

    public static void recoverFile(Context context, File file, Callback callback) {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        String dir;
        if (mimeType != null && (mimeType.startsWith("image/") || mimeType.startsWith("video/"))) {
            dir = StoragePaths2.CAMERA_PATH;
        } else if (mimeType != null && mimeType.startsWith("audio/")) {
            dir = StoragePaths2.RECOVERY_MUSIC_DIR;
        } else {
            dir = StoragePaths2.RECOVERY_DOCUMENTS_DIR;
        }
        File dest = new File(dir, file.getName());
        boolean success = FileUtil.copyFile(file, dest);
        if (success) {
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
        }
        callback.onResult(success);
    }

    /**
     * For a file already written: tells the media store and reports whether the file is there.
     */
    public static void scanFileAndNotify(Context context, File file, Callback callback) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        callback.onResult(file.exists());
    }

    public interface Callback {
        void onResult(boolean success);
    }
}
