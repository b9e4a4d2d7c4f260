/*
 * Works out which vendor ROM the device runs and its version string. getRomInfo lowercases
 * Build.BRAND and Build.MANUFACTURER and tests them against the keyword arrays in a fixed order.
 * On the first hit it stores that array's first entry as the name and reads a vendor-specific
 * property as the version. Property reads try the getprop command, then build.prop, then
 * reflection on older releases, and finally fall back to Build.DISPLAY or "unknown". The result is
 * cached in a static field, and every is* check goes through that cache.
 */
package cn.zalmevex.chat.recovery;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * <pre>
 *     Description:rom相关工具类
 * </pre>
 */
public final class RomUtils {

    /**
     * Public, but it always throws, so every attempt to instantiate fails; all members are static.
     */
    public RomUtils()
    {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final String UNKNOWN      = "unknown";

    /**
     * The first entry of each array is the canonical name that getRomInfo stores and the is*
     * methods compare against. Later entries only widen matching, so a device matched by the
     * second LETV_BRANDS keyword is still named by the first.
     */
    public static final String HUAWEI_BRANDS[]= {"huawei"};
    public static final String VIVO_BRANDS[]= {"vivo"};
    public static final String XIAOMI_BRANDS[]= {"xiaomi"};
    public static final String OPPO_BRANDS[]= {"oppo"};
    public static final String LETV_BRANDS[]= {"leeco", "letv"};
    public static final String QIKU_BRANDS[]= {"360", "qiku"};
    public static final String ZTE_BRANDS[]= {"zte"};
    public static final String ONEPLUS_BRANDS[]= {"oneplus"};
    public static final String NUBIA_BRANDS[]= {"nubia"};
    public static final String COOLPAD_BRANDS[]= {"coolpad", "yulong"};
    public static final String LG_BRANDS[]= {"lg", "lge"};
    public static final String GOOGLE_BRANDS[]= {"google"};
    public static final String SAMSUNG_BRANDS[]= {"samsung"};
    public static final String MEIZU_BRANDS[]= {"meizu"};
    public static final String LENOVO_BRANDS[]= {"lenovo"};
    public static final String SMARTISAN_BRANDS[]= {"smartisan"};
    public static final String HTC_BRANDS[]= {"htc"};
    public static final String SONY_BRANDS[]= {"sony"};
    public static final String GIONEE_BRANDS[]= {"gionee", "amigo"};
    public static final String MOTOROLA_BRANDS[]= {"motorola"};


    /**
     * Each vendor branch of getRomInfo reads one of these keys through getRomVersion; for example,
     * the ZTE branch uses the MiFavor key.
     */
    public static final String EMUI_VERSION_KEY    = "ro.build.version.emui";
    public static final String OPPO_ROM_KEY        = "ro.build.version.opporom";
    public static final String LETV_VERSION_KEY    = "ro.letv.release.version";
    public static final String VIVO_DISPLAY_KEY    = "ro.vivo.os.build.display.id";
    public static final String ROM_VERSION_KEY     = "ro.rom.version";
    public static final String ROM_ID_KEY          = "ro.build.rom.id";
    public static final String INCREMENTAL_KEY     = "ro.build.version.incremental";
    public static final String UI_VERSION_KEY      = "ro.build.uiversion";
    public static final String MIFAVOR_VERSION_KEY = "ro.build.MiFavor_version";
    /**
     * Filled by the first getRomInfo call and returned unchanged by later calls. Nothing in this
     * class resets it, so setting it to null is the only way to force detection to run again.
     */
    public static       RomInfo cachedRomInfo            = null;


    /**
     * Result of detection. name is a canonical keyword or, if nothing matched, the lowercased
     * manufacturer. version comes from getRomVersion, which never yields null or an empty string,
     * although the HUAWEI_BRANDS branch may keep only one piece of it.
     */
    public static class RomInfo
    {
        public String name;
        public String version;

        public String getName()
        {
            return this.name;
        }

        public String getVersion()
        {
            return this.version;
        }

        @Override
        public String toString()
        {
            return "RomInfo{name=" + this.name + ", version=" + this.version + "}";
        }
    }

    /**
     * Each is* check runs detection on first use, then compares the cached name with its array's
     * first keyword; a device matched only by a later keyword, such as the second LETV_BRANDS
     * entry, still returns true from isLeeco.
     */
    public static boolean isHuawei()
    {
        return HUAWEI_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isVivo()
    {
        return VIVO_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isXiaomi()
    {
        return XIAOMI_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isOppo()
    {
        return OPPO_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isLeeco()
    {
        return LETV_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean is360()
    {
        return QIKU_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isZte()
    {
        return ZTE_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isOneplus()
    {
        return ONEPLUS_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isNubia()
    {
        return NUBIA_BRANDS[0].equals(getRomInfo().getName());
    }


    public static boolean isCoolpad()
    {
        return COOLPAD_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isLg()
    {
        return LG_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isGoogle()
    {
        return GOOGLE_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isSamsung()
    {
        return SAMSUNG_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isMeizu()
    {
        return MEIZU_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isLenovo()
    {
        return LENOVO_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isSmartisan()
    {
        return SMARTISAN_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isHtc()
    {
        return HTC_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isSony()
    {
        return SONY_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isGionee()
    {
        return GIONEE_BRANDS[0].equals(getRomInfo().getName());
    }

    public static boolean isMotorola()
    {
        return MOTOROLA_BRANDS[0].equals(getRomInfo().getName());
    }


    /**
     * Checks run in a fixed order, and the first matching keyword array wins. Matching is by
     * substring on brand or manufacturer, so a value that contains keywords of two vendors goes to
     * the earlier one. Nine branches read a dedicated property and return early; the rest share
     * the generic fallback at the end.
     */
    public static RomInfo getRomInfo()
    {
        if (cachedRomInfo != null) {
            return cachedRomInfo;
        }
        cachedRomInfo = new RomInfo();

        String brand = getBrand();
        String manufacturer = getManufacturer();

        // The value is split on underscores and the second piece kept, so "abc_10.0" gives "10.0";
        // a value with no underscore is kept whole. The split also applies when getRomVersion fell
        // back to Build.DISPLAY.
        if (containsAny(brand, manufacturer, HUAWEI_BRANDS)) {
            cachedRomInfo.name = HUAWEI_BRANDS[0];

            String version = getRomVersion(EMUI_VERSION_KEY);
            String[] temp = version.split("_");
            if (temp.length > 1) {
                cachedRomInfo.version = temp[1];
            } else {
                cachedRomInfo.version = version;
            }
            return cachedRomInfo;
        }

        // Branches with a dedicated key store that property's value unchanged and return at once,
        // skipping every later check.
        if (containsAny(brand, manufacturer, VIVO_BRANDS)) {

            cachedRomInfo.name = VIVO_BRANDS[0];

            String version = getRomVersion(VIVO_DISPLAY_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, XIAOMI_BRANDS)) {
            cachedRomInfo.name = XIAOMI_BRANDS[0];

            String version = getRomVersion(INCREMENTAL_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, OPPO_BRANDS)) {
            cachedRomInfo.name = OPPO_BRANDS[0];

            String version = getRomVersion(OPPO_ROM_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, LETV_BRANDS)) {
            cachedRomInfo.name = LETV_BRANDS[0];

            String version = getRomVersion(LETV_VERSION_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, QIKU_BRANDS)) {
            cachedRomInfo.name = QIKU_BRANDS[0];

            String version = getRomVersion(UI_VERSION_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, ZTE_BRANDS)) {
            cachedRomInfo.name = ZTE_BRANDS[0];

            String version = getRomVersion(MIFAVOR_VERSION_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, ONEPLUS_BRANDS)) {
            cachedRomInfo.name = ONEPLUS_BRANDS[0];

            String version = getRomVersion(ROM_VERSION_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        if (containsAny(brand, manufacturer, NUBIA_BRANDS)) {
            cachedRomInfo.name = NUBIA_BRANDS[0];

            String version = getRomVersion(ROM_ID_KEY);

            cachedRomInfo.version = version;

            return cachedRomInfo;
        }

        // 其余品牌没有专用的版本属性，统一取通用版本
        if (containsAny(brand, manufacturer, COOLPAD_BRANDS)) {
            cachedRomInfo.name = COOLPAD_BRANDS[0];
        } else if (containsAny(brand, manufacturer, LG_BRANDS)) {
            cachedRomInfo.name = LG_BRANDS[0];
        } else if (containsAny(brand, manufacturer, GOOGLE_BRANDS)) {
            cachedRomInfo.name = GOOGLE_BRANDS[0];
        } else if (containsAny(brand, manufacturer, SAMSUNG_BRANDS)) {
            cachedRomInfo.name = SAMSUNG_BRANDS[0];
        } else if (containsAny(brand, manufacturer, MEIZU_BRANDS)) {
            cachedRomInfo.name = MEIZU_BRANDS[0];
        } else if (containsAny(brand, manufacturer, LENOVO_BRANDS)) {
            cachedRomInfo.name = LENOVO_BRANDS[0];
        } else if (containsAny(brand, manufacturer, SMARTISAN_BRANDS)) {
            cachedRomInfo.name = SMARTISAN_BRANDS[0];
        } else if (containsAny(brand, manufacturer, HTC_BRANDS)) {
            cachedRomInfo.name = HTC_BRANDS[0];
        } else if (containsAny(brand, manufacturer, SONY_BRANDS)) {
            cachedRomInfo.name = SONY_BRANDS[0];
        } else if (containsAny(brand, manufacturer, GIONEE_BRANDS)) {
            cachedRomInfo.name = GIONEE_BRANDS[0];
        } else if (containsAny(brand, manufacturer, MOTOROLA_BRANDS)) {
            cachedRomInfo.name = MOTOROLA_BRANDS[0];
        } else {
            // No keyword matched, so the lowercased manufacturer becomes the name, or "unknown"
            // when Build.MANUFACTURER was empty or unreadable.
            cachedRomInfo.name = manufacturer;
        }
        // An empty key skips the property lookup, so these devices get Build.DISPLAY lowercased,
        // or "unknown".
        cachedRomInfo.version = getRomVersion("");

        return cachedRomInfo;
    }

    /**
     * 检测品牌或厂商是否包含关键字
     *
     * @param brand       品牌
     * @param manufacture 厂商
     * @param keywords    关键字
     * @return {@code true} yes, {@code false} no
     */
    public static boolean containsAny(String brand,String manufacture, String... keywords) {
        // Matches substrings case-sensitively, so callers pass lowercased values; for example,
        // manufacturer "lge" matches keyword "lg". An empty keyword list returns false. A null
        // brand or manufacturer would throw, but getBrand and getManufacturer never return null.
        for (String keyword : keywords) {
            if (brand.contains(keyword)||manufacture.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断系统标识，如vivo
     * ro.vivo.os.build.display.id
     */
    public static String getRomVersion(String key) {
        // An empty property result or the literal "unknown" counts as missing. The method then
        // falls back to Build.DISPLAY lowercased and finally to "unknown". A property value keeps
        // its case but the fallback does not, and the result is never null or empty.
        String version = "";
        if (!TextUtils.isEmpty(key)) {
            version = getSystemProperty(key);
        }
        if (TextUtils.isEmpty(version) || version.equals(UNKNOWN)) {
            try {
                String device = Build.DISPLAY;
                if (!TextUtils.isEmpty(device)) {
                    version = device.toLowerCase();
                }
            } catch (Throwable ignore) {
            }
        }
        if (TextUtils.isEmpty(version)) {
            version = UNKNOWN;
        }
        return version;
    }

    /**
     * 获取系统厂商 如 vivo
     */
    public static String getManufacturer() {
        // Defaults to "unknown" when Build.MANUFACTURER is empty or reading it throws; otherwise
        // it lowercases the value so that keyword matching ignores case.
        String manufacturer = UNKNOWN;
        try {
            String deviceManufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(deviceManufacturer)) {
                manufacturer = deviceManufacturer.toLowerCase();
            }
        } catch (Throwable ignore) {
        }
        return manufacturer;
    }

    /**
     * 获取手机品牌 如 vivo
     */
    public static String getBrand()
    {
        // Same rule as getManufacturer, applied to Build.BRAND.
        String brand = UNKNOWN;
        try {
            String deviceBrand = Build.BRAND;
            if (!TextUtils.isEmpty(deviceBrand)) {
                brand = deviceBrand.toLowerCase();
            }
        } catch (Throwable ignore) {
        }
        return brand;
    }

    /**
     * Returns the first non-empty value from three sources: the getprop command, then build.prop,
     * then reflection. Reflection runs only below API 28, the release that began restricting
     * non-SDK interfaces, so on newer releases an empty string comes back when the first two
     * sources miss.
     */
    public static String getSystemProperty(String key) {
        String value = getProp(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getBuildProp(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            value = getPropByReflection(key);
        }

        return value;
    }

    public static String getProp(String key) {
        String value = "";
        BufferedReader buffer = null;
        try {
            // The key is appended to the command, and only the first line of output is read; an
            // IOException leaves the value empty.
            Process proc = Runtime.getRuntime().exec("getprop " + key);
            buffer = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            value = buffer.readLine();
        } catch (IOException e) {

        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {

                }
            }
        }
        // readLine returns null when getprop printed nothing, so this turns that case into an
        // empty string.
        if (value == null) {
            return "";
        }
        return value;
    }

    public static String getBuildProp(String key) {
        String value = "";
        try {
            Properties properties = new Properties();
            // Reads build.prop from the system root directory; any failure, such as a missing or
            // unreadable file, yields an empty string.
            File buildProps = new File(Environment.getRootDirectory(), "build.prop");
            FileInputStream fis = new FileInputStream(buildProps);

            try {
                properties.load(fis);
            } finally {
                // Closes the stream even when loading throws, before the outer catch swallows the
                // error.
                fis.close();
            }

            value = properties.getProperty(key, "");
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * 反射获取系统属性值
     *
     * @param key key
     * @return Rom Version
     */
    public static String getPropByReflection(String key) {
        try {
            // Calls the static SystemProperties.get(key, default) with an empty default; the first
            // invoke argument is ignored for a static method. Any reflective failure returns an
            // empty string.
            Class<?> pClass = Class.forName("android.os.SystemProperties");
            Method method = pClass.getMethod("get", String.class, String.class);
            return (String) method.invoke(pClass, key, "");
        } catch (Exception e) {

            return "";
        }
    }
}
