/*
 * Checks a bank card number: it rejects empty input, any non-digit character and lengths outside
 * 16 to 19, then derives a check digit from all digits but the last through LuhnUtils.luhnSum and
 * compares it with the final digit.
 */
package cn.zalmevex.chat.recovery

import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.math.NumberUtils

object BankCardValidator {

    fun isValid(cardNo: String): Boolean {
        if (StringUtils.isEmpty(cardNo)) return false
        if (!NumberUtils.isDigits(cardNo)) return false
        if (cardNo.length > 19 || cardNo.length < 16) return false
        // The last digit is the check digit under test, so only the preceding digits feed the sum.
        var codeBuilder = cardNo.substring(0, cardNo.length - 1)
        var firstFlag = true
        var lastIndex = codeBuilder.length - 1
        var index = 0
        // trim leading and trailing whitespace/control characters
        while (index <= lastIndex) {
            val match = codeBuilder[if (firstFlag) index else lastIndex].toInt() <= 32
            if (firstFlag) {
                if (!match) {
                    firstFlag = false
                } else {
                    index++
                }
            } else {
                if (!match) {
                    break
                } else {
                    lastIndex--
                }
            }
        }
        codeBuilder = codeBuilder.subSequence(index, lastIndex + 1).toString()

        val code = codeBuilder.toCharArray()
        val checkSum = LuhnUtils.luhnSum(code) % 10
        // 48 is the code of '0', so for a sum of 47 the remainder 7 gives 48 + 3, which is '3'; a
        // remainder of 0 gives '0'.
        val checkCode = if (checkSum != 0) (48 + (10 - checkSum)).toChar() else '0'
        return cardNo.substring(cardNo.length - 1)[0] == checkCode
    }
}
