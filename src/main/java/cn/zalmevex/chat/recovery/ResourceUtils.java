/*
 * Static helpers over the application obtained from AppHolder.getApp(), with no state kept between
 * calls. One group turns a resource name into its id within the app's own package. Another reads
 * assets and raw resources into a String or a List of lines. A third copies assets or raw
 * resources to a file path. The asset readers print failures and return an empty string, an empty
 * list or false instead of throwing, while the raw-resource readers let exceptions from
 * openRawResource propagate.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

public final class ResourceUtils {

    public static final int BUFFER_SIZE = 8192;

    /**
     * Any instantiation throws, so callers use only the static methods.
     */
    public ResourceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int getMenuId(String name) {
        // getIdentifier returns 0 when no resource of that name and type exists; each name lookup
        // below differs only in the type string it passes.
        return AppHolder.getApp().getResources().getIdentifier(name, "menu", AppHolder.getApp().getPackageName());
    }

    public static int getMipmapId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "mipmap", AppHolder.getApp().getPackageName());
    }

    public static int getStringId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "string", AppHolder.getApp().getPackageName());
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(AppHolder.getApp(), id);
    }

    public static int getStyleId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "style", AppHolder.getApp().getPackageName());
    }

    public static int getDimenId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "dimen", AppHolder.getApp().getPackageName());
    }

    public static int getColorId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "color", AppHolder.getApp().getPackageName());
    }

    public static int getDrawableId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "drawable", AppHolder.getApp().getPackageName());
    }

    public static int getIdId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "id", AppHolder.getApp().getPackageName());
    }

    public static int getLayoutId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "layout", AppHolder.getApp().getPackageName());
    }

    public static int getAnimId(String name) {
        return AppHolder.getApp().getResources().getIdentifier(name, "anim", AppHolder.getApp().getPackageName());
    }

    public static List<String> readAssetLines(final String fileName) {
        return readAssetLinesWithEncoding(fileName, "");
    }

    public static String readAssetText(final String fileName) {
        return readAssetTextWithEncoding(fileName, null);
    }

    public static String readAssetTextWithEncoding(final String fileName, final String charsetName) {
        try {
            // The whole asset is buffered in memory before decoding; an IOException from opening
            // it is caught below and yields an empty string.
            byte[] bytes = ConvertUtils.inputStream2Bytes(AppHolder.getApp().getAssets().open(fileName));
            if (bytes == null) {
                return "";
            }
            // A null or whitespace-only charset name decodes with the platform default charset.
            if (StringUtils.isSpace(charsetName)) {
                return new String(bytes);
            }
            try {
                return new String(bytes, charsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static List<String> readAssetLinesWithEncoding(final String fileName, final String charsetName) {
        try {
            return ConvertUtils.inputStream2Lines(AppHolder.getApp().getResources().getAssets().open(fileName), charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return Collections.emptyList();
        }
    }

    /**
     * Copies an asset file, or a whole asset directory tree, to destFile, mirroring relative
     * paths; e.g. assetsSrc "fonts" with entries a.ttf and b.ttf writes destFile/a.ttf and
     * destFile/b.ttf.
     */
    public static boolean copyAssets(final String assetsSrc, final String destFile) {
        boolean hasSuccess = false;
        try {
            String[] sources = AppHolder.getApp().getAssets().list(assetsSrc);
            // A path whose listing is empty, including an empty directory, is treated as a single
            // file and opened directly; if that open fails, the IOException leaves the result
            // false.
            if (sources != null && sources.length > 0) {
                // A directory: copy each entry recursively, succeeding only if all do
                int count = sources.length;
                boolean allCopied = true;
                for (int i = 0; i < count; i++) {
                    String source = sources[i];
                    // &= evaluates the recursive call every time, so a failed entry does not stop
                    // later entries from being copied.
                    allCopied &= copyAssets(assetsSrc + "/" + source, destFile + "/" + source);
                }
                hasSuccess = allCopied;
            } else {
                hasSuccess = FileIOUtils.writeFileFromIS(destFile, AppHolder.getApp().getAssets().open(assetsSrc));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasSuccess;
    }

    public static List<String> readRawLines(@RawRes int resId) {
        return readRawLinesWithEncoding(resId, "");
    }

    public static List<String> readRawLinesWithEncoding(@RawRes int resId, final String encoding) {
        // Unlike the asset readers this has no catch, so an unknown resId surfaces as the
        // exception thrown by openRawResource.
        return ConvertUtils.inputStream2Lines(AppHolder.getApp().getResources().openRawResource(resId), encoding);
    }

    public static String readRawText(@RawRes int resId) {
        return readRawTextWithEncoding(resId, null);
    }

    public static String readRawTextWithEncoding(@RawRes int resId, final String encoding) {
        byte[] bytes = ConvertUtils.inputStream2Bytes(AppHolder.getApp().getResources().openRawResource(resId));
        // Returns null here, whereas an unsupported encoding below returns an empty string.
        if (bytes == null) {
            return null;
        }
        if (StringUtils.isSpace(encoding)) {
            return new String(bytes);
        }
        try {
            return new String(bytes, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean copyRawResource(@RawRes int resId, final String destFilePath) {
        // Returns whatever writeFileFromIS reports for writing the raw stream to destFilePath.
        return FileIOUtils.writeFileFromIS(destFilePath, AppHolder.getApp().getResources().openRawResource(resId));
    }
}
