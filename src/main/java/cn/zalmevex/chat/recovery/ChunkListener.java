/*
 * Callback that receives sequence-numbered byte chunks through onChunk and whole byte buffers
 * through onBuffer.
 */
package cn.zalmevex.chat.recovery;

public interface ChunkListener {
    void onChunk(long sequence, byte[] chunk);
    void onBuffer(byte[] buffer);
}
