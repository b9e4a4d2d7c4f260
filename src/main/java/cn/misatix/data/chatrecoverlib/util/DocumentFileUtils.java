package cn.misatix.data.chatrecoverlib.util;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

public class DocumentFileUtils {

    /**
     * Copies a document to a plain file; false when it can't be read.
     */
    public static boolean copyFileTo(Context context, DocumentFile documentFile, File dest) {
        try (InputStream in = context.getContentResolver().openInputStream(documentFile.getUri())) {
            return in != null && FileIOUtils.writeFileFromIS(dest, in);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
