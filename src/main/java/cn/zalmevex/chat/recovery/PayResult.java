/*
 * Parses a raw result string of semicolon-separated name={value} parts into three fields. A field
 * stays null when the input is empty or its part is missing.
 */
package cn.zalmevex.chat.recovery;

import android.text.TextUtils;

public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // The check for result below uses "result=" so that this resultStatus part is not
            // matched as result too.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = extractField(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = extractField(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = extractField(resultParam, "memo");
            }
        }
    }

    private String extractField(String resultParam, String field) {
        String key = field + "={";
        // For example, "memo={ok}" gives key "memo={", start index 6 and end index 8 (the last
        // "}"), so the value is "ok". A part with no "}" makes substring throw.
        return resultParam.substring(resultParam.indexOf(key) +
                key.length(), resultParam.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
