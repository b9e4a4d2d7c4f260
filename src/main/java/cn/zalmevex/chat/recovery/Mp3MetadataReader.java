/*
 * Reads ID3v2 tags from MP3 data through a DiskReader. parseFrame recognises the tag header, and
 * Tag2.parse walks the tag's frames, using FrameV3 or FrameV4 depending on the major version.
 * findAudioFramesEnd skips the tag and then steps over MPEG audio frame headers to find where the
 * run of audio frames stops. buildExtras and loadBitmap both synchronize on the DiskReader while
 * parsing, and both pass APIC picture bytes to the base-class decoders. Most failures are caught
 * and become null, an empty string, 0 or a bundle holding only the info text.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Mp3MetadataReader extends ThumbnailDecoder {
    /**
     * Indexed by the 4-bit bitrate field of an audio frame header. The zero entries at indices 0
     * and 15 make findAudioFramesEnd stop there.
     */
    public int[] BITRATES;
    /**
     * Indexed by the 2-bit sample-rate field; index 3 is zero, which also stops the frame walk.
     */
    public int[] SAMPLE_RATES;
    
    public Mp3MetadataReader() {
        this.BITRATES = new int[] { 0, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 0 };
        this.SAMPLE_RATES = new int[] { 44100, 48000, 32000, 0 };
        // Registers this reader's single AttachmentInfo; parseFrame hands back this entry for an
        // accepted header.
        this.frames.add(new AttachmentInfo(this, 3, true, false, 100000, true, R.drawable.ic_def, "MP3", "MP3 music files.", "audio/mp3"));
    }
    
    public static int readSyncSafeInt(final byte[] array, final int n, final int n2) {
        return decodeSyncSafeInt(array, n, n2);
    }
    
    /**
     * Each byte contributes only its low 7 bits, most significant first. For example, bytes 00 00
     * 02 01 give (2 << 7) | 1 = 257.
     */
    public static int decodeSyncSafeInt(final byte[] array, final int n, final int n2) {
        int n3 = 0;
        int i = 0;
        while (i < n2) {
            n3 = (n3 << 7 | (array[n + i] & 0x7F));
            ++i;
        }
        return n3;
    }
    
    @Override
    public Bundle buildExtras(final DiskReader byteSource, final FileContext request) {
        final Bundle bundle = new Bundle();
        // The info text starts with the file size, and the track line is appended only if frame
        // parsing gets far enough.
        String string = "File size: " + Long.toString(request.getFileSize()) + " bytes";
        try {
            decodeStreamWithSize(null);
            // parse seeks and reads the shared reader in sequence, so holding its monitor keeps
            // other synchronized users from moving its position in the middle of a parse.
            synchronized (byteSource) {
                try {
                    final Tag2 tag = new Tag2();
                    tag.parse(byteSource, request.getOffset());
                    try {
                        // Title frames are decoded but not kept; artist frames set the value
                        String value = "";
                        // The value left at the end comes from the last TPE1 or TPE2 frame. For
                        // frames TPE1 "X" then TIT2, the title is skipped by continue and the
                        // value stays "X".
                        for (final Frame frame : tag.frames) {
                            if (frame.frameId.equals("TIT2")) {
                                if (value.length() != 0) {
                                    continue;
                                }
                                decodeText(frame.data);
                            }
                            else if (frame.frameId.equals("TIT1")) {
                                if (value.length() != 0) {
                                    continue;
                                }
                                decodeText(frame.data);
                            }
                            else {
                                if (frame.frameId.equals("TPE1")) {
                                    value = decodeText(frame.data);
                                }
                                else if (frame.frameId.equals("TPE2")) {
                                    value = decodeText(frame.data);
                                }
                                continue;
                            }
                            value = "";
                        }
                        String s2;
                        if (!TextUtils.isEmpty("")) {
                            s2 = string + "\nArtist: ";
                        }
                        else {
                            s2 = string;
                        }
                        try {
                            // The collected frame text is appended only when it is non-empty.
                            string = !TextUtils.isEmpty(value) ? s2 + "\nTrack: " + value : s2;
                        }
                        catch (Exception ex) {
                            for (final Frame frame2 : tag.frames) {}
                            bundle.putString("info", s2);
                            return bundle;
                        }
                    }
                    catch (Exception ex2) {
                        for (final Frame frame : tag.frames) {}
                        bundle.putString("info", string);
                        return bundle;
                    }
                    try {
                        // Each APIC frame's picture bytes are streamed straight from the reader,
                        // using the frame's data offset and length.
                        for (final Frame frame : tag.frames) {
                            if (frame.frameId.equals("APIC")) {
                                decodeStreamWithSize(new DiskInputStream(byteSource, frame.dataStart, frame.dataLength));
                            }
                        }
                        // When picture decoding finishes without an exception, null is returned
                        // and the info text is dropped.
                        return null;
                    }
                    catch (Exception ex3) {
                        // If picture decoding fails, the base class's cached bitmap is cleared
                        // before falling back to the info bundle.
                        ThumbnailDecoder.clearCachedBitmap();
                        bundle.putString("info", string);
                    }
                    return bundle;
                }
                catch (Throwable t) {
                    // Any Throwable from parsing, including the RuntimeException for data that
                    // lacks the ID3 signature, also produces the info-only bundle.
                    ThumbnailDecoder.clearCachedBitmap();
                    bundle.putString("info", string);
                    return bundle;
                }
            }
        }
        catch (Exception thrownFromHelperMethod) {}
        // Reached only when an exception escapes outside the synchronized block, such as one from
        // the initial decodeStreamWithSize(null).
        return null;
    }
    
    @Override
    public void processRequest(final DiskReader byteSource, final FileContext request) {
        final Tag2 tag2 = new Tag2();
        try {
            // The length is measured from the request offset and is 0 when the tag cannot be
            // parsed.
            request.setLength(this.findAudioFramesEnd(byteSource, request.getOffset(), tag2));
            String value = "";
            for (final Frame frame : tag2.frames) {
                if (frame.frameId.equals("TIT2")) {
                    if (value.length() != 0) {
                        continue;
                    }
                    decodeText(frame.data);
                }
                else if (frame.frameId.equals("TIT1")) {
                    if (value.length() != 0) {
                        continue;
                    }
                    decodeText(frame.data);
                }
                else {
                    if (frame.frameId.equals("TPE1")) {
                        value = decodeText(frame.data);
                    }
                    else if (frame.frameId.equals("TPE2")) {
                        value = decodeText(frame.data);
                    }
                    continue;
                }
                value = "";
            }
        }
        catch (Exception ex) {}
    }
    
    public static String decodeText(final byte[] array) {
        String s;
        try {
            // The first byte is the ID3 text-encoding code, and the remaining bytes are decoded in
            // the matching charset. Any code other than 0-3 yields an empty string.
            if (array[0] == 0) {
                s = new String(array, 1, array.length - 1, "ISO-8859-1");
            }
            else if (array[0] == 1) {
                s = new String(array, 1, array.length - 1, "UTF-16LE");
            }
            else if (array[0] == 2) {
                s = new String(array, 1, array.length - 1, "UTF-16BE");
            }
            else {
                s = "";
                if (array[0] == 3) {
                    s = new String(array, 1, array.length - 1, "UTF-8");
                }
            }
        }
        catch (Exception ex) {
            // An empty or null array throws here and becomes an empty string as well.
            s = "";
        }
        return s;
    }
    
    public int findAudioFramesEnd(final DiskReader byteSource, final long n, final Tag2 tag2) {
        try {
            tag2.parse(byteSource, n);
            byteSource.seek(n);
            // Skips the 10-byte tag header plus the tag size, which parse caps at 5,000,000.
            // position counts bytes from n.
            byteSource.skip(tag2.size + 10L);
            int position = tag2.size + 10;
            final byte[] header = new byte[4];
            while (true) {
                byteSource.read(header, 0, 4);
                final int next = position + 4;
                try {
                    // MPEG audio frame header: sync bits, then bitrate, sample rate and padding bits
                    if ((header[0] & 0xFF) == 255 && (header[1] & 0xE0) == 224) {
                        // The padding bit adds one byte to the frame length.
                        final int padding = (header[2] & 0x2) == 2 ? 1 : 0;
                        final int bitrate = BITRATES[(header[2] & 0xF0) >> 4];
                        final int sampleRate = SAMPLE_RATES[(header[2] & 0xC) >> 2];
                        if (bitrate != 0 && sampleRate != 0) {
                            // Length = 144 * bitrate / sampleRate + padding, minus the 4 header
                            // bytes already read. At 128000 bps and 44100 Hz without padding this
                            // gives 417, so 413 bytes are skipped and position moves on by 417.
                            final int frameLength = padding + (int) (bitrate * 144.0 / sampleRate) - 4;
                            if (frameLength >= 0) {
                                byteSource.skip(frameLength);
                                position = next + frameLength;
                                continue;
                            }
                        }
                    }
                    // The first header that fails the checks ends the walk, and its 4 bytes are
                    // included. With a tag size of 1000 and no valid frame, the result is 1014.
                    return next;
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    // Errors while stepping frames return the count reached so far instead of
                    // failing.
                    return next;
                }
            }
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
            // Errors before the walk, such as a missing ID3 signature, make the length 0.
            return 0;
        }
    }
    
    @Override
    public AttachmentInfo parseFrame(final byte[] array, final DiskReader byteSource, final long n) {
        AttachmentInfo frame;
        // "ID3" signature with a supported major version
        if (array[0] == 73 && array[1] == 68 && array[2] == 51) {
            frame = null;
            // Only major versions 2 through 7 are accepted: byte 03 returns the registered entry
            // and 01 returns null.
            if (array[3] < 8) {
                frame = null;
                if (array[3] > 1) {
                    frame = this.frames.get(0);
                }
            }
        }
        else {
            frame = null;
        }
        return frame;
    }
    
    @Override
    public Bitmap loadBitmap(final DiskReader byteSource, final FileContext request) {
        try {
            synchronized (byteSource) {
                final Tag2 tag = new Tag2();
                tag.parse(byteSource, request.getOffset());
                // Only the first APIC frame is passed to decodeStreamThumbnail, and every path
                // returns null.
                for (final Frame frame : tag.frames) {
                    if (frame.frameId.equals("APIC")) {
                        decodeStreamThumbnail(new DiskInputStream(byteSource, frame.dataStart, frame.dataLength));
                        return null;
                    }
                }
                return null;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
    
    /**
     * Holds the ID3v2 header fields and the frames found by parse. parse fills them, and they stay
     * as they are until the next parse.
     */
    public class Tag2
    {
        public List<Frame> frames;
        public int majorVersion;
        public int revision;
        public byte flags;
        public int size;
        
        public Tag2() {
            this.majorVersion = 0;
            this.revision = 0;
            this.flags = 0;
            this.size = 0;
        }
        
        public void parse(final DiskReader byteSource, final long n) throws IOException {
            final byte[] array = new byte[1024];
            // The frame list is replaced on each parse, so frames never carry over from a previous
            // call.
            this.frames = new ArrayList<Frame>();
            byteSource.seek(n);
            // The 10-byte header holds "ID3", the version, the revision, flags and four sync-safe
            // size bytes.
            byteSource.read(array, 0, 10);
            // "ID3" signature
            if (array[0] != 73 || array[1] != 68 || array[2] != 51) {
                throw new RuntimeException("Incorrect file type");
            }
            this.majorVersion = array[3];
            this.revision = array[4];
            this.flags = array[5];
            // The size excludes the 10-byte header; for example, bytes 00 00 07 76 give 7 * 128 +
            // 118 = 1014.
            this.size = readSyncSafeInt(array, 6, 4);
            if (this.size > 5000000) {
                this.size = 5000000;
            }
            // Skip the extended header when its flag is set
            if ((this.flags & 0x40) != 0x0) {
                byteSource.read(array, 0, 4);
                int n2 = 0;
                // Version 4 stores the extended-header size sync-safe, while earlier versions
                // store it as a plain big-endian integer.
                if (this.majorVersion >= 4) {
                    n2 = readSyncSafeInt(array, 0, 4);
                }
                else {
                    n2 = (int)readUInt32BE(array, 0);
                }
                // An implausible extended-header size ends parsing with an empty frame list.
                if (n2 < 0 || n2 > 10000000) {
                    return;
                }
                byteSource.skip(n2);
            }
            Frame frame;
            // Each step advances by the frame's size plus its 10-byte header, until the tag size
            // is covered.
            for (int i = 0; i < this.size; i += (int)(frame.size + 10L)) {
                if (this.majorVersion >= 4) {
                    frame = new FrameV4(byteSource);
                }
                else {
                    frame = new FrameV3(byteSource);
                }
                // A frame with any zero byte in its ID keeps size 0, which is what the padding
                // after the last frame looks like, so the walk stops there.
                if (frame.size == 0L) {
                    return;
                }
                this.frames.add(frame);
            }
        }
    }
    
    /**
     * Shared state for one tag frame. frameStart is captured before the 10-byte header is read,
     * and for APIC frames readFields derives dataStart and dataLength from it.
     */
    public class Frame
    {
        public String frameId;
        public int flags;
        public long size;
        public long frameStart;
        public long dataStart;
        public long dataLength;
        public String description;
        public byte[] data;
        public String mimeType;
        
        public Frame(final DiskReader byteSource) {
            this.frameId = "";
            this.flags = 0;
            this.size = 0L;
            this.frameStart = byteSource.getPosition();
        }
        
        public void readFields(final DiskReader byteSource) throws IOException {
            // This position is just after the 10-byte frame header, and it is used at the end to
            // skip to the frame's end.
            final long position = byteSource.getPosition();
            final byte[] array = new byte[4];
            byteSource.read(array, 0, 1);
            final byte b = array[0];
            this.mimeType = "";
            // The MIME type and the description are NUL-terminated; each byte becomes one char,
            // and each string is capped at 10000 bytes.
            for (int i = 0; i < 10000; ++i) {
                byteSource.read(array, 0, 1);
                if (array[0] == 0) {
                    break;
                }
                this.mimeType += (char)array[0];
            }
            byteSource.read(array, 0, 1);
            final byte b2 = array[0];
            this.description = "";
            for (int j = 0; j < 10000; ++j) {
                byteSource.read(array, 0, 1);
                if (array[0] == 0) {
                    break;
                }
                this.description += (char)array[0];
            }
            this.dataStart = byteSource.getPosition();
            // Frame end minus data start. Example: frameStart 100, size 5000, MIME "image/jpeg"
            // plus NUL (11 bytes), two single bytes and an empty description gives dataStart 124
            // and dataLength 4986, ending at 5110.
            this.dataLength = this.size + 10L - (this.dataStart - this.frameStart);
            // Leaves the reader at the end of the frame, so the next frame header can be read
            // directly.
            byteSource.skip(this.size - (this.dataStart - position));
        }
    }
    
    public class FrameV3 extends Frame
    {
        public FrameV3(final DiskReader byteSource) throws IOException {
            super(byteSource);
            final byte[] array = new byte[10];
            // Header layout: 4-byte ID, 4-byte size, 2 flag bytes.
            byteSource.read(array, 0, 10);
            if (array[0] == 0) {
                return;
            }
            if (array[1] == 0) {
                return;
            }
            if (array[2] == 0) {
                return;
            }
            if (array[3] == 0) {
                return;
            }
            try {
                this.frameId = new String(array, 0, 4, "ASCII");
            }
            catch (Exception ex) {}
            // In version 2.3, frame sizes are plain 32-bit big-endian values, not sync-safe ones.
            this.size = readUInt32BE(array, 4);
            this.flags = (array[9] | array[8] << 8);
            // For APIC frames only the location of the picture is recorded. Other frames under
            // 10000 bytes are read into data, and larger ones are skipped.
            if (this.frameId.equals("APIC")) {
                this.readFields(byteSource);
            }
            else if (this.size < 10000L) {
                this.data = new byte[(int)this.size];
                byteSource.read(this.data, 0, (int)this.size);
            }
            else {
                byteSource.skip(this.size);
            }
        }
    }
    
    public class FrameV4 extends Frame
    {
        public FrameV4(final DiskReader byteSource) throws IOException {
            super(byteSource);
            final byte[] array = new byte[10];
            byteSource.read(array, 0, 10);
            if (array[0] == 0) {
                return;
            }
            if (array[1] == 0) {
                return;
            }
            if (array[2] == 0) {
                return;
            }
            if (array[3] == 0) {
                return;
            }
            try {
                this.frameId = new String(array, 0, 4, "ASCII");
            }
            catch (Exception ex) {}
            // Version 2.4 frame sizes are sync-safe, and this is the only difference from FrameV3.
            this.size = readSyncSafeInt(array, 4, 4);
            this.flags = (array[9] | array[8] << 8);
            if (this.frameId.equals("APIC")) {
                this.readFields(byteSource);
            }
            else if (this.size < 10000L) {
                this.data = new byte[(int)this.size];
                byteSource.read(this.data, 0, (int)this.size);
            }
            else {
                byteSource.skip(this.size);
            }
        }
    }
}
