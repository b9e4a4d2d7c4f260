/*
 * Detects vCard data on a disk image. processRequest sets the file context's status from
 * checkVcardHeader, which returns 1 when the BEG and :VC bytes of beginMarker appear at one of the
 * first three positions at the context offset, and 0 otherwise. parseFrame applies the same byte
 * test to an array and returns the single registered AttachmentInfo. findVcardEnd scans forward
 * through a 2048-byte sliding window in scratchBuffer for a byte pattern, and buildExtras supplies
 * a size line for display.
 */
package cn.zalmevex.chat.recovery;

import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;

/**
 * Handler for VCF (vCard) files.
 */
public class VcfFormatHandler extends ThumbnailDecoder {
    public String beginMarker = "BEGIN:VCARD";
    public String endMarker = "END:VCARD";

    public VcfFormatHandler() {
        this.frames.add(new AttachmentInfo(this, 4, true, false, 0, true, R.drawable.ic_def, "VCF", "vCard contact information.", "text/vcard"));
    }

    @Override
    public void processRequest(DiskReader diskReader, FileContext fileContext) {
        fileContext.setStatus(checkVcardHeader(diskReader, fileContext.getOffset()));
    }

    @Override
    public AttachmentInfo parseFrame(byte[] bArr, DiskReader diskReader, long j) {
        // Matches the "BEG" and ":VC" bytes of "BEGIN:VCARD"
        if (bArr[0] == 66 && bArr[1] == 69 && bArr[2] == 71 && bArr[5] == 58 && bArr[6] == 86 && bArr[7] == 67) {
            return this.frames.get(0);
        }
        return null;
    }

    public int checkVcardHeader(DiskReader reader, long offset) {
        int vcfFlag = 0;
        try {
            reader.seek(offset);
            byte[] bytesbegin = beginMarker.getBytes("UTF-8");
            byte[] bytesend = endMarker.getBytes("UTF-8");
            try {
                // Reads 14 bytes. The header may start at offset 0, 1 or 2, and the furthest byte
                // compared, index + 7, stays within them.
                reader.read(scratchBuffer, 0, 14);
                for (int index = 0; index < 3; index ++) {
                    if ((scratchBuffer[index] == bytesbegin[0]) &&
                            (scratchBuffer[index+1] == bytesbegin[1]) &&
                            (scratchBuffer[index+2] == bytesbegin[2]) &&
                             (scratchBuffer[index+5] == bytesbegin[5]) &&
                             (scratchBuffer[index+6] == bytesbegin[6]) &&
                             (scratchBuffer[index+7] == bytesbegin[7])
                    ) {
                        vcfFlag = 1;
                        break;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                // Read failures count as no match, as do seek or encoding failures that reach the
                // outer catch, where vcfFlag is still 0.
                return 0;
            }
            return vcfFlag;
        } catch (Exception e) {
            e.printStackTrace();
            return vcfFlag;
        }
    }

    public int findVcardEnd(DiskReader reader, byte[] toMatch, int searchLimit) throws IOException {
        // Zeroing the window keeps stale bytes from earlier reads out of the first search.
        Arrays.fill(scratchBuffer, (byte) 0);
        for (int i2 = 0; i2 < searchLimit; i2++) {
            byte[] bArr = scratchBuffer;
            System.arraycopy(bArr, 1024, bArr, 0, 1024);
            reader.read(scratchBuffer, 1024, 1024);
            // Starting toMatch.length + 1 bytes before the new chunk lets a match that straddles
            // two chunks be found; a negative result means no match.
            int findData = indexOfBytes(scratchBuffer, toMatch, 1024 - toMatch.length - 1, 2048);
            if (findData >= 0) {
                reader.rewind(2048 - findData);
                // Returns the match offset from the start of this call's reads: on the first pass,
                // findData 1100 gives 76.
                return i2 * 1024 + findData - 1024;
            }
        }
        return -1;
    }

    @Override
    public Bundle buildExtras(DiskReader reader, FileContext fileContext) {
        Bundle bundle = new Bundle();
        String theProperties = "File size: " + Long.toString(fileContext.getFileSize()) + " bytes";
        String theProperties1 = null;
        try {
            // If this throws, the catch below keeps the bare size line; otherwise the no-preview
            // note is appended.
            decodeStreamWithSize(null);
            synchronized (reader) {
                try {
                    theProperties1 = theProperties + "\nNo preview available.";
                } catch (Exception localIOException) {
                    clearCachedBitmap();
                    theProperties1 = theProperties;
                } catch (Throwable inStream) {

                }
                theProperties = theProperties1;
            }
        } catch (Exception e) {
            // ignore
        }
        bundle.putString("info", theProperties);
        return bundle;
    }
}
