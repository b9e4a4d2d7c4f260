package cn.zalmevex.chat.recovery;

/**
 * File extensions a scan looks for, lowercase and without the dot (the scan compares them with
 * the lowercased extension of each file).
 */
public class FileTypes {

    public static final String[] DOC_FORMATS = new String[]{
            "doc", "docx", "xls", "xlsx", "pdf", "ppt", "pptx", "txt"
    };

    public static final String[] VIDEO_FORMATS = new String[]{
            "mp4", "avi", "mov", "3gp", "rm", "rmvb", "flv", "wmv"
    };

    public static final String[] AUDIO_FORMATS = new String[]{
            "mp3", "aac", "wav", "m4a", "flac", "wma", "ogg"
    };

    public static final String[] ZIP_FORMATS = new String[]{
            "zip", "rar", "7z", "tar", "zipx", "jar", "xpi", "ods", "odt", "epub", "wim", "swm"
    };
}
