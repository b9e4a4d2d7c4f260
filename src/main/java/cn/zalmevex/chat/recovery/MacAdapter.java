/*
 * Adapts a JCA javax.crypto.Mac to the MacEngine interface. A constructor looks up the algorithm
 * by name, optionally from a named provider, and caches the MAC length. initKey must be called
 * before the update or doFinal methods. Checked lookup and key exceptions, and
 * IllegalStateException from the update methods, are rethrown as RuntimeException.
 */
package cn.zalmevex.chat.recovery;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MacAdapter implements MacEngine {
    public String algorithm;
    public Mac mac;
    public int macLength;
    
    public MacAdapter(final String algorithm) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm);
            // The length is read once here, and getMacLength returns this cached value.
            this.macLength = this.mac.getMacLength();
        }
        catch (NoSuchAlgorithmException cause) {
            throw new RuntimeException(cause);
        }
    }
    
    public MacAdapter(final String algorithm, final String s) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm, s);
            this.macLength = this.mac.getMacLength();
        }
        catch (NoSuchAlgorithmException cause) {
            throw new RuntimeException(cause);
        }
        catch (NoSuchProviderException cause2) {
            throw new RuntimeException(cause2);
        }
    }
    
    @Override
    public int getMacLength() {
        return this.macLength;
    }
    
    public void updateBytes(final byte[] array) {
        try {
            this.mac.update(array);
        }
        catch (IllegalStateException cause) {
            throw new RuntimeException(cause);
        }
    }
    
    @Override
    public byte[] doFinalBytes(final byte[] array) {
        // Processes the given bytes, then finishes. JCA resets the Mac to its post-init state, so
        // the same key can be reused without calling initKey again.
        return this.mac.doFinal(array);
    }
    
    @Override
    public void initKey(final byte[] array) {
        try {
            // The raw key bytes are wrapped in a SecretKeySpec that carries the same algorithm
            // name used for the lookup.
            this.mac.init(new SecretKeySpec(array, this.algorithm));
        }
        catch (InvalidKeyException cause) {
            throw new RuntimeException(cause);
        }
    }
    
    public byte[] doFinal() {
        // Unlike the update methods, this passes IllegalStateException from an uninitialised Mac
        // through unwrapped.
        return this.mac.doFinal();
    }
    
    public void updateRange(final byte[] array, final int n, final int n2) {
        try {
            this.mac.update(array, n, n2);
        }
        catch (IllegalStateException cause) {
            throw new RuntimeException(cause);
        }
    }
}
