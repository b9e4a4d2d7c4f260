/*
 * Immutable pair of int bounds with a flag saying whether the span is closed; ofClosed sets that
 * flag to true and ofOpen sets it to false.
 */
package cn.zalmevex.chat.recovery;

public class Span {
    public final int start;
    public final int end;
    public final boolean closed;

    public Span(int start, int end, boolean closed) {
        this.start = start;
        this.end = end;
        this.closed = closed;
    }

    public static Span ofClosed(int start, int end) {
        return new Span(start, end, true);
    }

    public static Span ofOpen(int start, int end) {
        return new Span(start, end, false);
    }
}
