/*
 * Gathers constants for ZIP archive handling: record signatures, header sizes and offsets,
 * general-purpose flag bits, attribute modes, charset names and file-open modes. Interface fields
 * are implicitly public static final, so implementers and static imports read them directly.
 */
package cn.zalmevex.chat.recovery;

public interface ZipFormatConstants {
    int ZIP64_THRESHOLD = 65535;
    int BUFFER_SIZE = 4096;;
    int CENTRAL_HEADER_SIZE_MIN = 22;
    int SHORT_FIELD_SIZE = 4;
    int EXTRA_FIELD_16=16;

    String LIBRARY_NAME = "Zip4j";
    String VERSION_STRING = "1.3.2";

    String MODE_READ_WRITE = "rw";
    String MODE_READ = "r";

    /**
     * This is read once when the interface is initialized, and it is null if the property is
     * unset; the same holds for FILE_ENCODING.
     */
    String FILE_SEPARATOR = System.getProperty("file.separator");
    String PATH_SEPARATOR = "/";
    String FILE_ENCODING = System.getProperty("file.encoding");
    String UTF8_CHARSET = "UTF8";
    String WINDOWS_1254_CHARSET = "windows-1254";
    String CP850_CHARSET = "Cp850";
    
    /**
     * 534 & 0xFF keeps the low byte: 534 = 512 + 22, so the value is 22.
     */
    int SPLIT_ZIP = 534&0xFF;
    int ONE = 1;
    int VERSION_10 = 10;
    int VERSION_MADE_BY = 10;

    String OFFSET_CENTRAL_DIR_KEY = "offsetCentralDir";
    int HEADER_ALIGN_16 = 16;
    long ZIP64_LOCATOR_SIGNATURE = 117853008L;
    long ZIP64_END_RECORD_SIGNATURE = 101075792L;
    /**
     * 1024 × 64 = 65,536 bytes.
     */
    int WRITE_BUFFER_SIZE = 1024*64;
    int HEADER_SIZE_4 = 4;
    int HEADER_SIZE_6 = 6;
    int HEADER_SIZE_8 = 8;
    int CENATT = 36;
    int CENLEN = 24;

    int LOCAL_HEADER_SIZE = 22;
    /**
     * SPANNING_MARKER and SPLIT_ARCHIVE_MARKER share one value, so a comparison cannot tell them
     * apart.
     */
    long SPANNING_MARKER = 134695760L;
    long SPLIT_ARCHIVE_MARKER = 134695760L;
    long LOCAL_FILE_HEADER_SIGNATURE = 67324752L;
    long CENTRAL_DIR_SIGNATURE = 33639248L;
    int LOCAL_HEADER_MIN_SIZE = 34;


    int FLAG_ENCRYPTED = 1;
    /**
     * 0x800 = 2048, which is bit 11 of the flag field, while FLAG_ENCRYPTED is bit 0.
     */
    int FLAG_UTF8 = 0x800;

    /**
     * This is a long, so 4,294,967,295 stays positive; an int would read it as -1.
     */
    long MAX_UNSIGNED_INT = 0xFFFFFFFFL;

    int VERSION_NEEDED_TO_EXTRACT_UNCOMPRESSED = 20;
    int FLAG_DATA_DESCRIPTOR = 2;

    int AES_EXTRA_FIELD_ID = 0x9901;

    int FLAG_ONE = 1;
    int HEADER_SIZE_28 = 28;
    int HEADER_SIZE_14 = 14;
    long DIGITAL_SIGNATURE_HEADER = 84233040L;

    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int FILE_MODE_NONE = 0;

    int SIZE_30 = 30;
    int TWO_B = 2;
    int SIZE_12 = 12;
    int SIZE_32 = 32;
    int FILE_MODE_READ_ONLY_HIDDEN = 3;

    int SIZE_30_B = 30;
    int SIZE_32_B = 32;
    int SIZE_10_B = 10;
    int SIZE_4_C = 4;
    int FILE_MODE_READ_ONLY_ARCHIVE = 33;
    int SIZE_34 = 34;
    int SIZE_6_B = 6;
    int FILE_MODE_READ_ONLY_HIDDEN_ARCHIVE = 35;
    int SIZE_18 =18;
    int SIZE_8_B = 8;
    int SIZE_8_C = 8;
    int SIZE_8_D = 8;
    int SIZE_38 =38;
    int SIZE_10_C=10;
    int SIZE_20_B = 20;
    int SIZE_12_B =12;
    int SIZE_38_B = 38;
    int SIZE_16_C = 16;
    int LOCNAM = 26;

    int SIZE_16_ALT=16;
    int SIZE_12_C=12;
    int SIZE_12_D=12;

    long END_OF_CENTRAL_DIR_SIGNATURE = 101010256L;
    long ARCHIVE_EXTRA_DATA_SIGNATURE = 134630224L;

    int SIZE_16 = 16;
    int SIZE_18_B = 18;
    int CENHDR = 46;
    int CENOFF = 42;
    int FOLDER_MODE_ARCHIVE = 48;
    int SIZE_28_B = 28;
    int FOLDER_MODE_HIDDEN_ARCHIVE = 50;
    int SIZE_14_B = 14;
    int SIZE_18_C = 18;
}
