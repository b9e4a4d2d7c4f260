/*
 * Holds an HTTP-style byte range whose start and end may each be UNSET_VALUE (-1), meaning open;
 * toString renders it as a Range header value and isValid checks the bounds.
 */
package cn.zalmevex.chat.recovery;

public class ByteRange {
    public static final long UNSET_VALUE = -1;

    public long start;

    public long end;

    public ByteRange(long rangeStartValue, long rangeEndValue) {
        setStart(rangeStartValue);
        setEnd(rangeEndValue);
    }

    public void setStart(final long rangeStartValue) {
        start = rangeStartValue;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(final long rangeEndValue) {
        end = rangeEndValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("bytes").append("=");
        // An unset side prints as empty, so start 10 with end -1 gives "bytes=10-".
        sb.append(start == UNSET_VALUE ? "" :  String.valueOf(start)).append("-");
        sb.append(end== UNSET_VALUE ? "" : String.valueOf(end));
        return sb.toString();
    }

    public boolean isValid() {
        if ( start < UNSET_VALUE || end < UNSET_VALUE) {
            return false;
        }

        // Past the first check a negative side can only be -1, so an open range counts as valid;
        // with start 5 and end 3 the range reaches the comparison below and fails.
        if (start < 0 || end < 0) {
            return true;
        }

        return start <= end;
    }

    public long getStart() {
        return start;
    }
}
