/*
 * Builds file paths under the app's external files directory. Each directory getter asks the
 * application Context from AppHolder for a named subdirectory and appends a separator, and each
 * path method joins such a directory with a freshly generated file name, so callers get a full
 * path ready for writing.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import java.io.File;

public class StoragePaths {
    public static String getQrcodeDir() {
        Context context = AppHolder.getApp();
        // getExternalFilesDir creates the directory if needed but returns null when external
        // storage is not available, in which case getAbsolutePath throws NullPointerException.
        return context.getExternalFilesDir("appLogoQrcode").getAbsolutePath() + File.separator;
    }

    public static String newPdfFileName() {
        StringBuilder sb = new StringBuilder("pdf_");
        // The name depends only on the millisecond clock, so two calls in the same millisecond
        // give the same name.
        sb.append(System.currentTimeMillis());
        sb.append(".pdf");
        return sb.toString();
    }

    public static String newPdfPath() {
        return getOutPathDir() + newPdfFileName();
    }

    public static String getImage2TextCameraDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("Image2TextCamera").getAbsolutePath() + File.separator;
    }

    /**
     * Joins a random int, the clock in milliseconds and a second random int with no separators and
     * no extension; with randoms 7 and 42 at time 1000 the result is img_7100042.
     */
    public static String newImageName() {
        StringBuilder sb = new StringBuilder("img_");
        int nextRandom = RandomUtils.nextRandom();
        sb.append(nextRandom);
        sb.append(System.currentTimeMillis());
        sb.append(RandomUtils.nextRandom());
        return sb.toString();
    }

    public static String getDocumentThumbDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("DocumentThumb").getAbsolutePath() + File.separator;
    }

    public static String getErrorLogDir() {
        Context context = AppHolder.getApp();
        // Nested names such as tmp/Error/Log give a subdirectory several levels deep inside the
        // app's files directory.
        return context.getExternalFilesDir("tmp/Error/Log").getAbsolutePath() + File.separator;
    }

    /**
     * Thumbnails go to DocumentThumb with a thumb_ name ending in .jpg.
     */
    public static String newThumbPath() {
        return getDocumentThumbDir() + newThumbName();
    }

    public static String getTmpDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("tmp").getAbsolutePath() + File.separator;
    }

    /**
     * Same pattern as newImageName with a .png extension added.
     */
    public static String newPngName() {
        StringBuilder sb = new StringBuilder("img_");
        int nextRandom = RandomUtils.nextRandom();
        sb.append(nextRandom);
        sb.append(System.currentTimeMillis());
        sb.append(RandomUtils.nextRandom());
        sb.append(".png");
        return sb.toString();
    }

    public static String getFilterPicDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("tmp/filter_pic").getAbsolutePath() + File.separator;
    }

    public static String getIdcTmpDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("IdcTmp").getAbsolutePath() + File.separator;
    }

    /**
     * JPEG images go under tmp/img; newIdcTmpPath uses the same name scheme in IdcTmp.
     */
    public static String newImgPath() {
        return getImgTmpDir() + newJpgName();
    }

    public static String newImage2TextPngPath() {
        return getImage2TextCameraDir() + newPngName();
    }

    public static String newIdcTmpPath() {
        return getIdcTmpDir() + newJpgName();
    }

    public static String getOcrTmpDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("tmp/tmpOcr").getAbsolutePath() + File.separator;
    }

    public static String newThumbName() {
        StringBuilder sb = new StringBuilder("thumb_");
        int nextRandom = RandomUtils.nextRandom();
        sb.append(nextRandom);
        sb.append(System.currentTimeMillis());
        sb.append(RandomUtils.nextRandom());
        sb.append(".jpg");
        return sb.toString();
    }

    /**
     * Signature images are PNG files in the signature directory.
     */
    public static String newSignaturePngPath() {
        return getSignatureDir() + newPngName();
    }

    public static String getThumbTmpDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("tmp/thum").getAbsolutePath() + File.separator;
    }

    /**
     * Same pattern as newImageName with .jpg, so the same inputs give img_7100042.jpg.
     */
    public static String newJpgName() {
        StringBuilder sb = new StringBuilder("img_");
        int nextRandom = RandomUtils.nextRandom();
        sb.append(nextRandom);
        sb.append(System.currentTimeMillis());
        sb.append(RandomUtils.nextRandom());
        sb.append(".jpg");
        return sb.toString();
    }

    public static String getZipDir() {
        Context context = AppHolder.getApp();
        // The leading slash still resolves inside the app's files directory, as with /share.
        return context.getExternalFilesDir("/zip").getAbsolutePath() + File.separator;
    }

    public static String getOutPathDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("outPath").getAbsolutePath() + File.separator;
    }

    public static String getImgTmpDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("tmp/img").getAbsolutePath() + File.separator;
    }

    /**
     * Like newPdfFileName, this name repeats for calls within the same millisecond.
     */
    public static String newZipName() {
        StringBuilder sb = new StringBuilder("zip_");
        sb.append(System.currentTimeMillis());
        sb.append(".zip");
        return sb.toString();
    }

    public static String getShareDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("/share").getAbsolutePath() + File.separator;
    }

    /**
     * Image2TextCamera holds both JPEG paths from here and PNG paths from newImage2TextPngPath.
     */
    public static String newImage2TextJpgPath() {
        return getImage2TextCameraDir() + newJpgName();
    }

    /**
     * PDF and zip outputs share the outPath directory.
     */
    public static String newZipPath() {
        return getOutPathDir() + newZipName();
    }

    public static String getSignatureDir() {
        Context context = AppHolder.getApp();
        return context.getExternalFilesDir("signature").getAbsolutePath() + File.separator;
    }
}
