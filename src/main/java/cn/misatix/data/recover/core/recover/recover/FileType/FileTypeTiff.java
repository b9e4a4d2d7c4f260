/*
 * Recognises TIFF-based images on a raw disk and works out how many bytes each one spans, so that
 * they can be carved out and described. parseFrame matches the byte-order marker and magic number
 * at a candidate position and picks one of the registered frame descriptors. processRequest and
 * buildExtras then run parseTiffLength over a stream that starts at that position. parseTiffLength
 * walks the chain of image file directories (IFDs) through parseIfd, which recurses into sub-IFDs
 * and maker notes. Every directory shares one IfdState that keeps the highest byte reached, and
 * every decoded tag lands in a shared TagValue list that buildExtras later reads for display text
 * and an embedded preview.
 */
package cn.misatix.data.recover.core.recover.recover.FileType;

import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DiskInputStream;
import cn.zalmevex.chat.recovery.DiskReader;
import cn.zalmevex.chat.recovery.AttachmentInfo;
import cn.zalmevex.chat.recovery.FileContext;
import cn.zalmevex.chat.recovery.ThumbnailDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Each IFD walk shares a running IfdState and a scratch buffer read through the inherited helpers.
 * Every seek is a reset followed by a skip, so offsets count from the stream's reset position,
 * which callers place at the start of the candidate file.
 */
public class FileTypeTiff extends ThumbnailDecoder {
    /**
     * Label stored on each TagValue to record which maker-note parser produced it; None marks tags
     * from the main IFD chain and the standard sub-IFDs.
     */
    public enum MakerNoteType {
        None,
        Fujifilm,
        NikonType1,
        NikonType2,
        NikonType3
    }

    /**
     * One decoded directory entry, with its values turned into a single space-separated string by
     * parseIfd.
     */
    public static class TagValue {
        public int tag;
        /**
         * Tag of the sub-IFD or maker-note entry that led to this directory, or 0 for IFDs in the
         * top-level chain.
         */
        public int parentTag;
        public String value;
        public MakerNoteType makerType;
    }

    /**
     * Raw 12-byte directory entry: tag, field type, element count and the 4-byte value field.
     */
    public static class IfdEntry {
        public int tag = 0;
        public int type = 0;
        public int count = 0;
        /**
         * Holds the value itself when the data fits in 4 bytes, otherwise an offset to it;
         * parseIfd adds the maker-note adjustment only in the offset case.
         */
        public int valueOffset = 0;
    }

    /**
     * Mutable state handed to every recursive parseIfd call, so that all directories feed one
     * result.
     */
    public static class IfdState {
        /**
         * Input: where the next parseIfd call seeks to. Output: the next-IFD pointer of the
         * directory just parsed, where 0 ends a chain.
         */
        public long nextIfdOffset = 0;
        /**
         * Running maximum of every byte end seen (tables, out-of-line values, strips, tiles, free
         * ranges), which becomes the file length.
         */
        public long endOffset = 0;
    }

