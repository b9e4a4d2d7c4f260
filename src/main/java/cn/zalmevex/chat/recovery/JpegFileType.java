/*
 * Handles JPEG data that sits at an offset inside a larger file. It recognizes FF D8 FF followed
 * by E0, E1 or FE, estimates an image's length by scanning forward to the next such start, and
 * builds previews, bitmaps and an info bundle through decoding helpers inherited from
 * ThumbnailDecoder. processRequest opens the source, skips to the stored offset and writes the
 * scanned length back into the FileContext.
 */
package cn.zalmevex.chat.recovery;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.misatix.data.recover.core.recover.recover.FileType.FileTypeTiff;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.documentfile.provider.DocumentFile;

/**
 * JPEG file type: header detection, length scanning, previews and info.
 */
public class JpegFileType extends ThumbnailDecoder {
    /**
     * Locale.US keeps parsing the same on any device locale; SimpleDateFormat is not thread-safe,
     * so this shared instance must not be used by concurrent calls.
     */
    public final SimpleDateFormat exifDateFormat =
            new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

    /**
     * Registers the one format description this type reports, labelled JPG with MIME type
     * image/jpeg, in the inherited frames list.
     */
    public JpegFileType() {
        frames.add(new AttachmentInfo(this, 768, true, true, 100, false,
                R.drawable.ic_def, "JPG",
                "Images from digital cameras and the web.", "image/jpeg"));
    }

    /**
     * Reads buf[i] through buf[i + 3], so the caller must leave at least four bytes from i;
     * scanForJpegEnd does so by scanning only the first half of its buffer.
     */
    public boolean isJpegMarkerAt(byte[] buf, int i) {
        // JPEG SOI followed by an APP0, APP1 or COM marker
        if ((((buf[i + 0] & 0xff) == 0xff)
                && ((buf[i + 1] & 0xff) == 0xd8)
                && ((buf[i + 2] & 0xff) == 0xff)
                && (((buf[i + 3] & 0xff) == 0xe0) || ((buf[i + 3] & 0xff) == 0xe1)
                || ((buf[i + 3] & 0xff) == 0xfe))))
            return true;
        else
            return false;
    }

