/*
 * Runs file operations on documents that DocumentResolver finds from a path string: copying one
 * into a local File, opening or sharing it through a chooser, guessing its MIME type from its
 * name, writing UTF-8 text and deleting it. Each method resolves the path on its own. openFile and
 * shareFile call getMimeType, which resolves the same path a second time. Reads and writes go
 * through the content resolver on the document's URI, not through direct file paths.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;

import androidx.documentfile.provider.DocumentFile;
import com.blankj.utilcode.util.FileIOUtils;

public class FileUtils3 {
    /**
     * Returns false without copying when exists() is false, isDirectory() is true, or dest is a directory.
     * A failure midway also gives false, and dest may be left partly written.
     */
    public static boolean copyToFile(Context appContext, DocumentFile fileDoc, File dest) {
        if (!fileDoc.exists() || fileDoc.isDirectory() || dest.isDirectory()) {
            return false;
        }

        // result only turns false in the catch, so an empty source still returns true and leaves
        // an empty dest.
        boolean result = true;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = openInputStream2(appContext, fileDoc);
            // Opening dest creates it or truncates it before any byte is read.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1. If openInputStream2 gave null,
            // this read throws a NullPointerException, which the catch turns into false after dest
            // has already been created.
            while((length=in.read(buffer))>0){
                out.write(buffer, 0, length);
            }
        } catch(Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // 打开文件时，获取文件的MimeType
    public static void openFile(Context context, String uriPath) {
        DocumentFile file = DocumentResolver.getDocument(context, uriPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type comes from the file name, so a wrong extension gives a wrong type.
        intent.setDataAndType(file.getUri(), getMimeType(context,uriPath));
        // Lets the app the user picks read the URI without holding its own permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "打开文件"));
    }

    /**
     * 根据文件名获取文件的MimeType，取不到时返回image/jpeg
     */
    public static String getMimeType(Context context, String uriPath) {
        DocumentFile file = DocumentResolver.getDocument(context, uriPath);
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String mime = "*/*";
        if (fileNameMap != null) {
            try {
                mime = fileNameMap.getContentTypeFor(file.getName());
                String message = "mimie:" + mime;
            } catch (Exception e) {
            }
        }
        // getContentTypeFor returns null for an unknown extension, so that case ends as
        // image/jpeg. For example "a.png" gives image/png, while "a.xyz" gives image/jpeg.
        if (TextUtils.isEmpty(mime)) {
            mime = "image/jpeg";
        }
        return mime;
    }

    public static void shareFile(Context context, String uriPath) {
        try {
            DocumentFile file = DocumentResolver.getDocument(context, uriPath);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, file.getUri()); // 传输图片或者文件 采用流的方式
            share.setType(getMimeType(context, uriPath));
            // setFlags replaces every flag, so it has to come before addFlags, or the read grant
            // would be wiped.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Unlike openFile, any failure here, including an unresolvable path, is printed and
            // swallowed.
            context.startActivity(Intent.createChooser(share, "分享文件"));
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Returns null when the document is null, exists() is false, or the resolver cannot open it, so
     * callers must check.
     */
    public static InputStream openInputStream2(Context context, DocumentFile sFile) {
        InputStream fileInputStream = null;
        try {
            if (sFile != null && sFile.exists()) {
                // Only FileNotFoundException is caught; other exceptions from the resolver reach
                // the caller.
                fileInputStream = context.getContentResolver().openInputStream(sFile.getUri());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fileInputStream;
    }
    public static boolean writeTextToFile(Context context, String path, String content)throws IOException {
        DocumentFile file = DocumentResolver.getDocument(context, path);
        // Mode "wt" truncates, so a shorter new text leaves none of the old content behind.
        OutputStream outputStream = context.getContentResolver().openOutputStream(file.getUri(), "wt");
        if (outputStream == null) {
            return false;
        }
        try {
            // The finally closes the stream even if writing fails, and that IOException still
            // propagates.
            outputStream.write(content.getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
        return true;
    }

    public static void deleteFile(Context context, String path) {
        DocumentFile file = DocumentResolver.getDocument(context, path);
        try {
            // Uses the application's resolver, not the passed context's, and any failure is only
            // printed, so the caller cannot tell whether the delete happened.
            DocumentsContract.deleteDocument(AppHolder.getApp().getContentResolver(), file.getUri());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
