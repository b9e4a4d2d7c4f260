package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * Interface definition for classes which can convert a SubjectPublicKeyInfo
 * or PrivateKeyInfo object to a JCA/JCE key.
 */
public interface KeyInfoConverter {

    /**
     * Implementations report an encoding they cannot convert by throwing IOException.
     */
    PrivateKey decodePrivateKey(PrivateKeyInfo keyInfo) throws IOException;

    PublicKey decodePublicKey(SubjectPublicKeyInfo keyInfo) throws IOException;
}
