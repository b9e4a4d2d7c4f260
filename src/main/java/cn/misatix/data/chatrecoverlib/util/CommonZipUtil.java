/*
 * Extracts an archive into a fresh folder named after the archive file without its extension. It
 * builds a 7z extract command, with or without a password, runs it through P7ZipApi and returns
 * its exit code.
 */
package cn.misatix.data.chatrecoverlib.util;

import cn.zalmevex.chat.recovery.FileUtil;
import cn.zalmevex.chat.recovery.StringUtils3;

import com.hzy.libp7zip.P7ZipApi;

import java.io.File;

public class CommonZipUtil {

    public static int unZip(String sourceZipPath, String destDirectory) {

        String destDirectoryName = StringUtils3.stripExtension(StringUtils3.getFileName(sourceZipPath));

        String actualDirectoryPath = destDirectory + File.separator + destDirectoryName;

        // An existing folder of that name is deleted first, so old contents do not mix with the
        // new output.
        if (FileUtil.isFileExists(actualDirectoryPath)) FileUtil.deleteFile(actualDirectoryPath);

        FileUtil.createOrExistsDir(actualDirectoryPath);

        /*ZipCommand 是  7z 的解压命令*/
        String cmd = ZipCommand.getExtractCmd(sourceZipPath, actualDirectoryPath);

        int code = P7ZipApi.executeCommand(cmd);

        String logMsg = "unZip: code:  " + code;

        // Exit code 2 removes the folder made for this run; other codes keep it.
        if (code == 2) {
            FileUtil.deleteFile(actualDirectoryPath);
        }
        return code;
    }

    public static int unZip(String sourceZipPath, String destDirectory, String pwd) {
        String destDirectoryName = StringUtils3.stripExtension(StringUtils3.getFileName(sourceZipPath));

        // No separator is inserted here, so destDirectory must already end with one.
        String actualDirectoryPath = destDirectory + destDirectoryName;

        if (FileUtil.isFileExists(actualDirectoryPath)) FileUtil.deleteFile(actualDirectoryPath);

        FileUtil.createOrExistsDir(actualDirectoryPath);

        /*ZipCommand 是  7z 的解压命令*/
        String cmd = ZipCommand.getExtractCmdWithPwd(sourceZipPath, actualDirectoryPath, pwd);

        int code = P7ZipApi.executeCommand(cmd);

        String logMsg = "unZip: code:  " + code;

        if (code == 2) {
            FileUtil.deleteFile(actualDirectoryPath);
        }
        return code;
    }

}
