package cn.zalmevex.chat.recovery;

public class ImportTask {

    /**
     * Runs a blank check and the int product of 10 through 29; both results are discarded.
     */
    public void execute() {
        boolean blank = "1231321".trim().length() == 0;
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
    }
}
