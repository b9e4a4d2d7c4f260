package cn.zalmevex.chat.recovery;

public class TimeFormatter14 {

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
