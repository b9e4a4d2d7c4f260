/*
 * Keeps an encoded ASN.1 sequence body and parses it only when elements are needed. size,
 * getObjectAt, toDlObject and toDerObject first call expandElements, which fills the inherited
 * element list and nulls the bytes. A non-null encoded therefore means not yet parsed. encode,
 * encodedLength and getObjects read the bytes directly while they remain.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.util.Enumeration;

public class LazyDerSequence extends BaseAsn1Sequence {
    /**
     * Content bytes of the sequence. Becomes null once expandElements runs, and it never returns
     * to non-null, so parsing happens at most once.
     */
    public byte[] encoded;

    public LazyDerSequence(byte[] encoded) throws IOException {
        // Stores the array reference as given, without copying or parsing it.
        this.encoded = encoded;
    }

    // Parses the encoded bytes into elements and then drops the encoding.
    private void expandElements() {
        Enumeration derOEnum = new DerObjectEnumeration(this.encoded);
        while (derOEnum.hasMoreElements()) {
            this.elements.addElement(derOEnum.nextElement());
        }
        this.encoded = null;
    }

    @Override
    public Asn1Value toDlObject() {
        byte[] bytes = this.encoded;
        if (bytes != null) {
            expandElements();
        }
        return super.toDlObject();
    }

    @Override
    public Asn1Value toDerObject() {
        if (this.encoded != null) {
            expandElements();
        }
        return super.toDerObject();
    }

    @Override
    public synchronized ConfigProvider getObjectAt(int index) {
        if (this.encoded != null) {
            expandElements();
        }
        return super.getObjectAt(index);
    }

    @Override
    public void encode(ProtoWriter derOut) throws IOException {
        byte[] bytes = this.encoded;
        if (bytes != null) {
            // 48 is the constructed SEQUENCE tag
            derOut.writeLengthDelimited(48, bytes);
        } else {
            super.toDerObject().encode(derOut);
        }
    }

    @Override
    public synchronized Enumeration getObjects() {
        if (this.encoded == null) {
            return super.getObjects();
        }
        // Builds a fresh enumeration over the raw bytes each call and leaves the sequence
        // unexpanded.
        return new DerObjectEnumeration(this.encoded);
    }

    @Override
    public synchronized int size() {
        if (this.encoded != null) {
            expandElements();
        }
        return super.size();
    }

    @Override
    public int encodedLength() throws IOException {
        byte[] bytes = this.encoded;
        if (bytes != null) {
            // One tag byte, plus the size of the length header, plus the content bytes.
            return (LengthEncoding.lengthOf(bytes.length) + 1) + this.encoded.length;
        }
        return super.toDerObject().encodedLength();
    }
}
