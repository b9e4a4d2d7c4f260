package cn.zalmevex.chat.recovery;

/**
 * Document kinds by file extension (without the dot, any case).
 */
public class FileTypeUtil {

    public static boolean isTextDocument(String extension) {
        return is(extension, "doc", "docx", "txt", "rtf", "wps");
    }

    public static boolean isSpreadsheet(String extension) {
        return is(extension, "xls", "xlsx", "csv", "et");
    }

    public static boolean isPresentation(String extension) {
        return is(extension, "ppt", "pptx", "dps");
    }

    public static boolean isPdfFile(String extension) {
        return is(extension, "pdf");
    }

    private static boolean is(String extension, String... extensions) {
        for (String e : extensions) {
            if (e.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }
}
