package cn.zalmevex.chat.recovery;

import android.os.Environment;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * Writes recovered images out: a JPEG found inside a cache file is cut out of it by its head and
 * tail offsets.
 */
public class FileCopyUtil {

    /**
     * Free bytes on the external storage, where recovered files go.
     */
    public static long getFreeSpace() {
        return Environment.getExternalStorageDirectory().getFreeSpace();
    }

    /**
     * Copies the bytes from headIndex through the two-byte end marker at tailIndex of the cache
     * file into outPath.
     */
    public static boolean copyImageCache(ImageInfo info, String outPath) {
        File out = new File(outPath);
        out.getParentFile().mkdirs();
        try (RandomAccessFile in = new RandomAccessFile(info.getImgPath(), "r");
             FileOutputStream os = new FileOutputStream(out)) {
            long remaining = info.getTailIndex() + 2 - info.getHeadIndex();
            in.seek(info.getHeadIndex());
            byte[] buffer = new byte[64 * 1024];
            while (remaining > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (n < 0) {
                    break;
                }
                os.write(buffer, 0, n);
                remaining -= n;
            }
            return remaining <= 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteImages(List<ImageInfo> list) {
        for (ImageInfo info : list) {
            FileUtil.deleteFile(info.getImgPath());
        }
    }
}
