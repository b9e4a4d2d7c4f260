package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The one block device (or image file) a raw scan reads: opened by path, read by absolute
 * position.
 */
public class DeviceUtils {
    private static RandomAccessFile device;

    public static synchronized void selectDevice(String path) throws IOException {
        reset();
        device = new RandomAccessFile(path, "r");
    }

    public static synchronized long readDeviceSize() throws IOException {
        return device == null ? 0 : device.length();
    }

    public static synchronized void readBlock(long position, byte[] buffer, int offset, int length) throws IOException {
        device.seek(position);
        device.readFully(buffer, offset, length);
    }

    public static synchronized void reset() {
        try {
            if (device != null) {
                device.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        device = null;
    }
}
