/*
 * Looks up Hanyu Pinyin readings for a character in a properties resource that is loaded once when
 * the instance is built. getPinyins turns the character's code point into an uppercase hex key and
 * fetches the entry. It rejects null, malformed or "(none0)" entries, then splits the text inside
 * the parentheses into readings.
 */
package cn.zalmevex.chat.recovery;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * 汉字的拼音
 *
 * 一个汉字可能有多个拼音返回的是一个列表
 *
 */
public class PinyinLookup {
    public Properties pinyinTable = null;

    public PinyinLookup() {
        loadPinyinTable();
    }

    /**
     * 懒加载请求
     */
    public static class SingletonHolder {
        /**
         * Built on the first getInstance call, because the holder class is only initialized then;
         * the JVM runs that initialization once.
         */
        public static final PinyinLookup INSTANCE = new PinyinLookup();
    }

    public static PinyinLookup getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 加载拼音表
     *
     * 键为Unicode码位的十六进制表示（大写），
     * 值的格式为：(pinyin1,pinyin2,...)
     *
     */
    private void loadPinyinTable() {
        setPinyinTable(new Properties());
        try (BufferedInputStream in = new BufferedInputStream(PinyinLookup.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt"))) {
            // Read failures are only printed, which leaves an empty or partial table on which
            // lookups return null.
            getPinyinTable().load(in);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties getPinyinTable() {
        return pinyinTable;
    }

    private void setPinyinTable(Properties pinyinTable) {
        this.pinyinTable = pinyinTable;
    }

    /**
     * 返回一个汉字所可能代表的全部拼音，
     * 例如“zhong1，zhong4，chong2，chong4”
     *
     * @return 拼音数组，查不到时返回null
     */
    public String[] getPinyins(char ch) {
        String pinyin = lookupPinyin(ch);
        String[] result = null;
        if (pinyin != null) {
            // For "(zhong1,zhong4)", the text between the parentheses is "zhong1,zhong4", which
            // splits into two readings.
            String temp = pinyin.substring(pinyin.indexOf(Symbols.OPEN_PAREN) + 1,
                    pinyin.lastIndexOf(Symbols.CLOSE_PAREN));
            result = temp.split(Symbols.SEPARATOR);// 逗号分隔
        }

        return result;
    }

    /**
     * 检查条目是否符合"(pinyin1,pinyin2,...)"的格式
     *
     * @return 符合返回true，否则返回false
     */
    private boolean isValidEntry(String entry) {
        return entry != null
                && !entry.equals("(none0)")
                && entry.startsWith(Symbols.OPEN_PAREN)
                && entry.endsWith(Symbols.CLOSE_PAREN);
    }

    /**
     * 查询汉字的拼音，返回值的格式如下：
     * “(zhong1,zhong4,chong2,chong4)”
     */
    private String lookupPinyin(char ch) {
        // Keys have no zero padding: '中' (U+4E2D) gives "4E2D" and 'A' gives "41". The uppercase
        // call matches toHexString's lowercase output to the table's keys.
        String code = Integer.toHexString(ch).toUpperCase();
        String pinyin = getPinyinTable().getProperty(code);

        return !isValidEntry(pinyin) ? null : pinyin;
    }

    //定义用到的符号
    public class Symbols {
        public static final String SEPARATOR = ",";

        public static final String OPEN_PAREN = "(";

        public static final String CLOSE_PAREN = ")";
    }// end of Symbols
}