    /**
     * Counts bytes read up to and including the first 0xFF that follows another 0xFF after the two
     * header bytes; FF D8 FF E0 00 10 FF gives 7. A failed or short header read gives 0, and a
     * later short read returns the count so far.
     */
    public int countJpegMarkers(InputStream stream,
                                List<FileTypeTiff.TagValue> values,
                                boolean oneshot,
                                PngFileType.Placeholder placeholder) {
        // assumption: this file is a JPEG
        int i = 2;
        byte[] buf = new byte[0x10000];
        int nread;
        try {
            nread = stream.read(buf, 0, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        if (nread < 2) {
            return 0;
        }
        try {
            boolean foundFf = (buf[0] & 0xff) == 0xff;
            boolean foundSoi = (buf[1] & 0xff) == 0xd8;
            // Both bytes must fail to match for this early return; a stream starting FF 00 still
            // goes on to the scan.
            if (!foundFf && !foundSoi) {
                return i;
            }
            do {
                nread = stream.read(buf, 0, 1);
                if (nread < 1) {
                    return i;
                }
                i++;
                if ((buf[0] & 0xff) == 0xff) {
                    int marker;
                    do {
                        nread = stream.read(buf, 0, 1);
                        if (nread < 1) {
                            return i;
                        }
                        marker = buf[0] & 0xff;
                        i++;
                    } while (marker != 0xff && i <= 10000000);
                    return i;
                }
            } while (i <= 10000000); //max count 10 MB
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Returns the distance from the stream's position to the next JPEG start after the first byte,
     * or the bytes left when none is found, capped just above 10,000,000. With a signature at
     * relative byte 5000, i equals 5000 when j reaches it on the first chunk.
     */
    public long scanForJpegEnd(InputStream stream) {
        byte[] buf = new byte[1024 * 1024];
        int halfBufLen = buf.length / 2;
        int loopEnd = 0;
        Integer done = null;
        long i = 1;

        while (true) {
            int offset;
            try {
                // move the second half down and refill it, then scan the previous chunk
                System.arraycopy(buf, halfBufLen, buf, 0, halfBufLen);
                offset = stream.read(buf, halfBufLen, halfBufLen);
                // Only bytes read on the previous pass, now in the first half, are scanned, so a
                // signature crossing into the fresh second half still matches. loopEnd is 0 on the
                // first pass, and j starts at 1 on the first scanned chunk to skip the image's own
                // start at position 0.
                for (int j = (i == 1 ? 1 : 0); j < loopEnd; j++) {
                    if (isJpegMarkerAt(buf, j)) {
                        return i;
                    }
                    if (i > 10000000) {//max count 10 MB
                        return i;
                    }
                    i++;
                }
                // done is set only after a pass, so the stream is closed and the count returned
                // one pass after the short read, once its bytes were scanned.
                if (done != null) {
                    FileUtils2.closeQuietly(stream);
                    return i;
                }
                // A full half-buffer read means more may follow; any shorter count, including -1
                // at end of stream, ends the scan.
                if (offset != halfBufLen) {
                    done = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                return i;
            }
            loopEnd = offset;
        }
    }

    /**
     * Counts the two header bytes plus every byte up to and including the first later 0xFF, using
     * the inherited scratchBuffer; FF D8 00 12 FF gives 5. The header bytes are not checked.
     */
    public int countMarkersFallback(InputStream stream,
                                    List<FileTypeTiff.TagValue> values,
                                    boolean oneshot,
                                    PngFileType.Placeholder placeholder) {
        // assumption: this file is a JPEG
        int totalLength = 0;
        try {

            int nread = stream.read(scratchBuffer, 0, 2);
            if (nread < 2) {
                return 0;
            }
            totalLength = 2;

            byte ff = scratchBuffer[1];
            int marker;
            do {
                nread = stream.read(scratchBuffer, 0, 1);
                if (nread < 1) {
                    return totalLength;
                }
                marker = scratchBuffer[0] & 0xff;
                totalLength++;
            } while (marker != 0xff && totalLength <= 10000000);//max count 10 MB
            return totalLength;
        } catch (Exception e) {
            String i = "i:" + totalLength;
            e.printStackTrace();
        }
        return totalLength;
    }

    @Override
    public void processRequest(DiskReader req, FileContext fileContext) {
        BufferedInputStream inputStream = null;
        ArrayList<FileTypeTiff.TagValue> values = new ArrayList<>();
        try {
            // Under document-tree access the path is resolved to a DocumentFile and opened through
            // the ContentResolver; otherwise it is read as a plain file.
            if (PermissionChecker2.needsDocumentTreeAccess()) {
                final DocumentFile df = DocumentResolver.getDocument(AppHolder.getApp(), fileContext.getPath());
                ContentResolver cr = AppHolder.getApp().getContentResolver();
                inputStream = new BufferedInputStream(cr.openInputStream(df.getUri()));
            } else {
                inputStream = new BufferedInputStream(new FileInputStream(new File(fileContext.getPath())));
            }
            // Positions the stream at the getOffset() offset before the length scan.
            inputStream.skip(fileContext.getOffset());
            PngFileType.Placeholder placeholder = new PngFileType.Placeholder();

            // The length is set before any date work, so it stays even if the date parse below
            // throws.
            long count = scanForJpegEnd(inputStream);
            fileContext.setLength(count);
            if (!placeholder.hasExif && !placeholder.hasXmp) {
                return;
            }

            // 36867 DateTimeOriginal, 36868 DateTimeDigitized, 306 DateTime
            FileTypeTiff.TagValue selected = null;
            for (FileTypeTiff.TagValue tag : values) {
                // The first of the three date tags in list order wins; a list holding 306 and then
                // 36867 selects 306.
                if (!(tag.tag == 36867 || tag.tag == 36868 || tag.tag == 306) || selected != null) {
                    continue;
                }
                selected = tag;
            }
            if (selected != null) {
                // A value not matching yyyy:MM:dd HH:mm:ss throws ParseException, which the catch
                // below swallows, leaving the modified time unchanged.
                fileContext.setModifiedTime(exifDateFormat.parse(selected.value).getTime());
            }

        } catch (Exception exc) {
            // nothing much to do here...
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }
    }

    /**
     * Decodes a downsampled image from the file path at the stored offset and returns null if
     * anything is thrown.
     */
    @Override
    public Bitmap loadPreview(DiskReader req, FileContext fileContext) {
        try {
            File file = new File(fileContext.getPath());
            return decodeFileSampled(file, fileContext.getOffset());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * Picks the source the same way processRequest does and decodes a thumbnail from the stored
     * offset; any Throwable yields null.
     */
    @Override
    public Bitmap loadBitmap(DiskReader req, FileContext fileContext) {
        try {
            if (PermissionChecker2.needsDocumentTreeAccess()) {
                final DocumentFile df = DocumentResolver.getDocument(AppHolder.getApp(), fileContext.getPath());
                return decodeUriThumbnail(df, fileContext.getOffset());
            } else {
                File file = new File(fileContext.getPath());
                return decodeThumbnail(file, fileContext.getOffset());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * The bundle always holds the path and size; a dimensions line is added only for files under
     * 10,000,000 bytes when decodeFileWithSize returns text and a cached bitmap exists, and a
     * decode failure clears that cache.
     */
    @Override
    public Bundle buildExtras(DiskReader req, FileContext fileContext) {
        Bundle bundle = new Bundle();

        StringBuilder sb = new StringBuilder();
        sb.append("File name: ").append(fileContext.getPath()).append('\n');
        sb.append("File size: ").append(Long.toString(fileContext.getFileSize()))
                .append(" bytes");

        try {
            decodeStreamWithSize(null);
            try {
                if (fileContext.getFileSize() < 10000000) {//max size 10 MB
                    String dims = decodeFileWithSize(new File(fileContext.getPath()),
                            fileContext.getOffset());
                    if (dims.length() > 0 && getCachedBitmap() != null) {
                        sb.append("\nDimensions: ").append(dims);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                clearCachedBitmap();
            }
        } catch (Exception e) {

        }

        bundle.putString("info", sb.toString());

        return bundle;
    }

    @Override
    public AttachmentInfo parseFrame(byte[] data, DiskReader req, long offset) {
        return null;
    }

    /**
     * Same check as isJpegMarkerAt at index 0; data must hold at least four bytes.
     */
    public boolean isJpegHeader(byte[] data) {
        return ((data[0] & 0xff) == 0xff)
                && ((data[1] & 0xff) == 0xd8)
                && ((data[2] & 0xff) == 0xff)
                && (((data[3] & 0xff) == 0xe0) || ((data[3] & 0xff) == 0xe1)
                || ((data[3] & 0xff) == 0xfe));
    }
}
