package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * GIF files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class GifFileType extends ThumbnailDecoder {

    public GifFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "GIF", "GIF images.", "image/gif"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return header[0] == 0x47 && header[1] == 0x49 && header[2] == 0x46 && header[3] == 0x38 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // A GIF ends with a block terminator (0x00) followed by the trailer (0x3B).
            byte[] block = new byte[4096];
            long pos = request.getOffset() + 6;
            for (int n = 0; n < 2560; n++) {
                reader.seek(pos);
                reader.read(block, 0, block.length);
                for (int i = 0; i < block.length - 1; i++) {
                    if (block[i] == 0x00 && block[i + 1] == 0x3B) {
                        request.setLength(pos + i + 2 - request.getOffset());
                        return;
                    }
                }
                pos += block.length - 1;
            }
            request.setLength(0);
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
