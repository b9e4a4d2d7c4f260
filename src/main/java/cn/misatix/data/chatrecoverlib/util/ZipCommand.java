/*
 * Builds 7-Zip command-line strings for creating and extracting archives; nothing is run here, and
 * callers execute the returned text themselves. Every path and password is wrapped in single
 * quotes so that one containing spaces stays a single shell word. Whatever is passed as
 * compressLevel is placed directly after -t.
 */
package cn.misatix.data.chatrecoverlib.util;

import java.util.List;

public class ZipCommand {
    public static String getCompressCmd(String source, String zipFile, String compressLevel ) {
        return String.format("7z a -t%s '%s' '%s'", compressLevel, zipFile, source);
    }
    public static String getCompressCmdWithPwd(String source, String zipFile, String zipPwd, String compressLevel ) {
        return String.format("7z a -t%s '-p%s'  '%s' '%s'", compressLevel, zipPwd, zipFile, source);
    }
    public static String getCompressFolderCmd(String source, String zipFile, String compressLevel ) {
        return String.format("7z a -t%s '%s' '%s/*'", compressLevel, zipFile, source);
    }
    public static String getExtractCmd(String zipFile, String dstPath) {
        // -aoa overwrites existing files at the destination without prompting, and -o is joined to
        // the path with no space.
        return String.format("7z x '%s' '-o%s' -aoa", zipFile, dstPath);
    }
    public static String getExtractCmdWithPwd(String zipFile, String dstPath, String zipPwd) {
        return String.format("7z x '-p%s' '%s' '-o%s' -aoa", zipPwd, zipFile, dstPath);
    }
    /**
     * Each list entry becomes its own quoted argument followed by a space, so the command ends in
     * a space. An empty list leaves only the archive name after the type switch.
     */
    public static String getCompressCmd(List<String> sourileFiles, String zipFile, String compressLevel ) {
        StringBuilder result = new StringBuilder("7z a ");
        result.append("-t" + compressLevel + " ");
        result.append("'" + zipFile + "' ");
        for (String file :
                sourileFiles) {
            result.append("'" + file + "' ");
        }
        return result.toString();
    }
    /**
     * Same layout as the list overload above, with the quoted -p password switch inserted before
     * the archive name.
     */
    public static String getCompressCmdWithPwd(List<String> sourileFiles, String zipFile, String zipPwd, String compressLevel ) {
        StringBuilder result = new StringBuilder("7z a ");
        result.append("-t" + compressLevel + " ");
        result.append("'-p" + zipPwd + "' ");
        result.append("'" + zipFile + "' ");
        for (String file :
                sourileFiles) {
            result.append("'" + file + "' ");
        }
        return result.toString();
    }
}
