package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

public class StreamParserAdapter2 implements sd5 {

    public td5 parser;

    public StreamParserAdapter2(td5 parser)
    {
        this.parser = parser;
    }

    @Override
    public ASN1Primitive do__3() throws IOException {
        return new pf5(parser.if__3(), false);
    }

    /**
     * Unchecked form of do__3: an IOException is rethrown as ASN1ParsingException with the same
     * message and cause.
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        try {
            return  do__3();
        }catch (IOException e){
            throw  new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public ASN1Encodable readObject() throws IOException {
        return parser.do__4();
    }
}
