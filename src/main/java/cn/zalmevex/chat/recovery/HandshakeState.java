/*
 * Mutable record of one connection's handshake values, read through getters by the key exchange
 * code. Numeric fields start at -1, arrays at null and flags at false, meaning not yet set.
 * Getters return the held arrays directly, not copies, so a change made by any holder is seen by
 * all. clearMasterSecret zeroes the secret in place and then drops it.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;

public class HandshakeState {

    /**
     * The -1 starting values here and in the other int and short fields stand for not yet set,
     * since 0 can be a real value.
     */
    public int cipherIndex = -1;
    public int epoch =-1;
    public short alertLevel=0;
    public int recordLength=-1;
    public int cipherSuite=-1;
    public byte[] masterSecret=null;
    public byte[] clientRandom = null;
    public byte[] serverRandom=null;
    public byte[] keyBlock=null;
    public  byte[]   clientWriteKey=null;
    public byte[] serverWriteKey=null;
    public short keySize=-1;
    public boolean isResumed =false;
    public boolean isClient =false;
    public boolean secureRenegotiation=false;

    public HandshakeState() {

    }

    public byte[] getClientWriteKey() {
        return clientWriteKey;
    }

    public int getRecordLength() {
        return recordLength;
    }

    /**
     * Returns the same array as getClientWriteKey, so writes through it change the stored key.
     */
    public byte[] getClientWriteKeyView() {
        return clientWriteKey;
    }

    // Overwrites the master secret with zeros before releasing it.
    public void  clearMasterSecret(){
       // Does nothing when no secret is held, so a second call is harmless.
       if(getMasterSecret()!=null){
           // getMasterSecret returns the field itself, so the zeros reach every holder of the same
           // array reference.
           Arrays.fill(getMasterSecret(),(byte) 0);
           this.masterSecret=null;
       }

    }

    public byte[] getServerWriteKey() {
        return serverWriteKey;
    }

    public byte[] getClientRandom() {
        return clientRandom;
    }

    public byte[] getServerRandom() {
        return serverRandom;
    }

    public int getEpoch() {
        return epoch;
    }

    public short getAlertLevel() {
        return alertLevel;
    }

    public byte[] getKeyBlock() {
        return keyBlock;
    }

    public int getCipherIndex() {
        return cipherIndex;
    }

    public int getCipherSuite() {
        return cipherSuite;
    }

    public byte[] getMasterSecret() {
        return masterSecret;
    }
}
