package cn.zalmevex.chat.recovery;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers on paths and files. Extensions are returned without the dot.
 */
public class FileUtil {

    public static File getFile(String path) {
        return new File(path);
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDir(String path) {
        return isDir(new File(path));
    }

    public static boolean isDir(File file) {
        return file.exists() && file.isDirectory();
    }

    public static boolean createOrExistsDir(String path) {
        return createOrExistsDir(new File(path));
    }

    public static boolean createOrExistsDir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createOrExistsFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.isFile();
        }
        if (file.getParentFile() != null && !createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return !file.exists() || file.delete();
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static boolean deleteDir(String path) {
        return deleteDir(new File(path));
    }

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return !dir.exists() || dir.delete();
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return copyFile(new File(srcPath), new File(destPath));
    }

    public static boolean copyFile(File src, File dest) {
        if (!src.isFile() || (dest.getParentFile() != null && !createOrExistsDir(dest.getParentFile()))) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean moveFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (src.renameTo(dest)) {
            return true;
        }
        return copyFile(src, dest) && src.delete();
    }

    /**
     * Renames the file inside its directory.
     */
    public static boolean renameFile(String path, String newName) {
        return renameFile(new File(path), newName);
    }

    public static boolean renameFile(File file, String newName) {
        if (!file.exists() || newName == null || newName.isEmpty()) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File dest = new File(file.getParent(), newName);
        return !dest.exists() && file.renameTo(dest);
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    public static String getFileExtension(File file) {
        return getFileExtension(file.getPath());
    }

    /**
     * The text after the last dot of the file name, or "" when it has none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    public static long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    public static long getFileSize(File file) {
        return file.isFile() ? file.length() : 0;
    }

    /**
     * The file's time (its last change, which the file system keeps), in milliseconds.
     */
    public static long getCreateTime(String path) {
        return getCreateTime(new File(path));
    }

    public static long getCreateTime(File file) {
        return file.lastModified();
    }

    /**
     * The play length of a video as "mm:ss", or "" when it can't be read.
     */
    public static String getVideoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "" : DateUtil2.formatDuration(Long.parseLong(duration));
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