    /**
     * The list order is significant, because parseFrame picks descriptors by index: 0 generic
     * TIFF, 1 Canon, 2 Sony, 3 Nikon, 4 Kodak, 5 Pentax, 6 DNG, 7 Olympus.
     */
    public FileTypeTiff() {
        super();


        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "TIFF images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Canon raw images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Sony raw images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Nikon raw images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Kodak raw images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Pentax raw images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Adobe Digital Negative images.",
                "image/tiff"));

        frames.add(new AttachmentInfo(this,
                0, true, false, 100000, true, R.drawable.ic_def, "",
                "Olympus raw images.",
                "image/tiff"));
    }

    /**
     * Sets the request's length to the extent that parseTiffLength measures. If an exception is
     * thrown, it is printed and the length is left unchanged.
     */
    @Override
    public void processRequest(DiskReader reader, FileContext request)
    {
        try {
            List<TagValue> tagValues = new ArrayList<>();
            // The stream runs from the file's start to the end of the device, because the length
            // is not yet known and offsets may point anywhere past the header.
            DiskInputStream dis = new DiskInputStream(reader, request.getOffset(), reader.getDeviceSize() - request.getOffset());
            long length = parseTiffLength(dis, tagValues);
            request.setLength(length);

            for (TagValue tagValue : tagValues)
            {
                if (tagValue.tag == 36867 || tagValue.tag == 36868) // DateTimeOriginal, DateTimeDigitized
                {
                    continue;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the "info" text (size, camera model, dimensions) and tries to decode an embedded JPEG
     * preview. All failures are swallowed, so at least the size line is always returned.
     */
    @Override
    public Bundle buildExtras(DiskReader reader, FileContext request)
    {
        Bundle extras = new Bundle();
        String info = "File size: " + Long.toString(request.getFileSize()) + " bytes";
        try {
            ThumbnailDecoder.decodeStreamWithSize(null);
            // Locks the reader so that this parse and the preview read do not interleave with
            // other users of the same reader object.
            synchronized (reader) {
                try {
                    int stripOffset = 0;
                    int stripLength = 0;

                    List<TagValue> tagValues = new ArrayList<>();
                    DiskInputStream dis = new DiskInputStream(reader, request.getOffset(), request.getFileSize());
                    // The returned length is ignored here; only the collected tag values are used.
                    parseTiffLength(dis, tagValues);

                    int width = 0;
                    int height = 0;
                    for (TagValue tagValue : tagValues) {
                        if (tagValue.tag == 272) // Camera model
                        {
                            info = info + "\nCamera model: " + tagValue.value;
                            continue;
                        }
                        if (tagValue.tag == 0x201) // JPEG offset
                        {
                            // parseInt throws if a value holds several space-separated numbers.
                            // Control then jumps to the catch, and the dimension and preview steps
                            // are skipped.
                            stripOffset = Integer.parseInt(tagValue.value);
                            continue;
                        }
                        if (tagValue.tag == 0x202) // JPEG length
                        {
                            stripLength = Integer.parseInt(tagValue.value);
                            continue;
                        }
                        if (tagValue.tag == 256) // Image width
                        {
                            width = Integer.parseInt(tagValue.value);
                            continue;
                        }
                        if (tagValue.tag == 257) // Image height
                        {
                            height = Integer.parseInt(tagValue.value);
                            continue;
                        }
                        if (tagValue.tag == 36867) // DateTimeOriginal
                        {
                            continue;
                        }
                        if (tagValue.tag == 36868) // DateTimeDigitized
                        {
                            continue;
                        }
                    }
                    // Dimensions are shown only when both tags were found with positive values,
                    // e.g. 6000 and 4000 give "6000×4000".
                    if (width > 0 && height > 0)
                    {
                        info = info + "\nDimensions: " + Integer.toString(width) + "\u00D7" + Integer.toString(height);
                    }

                    // The preview offset is relative to the file, so the request offset is added
                    // to reach the device position. Example: file at 1,048,576 with a preview at
                    // 8,192 reads from 1,056,768.
                    if (stripOffset > 0 && stripLength > 0 && stripLength < 5000000) {
                        // Limit strip length to 5 MB
                        ThumbnailDecoder.decodeStreamWithSize(new DiskInputStream(reader, stripOffset + request.getOffset(), stripLength));
                    }
                } catch (Exception ex) {
                    // A failure anywhere in parsing or decoding drops any cached preview bitmap,
                    // so that a stale image is not shown for this file.
                    ThumbnailDecoder.clearCachedBitmap();
                }
            }
        } catch (Exception e) {
        }
        // The info line is stored even when parsing failed partway; it then holds only the lines
        // gathered before the failure.
        extras.putString("info", info);
        return extras;
    }


    /**
     * Returns the file length in bytes, derived as the furthest byte referenced by any directory,
     * plus the embedded JPEG range, rounded up to an even number. It returns 0 when the first two
     * bytes are not a byte-order marker. Decoded tags are appended to tagValues.
     */
    static public long parseTiffLength(InputStream dis, List<TagValue> tagValues) throws IOException {
        IfdState ifdState = new IfdState();
        boolean bigEndian = false;

        // Rewind to the start of the file
        dis.reset();

        // Read 8 byte header
        dis.read(scratchBuffer, 0, 8);
        // "II" means little-endian and "MM" means big-endian; this choice drives every multi-byte
        // read below. The magic number in bytes 2–3 is not checked here.
        if (scratchBuffer[0] == 0x49 && scratchBuffer[1] == 0x49) {
            bigEndian = false;
        } else if (scratchBuffer[0] == 0x4D && scratchBuffer[1] == 0x4D) {
            bigEndian = true;
        } else {
            return ifdState.endOffset;  // TIFF doesn't start with byte order marker (MM or II) - this returns 0
        }

        // Offset of the first IFD follows the 2 bytes of magic number
        ifdState.nextIfdOffset = bigEndian ? readUInt32BE(scratchBuffer, 4) : readUInt32LE(scratchBuffer, 4);

        // Parse IFDs
        for (int i = 0; i < 32; i++) {
            // Follows the top-level next-IFD chain for at most 32 directories, so a looping chain
            // cannot run forever. Each call leaves the next pointer in ifdState.
            parseIfd(dis, ifdState, 0, 0, MakerNoteType.None, bigEndian, tagValues, 0);
            if (ifdState.nextIfdOffset == 0) {
                break;
            }
        }

        // Tags 0x201/0x202 give the offset and length of an embedded JPEG. If both are present,
        // their sum can push the end further. Example: 5000 + 20000 = 25000 replaces an end of
        // 18000. If several IFDs carry these tags, the last of each is used.
        try {
            // TIFF parsing above does not find offsets for JPG tag value.  Force offset check here
            int jpgOffset = 0;
            int jpgLength = 0;
            for (TagValue tagValue : tagValues) {
                if (tagValue.tag == 0x201) {
                    jpgOffset = Integer.parseInt(tagValue.value);
                } else if (tagValue.tag == 0x202) {
                    jpgLength = Integer.parseInt(tagValue.value);
                }
            }

            // A parse failure from a multi-valued string is caught and leaves the end from the IFD
            // walk unchanged.
            if (jpgOffset + jpgLength > ifdState.endOffset) {
                ifdState.endOffset = (jpgOffset + jpgLength);
            }
        } catch (Exception exLocalJpg) {
        }

        // Force padding to an even multiple of 2 bytes
        if ((ifdState.endOffset % 2) != 0) {
            // Example: an end of 1001 becomes 1002, while 1002 stays 1002.
            ifdState.endOffset++;
        }

        // Still 0 if the first IFD could not be read and no JPEG tags were found.
        return ifdState.endOffset;
    }

    /**
     * Parses one directory at ifdState.nextIfdOffset. It raises ifdState.endOffset for every
     * region the directory references, appends value tags to tagValues, and recurses into sub-IFDs
     * and recognised maker notes. On return, nextIfdOffset holds this directory's own next
     * pointer, or 0 when the nesting or entry limit stopped it.
     */
    static public void parseIfd(InputStream dis, IfdState ifdState, int parentTag, long offsetAdjustment, MakerNoteType makerNoteType, boolean bigEndian, List<TagValue> tagValues, int nestingLevel) throws IOException {

        // Limit IFD nesting depth
        if (nestingLevel > 8) {

            // Stops the caller's chain loop too, because it breaks on a 0 pointer.
            ifdState.nextIfdOffset = 0;
            return;
        }

        // Skip to current offset
        dis.reset();
        // The offset is absolute within the file; adjustments for maker notes are already folded
        // in by the caller.
        dis.skip(ifdState.nextIfdOffset);

        // Read count
        dis.read(scratchBuffer, 0, 2);
        // The count is a 16-bit value, so without the limit below it could reach 65535 entries.
        int ifdEntryCount = bigEndian ? readUInt16BE(scratchBuffer, 0) : readUInt16LE(scratchBuffer, 0);

        // Limit element count for safety
        if (ifdEntryCount > 1024) {
            // Treats an oversized count as corrupt data and ends the chain here, so nothing from
            // this directory is recorded.
            ifdState.nextIfdOffset = 0;
            return;
        }

        // Track end of IFD data  (+2 is the count entry, +4 is the Next IFD offset)
        if (ifdState.nextIfdOffset + 2 + ifdEntryCount * 12 + 4 > ifdState.endOffset) {
            // Example: a directory at 8 with 10 entries ends at 8 + 2 + 120 + 4 = 134.
            ifdState.endOffset = ifdState.nextIfdOffset + 2 + ifdEntryCount * 12 + 4;
        }

        // Read IFD entries
        ArrayList<IfdEntry> ifdEntries = new ArrayList<IfdEntry>();
        // The entries are read back to back from the current stream position. They must all be
        // read before any read* helper runs, because those helpers reset the stream.
        for (int n = 0; n < ifdEntryCount; n++) {
            // Read IFD table entry
            dis.read(scratchBuffer, 0, 12);
            IfdEntry ifdEntry = new IfdEntry();
            ifdEntry.tag = bigEndian ? readUInt16BE(scratchBuffer, 0) : readUInt16LE(scratchBuffer, 0);
            ifdEntry.type = bigEndian ? readUInt16BE(scratchBuffer, 2) : readUInt16LE(scratchBuffer, 2);
            // The count and value are cast to int, so 32-bit values of 0x80000000 or more become
            // negative.
            ifdEntry.count = (int) (bigEndian ? readUInt32BE(scratchBuffer, 4) : readUInt32LE(scratchBuffer, 4));
            ifdEntry.valueOffset = (int) (bigEndian ? readUInt32BE(scratchBuffer, 8) : readUInt32LE(scratchBuffer, 8));
            // Entries whose type falls outside the size table are dropped entirely and do not
            // extend the end offset.
            if (!isKnownType(ifdEntry.type)) {
                continue;  // Unknown field type
            }
            // The same inline-or-offset rule appears in readUnsignedLongs. Example: type 3 (2
            // bytes) with count 2 is inline, while count 3 is stored at an offset and extends the
            // end to valueOffset + 6.
            ifdEntries.add(ifdEntry);

            // Track end of value data (if it exceeds 4 bytes in size it is stored as an offset)
            if (
                    (typeSizes[ifdEntry.type] == 1 && ifdEntry.count <= 4) ||
                            (typeSizes[ifdEntry.type] == 2 && ifdEntry.count <= 2) ||
                            (typeSizes[ifdEntry.type] == 4 && ifdEntry.count == 1)) {
                // Data elements that are 4 or less total bytes in size are directly in the value store
            } else {
                // Data elements greater than 4 bytes in size are offsets to the real value data
                ifdEntry.valueOffset += offsetAdjustment;

                // The inline test and this end calculation must match the readers, or values would
                // be looked up at the wrong place.
                if (ifdEntry.valueOffset + typeSizes[ifdEntry.type] * ifdEntry.count > ifdState.endOffset) {
                    ifdState.endOffset = ifdEntry.valueOffset + typeSizes[ifdEntry.type] * ifdEntry.count;
                }
            }
        }

        // Read Next IFD offset
        dis.read(scratchBuffer, 0, 4);
        // The next pointer is captured now, because the stream position is lost once entries are
        // read, and recursive calls overwrite ifdState.nextIfdOffset before the restore at the end
        // of this method.
        long nextIfdOffset = bigEndian ? readUInt32BE(scratchBuffer, 0) : readUInt32LE(scratchBuffer, 0);

        // Process IFD entries
        List<Long> stripOffsetValues = null;
        List<Long> stripByteCounts = null;

        List<Long> tileOffsetValues = null;
        List<Long> tileByteCounts = null;

        List<Long> freeOffsetValues = null;
        List<Long> freeByteCounts = null;

        // Only the paired offset/length tags become lists here. They are combined after the loop
        // because the offset and count tags can appear in either order.
        for (IfdEntry ifdEntry : ifdEntries) {
            // Special handling for arrays that we need to use as offsets
            if (ifdEntry.tag == 0x111) {
                stripOffsetValues = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            } else if (ifdEntry.tag == 0x117) {
                stripByteCounts = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            } else if (ifdEntry.tag == 0x144) {
                tileOffsetValues = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            } else if (ifdEntry.tag == 0x145) {
                tileByteCounts = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            } else if (ifdEntry.tag == 0x120) {
                freeOffsetValues = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            } else if (ifdEntry.tag == 0x121) {
                freeByteCounts = readUnsignedLongs(ifdEntry, dis, bigEndian);  // Used to determine byte boundaries to count
            }
            // Recurse into sub-IFDs
            else if (ifdEntry.tag == 0x14a || ifdEntry.tag == 0x8769 || ifdEntry.tag == 0xA005 || ifdEntry.tag == 0x8825) {
                // Sub-IFD offsets - at most 32 are parsed

                List<Long> subIfdOffsets = readUnsignedLongs(ifdEntry, dis, bigEndian);

                // Tags 0x14a (SubIFDs), 0x8769 (Exif), 0xA005 (Interoperability) and 0x8825 (GPS)
                // hold pointers to further directories. Up to 32 pointers are followed, each with
                // its own chain of up to 32 directories, one nesting level deeper.
                int length = subIfdOffsets.size();
                if (length > 32) {
                    length = 32;  // Safety
                }
                for (int n = 0; n < length; n++) {
                    ifdState.nextIfdOffset = subIfdOffsets.get(n);
                    for (int m = 0; m < 32; m++) {
                        parseIfd(dis, ifdState, ifdEntry.tag, 0, MakerNoteType.None, bigEndian, tagValues, nestingLevel + 1);

                        if (ifdState.nextIfdOffset == 0) {
                            break;
                        }
                    }
                }
            } else if (ifdEntry.tag == 0x927c) {
                // Maker Note

                // Read maker note data
                byte[] bytesValue = readRawBytes(ifdEntry, dis, bigEndian);

                // Fuji: FUJIFILM
                if (bytesValue.length > 16) {
                    if (bytesValue[0] == 'F' && bytesValue[1] == 'U' && bytesValue[2] == 'J' && bytesValue[3] == 'I') {
                        // The Fujifilm maker note carries a 32-bit offset at byte 8, measured from
                        // the start of the note. Entries inside it are also offset-relative to the
                        // note, hence the adjustment of valueOffset.
                        long offset = bigEndian ? readUInt32BE(bytesValue, 8) : readUInt32LE(bytesValue, 8);
                        ifdState.nextIfdOffset = ifdEntry.valueOffset + offset;
                        // bytesValue is at least 17 bytes long here, because readRawBytes returns
                        // at most 4 bytes for short entries and 1 byte for rejected ones.
                        parseIfd(dis, ifdState, ifdEntry.tag, ifdEntry.valueOffset, MakerNoteType.Fujifilm, bigEndian, tagValues, nestingLevel + 1);
                    }

                    // Nikon
                    if (bytesValue.length >= 18 &&
                            bytesValue[0] == 'N' &&
                            bytesValue[1] == 'i' &&
                            bytesValue[2] == 'k' &&
                            bytesValue[3] == 'o' &&
                            bytesValue[4] == 'n') {
                        if (bytesValue[5] == 0 && bytesValue[6] == 1) {
                            // Nikon Type 1
                        }

                        // This branch handles the 0x00 0x02 version bytes. The note embeds its own
                        // TIFF header at byte 10, whose byte order decides how the 32-bit offset
                        // at byte 14 is read and how the nested directory is parsed.
                        if (bytesValue[5] == 0 && bytesValue[6] == 2) {
                            // Nikon Type 3
                            boolean bigEndianNikon = false;
                            // Only a big-endian "MM" header with magic 42 switches the order;
                            // anything else is read as little-endian.
                            if (bytesValue[10] == 'M' && bytesValue[11] == 'M' && bytesValue[12] == 0 && bytesValue[13] == 42) {
                                bigEndianNikon = true;
                            }

                            long offset = bigEndianNikon ? readUInt32BE(bytesValue, 14) : readUInt32LE(bytesValue, 14);
                            // Example: a note at 1000 with an inner offset of 8 starts the nested
                            // IFD at 1000 + 2 + 8 + 8 = 1018, and its out-of-line value offsets
                            // are shifted by 1000 + 2 + 8 = 1010.
                            ifdState.nextIfdOffset = ifdEntry.valueOffset + 2 + 8 + offset;
                            parseIfd(dis, ifdState, ifdEntry.tag, ifdEntry.valueOffset + 2 + offset, MakerNoteType.NikonType3, bigEndianNikon, tagValues, nestingLevel + 1);
                        }
                    }
                }
            } else {
                // Parse type values into text strings
                List<Object> values = new ArrayList<>();
                // Types 1, 3 and 4 go through the unsigned reader; types 6–9 go through the signed
                // one. Type 0 matches no branch and stores an empty value.
                if (ifdEntry.type == 2) {
                    values.add(readAscii(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 5) {
                    values.addAll(readRationals(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 1 ||
                        ifdEntry.type == 3 ||
                        ifdEntry.type == 4) {
                    values.addAll(readUnsignedLongs(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 6 ||
                        ifdEntry.type == 7 ||
                        ifdEntry.type == 8 ||
                        ifdEntry.type == 9) {
                    values.addAll(readSignedLongs(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 10) {
                    values.addAll(readSignedRationals(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 11) {
                    values.addAll(readFloats(ifdEntry, dis, bigEndian));
                } else if (ifdEntry.type == 12) {
                    values.addAll(readDoubles(ifdEntry, dis, bigEndian));
                }

                String tagValue = "";
                // At most 128 values are joined. Example: three shorts 8, 8, 8 become "8 8 8", and
                // one value is stored without spaces.
                int length = values.size();
                if (length > 128) {
                    length = 128;  // Safety
                }
                if (length == 1) {
                    tagValue = values.get(0).toString();
                } else if (length > 1) {
                    for (int i = 0; i < length; i++) {
                        if (i > 0) {
                            try {
                                tagValue += " ";
                            } catch (Exception e) {
                            }
                        }
                        tagValue += values.get(i).toString();
                    }
                }

                // Save current tag value results
                TagValue tagValueObj = new TagValue();
                tagValueObj.tag = ifdEntry.tag;
                tagValueObj.value = tagValue;
                // Records the directory's origin, so that callers can tell, for example, a
                // maker-note tag from a top-level tag with the same number.
                tagValueObj.parentTag = parentTag;
                tagValueObj.makerType = makerNoteType;

                tagValues.add(tagValueObj);
            }
        }

        // The end becomes the furthest offset + byte count across the strip pairs, using only as
        // many pairs as the shorter list has. Example: strips at 1000 and 5000 with counts 4000
        // and 3000 give 8000.
        if (stripOffsetValues != null && stripByteCounts != null) {
            for (int i = 0; i < Math.min(stripOffsetValues.size(), stripByteCounts.size()); i++) {
                long end = stripOffsetValues.get(i) + stripByteCounts.get(i);
                if (end > ifdState.endOffset) {
                    ifdState.endOffset = end;
                }
            }
        }

        // Tiles (0x144/0x145) are handled the same way as strips.
        if (tileOffsetValues != null && tileByteCounts != null) {
            for (int i = 0; i < Math.min(tileOffsetValues.size(), tileByteCounts.size()); i++) {
                long end = tileOffsetValues.get(i) + tileByteCounts.get(i);
                if (end > ifdState.endOffset) {
                    ifdState.endOffset = end;
                }
            }
        }

        // Free ranges (0x120/0x121) also count, so unused space inside the file stays within the
        // carved length.
        if (freeOffsetValues != null && freeByteCounts != null) {
            for (int i = 0; i < Math.min(freeOffsetValues.size(), freeByteCounts.size()); i++) {
                long end = freeOffsetValues.get(i) + freeByteCounts.get(i);
                if (end > ifdState.endOffset) {
                    ifdState.endOffset = end;
                }
            }
        }

        // This restores the pointer saved before the entries were processed, replacing whatever
        // the nested calls left behind, so the caller continues this directory's chain.
        ifdState.nextIfdOffset = nextIfdOffset;
    }

    // Byte size of each TIFF field type, indexed by type
    public static int[] typeSizes = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    /**
     * Any index inside typeSizes counts as known, including 0, whose size is 0.
     */
    private static boolean isKnownType(int type) {
        return type >= 0 && type < typeSizes.length;
    }

    /**
     * Decodes up to 10000 integer elements as unsigned values widened to long. It reads them from
     * the value field when they fit in 4 bytes, otherwise from the stream at valueOffset. Types
     * with sizes other than 1, 2 or 4 in the out-of-line case add nothing.
     */
    static public List<Long> readUnsignedLongs(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Long> values = new ArrayList<Long>();

        // Returns an empty list, rather than failing, for huge counts or unknown types; callers
        // then see no strips or sub-IFDs.
        if (ifdEntry.count > 10000 || !isKnownType(ifdEntry.type)) {
            return values;  // Handle bad data
        }

        // IFD tables are Little Endian in Little Endian files and Big Endian in Big Endian files
        byte[] valueData = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();

        // Read data into big or little endian buffer
        if (!bigEndian) {
            // ByteBuffer writes the int big-endian. For little-endian files swapBytes is applied,
            // so the four bytes come back in the order they appeared in the entry before
            // readUInt16LE picks them apart.
            swapBytes(valueData, 4);
        }

        // Example: a single byte-type value with count 3 yields valueData[0..2], masked to 0–255.
        if (typeSizes[ifdEntry.type] == 1 && ifdEntry.count <= 4) {
            // Data elements that are 4 or less total bytes in size are directly in the value store
            for (int i = 0; i < ifdEntry.count; i++) {
                values.add((long) (valueData[i] & 0xFF));
            }
        } else if (typeSizes[ifdEntry.type] == 2 && ifdEntry.count <= 2) {
            // Data elements that are 4 or less total bytes in size are directly in the value store
            for (int i = 0; i < ifdEntry.count; i++) {
                values.add((long) ((bigEndian ? readUInt16BE(valueData, i * 2) : readUInt16LE(valueData, i * 2)) & 0xFFFF));
            }
        } else if (typeSizes[ifdEntry.type] == 4 && ifdEntry.count == 1) {
            // The mask keeps a 32-bit value unsigned after the int cast, so 0xFFFFFFFF becomes
            // 4294967295 rather than -1.
            values.add(ifdEntry.valueOffset & 0xFFFFFFFFL);
        } else {
            // Out-of-line data is read sequentially from the start of the stream plus valueOffset,
            // with each element re-using the first bytes of the scratch buffer.
            dis.reset();
            dis.skip(ifdEntry.valueOffset);

            // Parse data until complete
            for (int i = 0; i < ifdEntry.count; i++) {
                if (typeSizes[ifdEntry.type] == 1) {
                    dis.read(scratchBuffer, 0, 1);
                    values.add((long) (scratchBuffer[0] & 0xFF));
                } else if (typeSizes[ifdEntry.type] == 2) {
                    dis.read(scratchBuffer, 0, 2);
                    values.add((long) ((bigEndian ? readUInt16BE(scratchBuffer, 0) : readUInt16LE(scratchBuffer, 0)) & 0xFFFF));
                } else if (typeSizes[ifdEntry.type] == 4) {
                    dis.read(scratchBuffer, 0, 4);
                    values.add((bigEndian ? readUInt32BE(scratchBuffer, 0) : readUInt32LE(scratchBuffer, 0)) & 0xFFFFFFFFL);
                }
            }
        }

        return values;
    }

    /**
     * Same layout rules and limits as readUnsignedLongs, for types 6–9.
     */
    static public List<Long> readSignedLongs(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Long> values = new ArrayList<Long>();

        if (ifdEntry.count > 10000 || !isKnownType(ifdEntry.type)) {
            return values;  // Handle bad data
        }

        // IFD tables are Little Endian in Little Endian files and Big Endian in Big Endian files
        byte[] valueData = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();

        // Read data into big or little endian buffer
        if (!bigEndian) {
            swapBytes(valueData, 4);
        }

        if (typeSizes[ifdEntry.type] == 1 && ifdEntry.count <= 4) {
            // Data elements that are 4 or less total bytes in size are directly in the value store
            for (int i = 0; i < ifdEntry.count; i++) {
                // Casting a byte to long sign-extends it, so 0xFF becomes -1.
                values.add((long) valueData[i]);
            }
        } else if (typeSizes[ifdEntry.type] == 2 && ifdEntry.count <= 2) {
            // Data elements that are 4 or less total bytes in size are directly in the value store
            for (int i = 0; i < ifdEntry.count; i++) {
                values.add((long) (bigEndian ? readUInt16BE(valueData, i * 2) : readUInt16LE(valueData, i * 2)));
            }
        } else if (typeSizes[ifdEntry.type] == 4 && ifdEntry.count == 1) {
            values.add((long) ifdEntry.valueOffset);
        } else {
            dis.reset();
            dis.skip(ifdEntry.valueOffset);

            // Parse data until complete
            for (int i = 0; i < ifdEntry.count; i++) {
                if (typeSizes[ifdEntry.type] == 1) {
                    dis.read(scratchBuffer, 0, 1);
                    values.add((long) scratchBuffer[0]);
                } else if (typeSizes[ifdEntry.type] == 2) {
                    dis.read(scratchBuffer, 0, 2);
                    values.add((long) (bigEndian ? readUInt16BE(scratchBuffer, 0) : readUInt16LE(scratchBuffer, 0)));
                } else if (typeSizes[ifdEntry.type] == 4) {
                    dis.read(scratchBuffer, 0, 4);
                    values.add(bigEndian ? readUInt32BE(scratchBuffer, 0) : readUInt32LE(scratchBuffer, 0));
                }
            }
        }

        return values;
    }

    /**
     * Decodes up to 1024 32-bit floats, widened to double; a single float sits in the value field
     * itself.
     */
    static public List<Double> readFloats(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Double> values = new ArrayList<Double>();

        if (ifdEntry.count > 1024) {
            return values;  // Handle bad data
        }

        byte[] valueData = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();

        if (!bigEndian) {
            swapBytes(valueData, 4);
        }

        // Example: count 1 turns the value-field bytes straight into one float, with no stream
        // read.
        if (ifdEntry.count == 1) {
            values.add((double) ByteBuffer.wrap(valueData).getFloat());
        } else {
            // For little-endian files each 4-byte group is swapped before ByteBuffer, which reads
            // big-endian, decodes it.
            dis.reset();
            dis.skip(ifdEntry.valueOffset);
            for (int i = 0; i < ifdEntry.count; i++) {
                dis.read(scratchBuffer, 0, 4);
                if (!bigEndian) {
                    swapBytes(scratchBuffer, 4);
                }
                values.add((double) ByteBuffer.wrap(scratchBuffer, 0, 4).getFloat());
            }
        }

        return values;
    }

    /**
     * Eight-byte doubles never fit in the value field, so they are always read from valueOffset.
     * Count is capped at 1024.
     */
    static public List<Double> readDoubles(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Double> values = new ArrayList<Double>();

        if (ifdEntry.count > 1024) {
            return values;  // Handle bad data
        }

        // Little-endian doubles are swapped across all 8 bytes before decoding.
        dis.reset();
        dis.skip(ifdEntry.valueOffset);
        for (int i = 0; i < ifdEntry.count; i++) {
            dis.read(scratchBuffer, 0, 8);
            if (!bigEndian) {
                swapBytes(scratchBuffer, 8);
            }
            values.add(ByteBuffer.wrap(scratchBuffer, 0, 8).getDouble());
        }

        return values;
    }

    /**
     * Each rational is two 32-bit values read from valueOffset, a numerator followed by a
     * denominator, returned as their quotient. Example: 72/1 gives 72.0.
     */
    static public List<Double> readRationals(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Double> values = new ArrayList<Double>();

        if (ifdEntry.count > 1024) {
            return values;  // Handle bad data
        }

        byte[] valueData = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();

        if (!bigEndian) {
            swapBytes(valueData, 4);
        }

        dis.reset();
        dis.skip(ifdEntry.valueOffset);
        for (int i = 0; i < ifdEntry.count; i++) {
            dis.read(scratchBuffer, 0, 8);
            // Both parts are masked to unsigned 32-bit before division.
            long num = (bigEndian ? readUInt32BE(scratchBuffer, 0) : readUInt32LE(scratchBuffer, 0)) & 0xFFFFFFFFL;
            long denom = (bigEndian ? readUInt32BE(scratchBuffer, 4) : readUInt32LE(scratchBuffer, 4)) & 0xFFFFFFFFL;
            // A zero denominator is treated as 1, so 5/0 yields 5.0 instead of infinity or NaN.
            if (denom == 0) {
                denom = 1;
            }
            values.add((double) num / denom);
        }

        return values;
    }

    /**
     * Signed counterpart of readRationals, with the same layout, limit and zero-denominator rule.
     */
    static public List<Double> readSignedRationals(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        List<Double> values = new ArrayList<Double>();

        if (ifdEntry.count > 1024) {
            return values;  // Handle bad data
        }

        byte[] valueData = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();

        if (!bigEndian) {
            swapBytes(valueData, 4);
        }

        dis.reset();
        dis.skip(ifdEntry.valueOffset);
        for (int i = 0; i < ifdEntry.count; i++) {
            dis.read(scratchBuffer, 0, 8);
            long num = bigEndian ? readUInt32BE(scratchBuffer, 0) : readUInt32LE(scratchBuffer, 0);
            long denom = bigEndian ? readUInt32BE(scratchBuffer, 4) : readUInt32LE(scratchBuffer, 4);
            if (denom == 0) {
                denom = 1;
            }
            values.add((double) num / denom);
        }

        return values;
    }

    /**
     * Returns an entry's raw bytes, used for maker notes. Counts of 0, counts over 64000 and
     * unknown types give a 1-byte array, which the maker-note checks then ignore.
     */
    static public byte[] readRawBytes(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        byte[] fullValue = new byte[1];

        if (ifdEntry.count == 0 || ifdEntry.count > 64000 || !isKnownType(ifdEntry.type)) {
            return fullValue; // Don't accept bad data that is too large
        }

        // Up to four elements are returned as the 4 value-field bytes in file order, regardless of
        // the element size.
        if (ifdEntry.count <= 4) {
            byte[] typeBytes = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();
            if (!bigEndian) {
                swapBytes(typeBytes, 4);
            }

            return typeBytes;
        } else {
            dis.reset();
            dis.skip(ifdEntry.valueOffset);

            // The buffer holds count × element size bytes, e.g. 500 elements of type 7 take 500
            // bytes.
            fullValue = new byte[ifdEntry.count * typeSizes[ifdEntry.type]];
            dis.read(fullValue, 0, fullValue.length);
        }

        return fullValue;
    }

    /**
     * Reads an ASCII field of at most 4096 bytes; an entry with count 0 is rejected.
     */
    static public String readAscii(IfdEntry ifdEntry, InputStream dis, boolean bigEndian) throws IOException {
        byte[] fullValue;
        String value = "";

        if (ifdEntry.count == 0 || ifdEntry.count > 4096) {
            return ""; // Don't accept bad data that is too large
        }

        // Up to 4 characters, terminator included, sit in the value field itself.
        if (ifdEntry.count <= 4) {
            byte[] typeBytes = ByteBuffer.allocate(4).putInt(ifdEntry.valueOffset).array();
            if (!bigEndian) {
                swapBytes(typeBytes, 4);
            }

            fullValue = typeBytes;
        } else {
            dis.reset();
            dis.skip(ifdEntry.valueOffset);

            fullValue = new byte[ifdEntry.count];
            dis.read(fullValue, 0, ifdEntry.count);
        }

        // The last counted byte, the terminator, is dropped. Example: count 6 for "Canon" plus NUL
        // yields "Canon".
        value = new String(fullValue, 0, ifdEntry.count - 1, "ASCII");
        return value;
    }

    /**
     * Returns a descriptor from frames when the first four header bytes form a TIFF header,
     * refined by vendor markers, or null otherwise. The Olympus check runs afterwards and can
     * replace any earlier choice.
     */
    @Override
    public AttachmentInfo parseFrame(byte[] header, DiskReader reader, long streamPosition)
    {
        AttachmentInfo foundFrame = null;

        // "II*\0" is the little-endian TIFF header; "MM\0*" is the big-endian one.
        if ((header[0] == 0x49 && header[1] == 0x49 && header[2] == 0x2A && header[3] == 0x00) ||
                (header[0] == 0x4D && header[1] == 0x4D && header[2] == 0x00 && header[3] == 0x2A)) {
            try {
                foundFrame = frames.get(0);

                // "CR" followed by 2 at byte 8 selects the Canon descriptor; otherwise the generic
                // TIFF descriptor stays unless a later check matches.
                if (header[8] == 'C' && header[9] == 'R' && header[10] == 2) {
                    foundFrame = frames.get(1);
                } else if (indexOfBytes(header, new byte[] {  }, 0, 512) >= 0) {
                    foundFrame = frames.get(6);
                } else if (indexOfBytes(header, new byte[] {  }, 0, 512) >= 0) {
                    foundFrame = frames.get(6);
                } else if (indexOfString(header, "SONY", 0, 512) >= 0) {
                    foundFrame = frames.get(2);
                } else if (indexOfString(header, "NIKON", 0, 512) >= 0) {
                    foundFrame = frames.get(3);
                } else if (indexOfString(header, "", 0, 512) >= 0) {
                    foundFrame = frames.get(4);
                } else if (indexOfString(header, "PENTAX", 0, 512) >= 0) {
                    foundFrame = frames.get(5);
                }
            } catch (Exception ex) {
            }
        }

        // An "IIRO" start selects the Olympus descriptor, even though it fails the TIFF magic
        // check above.
        if (header[0] == 'I' && header[1] == 'I' && header[2] == 'R' && header[3] == 'O') {
            foundFrame = frames.get(7);
        }

        // Null means the position is not treated as the start of a TIFF-based file.
        return foundFrame;
    }
}
