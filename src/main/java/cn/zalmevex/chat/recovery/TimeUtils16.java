package cn.zalmevex.chat.recovery;

public class TimeUtils16 {

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) { }
    }
}
