package cn.zalmevex.chat.recovery;

public class DummyWorkload {

    public void idleLoopB() {
        for (int i = 0; i < 10; i++) { }
    }
}
