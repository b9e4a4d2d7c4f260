package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.bouncycastle.util.Arrays;

/**
 * One ASN.1 value of the encoders beside it (ProtoWriter and its DER and DL forms): each kind says
 * how it writes itself, how long that is and whether it is constructed.
 */
public abstract class Asn1Value implements ConfigProvider {

    public abstract boolean isConstructed();

    /**
     * The length of the whole encoding: tag, length octets and contents.
     */
    public abstract int encodedLength() throws IOException;

    public abstract void encode(ProtoWriter out) throws IOException;

    @Override
    public Asn1Value getConfig() {
        return this;
    }

    /**
     * The form written by DerOutputStream; a value whose encoding is already DER returns itself.
     */
    public Asn1Value toDerObject() {
        return this;
    }

    /**
     * The form written by ObjectWriter (definite lengths); by default the value itself.
     */
    public Asn1Value toDlObject() {
        return this;
    }

    /**
     * Two values are equal when they encode the same way.
     */
    public boolean asn1Equals(Asn1Value other) {
        try {
            return Arrays.areEqual(getEncoded("DER"), other.getEncoded("DER"));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The encoding as "DER", "DL", or otherwise BER.
     */
    public byte[] getEncoded(String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ProtoWriter out = "DER".equals(encoding) ? new DerOutputStream(bytes)
                : "DL".equals(encoding) ? new ObjectWriter(bytes) : new ProtoWriter(bytes);
        out.writeMessage(this);
        return bytes.toByteArray();
    }
}
