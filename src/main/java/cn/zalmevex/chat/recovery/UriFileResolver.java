package cn.zalmevex.chat.recovery;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Between files and uris: the file a document or file uri stands for, and the shareable content
 * uri of a file.
 */
public class UriFileResolver {

    public static File toFile(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return new File(DocumentResolver.toFilePath(uri.toString()));
        }
        return new File(uri.getPath());
    }

    public static Uri toUri(File file) {
        return FileProvider.getUriForFile(AppHolder.getApp(), AppHolder.getApp().getPackageName() + ".fileprovider", file);
    }
}
