/*
 * Scans one file for positions where isJpegMarkerAt matches and builds a FileContext for each.
 * Contexts whose thumbnail decodes go into the manager's found list. The file is read in
 * half-buffer chunks into a static buffer, so each scanned chunk has the next chunk behind it as
 * lookahead. The task is polled at every position for stop and pause. The method returns the match
 * count, or 0 if an exception escapes.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;

public class FileSearcher {

    /**
     * Created lazily together with buffer on the first call and shared by all later calls.
     */
    public static JpegFileType matcher;

    public static final String label = "打印";

    public static byte[] buffer;

    public static int searchFile(File source, AppBootstrap manager, AppBootstrap.ScanTask task) {
        int count = 0;

        if (matcher == null) {
            matcher = new JpegFileType();
            buffer = new byte[1024 * 1024];
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(source);

            long offset = 0;
            // loaded is the chunk size, 512 KiB; howMuch is how many first-half positions to scan,
            // 0 on the first pass since nothing has been read yet.
            int read, loaded = buffer.length / 2, howMuch = 0;
            Integer atEof = null;

            while (true) {
                // the previous chunk moves to the first half, the next one is read into the second half
                System.arraycopy(buffer, loaded, buffer, 0, loaded);
                read = in.read(buffer, loaded, loaded);

                for (int i = 0; i < howMuch; i++) {
                    if (task.isStopped()) {
                        return count;
                    }

                    while (task.isPaused() && !task.isStopped()) {
                        try {
                            Thread.sleep(250);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return count;
                        }
                    }

                    if (matcher.isJpegMarkerAt(buffer, i)) {
                        FileContext fc = new FileContext(matcher, matcher.getFrames().get(0), 0);
                        fc.setPath(source.getAbsolutePath());
                        fc.setOffset(i + offset);

                        String msg = "Found file within " + source.getAbsolutePath() + " at position " + fc.getOffset();

                        matcher.processRequest(manager.getCurrentReader(), fc);

                        // count rises for every match, whether or not the thumbnail is later
                        // added.
                        count++;

                        try {
                            synchronized (manager.getFoundFiles()) {
                                Bitmap bitmap = fc.getThumbnailDecoder().loadBitmap(manager.getCurrentReader(), fc);

                                if (bitmap != null) {
                                    manager.getFoundFiles().add(fc);

                                    bitmap.recycle();
                                }
                            }
                            // after a handled match the next position is skipped as well
                            i++;
                        } catch (Exception e) {
                            // a failed thumbnail does not stop the scan
                        }
                    }
                }

                offset += howMuch;

                if (atEof != null) {
                    break;
                }

                // A short read ends the loop one pass later, after that chunk has been shifted
                // down and scanned. For a 700000-byte file, pass 1 reads 524288 and scans nothing.
                // Pass 2 reads 175712 and scans the first chunk. Pass 3 scans those 175712 bytes
                // and breaks.
                if (read != loaded) {
                    atEof = 1;
                }

                howMuch = read;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including opening the file, discards matches already counted.
            return 0;
        } finally {
            FileUtils2.closeQuietly(in);
        }

        return count;
    }

}
