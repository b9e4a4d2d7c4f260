/*
 * Pairs a Marker2 delegate with a raw byte payload, both held in public fields and returned
 * unchanged by getters.
 */
package cn.zalmevex.chat.recovery;

public class PayloadSource implements Marker2 {
    public Marker2 delegate;
    public byte[] payload;

    public PayloadSource(Marker2 delegate, byte[] payload) {
        this.delegate = delegate;
        this.payload = payload;
    }

    public Marker2 getDelegate() {
        return this.delegate;
    }

    public byte[] getPayload() {
        return this.payload;
    }
}
