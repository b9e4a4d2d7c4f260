/*
 * Adapts an ASN1StreamParser to the ASN1SetParser interface, reading set elements through the one
 * parser it wraps. readObject and getLoadedObject both consume from that same parser. After some
 * elements have been read one by one, getLoadedObject builds its DERSet only from those that
 * remain.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1SetParser;
import org.bouncycastle.asn1.ASN1StreamParser;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.InMemoryRepresentable;
import org.bouncycastle.asn1.ASN1Primitive;

public class StreamParserAdapter2 implements ASN1SetParser {

    public ASN1StreamParser parser;

    public StreamParserAdapter2(ASN1StreamParser parser)
    {
        this.parser = parser;
    }

    @Override
    public ASN1Primitive getLoadedObject() throws IOException {
        // The rest of the set, each element loaded in full.
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (ASN1Encodable o = parser.readObject(); o != null; o = parser.readObject()) {
            // Elements that are InMemoryRepresentable are replaced by their loaded form, so the
            // DERSet holds complete objects rather than streaming ones.
            v.add(o instanceof InMemoryRepresentable ? ((InMemoryRepresentable) o).getLoadedObject() : o);
        }
        return new DERSet(v);
    }

    /**
     * Unchecked form of getLoadedObject: an IOException is rethrown as ASN1ParsingException with the same
     * message and cause.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        try {
            return  getLoadedObject();
        }catch (IOException e){
            throw  new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public ASN1Encodable readObject() throws IOException {
        return parser.readObject();
    }
}
