package cn.misatix.data.chatrecoverlib.util;

import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the WeChat accounts in an unpacked backup. WeChat keeps each account's EnMicroMsg.db in
 * MicroMsg/md5("mm" + uin), lists the uins of the phone in shared_prefs/app_brand_global_sp.xml
 * and keeps the device id under key 258 of CompatibleInfo.cfg (or systemInfo.cfg), both Java
 * serialized maps.
 */
public class FindFileUtils {

    public static List<WxUserBean> getWxUserList1(String dirPath) {
        List<File> dbFiles = new ArrayList<>();
        List<File> cfgFiles = new ArrayList<>();
        List<String> uins = new ArrayList<>();
        findFiles(new File(dirPath), dbFiles, cfgFiles, uins);
        String imei = null;
        for (File cfg : cfgFiles) {
            String id = readDeviceId(cfg);
            if (id != null && (imei == null || cfg.getName().equals(ChatConstants.IMEI_FILE_NAME))) {
                imei = id;
            }
        }
        List<WxUserBean> list = new ArrayList<>();
        for (File db : dbFiles) {
            for (String uin : uins) {
                if (db.getParentFile().getName().equals(EncryptUtils.encryptMD5ToString("mm" + uin).toLowerCase())) {
                    WxUserBean bean = new WxUserBean();
                    bean.uin = uin;
                    bean.imei = imei;
                    bean.dbPath = db.getPath();
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private static void findFiles(File dir, List<File> dbFiles, List<File> cfgFiles, List<String> uins) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file, dbFiles, cfgFiles, uins);
            } else if (file.getName().equals(ChatConstants.DB_FILE_NAME)) {
                dbFiles.add(file);
            } else if (file.getName().equals(ChatConstants.IMEI_FILE_NAME) || file.getName().equals(ChatConstants.SYS_FILE_NAME)) {
                cfgFiles.add(file);
            } else if (file.getName().equals(ChatConstants.UNICODE_FILE_NAME)) {
                Matcher matcher = Pattern.compile("<string>(-?\\d+)</string>").matcher(FileIOUtils.readFile2String(file));
                while (matcher.find()) {
                    uins.add(matcher.group(1));
                }
            }
        }
    }

    private static String readDeviceId(File cfg) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cfg))) {
            Object id = ((Map<?, ?>) in.readObject()).get(258);
            return id == null ? null : id.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
