package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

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
