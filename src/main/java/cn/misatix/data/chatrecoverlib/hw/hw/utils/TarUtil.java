package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unpacks a backup tar into a folder, keeping the paths of its entries.
 */
public class TarUtil {

    public static void dearchive(File srcFile, String destPath) throws IOException {
        File dest = new File(destPath).getCanonicalFile();
        try (TarArchiveInputStream in = new TarArchiveInputStream(new BufferedInputStream(new FileInputStream(srcFile)))) {
            TarArchiveEntry entry;
            while ((entry = in.getNextTarEntry()) != null) {
                File file = new File(dest, entry.getName()).getCanonicalFile();
                // an entry naming a place outside the folder is skipped
                if (!file.getPath().startsWith(dest.getPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
