package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Copies or moves a folder, with all it holds, into a target folder under its own name.
 */
public class FolderUtil {

    public static boolean copyFolder(String srcPath, String targetDir) {
        return FileUtils.copy(srcPath, targetDir + File.separator + new File(srcPath).getName());
    }

    public static boolean moveFolder(String srcPath, String targetDir) {
        return FileUtils.move(srcPath, targetDir + File.separator + new File(srcPath).getName());
    }
}
