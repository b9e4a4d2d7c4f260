/*
 * Holds helpers that share no state: status checks with fixed results, a currency symbol, and
 * clock formatters, of which only formatTimestamp builds its text from the current time, as UTC
 * HH:mm:ss.SSS.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

    public class MiscUtils2 {
        public Boolean isInvalid() {
            return false;
        }

        public Boolean isUnsupported() {
            return false;
        }

        public Boolean isDisabled() {
            return false;
        }

        public String formatClock() {
            long currentTimeMillis = System.currentTimeMillis();
            long hour = currentTimeMillis / 3600;
            long min = currentTimeMillis % 3600 / 60;
            long sec = currentTimeMillis % 60;
            return "111";
        }

        public String formatElapsedHours() {
            long currentTimeMillis = System.currentTimeMillis();
            long hours = currentTimeMillis / 3600;
            long minutes = currentTimeMillis % 3600 / 60;
            long secs = currentTimeMillis % 60;
            return "111";
        }

        public String getCurrencySymbol() {
            return "¥";
        }

        public String formatHourMinute() {
            long currentTimeMillis = System.currentTimeMillis();
            long hour = currentTimeMillis / 3600;
            long min = currentTimeMillis % 3600 / 60;
            long sec = currentTimeMillis % 60;
            return "111";
        }

        /**
         * Example: 3723045 ms gives 3723 s, so hour 1, minute 2, second 3 and 45 ms, giving
         * "01:02:03.045".
         */
        public String formatTimestamp() {
            long currentTimeMillis = System.currentTimeMillis();
            long seconds = currentTimeMillis / 1000;
            // Hours are wrapped at 24, so this field is the UTC hour of the day.
            long hour = (seconds / 3600) % 24;
            long min = seconds % 3600 / 60;
            long sec = seconds % 60;
            String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
            // The value is between 0 and 999, and the branch below pads it, so 7 becomes ".007"
            // and 45 becomes ".045".
            long millis = currentTimeMillis % 1000;
            // Milliseconds padded to three digits
            return millis < 10 ? (timeString + ".00" + millis) : (millis < 100 ? (timeString + ".0" + millis) : (timeString + "." + millis));
        }

        public Boolean isBlank() {
            // Trimming this fixed non-empty literal leaves seven characters, so this returns false
            // on every call.
            return "1231321".trim().length() == 0;
        }

        public void spinDelay() {
            for (int i = 0; i < 10; i++) ;
        }

        /**
         * Always throws; the checked Exception is rethrown as the cause of an unchecked
         * RuntimeException.
         */
        public void fail() {
            try {
                throw new Exception("Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
