/*
 * Converts Chinese characters to pinyin through PinyinLookup. lookupPinyin returns all readings of
 * a character, or null when it has none. The other methods map each reading through a format
 * converter, a simplifier or a style formatter and pass null through unchanged. toPinyinString
 * builds a word's pinyin from only the first formatted reading of each character.
 */
package cn.zalmevex.chat.recovery;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */

public class PinyinUtils {

    public static String[] toPinyinWithoutTone(char ch) {
        return toPinyinWithFormat(ch, PinyinFormat.WITHOUT_TONE);
    }

    public static String[] toPinyinWithToneNumber(char ch) {
        return toPinyinWithFormat(ch, PinyinFormat.TONE_NUMBER);
    }

    /**
     * Fills a new array, so the array from lookupPinyin is left as it was.
     */
    public static String[] toPinyinWithFormat(char ch, PinyinFormat format) {
        String[] pinyin = lookupPinyin(ch);
        if (pinyin != null) {
            String[] result = new String[pinyin.length];
            for (int i = 0; i < pinyin.length; i++) {
                result[i] = PinyinFormatConverter.convert(pinyin[i], PinyinFormat.SOURCE, format);
            }
            return result;
        }
        return null;
    }

    public static String[] toPinyinChecked(char ch, StyleConfig format) throws BadHanyuPinyinOutputFormatCombination {
        return toPinyinFormatted(ch, format);
    }

    /**
     * Unlike toPinyinWithFormat, this writes the formatted strings back into the array
     * lookupPinyin returned. If format throws partway through, the earlier entries are already
     * replaced.
     */
    public static String[] toPinyinFormatted(char ch, StyleConfig format) throws BadHanyuPinyinOutputFormatCombination {
        String[] pinyin = lookupPinyin(ch);
        if (pinyin != null) {
            for (int i = 0; i < pinyin.length; i++) {
                pinyin[i] = PinyinStyleFormatter.format(pinyin[i], format);
            }
            return pinyin;
        }
        return null;
    }

    public static String[] getRawPinyin(char ch) {
        return lookupPinyin(ch);
    }

    public static String[] toPinyinPlain(char ch) {
        return toPinyinWithFormat(ch, PinyinFormat.PLAIN);
    }

    public static String[] toPinyinWithTone(char ch) {
        return toPinyinWithFormat(ch, PinyinFormat.TONE_MARK);
    }

    public static String[] getPinyinNoTone(char ch) {
        return getSimplePinyin(ch);
    }

    public static String[] lookupPinyin(char ch) {
        PinyinLookup unicodeToPinyinLookup = PinyinLookup.getInstance();
        return unicodeToPinyinLookup.getPinyins(ch);
    }

    /**
     * Also fills a new array, one simplified string per reading.
     */
    public static String[] getSimplePinyin(char ch) {
        String[] pinyin = lookupPinyin(ch);
        if (pinyin != null) {
            String[] result = new String[pinyin.length];
            for (int i = 0; i < pinyin.length; i++) {
                result[i] = PinyinSimplifier.simplify(pinyin[i]);
            }
            return result;
        }
        return null;
    }

    public static String toPinyinString(String word, StyleConfig format, String separator)
            throws BadHanyuPinyinOutputFormatCombination {
        StringBuffer buffer = new StringBuffer();
        // A character with no reading is appended unchanged and adds no separator. A converted
        // character adds a separator unless it is the word's last position. So readings P1 and P3
        // around an unconvertible a, with separator "-", give "P1-aP3". An empty word returns "".
        for (int i = 0; i < word.length(); i++) {
            String firstPinyin = toPinyinFirst(word.charAt(i), format);
            if (firstPinyin == null) {
                buffer.append(word.charAt(i));
                continue;
            }
            buffer.append(firstPinyin);
            if (i != word.length() - 1) {
                buffer.append(separator);
            }
        }
        return buffer.toString();
    }

    public static String toPinyinFirst(char ch, StyleConfig format) throws BadHanyuPinyinOutputFormatCombination {
        String[] strArr = toPinyinFormatted(ch, format);
        // Null both when the character has no readings and when the array is empty.
        if (strArr != null && strArr.length > 0) {
            return strArr[0];
        }
        return null;
    }

}
