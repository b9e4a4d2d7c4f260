/*
 * Encodes an ordered collection of elements as a DER-style SEQUENCE: a one-byte tag, a length
 * field, then the elements. The content length is the sum of every element's DER encoded length,
 * computed once and cached, and both encode and encodedLength rely on it.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.util.Enumeration;

public class Asn1Sequence extends BaseAsn1Sequence {
    /**
     * -1 means not yet computed; any other value is reused, and nothing in this class resets it,
     * so the elements must not change after the first length query.
     */
    public int cachedLength = -1;

    public Asn1Sequence() {
    }

    public Asn1Sequence(ConfigProvider configProvider) {
        super(configProvider);
    }

    public Asn1Sequence(ElementVector vector) {
        super(vector);
    }

    public Asn1Sequence(ConfigProvider[] configProviders) {
        super(configProviders);
    }

    private int getContentLength() throws IOException {
        if (this.cachedLength < 0) {
            int i = 0;
            Enumeration elements = getObjects();
            while (elements.hasMoreElements()) {
                i += ((ConfigProvider) elements.nextElement()).getConfig().toDerObject().encodedLength();
            }
            this.cachedLength = i;
        }
        return this.cachedLength;
    }

    @Override
    public void encode(ProtoWriter protoWriter) throws IOException {
        ProtoWriter elementWriter = protoWriter.newSizeCalculator();
        int contentLength = getContentLength();
        // 0x30: constructed SEQUENCE tag
        protoWriter.writeByte(48);
        protoWriter.writeVarint(contentLength);
        Enumeration elements = getObjects();
        while (elements.hasMoreElements()) {
            ConfigProvider configProvider = (ConfigProvider) elements.nextElement();
            elementWriter.writeMessage(configProvider);
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int contentLength = getContentLength();
        // One tag byte, plus the bytes LengthEncoding.lengthOf reports for the length field, plus
        // the content; 10 content bytes with a one-byte length field give 12.
        return LengthEncoding.lengthOf(contentLength) + 1 + contentLength;
    }
}
