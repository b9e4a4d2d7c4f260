package cn.misatix.data.recover.core.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RecursiveTask;

/**
 * Counts the bytes under a folder, each subfolder as its own fork-join task.
 */
public class FileDirUtils extends RecursiveTask<Long> {
    private final File dir;

    public FileDirUtils(File dir) {
        this.dir = dir;
    }

    @Override
    protected Long compute() {
        File[] files = dir.listFiles();
        if (files == null) {
            return dir.length();
        }
        long size = 0;
        List<FileDirUtils> tasks = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                FileDirUtils task = new FileDirUtils(file);
                task.fork();
                tasks.add(task);
            } else {
                size += file.length();
            }
        }
        for (FileDirUtils task : tasks) {
            size += task.join();
        }
        return size;
    }
}
