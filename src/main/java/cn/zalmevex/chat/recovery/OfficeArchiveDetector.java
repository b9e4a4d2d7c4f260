/*
 * Recognizes ZIP-based formats at an offset of a DiskReader and measures or lists the archive
 * found there. The constructor registers twelve AttachmentInfo frames; parseFrame checks for the
 * PK\x03\x04 signature, then picks a frame by index from mimetype text in the header or from entry
 * names that scanEntries collects, falling back to plain ZIP. processRequest stores the scan's
 * byte count as the request length, and buildExtras puts a short entry listing into a Bundle. Each
 * scan first seeks the reader to the offset and reads through scratchBuffer, a static field of
 * ThumbnailDecoder.
 */
package cn.zalmevex.chat.recovery;

import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// ============================================================
// OfficeArchiveDetector — identifies ZIP-based archive formats
// ============================================================
public class OfficeArchiveDetector extends ThumbnailDecoder {

    /**
     * Walks ZIP records starting at offset, collecting local entry names into names when it is
     * non-null. Returns the bytes walked once a central directory header or end record has been
     * seen; otherwise returns 0. For example, one stored entry with a 17-byte name, no extra field
     * and 100 bytes, its central directory header and the end record give
     * (30 + 17 + 100) + (46 + 17) + 22 = 232.
     */
    public int scanEntries(DiskReader source, long offset, List<String> names, int maxNames) {
        // position is the count of bytes walked up to the next record; total is the candidate
        // result, which some branches set ahead of position and most exits reset to position.
        int position;
        int total = 0;
        boolean directoryFound;
        try {
            source.seek(offset);
            position = 0;
            directoryFound = false;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        // Walk the ZIP records one signature at a time
        while (true) {
            try {
                source.read(scratchBuffer, 0, 4);
                long signature = readUInt32LE(scratchBuffer, 0);
                if (signature == 0x04034b50L) {
                    // local file header
                    source.read(scratchBuffer, 0, 26);
                    // Of the 26 fixed bytes, only the flags at 2, the compressed size at 14 and
                    // the name and extra lengths at 22 and 24 are used; the other reads are
                    // discarded.
                    total = position + 4 + 26;
                    try {
                        readUInt16LE(scratchBuffer, 0);
                        int flags = readUInt16LE(scratchBuffer, 2);
                        readUInt16LE(scratchBuffer, 4);
                        readUInt16LE(scratchBuffer, 6);
                        readUInt16LE(scratchBuffer, 8);
                        readUInt32LE(scratchBuffer, 10);
                        long compressedSize = readUInt32LE(scratchBuffer, 14);
                        readUInt32LE(scratchBuffer, 18);
                        int nameLength = readUInt16LE(scratchBuffer, 22);
                        int extraLength = readUInt16LE(scratchBuffer, 24);
                        // A name over 10000 bytes is taken as a false match, and the false
                        // directoryFound makes the result 0.
                        if (nameLength > 10000) {
                            directoryFound = false;
                            break;
                        }

                        // readField keeps at most scratchBuffer.length name bytes and skips the
                        // rest, so a longer name is truncated in names while total still counts
                        // its full length.
                        int nameRead = this.readField(source, nameLength);
                        total += nameLength;
                        if (names != null) {
                            // The string is built at once because the next read overwrites the
                            // shared scratch buffer.
                            names.add(new String(scratchBuffer, 0, nameRead));
                            // Stopping at maxNames leaves directoryFound false, so the return is
                            // 0; callers collecting names read the list and ignore the return.
                            if (maxNames > 0 && names.size() >= maxNames) {
                                break;
                            }
                        }

                        this.readField(source, extraLength);
                        total += extraLength;
                        if (compressedSize < 0) {
                            break;
                        }

                        total = (int) (total + compressedSize);
                        source.skip(compressedSize);
                        // Flag bit 3 means the real sizes follow the data, so the reader searches
                        // for the PK\x07\x08 descriptor signature and is left on it; the next
                        // iteration then consumes the descriptor in the 0x08074b50 branch, adding
                        // its 16 bytes.
                        if ((flags & 8) != 0) {
                            // sizes follow the data in a data descriptor
                            int skipped = this.seekSignature(source, new byte[]{80, 75, 7, 8}, 10000);
                            if (skipped < 0) {
                                directoryFound = false;
                                break;
                            }
                            total += skipped;
                        }
                    } catch (Exception e) {
                        // keep the position reached so far
                    }
                    // A failure inside the header keeps the last total reached, and the walk tries
                    // the next signature from wherever the reader stopped.
                    position = total;
                } else if (signature == 0x08074b50L) {
                    // data descriptor
                    source.read(scratchBuffer, 0, 12);
                    position = position + 4 + 12;
                    readUInt32LE(scratchBuffer, 0);
                    readUInt32LE(scratchBuffer, 4);
                    readUInt32LE(scratchBuffer, 8);
                } else if (signature == 0x08064b50L) {
                    // archive extra data record
                    source.read(scratchBuffer, 0, 4);
                    position = position + 4 + 4;
                    long length = readUInt32LE(scratchBuffer, 0);
                    if (length < 0) {
                        total = position;
                        break;
                    }
                    position = (int) (position + length);
                    source.skip(length);
                } else if (signature == 0x02014b50L) {
                    // central directory file header
                    source.read(scratchBuffer, 0, 42);
                    // headerEnd is 46 bytes past the record start, with the name, extra and
                    // comment lengths at 24, 26 and 28 of the fixed part.
                    int headerEnd = position + 4 + 42;
                    readUInt16LE(scratchBuffer, 0);
                    readUInt16LE(scratchBuffer, 2);
                    readUInt16LE(scratchBuffer, 4);
                    readUInt16LE(scratchBuffer, 6);
                    readUInt16LE(scratchBuffer, 8);
                    readUInt16LE(scratchBuffer, 10);
                    readUInt32LE(scratchBuffer, 12);
                    readUInt32LE(scratchBuffer, 16);
                    readUInt32LE(scratchBuffer, 20);
                    int nameLength = readUInt16LE(scratchBuffer, 24);
                    int extraLength = readUInt16LE(scratchBuffer, 26);
                    int commentLength = readUInt16LE(scratchBuffer, 28);
                    readUInt16LE(scratchBuffer, 30);
                    readUInt16LE(scratchBuffer, 32);
                    readUInt32LE(scratchBuffer, 34);
                    readUInt32LE(scratchBuffer, 38);
                    this.readField(source, nameLength);
                    this.readField(source, extraLength);
                    this.readField(source, commentLength);
                    total = headerEnd + nameLength + extraLength + commentLength;
                    // Reaching the central directory makes the method return the bytes walked.
                    directoryFound = true;
                    position = total;
                } else if (signature == 0x05054b50L) {
                    // digital signature
                    source.read(scratchBuffer, 0, 2);
                    // If reading or skipping the signature data throws, total and position stay at
                    // the record's 6 fixed bytes.
                    total = position + 4 + 2;
                    try {
                        int size = readUInt16LE(scratchBuffer, 0);
                        if (size < 0) {
                            break;
                        }
                        source.skip(size);
                        total += size;
                    } catch (Exception e) {
                        // keep the position reached so far
                    }
                    position = total;
                } else if (signature == 0x06064b50L) {
                    // ZIP64 end of central directory record
                    source.read(scratchBuffer, 0, 8);
                    position = position + 4 + 8;
                    // The 8-byte size counts the rest of the record after this field; a size of
                    // zero or less skips nothing.
                    long recordSize = readInt64LE(scratchBuffer, 0);
                    if (recordSize > 0) {
                        source.skip(recordSize);
                        position = (int) (recordSize + position);
                    }
                } else if (signature == 0x07064b50L) {
                    // ZIP64 end of central directory locator
                    source.read(scratchBuffer, 0, 16);
                    position = position + 4 + 16;
                    readUInt32LE(scratchBuffer, 0);
                    readInt64LE(scratchBuffer, 4);
                    readUInt32LE(scratchBuffer, 12);
                } else if (signature == 0x06054b50L) {
                    // end of central directory record
                    source.read(scratchBuffer, 0, 18);
                    // total stops at the 22 fixed bytes while position adds the comment; the next
                    // iteration, meeting no known signature or failing to read, copies position
                    // into total, so the comment is counted. An empty archive, only this record
                    // with no comment, yields 22.
                    total = position + 4 + 18;
                    try {
                        readUInt16LE(scratchBuffer, 0);
                        readUInt16LE(scratchBuffer, 2);
                        readUInt16LE(scratchBuffer, 4);
                        readUInt16LE(scratchBuffer, 6);
                        readUInt32LE(scratchBuffer, 8);
                        readUInt32LE(scratchBuffer, 12);
                        int commentLength = readUInt16LE(scratchBuffer, 16);
                        if (commentLength < 0) {
                            break;
                        }
                        position = total + commentLength;
                        source.skip(commentLength);
                        directoryFound = true;
                    } catch (Exception e) {
                        position = total;
                    }
                } else {
                    // Any other signature ends the walk, so bytes after the archive, such as
                    // another file in the source, are not counted.
                    total = position;
                    break;
                }
            } catch (Exception e) {
                // unreadable record: stop at the position reached so far
                total = position;
                break;
            }
        }

        // A walk that never reached the directory is no complete archive and gives 0.
        return directoryFound ? total : 0;
    }

    /**
     * Reads a variable-length field into the start of the scratch buffer, keeping at most the
     * buffer's size and skipping the remainder, and returns the bytes kept; a length of 0 keeps
     * nothing and returns 0.
     */
    private int readField(DiskReader source, int length) throws IOException {
        int count = Math.min(length, scratchBuffer.length);
        source.read(scratchBuffer, 0, count);
        if (length > count) {
            source.skip(length - count);
        }
        return count;
    }

    /**
     * Builds a Bundle whose "info" string holds the file size and, when entries are found, up to 8
     * names from a scan capped at 16, plus "...more..." when more than 8 were found. For example,
     * 20 entries stop the scan at 16 and show the first 8 with "...more..."; 5 entries show all 5.
     * Returns null if an Error escapes the scan or building fails.
     */
    @Override  // cn.zalmevex.chat.recovery.ThumbnailDecoder
    public Bundle buildExtras(DiskReader source, FileContext request) {
        Bundle bundle = new Bundle();
        String info = "File size: " + Long.toString(request.getFileSize()) + " bytes";
        try {
            ThumbnailDecoder.clearCachedBitmap();
            // Holding the reader's monitor keeps other code locking the same reader from moving it
            // while scanEntries seeks and reads.
            synchronized(source) {
                try {
                    ArrayList<String> entryNames = new ArrayList<>();
                    this.scanEntries(source, request.getOffset(), entryNames, 16);
                    int shown = entryNames.size();
                    if(shown >= 8) {
                        shown = 8;
                    }

                    if(shown > 0) {
                        info += "\nFiles in archive:";
                        for(int index = 0; index < shown; ++index) {
                            info = info + "\n" + entryNames.get(index);
                        }

                        if(entryNames.size() > shown) {
                            info = info + "\n...more...";
                        }
                    }
                }
                catch(Exception e) {
                    // report what was gathered so far
                }
                catch(Throwable e) {
                    // A Throwable that is not an Exception yields no extras at all, while a plain
                    // Exception still returns the info gathered.
                    e.printStackTrace();
                    return null;
                }

                ThumbnailDecoder.clearCachedBitmap();
                bundle.putString("info", info);
                return bundle;
            }
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Passing null names means no name limit can cut the walk short.
     */
    @Override  // cn.zalmevex.chat.recovery.ThumbnailDecoder
    public void processRequest(DiskReader source, FileContext request) {
        long offset = request.getOffset();
        // Passes on the scan result unchanged: the bytes walked once the directory was reached,
        // otherwise 0.
        int size = this.scanEntries(source, offset, null, 0);
        request.setLength(size);
    }

    /**
     * Searches forward from the reader's position for signature in 1024-byte blocks, at most
     * maxBlocks, through a 2048-byte window of the scratch buffer, so the buffer must hold at
     * least 2048 bytes. On a match the reader is rewound onto the signature and the bytes before
     * it are returned; otherwise -1.
     */
    public int seekSignature(DiskReader source, byte[] signature, int maxBlocks) throws IOException {
        // Zeroing keeps stale bytes in the first half from matching on the first block.
        Arrays.fill(ThumbnailDecoder.scratchBuffer, (byte)0);
        int block;
        for(block = 0; block < maxBlocks; ++block) {
            // slide the second half of the buffer to the front and read the next block behind it
            System.arraycopy(ThumbnailDecoder.scratchBuffer, 0x400, ThumbnailDecoder.scratchBuffer, 0, 0x400);
            source.read(ThumbnailDecoder.scratchBuffer, 0x400, 0x400);
            // Starting signature.length + 1 bytes before the new block lets a signature split
            // across two reads be found.
            int found = ThumbnailDecoder.indexOfBytes(ThumbnailDecoder.scratchBuffer, signature, 0x400 - signature.length - 1, 2048);
            if(found >= 0) {
                // After the read the reader sits at window index 2048, so rewinding 2048 - found
                // lands on the signature. A match at index 1100 in block 2 gives 2 * 1024 + 1100 -
                // 1024 = 2124.
                source.rewind(2048 - found);
                return block * 0x400 + found - 0x400;
            }
        }

        return -1;
    }

    public OfficeArchiveDetector() {
        super();

        // parseFrame returns frames by index, so this order fixes them: 0 ZIP, 1 DOCX, 2 XLSX, 3
        // PPTX, 4 XPS, 5 ODT, 6 ODS, 7 ODP, 8 ODG, 9 APK, 10 EPUB, 11 SNB.
        this.frames.add(new AttachmentInfo(this, 4, true, false, 0, true, R.drawable.ic_def, "ZIP", "Compressed archives.", "application/zip"));
        // DOCX: Microsoft Word (ZIP-based: PK\x03\x04 + "word/document.xml")
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "DOCX", "Microsoft Word documents.", "application/msword"));
        // XLSX: Microsoft Excel (ZIP-based: PK\x03\x04 + "xl/workbook.xml")
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "XLSX", "Microsoft Excel spreadsheets.", "application/excel"));
        // PPTX: Microsoft PowerPoint (ZIP-based: PK\x03\x04 + "ppt/presentation.xml")
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "PPTX", "Microsoft PowerPoint presentations.", "application/powerpoint"));
        // XPS: Microsoft XPS document (ZIP-based: PK\x03\x04 + "FixedDocSeq.fdseq")
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "XPS", "Microsoft XPS documents.", "application/msword"));
        // ODT: OpenDocument Text (ZIP + mimetype "opendocument.text")
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "ODT", "OpenDocument Text.", "application/vnd.oasis.opendocument.text"));
        // ODS: OpenDocument Spreadsheet
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "ODS", "OpenDocument Spreadsheet.", "application/vnd.oasis.opendocument.spreadsheet"));
        // ODP: OpenDocument Presentation
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "ODP", "OpenDocument Presentation.", "application/vnd.oasis.opendocument.presentation"));
        // ODG: OpenDocument Graphics
        this.frames.add(new AttachmentInfo(this, 0, true, false, 0, true, R.drawable.ic_def, "ODG", "OpenDocument Graphics.", "application/vnd.oasis.opendocument.graphics"));
        // APK: Android application package
        this.frames.add(new AttachmentInfo(this, 4, true, false, 0, true, R.drawable.ic_def, "APK", "Android application.", "application/vnd.android.package-archive"));
        // EPUB: Electronic publication
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "EPUB", "Electronic publication.", "application/epub+zip"));
        // SNB: S-Note exported notes file
        this.frames.add(new AttachmentInfo(this, 1, true, false, 0, true, R.drawable.ic_def, "SNB", "Exported S-Note file.", "application/snb"));
    }

    /**
     * Returns null unless the header starts with PK\x03\x04. Mimetype text is tried first, the
     * first string found deciding; otherwise entry names are checked in a fixed order, the first
     * exact match winning, with plain ZIP as fallback. Unlike buildExtras, this scan does not lock
     * the reader.
     */
    @Override  // cn.zalmevex.chat.recovery.ThumbnailDecoder
    public AttachmentInfo parseFrame(byte[] header, DiskReader source, long offset) {
        // PK\x03\x04: a local file header starts the archive
        if(header[0] == 80 && header[1] == 75 && header[2] == 3 && header[3] == 4) {
            // Types named by the mimetype entry in the header
            AttachmentInfo matchedFrame = null;
            try {
                // indexOfString must return more than 0, so text at header index 0 does not count;
                // an exception in these checks yields null rather than the ZIP frame.
                if(this.indexOfString(header, "opendocument.text", 0, header.length) > 0) {
                    matchedFrame = this.frames.get(5);  // ODT
                }
                else if(this.indexOfString(header, "opendocument.spreadsheet", 0, header.length) > 0) {
                    matchedFrame = this.frames.get(6);  // ODS
                }
                else if(this.indexOfString(header, "opendocument.presentation", 0, header.length) > 0) {
                    matchedFrame = this.frames.get(7);  // ODP
                }
                else if(this.indexOfString(header, "opendocument.graphics", 0, header.length) > 0) {
                    matchedFrame = this.frames.get(8);  // ODG
                }
                else if(this.indexOfString(header, "application/epub", 0, header.length) > 0) {
                    matchedFrame = this.frames.get(10);  // EPUB
                }
            }
            catch(Exception e) {
                return null;
            }

            // General ZIP -- try to identify specific formats via entry names
            if(matchedFrame == null) {
                matchedFrame = this.frames.get(0);  // default: ZIP

                try {
                    ArrayList<String> entryNames = new ArrayList<String>();
                    // Only the first 64 local headers are checked, so a marker entry stored later
                    // is missed and the archive reports as ZIP.
                    this.scanEntries(source, offset, entryNames, 64);

                    // contains compares exact strings, and DOCX is tested before APK, so an
                    // archive holding both markers reports as DOCX.
                    if(entryNames.contains("word/document.xml")) {
                        return this.frames.get(1);   // DOCX
                    }
                    if(entryNames.contains("xl/workbook.xml")) {
                        return this.frames.get(2);   // XLSX
                    }
                    if(entryNames.contains("ppt/presentation.xml")) {
                        return this.frames.get(3);   // PPTX
                    }
                    if(entryNames.contains("FixedDocSeq.fdseq")) {
                        return this.frames.get(4);   // XPS
                    }
                    if(entryNames.contains("AndroidManifest.xml")) {
                        return this.frames.get(9);   // APK
                    }
                    if(entryNames.contains("snote/snote.xml")) {
                        return this.frames.get(11);  // SNB
                    }
                }
                catch(Exception e) {
                    // scanEntries failed, fall back to generic ZIP
                    return matchedFrame;
                }
            }

            return matchedFrame;
        }

        return null;
    }
}
