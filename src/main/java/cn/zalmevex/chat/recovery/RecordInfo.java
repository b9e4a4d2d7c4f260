/*
 * Mutable holder for a record count, a start and an end time as longs, and an integer mode, each
 * read and written through plain getters and setters with no checks on the values.
 */
package cn.zalmevex.chat.recovery;

public class RecordInfo {


    public int count;
    public long startTime;
    public long endTime;
    public int mode;

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getMode() {
        return mode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
