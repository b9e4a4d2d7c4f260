package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * MP3 files found on a raw device scan: recognised by their header, measured from their structure.
 */
public class Mp3FileType extends ThumbnailDecoder {

    public Mp3FileType() {
        frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "MP3", "MP3 audio.", "audio/mpeg"));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long position) {
        return header[0] == 0x49 && header[1] == 0x44 && header[2] == 0x33 ? frames.get(0) : null;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        try {
            // The ID3v2 tag (10-byte header, syncsafe size), then MPEG-1 Layer III frames.
            byte[] head = new byte[10];
            reader.seek(request.getOffset());
            reader.read(head, 0, 10);
            long pos = request.getOffset() + 10 + ((head[6] & 0x7f) << 21 | (head[7] & 0x7f) << 14 | (head[8] & 0x7f) << 7 | (head[9] & 0x7f));
            int[] bitrates = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
            int[] rates = {44100, 48000, 32000, 0};
            while (true) {
                reader.seek(pos);
                reader.read(head, 0, 4);
                if ((head[0] & 0xff) != 0xff || (head[1] & 0xfe) != 0xfa) {
                    break;
                }
                int bitrate = bitrates[(head[2] >> 4) & 0x0f];
                int rate = rates[(head[2] >> 2) & 0x03];
                if (bitrate == 0 || rate == 0) {
                    break;
                }
                pos += 144000 * bitrate / rate + ((head[2] >> 1) & 0x01);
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
