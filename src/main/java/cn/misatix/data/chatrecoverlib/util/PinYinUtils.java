package cn.misatix.data.chatrecoverlib.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names, for sorting contacts and heading them by letter.
 */
public class PinYinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Each Chinese character as its first reading, other characters as they are.
     */
    public static String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (char c : text.toCharArray()) {
                String[] pinyin = null;
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
                sb.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
            }
        }
        return sb.toString();
    }

    /**
     * The upper-case first letter of the pinyin, "#" when the name starts with no letter.
     */
    public static String getFirstLetter(String text) {
        String pinyin = getPinyin(text);
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
