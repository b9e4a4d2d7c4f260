/*
 * Enumerates the ASN.1 objects in a DER byte array one at a time. It always reads one object
 * ahead, so hasMoreElements only checks whether that read-ahead object exists.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1InputStream;

public class DerObjectEnumeration implements Enumeration {

    public Object nextObject;

    public ASN1InputStream parser;

    public DerObjectEnumeration(final byte[] input) {
        // The true flag asks the BouncyCastle stream for lazy evaluation of constructed objects.
        parser = new ASN1InputStream(input, true);
        // Reading here fills the lookahead, so an empty array yields no elements.
        nextObject = readObject();
    }

    @Override
    public boolean hasMoreElements() {
        return nextObject != null;
    }

    @Override
    public Object nextElement() {
        final Object object = nextObject;
        // The element after this one is read now. A parse error therefore surfaces on the call
        // that returns the element before it.
        nextObject = readObject();
        return object;
    }

    private Object readObject() {
        Object object = null;
        try {
            object = parser.readObject();
        } catch (final IOException e) {
            // The checked IOException is rethrown unchecked, because Enumeration methods cannot
            // declare it.
            throw new ASN1ParsingException("malformed DER construction: " + e, e);
        }
        return object;
    }
}
