package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends the backup steps' log lines, each with its time, to one file that can be uploaded when
 * a step fails.
 */
public class LogToFileUtils {
    public static String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Documents" + File.separator + "chatrecover_logs.txt";

    public static void write(String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        FileIOUtils.writeFileFromString(filePath, time + " " + msg + "\n", true);
    }
}
