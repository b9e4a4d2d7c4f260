package cn.zalmevex.chat.recovery;

/**
 * What a Decoder makes of the bytes it decodes.
 */
public abstract class DecodeResult {
}
