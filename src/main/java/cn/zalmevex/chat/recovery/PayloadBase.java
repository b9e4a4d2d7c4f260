package cn.zalmevex.chat.recovery;

import java.nio.charset.StandardCharsets;

/**
 * A payload of bytes, given as text (UTF-8) or raw, with optional extra bytes.
 */
public abstract class PayloadBase {
    public final byte[] source;
    public final byte[] extra;

    public PayloadBase(String text) {
        this(text, null);
    }

    public PayloadBase(String text, byte[] extra) {
        this(text.getBytes(StandardCharsets.UTF_8), extra);
    }

    public PayloadBase(byte[] source) {
        this(source, null);
    }

    public PayloadBase(byte[] source, byte[] extra) {
        this.source = source;
        this.extra = extra;
    }
}
