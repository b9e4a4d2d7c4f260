/*
 * Declares a parser that yields objects either all at once as a raw Collection or one per read
 * call; both can fail with StreamParsingException.
 */
package cn.zalmevex.chat.recovery;

import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

public interface StreamParser {
    Collection readAll() throws StreamParsingException;

    Object read() throws StreamParsingException;
}
