/*
 * Recognises PDF files by their leading signature and estimates each file's length and title from
 * its first bytes. parseFrame matches the signature and returns the single AttachmentInfo
 * registered in the constructor. processRequest then hands off to parseMetadata, which reads from
 * the reader at the request's offset into ThumbnailDecoder's static scratch buffer and writes
 * length and title back into the FileContext.
 */
package cn.zalmevex.chat.recovery;

import android.os.Bundle;

import java.util.Arrays;

public class PdfFileHandler extends ThumbnailDecoder {

    public int bufferSize = 2048;

    public PdfFileHandler() {
        // fixed metadata for this handler
        frames.add(new AttachmentInfo(this,
                4,
                true,
                false,
                0,
                true,
                R.drawable.ic_def,
                "PDF",
                "Adobe PDF document.",
                "application/pdf"));
    }

    // returns the PDF frame when the buffer starts with the "%PDF-" signature
    @Override
    public AttachmentInfo parseFrame(byte[] buffer, DiskReader reader, long startingOffset) {
        // Indexes 0 to 4 are read directly, so the buffer must hold at least five bytes.
        if (buffer[0] == '%'
         && buffer[1] == 'P'
         && buffer[2] == 'D'
         && buffer[3] == 'F'
         && buffer[4] == '-') {
            return frames.get(0);
        } else {
            return null;
        }
    }

    @Override
    public Bundle buildExtras(DiskReader reader, FileContext context) {
        Bundle extras = new Bundle();
        String info = "File size: " + Long.toString(context.getFileSize()) + " bytes";
        try {
            ThumbnailDecoder.decodeStreamWithSize(null);
        } catch (Exception e) {

        }
        extras.putString("info", info);
        return extras;
    }

    @Override
    public void processRequest(DiskReader reader, FileContext request) {
        parseMetadata(reader, request);
    }

    // reads the first block of the file and looks for the document length and title in it
    public void parseMetadata(DiskReader reader, FileContext request) {
        // Any exception escaping the steps below ends with length set to 0.
        try {
            reader.seek(request.getOffset());
            // Zeroing first means bytes past a short read are zeros instead of data from an
            // earlier file.
            Arrays.fill(ThumbnailDecoder.scratchBuffer, (byte) 0);
            reader.read(ThumbnailDecoder.scratchBuffer, 0, bufferSize);

            // the length is taken from the "/L" entry after a "Linearized" or "Illustrator" marker
            int pos = ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "Linearized", 10, bufferSize - 32);
            if (pos == -1) {
                pos = ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "Illustrator", 10, bufferSize - 32);
            }
            // Length is set only when a marker, an "/L" after it and a following "/" are all
            // found; otherwise the request's length is left as it was.
            if (pos != -1) {
                int pos2 = ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "/L", pos + 10, bufferSize - 32);
                if (pos2 != -1) {
                    int pos3 = ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "/", pos2 + 2, bufferSize - 32);
                    if (pos3 != -1) {
                        boolean scanForEof;
                        try {
                            // The text between "/L" and the next "/" is trimmed and parsed, e.g.
                            // "/L 48213/" gives 48213; a value outside 1 to 49,999,999 or
                            // unparsable text falls back to the %EOF scan.
                            String intStr = new String(ThumbnailDecoder.scratchBuffer, pos2 + 2, pos3 - pos2 - 2).trim();
                            int sz = Integer.parseInt(intStr);
                            pos = sz;
                            scanForEof = !(sz > 0 && sz < 50000000);
                        } catch (Exception e) {
                            pos = 0;
                            scanForEof = true;
                        }

                        pos2 = ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "/Title(", 0, ThumbnailDecoder.scratchBuffer.length - 100);
                        if (pos2 >= 0) {
                            int pos4 = pos2 + 7;
                            // The title is taken only if a ')' appears within 120 bytes of
                            // "/Title("; the text is decoded with the platform default charset.
                            while (ThumbnailDecoder.scratchBuffer[pos4] != ')' && pos4 - pos2 <= 120)
                                pos4++;
                            if (ThumbnailDecoder.scratchBuffer[pos4] == ')')
                                request.setTitle(new String(ThumbnailDecoder.scratchBuffer, pos2 + 7, pos4 - pos2 - 7));
                        }

                        if (scanForEof) {
                            // size value from file header is missing or out of range; scan the file for the %EOF footer
                            pos = 0;
                            reader.seek(request.getOffset());
                            Arrays.fill(ThumbnailDecoder.scratchBuffer, (byte) 0);
                            int readsz = bufferSize/2;
                            byte[] sentinel = new byte[] { '%', 'E', 'O', 'F' };
                            // Each pass slides the newer half of the buffer into the older half
                            // and reads the next half-block after it, so the search can start five
                            // bytes before the new data and catch a marker split across two reads.
                            // pos counts file bytes before the new half, and the scan stops after
                            // 8192 halves.
                            for(int blocks = 0; blocks < 8192; blocks++) {
                                System.arraycopy(ThumbnailDecoder.scratchBuffer, bufferSize/2, ThumbnailDecoder.scratchBuffer, 0, readsz);
                                reader.read(ThumbnailDecoder.scratchBuffer, bufferSize/2, readsz);
                                int marker = ThumbnailDecoder.indexOfBytes(ThumbnailDecoder.scratchBuffer, sentinel, bufferSize/2 - 5, bufferSize);
                                if (marker >= 0) {
                                    // With bufferSize 2048, a marker at 1100 in the first pass
                                    // gives 0 + 1100 - 1024 + 4 + 2 = 82, the length up to two
                                    // bytes past the end of %EOF.
                                    pos += marker - bufferSize/2 + sentinel.length + 2;
                                    break;
                                }
                                pos += readsz;
                            }
                        }

                        request.setLength(pos);
                    }
                }
            }
            try {
                ThumbnailDecoder.indexOfString(ThumbnailDecoder.scratchBuffer, "/Title(", 0, ThumbnailDecoder.scratchBuffer.length - 100);
            } catch (Exception e) {
                e.printStackTrace();
                request.setLength(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            request.setLength(0);
        }
    }
}
