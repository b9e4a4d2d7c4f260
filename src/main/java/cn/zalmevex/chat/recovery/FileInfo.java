/*
 * A mutable record of a file's date, size, name and count, with a plain getter and setter for
 * each.
 */
package cn.zalmevex.chat.recovery;

import java.util.Date;

public class FileInfo {
    public Date date;
    public long size;
    public String name;
    /**
     * Defaults to 0 until setCount is called.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Date getDate() {
        return date;
    }

    public long getSize() {
        return size;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
