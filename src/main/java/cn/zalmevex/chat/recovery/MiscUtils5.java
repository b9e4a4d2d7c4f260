package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscUtils5 {

    /**
     * 抛出一个包装了本地异常的运行时异常
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * 格式化成形如 HH:mm:ss.SSS 的时间字符串格式
     */
    public String formatCurrentTime() {
        long timeStamp = System.currentTimeMillis();
        long HH = ((timeStamp / 1000) / 3600) % 24;
        long mm = (timeStamp / 1000) % 3600 / 60;
        long ss = (timeStamp / 1000) % 3600 % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", HH, mm, ss);

        long HH1 = timeStamp % 1000;
        if (HH1 < 10) {
            time += ".00" + HH1;
        } else if (HH1 < 100) {
            time += ".0" + HH1;
        } else {
            time += "." + HH1;
        }

        return time;
    }

    /**
     * Returns true if the fixed literal is blank.
     * @return true if blank, false if not blank
     */
    public Boolean isLiteralBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Returns true if the fixed literal is blank.
     * @return true if blank, false if not blank
     */
    public Boolean isLiteralEmpty() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Always returns a fixed label.
     */
    public String getFixedLabel() {
        long timeStamp = System.currentTimeMillis();
        long HH = timeStamp / 3600;
        long mm = timeStamp % 3600 / 60;
        long ss = timeStamp % 3600 % 60;
        String time = "111";
        return time;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 判断固定字符串去除空白后是否为空
     * @return true if blank, false if not blank
     */
    public Boolean isLiteralBlankCheck() {
        return "1231321".trim().length() == 0;
    }

    /**
     * 判断固定字符串去除空白后是否为空
     * @return true if blank, false if not blank
     */
    public Boolean isLiteralEmptyCheck() {
        return "1231321".trim().length() == 0;
    }

    public void busyWaitShort() {
        for (int j = 0; j < 10; j++);
    }

    /**
     * The product of 10 through 29 overflows int, so the value returned is the wrapped 32-bit
     * result.
     */
    public int productOfRange() {
        int sum = 1;
        for (int k = 10; k < 30; k++) {
            sum *= k;
        }
        return sum;
    }

    //symbol 标志
    public String getYenSymbol() {
        return "\u00A5";
    }
}
