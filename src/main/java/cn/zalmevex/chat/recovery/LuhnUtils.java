/*
 * Luhn digit sum: starting at the rightmost digit, every other digit is doubled and its two digits
 * are added, e.g. 7 gives 5.
 */
package cn.zalmevex.chat.recovery;

public class LuhnUtils {

    public static int luhnSum(char[] digits) {
        int sum = 0;
        int alt = 0;
        for (int i = digits.length - 1; i >= 0; i--, alt++) {
            int n = digits[i] - '0';
            if (alt % 2 == 0) {
                n *= 2;
                n = n / 10 + n % 10;
            }
            sum += n;
        }
        return sum;
    }
}
