package cn.zalmevex.chat.recovery;

public class G6Counter {

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }
}
