/*
 * Reads a block device chosen through DeviceUtils as a byte stream. A cursor is kept in position,
 * and a one-megabyte window of the device is held in buffer starting at bufferStart. The
 * constructor rejects a device whose size is unknown or under 64 KiB. seek, skip and rewind only
 * move the cursor; read copies from the window and reloads it around the cursor when the request
 * falls outside it.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

public class DiskReader {
    public long deviceSize = 0;
    public long position = 0;
    /**
     * Starts far below zero so that, on the first read, the request's end is always past the
     * window and a load is forced.
     */
    public long bufferStart = -1000000000;
    public final String devicePath;
    public final String mode;
    public byte[] buffer;

    public DiskReader(final String devicePath, final String mode) throws IOException {
        this.devicePath = devicePath;
        this.mode = mode;
        buffer = new byte[1024 * 1024];
        String openingMessage = "Opening device: " + this.devicePath;
        try {
            DeviceUtils.selectDevice(devicePath);
            deviceSize = DeviceUtils.readDeviceSize();
        } catch (Exception e) {
            AppBootstrap.appendLog("Exception while reading dev properties");
            AppBootstrap.logException(e);
            e.printStackTrace();
        }
        if (deviceSize <= 0) {
            throw new IOException("Failed to detect or open the specified device.");
        }
        // no point scanning the partition if it's small
        if (deviceSize < 64 * 1024) {
            throw new IOException("Partition too small. Not worth scanning.");
        }
    }

    public String getDevicePath() {
        return devicePath;
    }

    public void clearBuffer() {
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public long getDeviceSize() {
        return deviceSize;
    }

    public String getMode() {
        return mode;
    }

    public long getPosition() {
        return position;
    }

    public void rewind(final int offset) {
        // Clamps at 0; skip clamps at deviceSize - 1, while seek allows deviceSize itself.
        position -= offset;
        if (position < 0) {
            position = 0;
        }
    }

    public void skip(final long offset) {
        position += offset;
        if (position >= deviceSize) {
            position = deviceSize - 1;
        }
    }

    public void seek(final long offset) {
        position = offset;
        if (position < 0) {
            position = 0;
        } else if (position >= deviceSize) {
            position = deviceSize;
        }
    }

    /**
     * Reads must satisfy position + length < deviceSize.
     */
    public void read(final byte[] dst, final int offset, final int length) throws IOException {
        if (position + length >= deviceSize) {
            throw new IOException("Attempted to read beyond the size of the disk.");
        }

        if (position < bufferStart || position + length >= bufferStart + 1024 * 1024) {
            // The new window starts 512 KiB before the cursor and is then clamped. For deviceSize
            // 2,000,000 and position 1,900,000, the start of 1,375,712 would run past the end, so
            // it becomes 951,423.
            bufferStart = position - 512 * 1024;
            if (bufferStart < 0) {
                bufferStart = 0;
            } else if (bufferStart + 1024 * 1024 >= deviceSize) {
                bufferStart = deviceSize - 1024 * 1024 - 1;
            }
            DeviceUtils.readBlock(bufferStart, buffer, 0, 1024 * 1024);
        }

        System.arraycopy(buffer, (int)(position - bufferStart), dst, offset, length);
        position += length;
    }

    public void close() {
    }

}
