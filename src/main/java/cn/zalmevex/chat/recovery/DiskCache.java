/*
 * Declares a disk cache keyed by Glide Key. get returns a cached File or null, put takes a Writer
 * whose write receives a File, and delete and clear remove entries.
 */
package cn.zalmevex.chat.recovery;

import java.io.File;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;

public interface DiskCache {

    public interface Factory {
        public static final int DEFAULT_DISK_CACHE_SIZE = 262144000;
        public static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

        @Nullable
        DiskCache build();
    }

    void clear();

    @Nullable
    File get(Key cacheKey);

    public interface Writer {
        boolean write(@NonNull File file);
    }

    void put(Key key, Writer writer);

    void delete(Key key);
}
