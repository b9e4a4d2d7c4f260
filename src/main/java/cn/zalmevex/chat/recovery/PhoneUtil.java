package cn.zalmevex.chat.recovery;

import java.util.regex.Pattern;

public class PhoneUtil {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(CharSequence number) {
        return number != null && Pattern.matches("1[3-9]\\d{9}", number);
    }
}
