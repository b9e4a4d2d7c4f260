/*
 * Static helpers for device and display details. They format a per-month price into two text
 * views, read total memory and CPU hardware from /proc, label the data partition's size, build
 * default Glide avatar options, and probe system properties and an OS brand class through
 * reflection. The methods share no state, and getHarmonyVersion only delegates to
 * getSystemProperty. Most probes fall back to a default, zero or null when a read or a reflective
 * call fails, instead of throwing.
 */
package cn.zalmevex.chat.recovery;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import com.bumptech.glide.request.RequestOptions;

public class DeviceInfo2 {

    /**
     * 显示价格
     */
    public static void showMonthlyPrice(String originalPrice, int months, TextView priceTextView, TextView unitTextView) {
        // A duration of 3000 months or more shows the full price with a permanent-membership unit
        // instead of dividing it.
        if (months >= 3000){
            priceTextView.setText(originalPrice);
            unitTextView.setText("元 永久会员");
            return;
        }
        try {
            // Example: "30" over 3 months gives 10.0, which equals its int cast, so "10" is shown.
            // An unparseable price throws NumberFormatException, and the catch shows the raw text
            // with the monthly unit.
            float originalPriceFloat = Float.parseFloat(originalPrice);
            float monthlyPrice = originalPriceFloat / months;
            int monthlyPriceInt = (int) monthlyPrice;
            if (monthlyPrice == monthlyPriceInt) {
                priceTextView.setText(String.valueOf(monthlyPriceInt));
            } else {
                String monthlyPriceStr = String.valueOf(CommonUtils.formatFloat(monthlyPrice));
                // 如结果为 750.0 则只保留750.
                if (monthlyPriceStr.contains(".0")) {
                    priceTextView.setText(String.valueOf(monthlyPriceInt));
                } else {
                    priceTextView.setText(monthlyPriceStr);
                }
            }
            unitTextView.setText("元/月");
        } catch (Exception e) {
            priceTextView.setText(originalPrice);
            unitTextView.setText("元/月");
        }
    }

    /**
     * 获取总内存
     */
    public static String getTotalMemory() {
        String str1 = "/proc/meminfo";
        String str2 = null;
        try {
            FileReader fr = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(fr, 4096);
            // Only the first line is read, and its second whitespace-separated token is taken as
            // the total in kB; for example "MemTotal: 5838000 kB" gives "5838000".
            String[] arrayOfString = localBufferedReader.readLine().split("\\s+");
            str2 = arrayOfString[1];
            localBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int memoryValue = 0;
        if (str2 != null) {
            // Dividing kB by 1024*1024 gives GB, rounded up: 5838000 becomes about 5.57 and then
            // "6GB". If the read failed, str2 stays null and the result is "0GB".
            String ss = (Float.valueOf(str2) / (1024 * 1024)) + "";
            Float temp = new Float(ss);
            memoryValue = (int) Math.ceil(temp);
        }
        return memoryValue + "GB";
    }

    public static String getHarmonyVersion() {
        // When the property is unset or cannot be read, the caller gets the empty default.
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    /**
     * 存储空间大小
     */
    public static String getStorageLabel() {
        StatFs localStatFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = localStatFs.getBlockSizeLong();
        // 总存储空间字节数
        long deviceTotal = localStatFs.getBlockCountLong() * blockSize;

        // The thresholds must stay ascending and line up one-to-one with sizeInGB. The long factor
        // in each product keeps it from overflowing int.
        long[] sizeBytes = new long[] {
                2 * 1024 * 1024 * 1024L,// 2GB
                4 * 1024 * 1024 * 1024L,// 4GB
                8 * 1024 * 1024 * 1024L,// 8GB
                16 * 1024 * 1024 * 1024L,// 16GB
                32 * 1024 * 1024 * 1024L,// 32GB
                64 * 1024 * 1024 * 1024L,// 64GB
                128 * 1024 * 1024 * 1024L,// 128GB
                256 * 1024 * 1024 * 1024L,// 256GB
                512 * 1024 * 1024 * 1024L,// 512GB
                1024 * 1024 * 1024 * 1024L,// 1024GB
                2048L * 1024 * 1024 * 1024,// 2048GB
        };
        String[] sizeInGB = new String[] { "2GB", "4GB", "8GB", "16GB", "32GB", "64GB", "128GB", "256GB", "512GB", "1024GB","2048GB" };
        int index = 0;
        // The index stops at the first bucket not smaller than the total: 100 GiB passes 64GB but
        // not 128GB, so it is labelled "128GB".
        for (; index < sizeBytes.length && deviceTotal > sizeBytes[index]; index++) {
            if (index == sizeBytes.length) {
                index--;
            }
        }
        return sizeInGB[index];
    }

    public static RequestOptions createDefaultProfile() {
        // One drawable serves as the placeholder while loading, on a load error, and when the
        // model is null.
        return new RequestOptions().placeholder(R.drawable.default_head_img)
                .error(R.drawable.default_head_img).fallback(R.drawable.default_head_img);
    }

    /**
     * 判定是否为鸿蒙系统
     *
     * @return 如果是返回true，否则为false。
     */
    public static boolean isHarmonyOs() {
        try {
            // Loading the class by reflection keeps the probe from failing on devices that lack
            // it; ClassNotFoundException or any other failure lands in the catch and yields false.
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildExClass.getMethod("getOsBrand");
            ClassLoader appClassLoader = buildExClass.getClassLoader();
            System.out.println("classLoader: " + appClassLoader);
            // 判断是否为鸿蒙系统
            if (appClassLoader != null && appClassLoader.getParent() == null) {
                // The brand is checked only when the class's loader has the bootstrap loader as
                // its parent. getOsBrand is static, so invoke ignores the Class object passed as
                // the receiver.
                return "harmony".equals(getOsBrand.invoke(buildExClass));
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * CPU硬件信息
     */
    public  static String getCpuHardware() {
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            fr = new FileReader("/proc/cpuinfo");
            localBufferedReader = new BufferedReader(fr);
            String text;
            while ((text = localBufferedReader.readLine()) != null) {
                // Returns the text after the first colon of the first line containing "Hardware",
                // untrimmed, so it keeps any leading space. The result is null when no such line
                // exists or reading fails.
                if (text.contains("Hardware")){
                    String[] arrayOfString = text.split(":");
                    return arrayOfString[1];
                }
            }
            localBufferedReader.close();
        } catch (IOException e) {
        } finally {
            // Closing the BufferedReader also closes the FileReader it wraps, so fr is closed
            // directly only when the buffer was never created.
            try {
                if (localBufferedReader != null) {
                    localBufferedReader.close();
                } else if (fr != null) {
                    fr.close();
                }
            } catch (IOException ignored) {
            }
        }
        return null;

    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. A null or empty
            // result and any Throwable both yield defaultValue.
            Class klass = Class.forName("android.os.SystemProperties");
            Method method = klass.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(klass, key);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }

            return value;
        } catch (Throwable ex) {
            ex.printStackTrace();
            return defaultValue;
        }
    }
}
