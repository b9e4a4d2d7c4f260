package cn.zalmevex.chat.recovery;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class StreamParserAdapter2 implements sd5 {

    public td5 parser;

    public StreamParserAdapter2(td5 parser)
    {
        this.parser = parser;
    }

    @Override
    public od5 do__3() throws IOException {
        return new pf5(parser.if__3(), false);
    }

    /**
     * Unchecked form of do__3: an IOException is rethrown as ASN1ParsingException with the same
     * message and cause.
     */
    @Override
    public od5 if__3() {
        try {
            return  do__3();
        }catch (IOException e){
            throw  new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public ad5 readObject() throws IOException {
        return parser.do__4();
    }
}
