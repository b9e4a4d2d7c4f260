package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * ZIP files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class ArchiveFileType extends ThumbnailDecoder {

    public ArchiveFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "ZIP", "ZIP archives.", "application/zip"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return header[0] == 0x50 && header[1] == 0x4B && header[2] == 0x03 && header[3] == 0x04 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // A ZIP ends with the end-of-central-directory record (PK 5 6, 22 bytes plus comment).
            byte[] block = new byte[4096];
            long pos = request.getOffset();
            for (int n = 0; n < 25600; n++) {
                reader.seek(pos);
                reader.read(block, 0, block.length);
                for (int i = 0; i < block.length - 22; i++) {
                    if (block[i] == 0x50 && block[i + 1] == 0x4B && block[i + 2] == 0x05 && block[i + 3] == 0x06) {
                        request.setLength(pos + i + 22 + readUInt16LE(block, i + 20) - request.getOffset());
                        return;
                    }
                }
                pos += block.length - 22;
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
