package cn.zalmevex.chat.recovery;

/**
 * Where a FrameParser reads a frame from.
 */
public interface FrameInput {
}
