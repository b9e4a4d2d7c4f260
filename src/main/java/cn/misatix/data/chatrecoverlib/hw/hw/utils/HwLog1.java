/*
 * Sends diagnostic text to LogToFileUtils and, unless isProd is set, also to standard output. Byte
 * and number arrays are turned into bracketed strings that are cut off with "...." after 62
 * entries. Most overloads end in logByte(String, String, byte[], int) or logE(String, String).
 * logE(String, String) also scans the message for an mApkDataSize field and stores its value in
 * Client.wxDataSize.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import cn.misatix.data.chatrecoverlib.hw.hw.Client;

public final class HwLog1 {
    public static final String TAG = "打印";
    /**
     * When true, console output is skipped. The logArray methods and the Object[] forms of logE
     * then return without writing anything, not even to the file.
     */
    public static boolean isProd;

    public static void d(String str) {
        LogToFileUtils.write(str);
        if (!isProd) {
            System.out.println(str);
        }
    }

    /**
     * Produces text like msg[1,2,3] and passes it to logE with the fixed prefix in front of tag.
     * Because i trails the element count by one, 62 elements are appended before "...." ends the
     * list. An empty array gives msg[null].
     */
    public static void logArray(String tag, String msg, int[] data) {
        StringBuilder stringBuilder;
        if (!isProd) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(msg);
            stringBuilder.append("[");
            int i = 0;
            for (int value : data) {
                stringBuilder.append(value);
                stringBuilder.append(",");
                int next = i + 1;
                if (i <= 60) {
                    i = next;
                } else {
                    stringBuilder.append("....");
                    i = next;
                    break;
                }
            }
            if (i == 0) {
                stringBuilder.append("null]");
            } else {
                // Replaces the final character, normally the comma after the last value, with the
                // closing bracket.
                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "]");
            }
            logE("打印" + tag, stringBuilder.toString());
        }
    }

    public static void logByte(byte[] data, int maxLen) {
        logByte("", data, maxLen);
    }

    public static void logByte(byte[] data) {
        logByte("", data, 0);
    }

    public static void logByte(String tag, byte[] data) {
        logByte(tag, "", data, 0);
    }

    public static void logByte(String tag, String msg, byte[] data) {
        logByte(tag, msg, data, 0);
    }

    public static void logByte(String str, byte[] data, int maxLen) {
        logByte(str, "", data, maxLen);
    }

    /**
     * Each byte becomes two lowercase hex digits, so {0x0a, -1} gives [0aff]. Because sum lags the
     * count by one, as in logArray, 62 bytes are written before "....". The file copy is written
     * whatever isProd is.
     */
    public static void logByte(String str, String msg, byte[] data, int maxLen) {
        // A null or empty label becomes a single space after the fixed prefix.
        if (str == null || str.length() == 0) {
            str = " ";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(msg);
        stringBuilder.append("[");
        int index = 0;
        int sum = 0;
        for (byte by : data) {
            stringBuilder.append(String.format("%02x", by));
            index = index + 1;
            if (sum <= 60) {
                sum = index;
            } else {
                stringBuilder.append("....");
                break;
            }
        }
        stringBuilder.append("]");
        LogToFileUtils.write("打印" + str + stringBuilder.toString());
        if (!isProd) {
            System.out.println("打印" + str + stringBuilder.toString());
        }
    }

    public static void logArray(String tag, String msg, long[] data) {
        StringBuilder stringBuilder;
        if (!isProd) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(msg);
            stringBuilder.append("[");
            int i = 0;
            for (long j : data) {
                stringBuilder.append(j);
                stringBuilder.append(",");
                int next = i + 1;
                if (i <= 60) {
                    i = next;
                } else {
                    stringBuilder.append("....");
                    i = next;
                    break;
                }
            }
            if (i == 0) {
                stringBuilder.append("null]");
            } else {
                stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "]");
            }
            logE("打印" + tag, stringBuilder.toString());
        }
    }

    public static void logE(String str) {
        LogToFileUtils.write(str);
    }

    /**
     * Expects comma-separated key:value pairs. For a message containing mPkgName:com.tencent.mm, a
     * field such as mApkDataSize:1024 sets Client.wxDataSize to 1024. That field throws if it has
     * no colon or a non-numeric value.
     */
    public static void logE(String tag, String msg) {
        LogToFileUtils.write(tag + msg);
        if (msg.contains("mPkgName:com.tencent.mm")) {
            String[] split = msg.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].contains("mApkDataSize")) {
                    long apkSize = Long.parseLong(split[i].split(":")[1]);
                    if (apkSize < 0) {
                        // A negative value is raised by 4294967296, e.g. -2 becomes 4294967294.
                        apkSize += 4294967296L;
                    }
                    Client.wxDataSize = apkSize;
                    new StringBuilder(String.valueOf(apkSize)).toString();
                }
            }
        }
        if (!isProd) {
            System.out.println(tag + msg);
        }
    }

    /**
     * Only the throwable's stack trace is printed, to standard error; message is not written
     * anywhere.
     */
    public static void logThrowable(String message, Throwable er) {
        er.printStackTrace();
    }

    /**
     * Puts a comma after every element and keeps the trailing one, so {1, "a"} gives "1,a,". An
     * empty array gives "null".
     */
    public static void logE(String tag, Object[] objs) {
        if (!isProd) {
            StringBuffer buffer = new StringBuffer();
            if (objs.length > 0) {
                for (Object obj : objs) {
                    buffer.append(obj);
                    buffer.append(",");
                }
            } else {
                buffer.append("null");
            }
            logE(tag, buffer.toString());
        }
    }

    /**
     * Unlike the two-argument form, the last comma is replaced by "]". Label "ids" with {1, 2}
     * gives ids:[1,2], and an empty array gives ids:[null].
     */
    public static void logE(String tag, String label, Object[] objs) {
        if (!isProd) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(label);
            stringBuffer.append(":[");
            if (objs.length > 0) {
                for (Object obj : objs) {
                    stringBuffer.append(obj);
                    stringBuffer.append(",");
                }
            } else {
                stringBuffer.append("null,");
            }
            stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "]");
            logE(tag, stringBuffer.toString());
        }
    }

    /**
     * The String[] matches logE(String, Object[]), so the values are joined with commas under the
     * fixed prefix as tag.
     */
    public static void logE(String[] values) {
        if (!isProd) {
            logE("打印", values);
        }
    }
}
