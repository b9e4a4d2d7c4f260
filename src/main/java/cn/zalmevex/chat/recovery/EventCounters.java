/*
 * Six public int counters, each raised by its own increment method or all together by
 * incrementAll, and all set to 0 by resetAll. There is no synchronization, and each counter wraps
 * at Integer.MAX_VALUE.
 */
package cn.zalmevex.chat.recovery;

public class EventCounters {
    public int countIf = 0;
    public int countDo = 0;
    public int countFor = 0;
    public int countInt = 0;
    public int countNew = 0;
    public int countTry = 0;

    public void incrementNew() {
        this.countNew++;
    }

    public void incrementIf() {
        this.countIf++;
    }

    public void resetAll() {
        this.countIf = 0;
        this.countDo = 0;
        this.countFor = 0;
        this.countInt = 0;
        this.countNew = 0;
        this.countTry = 0;
    }

    public void incrementFor() {
        this.countFor++;
    }

    /**
     * Raises each counter by one. After resetAll and two calls, every counter is 2.
     */
    public void incrementAll() {
        countIf++;
        countDo++;
        countFor++;
        countInt++;
        countNew++;
        countTry++;
    }

    public void incrementInt() {
        countInt++;
    }

    public void incrementDo() {
        countDo++;
    }

    public void incrementTry() {
        countTry++;
    }
}
