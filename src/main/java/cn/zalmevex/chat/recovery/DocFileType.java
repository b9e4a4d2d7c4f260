package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * DOC files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class DocFileType extends ThumbnailDecoder {

    public DocFileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "DOC", "Office 97-2003 documents.", "application/msword"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return (header[0] & 0xff) == 0xD0 && (header[1] & 0xff) == 0xCF && header[2] == 0x11 && (header[3] & 0xff) == 0xE0 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // A compound file is at most as long as its allocation table can address: the header
            // sector plus every sector the FAT sectors list.
            byte[] head = new byte[512];
            reader.seek(request.getOffset());
            reader.read(head, 0, 512);
            long sectorSize = 1L << readUInt16LE(head, 0x1E);
            long fatSectors = readUInt32LE(head, 0x2C);
            request.setLength((1 + fatSectors * (sectorSize / 4)) * sectorSize);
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
