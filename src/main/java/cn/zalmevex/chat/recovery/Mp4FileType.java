package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * MP4 files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class Mp4FileType extends ThumbnailDecoder {

    public Mp4FileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "MP4", "MP4 and QuickTime videos.", "video/mp4"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return header[4] == 0x66 && header[5] == 0x74 && header[6] == 0x79 && header[7] == 0x70 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // Top-level boxes follow one another (size, then a four-letter type) until one is no box.
            byte[] box = new byte[8];
            long pos = request.getOffset();
            while (true) {
                reader.seek(pos);
                reader.read(box, 0, 8);
                long size = readUInt32BE(box, 0);
                boolean isType = true;
                for (int i = 4; i < 8; i++) {
                    isType &= (box[i] >= 0x61 && box[i] <= 0x7A) || (box[i] >= 0x30 && box[i] <= 0x39);
                }
                if (size < 8 || !isType) {
                    break;
                }
                pos += size;
            }
            request.setLength(pos - request.getOffset());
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
