/*
 * Builds a PayloadBase from text or bytes, optionally with extra bytes, passing each constructor's
 * arguments straight to the matching superclass constructor.
 */
package cn.zalmevex.chat.recovery;

public class TextPayload extends PayloadBase {

    public TextPayload(String text) {
        super(text);
    }

    public TextPayload(String text, byte[] extra) {
        super(text, extra);
    }

    public TextPayload(byte[] source) {
        super(source);
    }

    public TextPayload(byte[] source, byte[] extra) {
        super(source, extra);
    }
}
