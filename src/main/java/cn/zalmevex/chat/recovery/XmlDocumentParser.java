/*
 * Static entry points that parse XML from a Reader, String, char array, byte array or InputStream.
 * Character sources go to CharStreamParser and byte sources go to ByteStreamParser. Each parser
 * object is created and then discarded, so the parse runs inside its constructor and fails with
 * the ParseException or IOException thrown there. Methods that return XmlDocument feed events into
 * a new DocumentBuilderHandler and return the document it built; the methods ending in Into pass
 * the caller's XmlParseHandler and return nothing. A callback or encoding that a method does not
 * take is passed as null.
 */
package cn.zalmevex.chat.recovery;

import com.hp.hpl.sparta.EncodingMismatchException;
import com.hp.hpl.sparta.ParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class XmlDocumentParser {

    public static XmlDocument parseReader(String systemId, Reader reader) throws ParseException, IOException {
        // The builder collects the tree while the parser constructor runs, so getDocument is read
        // only after parsing has finished.
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        new CharStreamParser(systemId, reader, null, null, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseReaderWithHandler(String systemId, Reader reader, ResultCallback callback) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        new CharStreamParser(systemId, reader, callback, null, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseString(String text) throws ParseException, IOException {
        // A null text throws NullPointerException from toCharArray before parsing starts.
        return parseChars(text.toCharArray());
    }

    public static XmlDocument parseChars(char[] chars) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        // In-memory input has no system id of its own, so the fixed id "file:anonymous-string" is
        // used.
        new CharStreamParser("file:anonymous-string", chars, null, null, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseBytes(byte[] bytes) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        // The bytes are wrapped in a ByteArrayInputStream and parsed like any other stream, under
        // the same fixed id.
        new ByteStreamParser("file:anonymous-string", new ByteArrayInputStream(bytes), null, null, builder);
        return builder.getDocument();
    }

    /**
     * Same as parseReaderWithHandler but also passes the encoding. This is one of only two methods
     * here that declare EncodingMismatchException; the other is parseReaderWithEncodingInto.
     */
    public static XmlDocument parseReaderWithEncoding(String systemId, Reader reader, ResultCallback callback, String encoding) throws ParseException, EncodingMismatchException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        new CharStreamParser(systemId, reader, callback, encoding, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseStreamWithHandler(String systemId, InputStream stream, ResultCallback callback) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        new ByteStreamParser(systemId, stream, callback, null, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseStream(String systemId, InputStream stream) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        new ByteStreamParser(systemId, stream, null, null, builder);
        return builder.getDocument();
    }

    public static XmlDocument parseStreamWithEncoding(String systemId, InputStream stream, ResultCallback callback, String encoding) throws ParseException, IOException {
        DocumentBuilderHandler builder = new DocumentBuilderHandler();
        // The encoding goes to the byte parser. Unlike the Reader variant, this method declares no
        // EncodingMismatchException.
        new ByteStreamParser(systemId, stream, callback, encoding, builder);
        return builder.getDocument();
    }

    public static void parseReaderInto(String systemId, Reader reader, XmlParseHandler handler) throws ParseException, IOException {
        // Nothing is returned, so results reach only the handler.
        new CharStreamParser(systemId, reader, null, null, handler);
    }

    public static void parseReaderWithHandlerInto(String systemId, Reader reader, ResultCallback callback, XmlParseHandler handler) throws ParseException, IOException {
        new CharStreamParser(systemId, reader, callback, null, handler);
    }

    public static void parseStringInto(String text, XmlParseHandler handler) throws ParseException, IOException {
        // A null text throws NullPointerException here as well, before the handler sees any event.
        parseCharsInto(text.toCharArray(), handler);
    }

    public static void parseCharsInto(char[] chars, XmlParseHandler handler) throws ParseException, IOException {
        new CharStreamParser("file:anonymous-string", chars, null, null, handler);
    }

    public static void parseBytesInto(byte[] bytes, XmlParseHandler handler) throws ParseException, IOException {
        // In-memory bytes are parsed under the fixed id, as in parseBytes.
        new ByteStreamParser("file:anonymous-string", new ByteArrayInputStream(bytes), null, null, handler);
    }

    public static void parseStreamWithHandlerInto(String systemId, InputStream stream, ResultCallback callback, XmlParseHandler handler) throws ParseException, IOException {
        new ByteStreamParser(systemId, stream, callback, null, handler);
    }

    public static void parseStreamInto(String systemId, InputStream stream, XmlParseHandler handler) throws ParseException, IOException {
        new ByteStreamParser(systemId, stream, null, null, handler);
    }

    public static void parseStreamWithEncodingInto(String systemId, InputStream stream, ResultCallback callback, String encoding, XmlParseHandler handler) throws ParseException, IOException {
        new ByteStreamParser(systemId, stream, callback, encoding, handler);
    }

    public static void parseReaderWithEncodingInto(String systemId, Reader reader, ResultCallback callback, String encoding, XmlParseHandler handler) throws ParseException, EncodingMismatchException, IOException {
        new CharStreamParser(systemId, reader, callback, encoding, handler);
    }
}
