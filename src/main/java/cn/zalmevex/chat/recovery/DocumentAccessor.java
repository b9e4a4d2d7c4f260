/*
 * Declares what a document model offers beyond DocumentBase: reading the root, catalog, trailer,
 * page tree, properties, entries and stream, reporting encryption and the offset and flag tables,
 * and writing objects, headers, dictionaries, raw shorts and bytes, and entry lists.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public interface DocumentAccessor extends DocumentBase {
    DocumentObject getRootObject();

    boolean isEncrypted();

    int[] getOffsets();

    short[] getFlags();

    DocumentTrailer getTrailer();

    void setVersion(int version);

    void writeObject(DocumentObject object) throws IOException;

    void setHandler(DocumentHandler handler);

    void writeHeader(Packet packet) throws IOException;

    void writeDictionary(Hashtable dictionary) throws IOException;

    void writeShort(short value);

    void writeBytes(byte[] bytes);

    Vector readEntries() throws IOException;

    DocumentObject getCatalog();

    void writeEntries(Vector entries) throws IOException;

    PageTree getPageTree() throws IOException;

    Hashtable getProperties() throws IOException;

    DocumentStream readStream() throws IOException;
}
