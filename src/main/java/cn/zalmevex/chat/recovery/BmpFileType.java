package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * BMP files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class BmpFileType extends ThumbnailDecoder {

    public BmpFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "BMP", "Bitmap images.", "image/bmp"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return header[0] == 0x42 && header[1] == 0x4D && header[6] == 0 && header[7] == 0 && header[8] == 0 && header[9] == 0 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // The file size is the little-endian word after the "BM" signature.
            byte[] head = new byte[6];
            reader.seek(request.getOffset());
            reader.read(head, 0, 6);
            request.setLength(readUInt32LE(head, 2));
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
