/*
 * Builds Android share intents for a single file or for several images, and works out MIME types
 * from file names. On Android N and later a single file is exposed through a FileProvider URI
 * whose authority is the app package name plus ".fileprovider"; older versions pass a plain file
 * URI. On N and later, multiple images go through getImageContentUri, which looks the path up in
 * MediaStore and inserts a new row when none is found. getMimeType supplies the intent type and
 * the MIME type stored in MediaStore.
 */
package cn.zalmevex.chat.recovery;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class FileShareUtils {

    /**
     * 分享文件
     *
     * @param context
     * @param path
     */
    public static void shareFileByPath(Context context, String path) {

        File f = new File(path);

        // A missing file does nothing: no chooser appears and no message is shown.
        if (f.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppHolder.getApp().getPackageName() + ".fileprovider", f));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }
            intent.setType(getMimeType(f.getAbsolutePath()));
            // setFlags replaces any earlier flags, so the read-URI grant has to be added after it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }

    public static void shareFile(Context context, File file) {

        // Only a null file gets a toast; a non-null file that does not exist is ignored silently,
        // as in shareFileByPath.
        if (file == null) {
            Toast.makeText(context, "文件异常", Toast.LENGTH_SHORT).show();
            return;
        }

        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AppHolder.getApp().getPackageName() + ".fileprovider", file));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType(getMimeType(file.getAbsolutePath()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        }
    }

    /**
     * 分享多张图片
     *
     * @param context
     * @param fileList
     */
    public static void shareMultipleImages(Context context, List<File> fileList) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (File file : fileList) {
                // On N and above each image goes through MediaStore. A missing file yields null,
                // and that null is skipped.
                Uri uri = getImageContentUri(context, file);
                if (uri != null) {
                    imageUris.add(uri);
                }
            }
        } else {
            for (File file : fileList) {
                // Below N the plain file URI is used without checking that the file exists.
                imageUris.add(Uri.fromFile(file));
            }
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        // Grants go to whichever app the user picks, for every URI in the list.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        String f = "imageUris.size():" + imageUris.size();
        shareIntent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM, imageUris);
        context.startActivity(
                Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * 转换 File 为 Uri
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        // Searches MediaStore for an existing image row whose DATA column equals the absolute
        // path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();

                // The suffix check is case-sensitive and accepts only .jpg, .png, .jpeg and their
                // all-upper forms. For example, photo.Jpg or photo.webp falls into this branch.
                if (!file.getPath().endsWith(".jpg") && !file.getPath().endsWith(".png") && !file.getPath().endsWith(".jpeg") && !file.getPath().endsWith(".JPG") && !file.getPath().endsWith(".PNG") && !file.getPath().endsWith(".JPEG")) {
                    // Such a file is copied under a new jpg name in the share directory, and the
                    // copy's path is what gets registered.
                    String path = StoragePaths.getShareDir() + StoragePaths.newJpgName();
                    FileUtil.copyFile(file.getAbsolutePath(), path);
                    values.put(MediaStore.Images.ImageColumns.DATA, path);
                    values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(path));
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (uri == null) {
                        // When the insert yields no URI, the fallback is built from the original
                        // file, not from the copy.
                        uri = UriFileResolver.toUri(file);
                    }

                    return uri;
                }

                values.put(MediaStore.Images.ImageColumns.DATA, filePath);
                values.put(MediaStore.Images.Media.MIME_TYPE, getMimeType(filePath));
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                if (uri == null) {
                    uri = UriFileResolver.toUri(file);
                }

                return uri;
            } else {
                // A file that is neither indexed nor present on disk gives null, which
                // shareMultipleImages skips.
                return null;
            }
        }
    }

    /**
     * 获取 MimeType
     *
     * @param filePath
     * @return
     */
    public static String getMimeType(String filePath) {
        File file = new File(filePath);
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // Only the name part is looked up, by extension, in the JDK file-name map; an unknown
        // extension gives null.
        String mimie = fileNameMap.getContentTypeFor(file.getName());
        String f = "mimie:" + mimie;
        return mimie;
    }

}
