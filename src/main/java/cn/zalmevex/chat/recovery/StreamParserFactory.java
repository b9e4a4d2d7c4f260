package cn.zalmevex.chat.recovery;

import java.io.IOException;

public interface StreamParserFactory
{
    /**
     * Building the parser may fail with IOException.
     */
    StreamParser createParser(hf6 context, int signatureSchemeID, int certRequestContextOffset) throws IOException;
}
