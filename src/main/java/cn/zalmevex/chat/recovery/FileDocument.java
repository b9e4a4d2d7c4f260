/*
 * Implements DocumentFile over a plain java.io.File. Each instance wraps one File and remembers
 * its parent, and documents produced by createFile, createDirectory and listFiles get this
 * instance as parent. Queries delegate straight to File, MIME types come from the file extension
 * through MimeTypeMap, and delete clears a directory's contents before removing the entry itself.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileDocument extends DocumentFile {
    public File file;

    public FileDocument(@Nullable DocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    @Nullable
    public DocumentFile createFile(String mimeType, String displayName) {
        // The extension is appended only when MimeTypeMap knows the type, e.g. "image/png" with
        // name "scan" gives "scan.png"; an unknown type leaves the name as given.
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extensionFromMimeType != null) {
            displayName = displayName + "." + extensionFromMimeType;
        }
        File file = new File(this.file, displayName);
        try {
            // If the file already exists createNewFile returns false without throwing, and the
            // existing file is wrapped and returned; only an IOException yields null.
            file.createNewFile();
            return new FileDocument(this, file);
        } catch (IOException e) {
            String message = "Failed to createFile: " + e;
            return null;
        }
    }

    @Override
    @Nullable
    public DocumentFile createDirectory(String displayName) {
        File file = new File(this.file, displayName);
        // An existing directory is accepted as is; null comes back only when mkdir fails,
        // including when a regular file already holds the name.
        if (!file.isDirectory() && !file.mkdir()) {
            return null;
        }
        return new FileDocument(this, file);
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(this.file);
    }

    @Override
    @Nullable
    public String getMimeType() {
        if (this.file.isDirectory()) {
            return null;
        }
        return getMimeTypeFromName(this.file.getName());
    }

    @Override
    public boolean canRead() {
        return this.file.canRead();
    }

    @Override
    public boolean canWrite() {
        return this.file.canWrite();
    }

    @Override
    public boolean exists() {
        return this.file.exists();
    }

    @Override
    public String getName() {
        return this.file.getName();
    }

    @Override
    public boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return this.file.isFile();
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public long lastModified() {
        return this.file.lastModified();
    }

    @Override
    public long length() {
        return this.file.length();
    }

    @Override
    public DocumentFile[] listFiles() {
        ArrayList documents = new ArrayList();
        // File.listFiles returns null when this is not a directory or cannot be read, which
        // becomes an empty array here.
        File[] children = this.file.listFiles();
        if (children != null) {
            for (File file : children) {
                documents.add(new FileDocument(this, file));
            }
        }
        return (DocumentFile[]) documents.toArray(new DocumentFile[documents.size()]);
    }

    @Override
    public boolean rename(String displayName) {
        // Resolved in the same parent directory, so this renames in place; the wrapped File is
        // replaced only after renameTo succeeds.
        File file = new File(this.file.getParentFile(), displayName);
        if (this.file.renameTo(file)) {
            this.file = file;
            return true;
        }
        return false;
    }

    @Override
    public boolean delete() {
        // Contents go first because File.delete cannot remove a non-empty directory; the result
        // reflects only the final delete of this entry.
        deleteRecursively(this.file);
        return this.file.delete();
    }

    // Deletes the contents of a directory; the directory itself is left in place
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean success = true;
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied before being deleted; a failure marks the result
                    // false, but the loop still goes on with the remaining children.
                    success &= deleteRecursively(child);
                }
                if (!child.delete()) {
                    String message = "Failed to delete " + child;
                    success = false;
                }
            }
        }
        return success;
    }

    public static String getMimeTypeFromName(String name) {
        // 46 is the char code of '.', so only the text after the last dot counts: "Photo.JPG"
        // becomes "jpg" and maps to "image/jpeg", "a.tar.gz" uses "gz", and a name with no dot or
        // an unknown extension falls back to application/octet-stream.
        int lastIndexOf = name.lastIndexOf(46);
        if (lastIndexOf >= 0) {
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(lastIndexOf + 1).toLowerCase());
            if (mimeTypeFromExtension != null) {
                return mimeTypeFromExtension;
            }
        }
        return "application/octet-stream";
    }
}
