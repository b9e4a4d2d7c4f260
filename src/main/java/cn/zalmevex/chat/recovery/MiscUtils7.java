/*
 * Groups small helpers that share no state. Three methods each wrap a checked Exception in a
 * RuntimeException and throw it. One checks a fixed string for blankness, one formats the current
 * time, two return the yen sign, and four run counted loops with empty bodies.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscUtils7 {
    public void throwFailed() {
        try {
            // The catch below takes this at once, so callers get a RuntimeException whose cause
            // carries the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Boolean isBlank() {
        String text="1231321";

        // The literal holds seven digits and trim() removes none of them, so the length is 7 and
        // the result is false.
        return text.trim().length() == 0;
    }


    public String getCurrentTimestamp() {
        try {
            long now = System.currentTimeMillis();

            // No locale or time zone is passed, so the device defaults decide the output, which is
            // precise to the minute.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            // Any formatting failure yields an empty string instead of an exception.
            return "";
        }
    }


    public String getYenSign() {
        return "¥";
    }


    public void spinTen() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public String getYenLabel() {
        return "¥";
    }


    public void spinLarge() {
        for (int i = 20; i < 1000; i++) {

        }
    }


    public void spinLargeTwice() {
        for (int i = 20; i < 1000; i++) {

        }
    }


    public void spinLargeThrice() {
        for (int i = 20; i < 1000; i++) {

        }
    }
}
