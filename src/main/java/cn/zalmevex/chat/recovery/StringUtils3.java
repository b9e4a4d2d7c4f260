/*
 * String and text helpers for Android UI code: case and width conversion, null and empty checks,
 * file name and extension handling, file size formatting, and a password-length check that shows a
 * Toast. setEllipsizedText measures text with the TextView's paint and trims the base name until
 * the name plus extension fits a fixed share of the screen width. Each method is static and keeps
 * no state between calls.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import com.blankj.utilcode.util.ScreenUtils;

public class StringUtils3 {
    /**
     * isRegexSpecialChar tests against this list, matching whole strings only.
     */
    public static final String[] SPECIAL_CHARS = { "$", "(", ")", "*",
            "+", ".", "[", "]", "?", "/", "^", "{", "}", "\\" };

    public static String lowercaseFirst(String s) {
        if (isEmpty(s) || !Character.isUpperCase(s.charAt(0)))
            return s;
        else {
            // Adding 32 maps an ASCII capital to its lowercase letter, e.g. 'A' (65) becomes 'a'
            // (97).
            return String.valueOf((char) (s.charAt(0) + 32))
                    + s.substring(1);
        }
    }

    /**
     * <p>Reverses a String character by character.</p>
     *
     * <p>A {@code null} String returns {@code null}.</p>
     *
     * <pre>
     * StringUtils3.reverse(null)  = null
     * StringUtils3.reverse("")    = ""
     * StringUtils3.reverse("bat") = "tab"
     * </pre>
     *
     * @param str  the String to reverse, may be null
     * @return the reversed String, {@code null} if null String input
     */
    public static String reverse(final String str) {
        if (safeLength(str) <= 1) {
            return str;
        }
        int sz = safeLength(str);
        // Only the first half is walked, each step swapping with its mirror; for "abcd", sz is 4
        // and ao is 2, so indexes 0↔3 and 1↔2 are swapped.
        int ao = sz >> 1;
        char[] chs = str.toCharArray();
        for (int i = 0; i < ao; i++) {
            char ch = chs[i];
            chs[i] = chs[sz - i - 1];
            chs[sz - i - 1] = ch;
        }
        return new String(chs);
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /*-----------------------------半全角转换----------------------------*/
    /**
     * 半角转全角
     *
     * @param input
     * @return 全角字符串
     */
    public static String toFullWidth(String input) {
        if (isEmpty(input))
            return input;
        char[] c = input.toCharArray();
        for (int i = 0, len = c.length; i < len; i++) {
            if (c[i] == '\u0020') {
                c[i] = '\u3000';
            } else if (c[i] > '\u0020' && c[i] <= '\u007e') {
                // 65248 is the gap between ASCII printable characters and their full-width forms,
                // e.g. 'A' (0x41) becomes 0xFF21; the space is handled separately because its
                // full-width form is U+3000.
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * 全角转半角
     *
     * @param input
     * @return 半角字符串
     */
    public static String toHalfWidth(String input) {
        if (isEmpty(input))
            return input;
        char[] c = input.toCharArray();
        for (int i = 0, len = c.length; i < len; i++) {
            if (c[i] == '\u3000') {
                c[i] = '\u0020';
            } else if (c[i] > '\uFF00' && c[i] <= '\uFF5E') {
                // The inverse of toFullWidth: U+FF01..U+FF5E shift back down to '!'..'~'.
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    public static String getPackageName(String fullName) {
        if (isEmpty(fullName))
            return "";
        // "a.b.C" gives "a.b"; with no dot lastIndexOf returns -1, Math.max clamps it to 0, and
        // the result is "".
        return fullName.substring(0, Math.max(0, fullName.lastIndexOf(".")));
    }

    /**
     * 取当前字符串,, null -> ""
     */
    public static String nullToEmpty(final String string) {
        return (string == null) ? "" : string;
    }

    public static boolean isBlank(String str) {
        // trim drops characters at or below the space, so a string of only spaces or tabs counts
        // as blank.
        return str == null || str.trim().length() == 0;
    }

    /*-------------------------返回人民币符号-------------------------*/
    public static String getYenSymbol() {
        return "\u00A5";
    }

    /*----------------------去后缀------------------------*/
    public static String stripExtension(String str) {
        if (str != null && str.length() > 0) {
            int dot = str.lastIndexOf('.');
            String doting = "dot:" + dot;
            // A leading dot gives index 0, so ".bashrc" becomes ""; with no dot the string is
            // returned unchanged.
            if (dot > -1) {
                if (dot < (str.length())) {
                    str = str.substring(0, dot);
                }
            }
        }
        return str;
    }

    /*----------------------safeLength------------------------*/
    public static int safeLength(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    /*----------------------获取简单类名------------------------*/
    public static String getShortSimpleName(String fullName) {
        if (isEmpty(fullName))
            return "";
        // With no dot the whole string is kept; a simple name longer than six characters yields
        // "", e.g. "a.b.Button" gives "" while "a.b.View" gives "View".
        String simpleName = fullName.substring(fullName.lastIndexOf(".") + 1);
        if (simpleName.length() > 6)
            return "";
        return simpleName;
    }

    /*----------------------首字母大写------------------------*/
    public static String capitalizeFirst(String s) {
        if (isEmpty(s) || !Character.isLowerCase(s.charAt(0)))
            return s;
        else {
            return String.valueOf((char) (s.charAt(0) - 32))
                    + s.substring(1);
        }
    }

    /*--------------------@param   两个字符串相等(不区分大小写)  @return equals-------------------*/
    public static boolean equalsIgnoreCase(String s1, String s2) {
        // == returns true when both are null; equal length is checked first so the
        // case-insensitive regionMatches covers both strings in full.
        return s1 == s2 || s1 != null && s2 != null && s1.length() == s2.length()
                && s1.regionMatches(true, 0, s2, 0, s2.length());
    }

    /*--------------------@param   两个字符串相等  @return equals-------------------*/
    public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2)
            return true;
        if (cs1 == null || cs2 == null)
            return false;
        int length = cs1.length();
        if (length != cs2.length())
            return false;
        // Two Strings use String.equals; other CharSequence types are compared char by char.
        if (cs1 instanceof String && cs2 instanceof String)
            return cs1.equals(cs2);
        for (int index = 0; index < length; index++)
            if (cs1.charAt(index) != cs2.charAt(index))
                return false;
        return true;
    }

    public static boolean isRegexSpecialChar(String substr) {
        for (int i = 0; i < SPECIAL_CHARS.length; i++) {
            if (substr.equals(SPECIAL_CHARS[i]))
                return true;
        }
        return false;
    }

    /**
     * 验证密码的长度是否为6-30位
     */
    public static boolean validatePasswordLength(
            String registerNewPassword, Context context) {
        // The bounds are inclusive: a length of 6 or 30 passes, and 5 or 31 shows the Toast and
        // returns false.
        if (registerNewPassword.length() < 6
                || registerNewPassword.length() > 30) {
            Toast.makeText(
                    context,
                    "密码长度只能是6-" + 30 + "位",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 返回字符串 XX/XX.XX 的 文件名
     */
    public static String getFileName(String imagePath) {
        if (isEmpty(imagePath))
            return "";
        // With no slash lastIndexOf is -1, so the whole path is returned.
        return imagePath.substring(imagePath.lastIndexOf("/") + 1);
    }

    public static String formatFileSize(int fileSize) {
        // "#.00" always gives two decimals and no leading zero, e.g. 1536 bytes gives "1.50KB" and
        // 3145728 gives "3.00MB".
        DecimalFormat df2d = new DecimalFormat("#.00");
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return df2d.format(fileSize * 1.0 / 1024) + "KB";
        } else {
            return df2d.format(fileSize * 1.0 / (1024 * 1024)) + "MB";
        }
    }

    /**
     * 按页面的宽度动态设置TEXTVIEW显示的文件名,
     * 过长时截短文件名并以"...."连接后缀部分
     */

    public static void setEllipsizedText(String text, TextView tv) {
        float textSize = tv.getPaint().measureText(text); // 文件名的宽度
        // The width is cut to an int before it is stored as a float.
        float screenWidth = (int) (ScreenUtils.getScreenWidth() * 0.691); // 以屏宽的69.1%作为可显示宽度

        if (screenWidth >= textSize)
            tv.setText(text);
        else {
            int dotLoc = text.lastIndexOf(".");
            if (dotLoc == -1)
                tv.setText(text);
            else {
                // Example: for "report_final.pdf" dotLoc is 12 and startLoc is 10, so part_a is
                // "report_fin" and part_b is "....al.pdf"; when dotLoc is 2 or less, part_b starts
                // at the dot.
                int startLoc = dotLoc > 2 ? dotLoc - 2 : dotLoc; // 保留.号前的两个字符

                String part_a = text.substring(0, startLoc); // 要保留的文件名部分
                String part_b = "...." + text.substring(startLoc, text.length()); // 要保留文件后缀
                float partALen = tv.getPaint().measureText(part_a);
                float partBLen = tv.getPaint().measureText(part_b);
                if (partBLen > screenWidth) // 如果后缀长度已经大于文本可显示的区域宽度了，就直接显示源字符串
                    tv.setText(text);
                else {
                    // The loop always ends: partBLen fits screenWidth here, so at worst part_a
                    // shrinks to "" with width 0 and the break fires.
                    while (true) {
                        if (screenWidth - partALen >= partBLen)
                            break;
                        part_a = part_a.substring(0, part_a.length() - 1); // 截去最后一个字符
                        partALen = tv.getPaint().measureText(part_a);
                    }
                    String finalText = part_a + part_b;
                    tv.setText(part_a + part_b);
                }
            }
        }
    }
}
