package cn.zalmevex.chat.recovery;

/**
 * A list held in chunks; the threading callbacks pass its chunks between threads.
 */
public class ChunkList<T> {

    /** One chunk of the list, handed over as a message payload. */
    public static class Chunk<T> {
    }
}
