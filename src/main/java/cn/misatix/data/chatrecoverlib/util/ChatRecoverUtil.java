/*
 * Builds a masked copy of a message for display: short texts pass through, longer ones keep a few
 * characters at each end, plus three in the middle when over twelve, with asterisks elsewhere
 * coloured red by spans.
 */
package cn.misatix.data.chatrecoverlib.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import cn.misatix.data.http.core.utils.SimplifyUtil;

public class ChatRecoverUtil {

    public static CharSequence getReplaceMsg(String msgStr) {

        // When SimplifyUtil.checkIsGoh() is true the message comes back unchanged, before its
        // length is read.
        if (SimplifyUtil.checkIsGoh()) {
            return msgStr;
        }
        String matchRegEx3Str = "原信息:" + msgStr;

        int strLen = msgStr.length();

        StringBuilder replaceMsgBuilder = new StringBuilder();

        // Four characters or fewer are never masked, so "abcd" returns as is.
        if (strLen <= 4) {
            return msgStr;
        } else if (strLen > 4 && strLen <= 8) {
            // Five to eight characters keep two at each end: "abcdefg" becomes "ab***fg".
            replaceMsgBuilder.append(msgStr.substring(0, 2));
            for (int t = 2; t < strLen - 2; t++) {
                replaceMsgBuilder.append("*");
            }
            replaceMsgBuilder.append(msgStr.substring(strLen - 2, strLen));
        } else if (strLen > 8 && strLen <= 12) {
            replaceMsgBuilder.append(msgStr.substring(0, 3));
            for (int t = 3; t < strLen - 3; t++) {
                replaceMsgBuilder.append("*");
            }
            replaceMsgBuilder.append(msgStr.substring(strLen - 3, strLen));
        } else {
            replaceMsgBuilder.append(msgStr.substring(0, 3));
            // For a 14-character "abcdefghijklmn", t3 is 7 and the result is "abc***ghi**lmn".
            int t3 = strLen / 2;
            // keep the three middle characters visible, mask the rest
            for (int t = 3; t < strLen - 3; t++) {
                if (t < t3 - 1 || t > t3 + 1) {
                    replaceMsgBuilder.append("*");
                } else {
                    replaceMsgBuilder.append(msgStr.subSequence(t, t + 1));
                }
            }
            replaceMsgBuilder.append(msgStr.substring(strLen - 3, strLen));

        }
        SpannableStringBuilder ssbBuilder = new SpannableStringBuilder(replaceMsgBuilder.toString());

        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.parseColor("#f20b0b"));

        // Span bounds mirror the masking bounds, so only asterisks turn red; in the 14-character
        // case the spans are [3,6) and [9,11).
        if (strLen >= 4) {
            if (strLen > 4 && strLen <= 8) {
                ssbBuilder.setSpan(fcsRed, 2, strLen - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (strLen > 8 && strLen <= 12) {
                ssbBuilder.setSpan(fcsRed, 3, strLen - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int t3 = strLen / 2;
                // A second span object is needed because one instance can be attached at only one
                // range.
                ForegroundColorSpan fcsRed2 = new ForegroundColorSpan(Color.parseColor("#f20b0b"));
                ssbBuilder.setSpan(fcsRed, 3, t3 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssbBuilder.setSpan(fcsRed2, t3 + 2, strLen - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        String matchRegEx2Str;

        matchRegEx2Str = "省略信息:"
                + ssbBuilder.toString();

        return ssbBuilder;
    }


}
