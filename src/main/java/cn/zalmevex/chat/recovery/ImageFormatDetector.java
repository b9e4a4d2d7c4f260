package cn.zalmevex.chat.recovery;

import android.graphics.BitmapFactory;

import androidx.documentfile.provider.DocumentFile;

import cn.misatix.data.recover.core.recover.util.ImageSuffix;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Tells an image's format from its first bytes, whatever its name says, and reads its width and
 * height without decoding the pixels.
 */
public class ImageFormatDetector {

    public static ImageSuffix detectSuffix(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return detectSuffix(in);
        } catch (Exception e) {
            return ImageSuffix.UNKNOWN;
        }
    }

    public static ImageSuffix detectSuffix(DocumentFile documentFile) {
        try (InputStream in = AppHolder.getApp().getContentResolver().openInputStream(documentFile.getUri())) {
            return detectSuffix(in);
        } catch (Exception e) {
            return ImageSuffix.UNKNOWN;
        }
    }

    private static ImageSuffix detectSuffix(InputStream in) throws Exception {
        byte[] head = new byte[12];
        int n = in.read(head);
        if (n >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return ImageSuffix.JPEG;
        }
        if (n >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ImageSuffix.PNG;
        }
        if (n >= 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return ImageSuffix.GIF;
        }
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') {
            return ImageSuffix.WEBP;
        }
        if (n >= 12 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            String brand = new String(head, 8, 4, "US-ASCII");
            if (brand.startsWith("hei") || brand.startsWith("hev") || brand.equals("mif1") || brand.equals("msf1")) {
                return ImageSuffix.HEIC;
            }
        }
        return ImageSuffix.UNKNOWN;
    }

    /**
     * {width, height}; {0, 0} when the file is no decodable image.
     */
    public static int[] readSize(String path) {
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] readSize(DocumentFile documentFile) {
        BitmapFactory.Options options = boundsOptions();
        try (InputStream in = AppHolder.getApp().getContentResolver().openInputStream(documentFile.getUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    public static int[] readSize(byte[] data) {
        BitmapFactory.Options options = boundsOptions();
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    private static BitmapFactory.Options boundsOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }
}
