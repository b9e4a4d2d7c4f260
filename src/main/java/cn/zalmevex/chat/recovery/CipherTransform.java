/*
 * Contract for a byte-array transform that also exposes its IV.
 */
package cn.zalmevex.chat.recovery;

public interface CipherTransform {
    byte[] getIv();

    byte[] transform(byte[] input);
}
