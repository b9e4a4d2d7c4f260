package cn.zalmevex.chat.recovery;

public class TypeFactory extends DsaSignerBase {
    @Override
    public SignerAlgorithm createWrapper(short hashAlgorithm) {
        // Builds an ECDSA signer over the hash selected by hashAlgorithm.
        return new EcDsaSigner(new HashBasedCalculator(TlsEncoding.createHash(hashAlgorithm)));
    }

    @Override
    public short getKind() {
        return 3;
    }

    @Override
    public boolean isAcceptable(BooleanFlag negotiatedFlag) {
        // Accepts only EC key parameters.
        return negotiatedFlag instanceof EcKeyParameters;
    }
}
