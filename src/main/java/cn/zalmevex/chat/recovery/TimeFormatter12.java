package cn.zalmevex.chat.recovery;

/**
 * Time of a chat message or chat, e.g. "2023-05-01 14:30".
 */
public class TimeFormatter12 {

    public static String formatTime(long millis) {
        return DateUtil2.formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
