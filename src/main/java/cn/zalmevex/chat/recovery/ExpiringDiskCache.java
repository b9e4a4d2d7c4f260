/*
 * Extends the image loader's disk cache so that entries expire a fixed time after they were saved.
 * Each save stamps the file with the current time, both as its last-modified time and in a
 * synchronized in-memory map. Each get compares that stamp with the age limit and deletes stale
 * files. When the map has no entry for a file, as after a process restart, the file's
 * last-modified time is used instead.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

public class ExpiringDiskCache extends BaseDiskCache {
    public final long maxAgeMillis;
    public final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());

    public ExpiringDiskCache(File directory, long maxAge) {
        this(directory, null, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public ExpiringDiskCache(File directory, File secondaryCacheDir, long maxAge) {
        this(directory, secondaryCacheDir, DefaultConfigurationFactory.createFileNameGenerator(), maxAge);
    }

    public ExpiringDiskCache(File directory, File secondaryCacheDir, FileNameGenerator evictionPolicy,
                      long maxAge) {
        super(directory, secondaryCacheDir, evictionPolicy);
        // The age is given in seconds and stored in milliseconds, so 3600 becomes 3,600,000.
        this.maxAgeMillis = maxAge * 1000;
    }

    @Override
    public boolean save(String name, Bitmap bitmap) throws IOException {
        boolean added = super.save(name, bitmap);
        File file = getFile(name);
        long cacheTime = System.currentTimeMillis();
        // The stamp is applied even when the superclass reports that the save failed.
        file.setLastModified(cacheTime);
        timestamps.put(file, cacheTime);
        return added;
    }

    @Override public void clear() {
        super.clear();
        timestamps.clear();
    }

    @Override
    public boolean save(String name, InputStream is, IoUtils.CopyListener editHandler) throws IOException {
        boolean added = super.save(name, is, editHandler);
        File file = getFile(name);
        long cacheTime = System.currentTimeMillis();
        file.setLastModified(cacheTime);
        timestamps.put(file, cacheTime);
        return added;
    }

    @Override
    public File get(String name) {
        File file = super.get(name);
        if (file == null || !file.exists()) {
            return file;
        }

        // Example: with a limit of 60,000 ms, a file stamped at 1,000 is deleted by a get at
        // 61,001 or later. The File object is still returned after the deletion.
        Long cacheTime = timestamps.get(file);
        if (cacheTime == null) {
            cacheTime = file.lastModified();
            timestamps.put(file, cacheTime);
        }
        long nowTime = System.currentTimeMillis();
        if (nowTime - cacheTime > maxAgeMillis) {
            file.delete();
            timestamps.remove(file);
        }

        return file;
    }

    @Override
    public boolean remove(String name) {
        // The timestamp is dropped before delegating, so a later save under the same name starts
        // with a fresh stamp.
        File file = getFile(name);
        timestamps.remove(file);
        return super.remove(name);
    }
}
