package cn.zalmevex.chat.recovery;

import com.blankj.utilcode.util.ScreenUtils;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class StringHelper {


    /**
     * Converts the first char to lower case.
     *
     * <pre>
     * StringUtils.uncapitalize(null)  = null
     * StringUtils.uncapitalize("")    = ""
     * StringUtils.uncapitalize("cat") = "cat"
     * StringUtils.uncapitalize("Cat") = "cat"
     * StringUtils.uncapitalize("CAT") = "cAT"
     * </pre>
     *
     * @param str the String to uncapitalize, may be null
     * @return uncapitalized String, <code>null</code> if null String input
     */
    public static String uncapitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        if (Character.isUpperCase(str.charAt(0))) {
            char chars[] = str.toCharArray();
            // Adds 32, so 'C' (67) becomes 'c' (99); this holds only where the lower-case letter
            // sits 32 above the upper-case one.
            chars[0] += ('a' - 'A');
            return new String(chars);
        }
        return str;
    }



    /**
     * Reverses the given String.
     *
     *
     * @param str the String to be reversed, may be null
     * @return the reversed String
     */
    public static String reverse(String str) {
        // A null string has length 0, so null and one-character strings are returned as they are.
        int length = length2(str);
        if (length <= 1) {
            return str;
        }
        // Only half the array is swapped; in "abcde", i = 2 and 'c' stays in place.
        int i = length >> 1;
        char[] array = str.toCharArray();
        for (int j = 0; j < i; j++) {
            char b = array[j];
            array[j] = array[length - j - 1];
            array[length - j - 1] = b;
        }
        return new String(array);
    }


    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }


    /**
     * 全角字符串转半角字符串
     *
     * @param str
     * @return
     */
    public static String toHalfWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] array = str.toCharArray();
        int arrayLength = array.length;
        for (int i = 0; i < arrayLength; ++i) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (array[i] == '　') {
                array[i] = ' ';
            } else if ('！' <= array[i] && array[i] <= '～') {
                array[i] -= 65248;
            } else {
                array[i] = array[i];
            }
        }
        return new String(array);
    }

    /**
     * Returns the file name without the part from the last dot on.
     *
     * @param filename
     * @return
     */
    public static String stripExtension(String filename) {
        if (isEmpty(filename)) {
            return "";
        }
        // Keeps everything before the last dot, so "a.tar.gz" gives "a.tar".
        int index = filename.lastIndexOf(".");
        return index == -1 ? filename : filename.substring(0, index);
    }

    /**
     * 半角字符串转全角字符串
     *
     * @param str
     * @return
     */
    public static String toFullWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }
        char[] array = str.toCharArray();
        int arrayLength = array.length;
        for (int i = 0; i < arrayLength; ++i) {
            // This is the reverse mapping: ASCII '!' to '~' shift up by 65248 into the full-width
            // block.
            if (array[i] == ' ') {
                array[i] = '　';
            } else if ('!' <= array[i] && array[i] <= '~') {
                array[i] += 65248;
            } else {
                array[i] = array[i];
            }
        }
        return new String(array);
    }

    /**
     * The length of a CharSequence, or 0 if the CharSequence is null.
     *
     * @param cs the CharSequence to get the length of, may be null
     * @return the CharSequence length, zero if null CharSequence input
     */
    public static int length2(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * @param filename
     * @return
     */
    public static String getExtension(String filename) {
        if (isEmpty(filename)) {
            return "";
        }
        // With no dot, index is -1 and the whole name is the candidate, so "readme" gives "readme"
        // but "document" gives "".
        int index = filename.lastIndexOf(".");
        // 判断文件名是否没有后缀
        String extension = filename.substring(index + 1);
        // Any suffix longer than 6 characters counts as no extension, so "photo.jpeg" gives
        // "jpeg".
        if (extension.length() > 6) {
            return "";
        }
        return extension;
    }

    /**
     * Converts the first char to upper case.
     *
     * @param str the String to capitalize, may be null
     * @return capitalized String, <code>null</code> if null String input
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        if (Character.isLowerCase(str.charAt(0))) {
            char chars[] = str.toCharArray();
            chars[0] -= ('a' - 'A');
            return new String(chars);
        }
        return str;
    }

    /**
     * Checks whether the given String is <code>null</code> or contains only whitespace.
     *
     * @param s 字符串
     * @return boolean
     */
    public static boolean isBlank(String s) {
        // trim removes only characters at or below U+0020, so a full-width space counts as
        // content.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 正则特殊字符
     */
    public static final String[] regexSpecialChars = {
            "$",
            "(",
            ")",
            "*",
            "+",
            ".",
            "[",
            "]",
            "?",
            "/",
            "^",
            "{",
            "}",
            "\\"
    };

    /**
     * 判断是否存在正则特殊字符
     *
     * @param keyword
     * @return
     */
    public static boolean isRegexSpecial(String keyword) {
        // The whole keyword must equal one single-character entry, so multi-character input
        // returns false; keyword must not be null.
        for (int i = 0; i < regexSpecialChars.length; i++) {
            if (keyword.equals(regexSpecialChars[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the content of two CharSequences,
     * return <code>true</code> if have same content.
     *
     * @param cs1
     * @param cs2
     * @return boolean
     */
    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        // The same reference, including both null, counts as equal.
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }

        int length = cs1.length();
        if (length == cs2.length()) {
            // Two Strings use String.equals; any other pair is compared char by char.
            if (cs1 instanceof String && cs2 instanceof String) {
                return cs1.equals(cs2);
            }
            for (int i = 0; i < length; i++) {
                if (cs1.charAt(i) != cs2.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * remove . suffix from filename,return filename without extension; if no extension is found, return original string.
     *
     * @param filename String filename with . extension
     * @return String filename without extension
     */
    public static String removeDotSuffix(String filename) {
        if (filename != null && filename.length() > 0) {
            // Strips from the last dot on, so "a.b.txt" gives "a.b"; a name with no dot is
            // returned unchanged.
            int dot = filename.lastIndexOf('.');
            String message = "dot:" + dot;
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }




    /**
     * Compares a String to another String,
     * <p>
     * ignore case considerations.
     *
     * @param s1 the String to compare
     * @param s2 the String to compare s1 against
     * @return <code>true</code> if s2 is not <code>null</code>
     * and it represents an equivalent String ignoring case; <code>false</code> otherwise
     */
    public static boolean equalsIgnoreCase(String s1, String s2) {
        // s1 may be null only when s2 is also null; a null s1 with a non-null s2 throws
        // NullPointerException.
        return s1 == s2 ||
                (s2 != null && s1.length() == s2.length() && s1.regionMatches(true, 0, s2, 0, s2.length()));
    }



    /**
     * Returns <code>""</code> if the given String is <code>null</code>,
     * <p>
     * otherwise return the String itself.
     *
     * @param str the String to check, may be null
     * @return the passed in String, or "" if it was null
     */
    public static String nullToEmpty(String str) {
        return (str == null ? "" : str);
    }

    /**
     * 验证密码长度
     *
     * @param pass
     * @param context
     * @return
     */
    public static boolean validatePasswordLength(String pass, Context context) {
        // pass must not be null; lengths 6 to 30 inclusive pass, and any other length shows a
        // toast and returns false.
        int len = pass.length();
        if (len < 6 || len > 30) {
            Toast.makeText(context, "密码长度只能是" + 6 + "-" + 30 + "位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 从路径中获取文件名
     *
     * @param path
     * @return
     */
    public static String getFileNameFromPath(String path) {
        if (isEmpty(path)) {
            return "";
        }
        // With no "/", index is -1 and the whole path is returned.
        int index = path.lastIndexOf("/");
        return path.substring(index + 1);
    }


    /**
     * 将字节单位转换成对应的单位(字节按1024)
     * B KB MB
     *
     * @param size
     * @return
     */
    public static String formatFileSize(int size) {
        // "#.00" always prints two decimals, so 1536 gives "1.50KB" and 1048576 gives "1.00MB".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return decimalFormat.format(size * 1.0 / 1024) + "KB";
        } else {
            return decimalFormat.format(size * 1.0 / (1024 * 1024)) + "MB";
        }
    }

    /**
     * 正中间省略文件名的后缀
     *
     * @param sourceStr
     * @param textView
     */
    public static void ellipsizeMiddle(String sourceStr, TextView textView) {
        float width = textView.getPaint().measureText(sourceStr);
        // 最大宽度为屏幕宽度的0.691倍
        float ellipsizeMaxWidth = (int) (ScreenUtils.getScreenWidth() * 0.691);
        if (ellipsizeMaxWidth >= width) {
            textView.setText(sourceStr);
            return;
        }
        String splitStr;
        int dotIndex = sourceStr.lastIndexOf(".");
        if (dotIndex == -1) {
            textView.setText(sourceStr);
            return;
        } else if (dotIndex > 2) {
            dotIndex = dotIndex - 2;
        }
        splitStr = sourceStr.substring(0, dotIndex);
        // This is a plain four-dot filler, not a pattern.
        String regex = "....";
        String end = regex + sourceStr.substring(dotIndex, sourceStr.length());
        float widthSplitStr = textView.getPaint().measureText(splitStr);
        float widthEnd = textView.getPaint().measureText(end);
        // If even the tail alone is too wide, the full text is shown.
        if (widthEnd > ellipsizeMaxWidth) {
            textView.setText(sourceStr);
            return;
        } else {
            float allStrWidth = ellipsizeMaxWidth - widthSplitStr;
            // The loop drops one character at a time and always stops, because widthEnd fits and
            // an empty prefix has width 0.
            while (allStrWidth < widthEnd) {
                splitStr = splitStr.substring(0, splitStr.length() - 1);
                widthSplitStr = textView.getPaint().measureText(splitStr);
                allStrWidth = ellipsizeMaxWidth - widthSplitStr;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(splitStr);
            sb.append(end);
            textView.setText(sb.toString());
        }
    }

    public static String getYuanSymbol() {
        return "¥";
    }
}
