package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * PNG files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class PngFileType extends ThumbnailDecoder {
    /**
     * What a JPEG header scan saw besides the image: EXIF or XMP metadata.
     */
    public static class Placeholder {
        public boolean hasExif;
        public boolean hasXmp;
    }

    public PngFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "PNG", "PNG images.", "image/png"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return (header[0] & 0xff) == 0x89 && header[1] == 0x50 && header[2] == 0x4E && header[3] == 0x47 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // Chunks follow the 8-byte signature: length, type, data, CRC; IEND is the last.
            byte[] chunk = new byte[8];
            long pos = request.getOffset() + 8;
            while (true) {
                reader.seek(pos);
                reader.read(chunk, 0, 8);
                long length = readUInt32BE(chunk, 0);
                pos += 12 + length;
                if (chunk[4] == 0x49 && chunk[5] == 0x45 && chunk[6] == 0x4E && chunk[7] == 0x44) {
                    request.setLength(pos - request.getOffset());
                    return;
                }
            }
        } catch (Exception e) {
            request.setLength(0);
        }
    }

    @Override
    public Bundle buildExtras(DiskReader reader, FileContext request) {
        Bundle bundle = new Bundle();
        bundle.putString("info", "File size: " + request.getFileSize() + " bytes");
        return bundle;
    }
}
