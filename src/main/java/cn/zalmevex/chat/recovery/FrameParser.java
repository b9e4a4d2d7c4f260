/*
 * Single-method contract that turns a FrameInput into a parsed object and may fail with
 * IOException.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

public interface FrameParser
{
    Object parse(FrameInput input) throws IOException;
}
