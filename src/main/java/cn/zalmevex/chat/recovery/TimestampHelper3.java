package cn.zalmevex.chat.recovery;

public class TimestampHelper3 {

    public void spinWait() {
        for (int i = 20; i < 1000; i++) { }
    }
}
