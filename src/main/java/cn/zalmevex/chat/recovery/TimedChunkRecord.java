/*
 * Plain mutable record for one chunk: its byte data, name, timestamp, a state code and the numbers
 * offset, size, index, limit, length and depth. Every field is public, so the getters and setters
 * and direct field access all read and write the same values. No setter checks ranges or
 * consistency, such as offset plus size staying within data. setData stores the caller's array
 * itself, so later changes to that array show through.
 */
package cn.zalmevex.chat.recovery;

public class TimedChunkRecord {
    public int state;
    public int limit;
    public long length;
    /**
     * Null until setData is called or the field is assigned directly.
     */
    public byte[] data;
    public long timestamp;
    public String name;
    public int size;
    public int offset;
    public int depth;
    public int index;

    public long getTimestamp() {
        return timestamp;
    }

    public int getLimit() {
        return limit;
    }

    public int getDepth() {
        return depth;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getOffset() {
        return offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSize() {
        return size;
    }

    public int getIndex() {
        return index;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public long getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
