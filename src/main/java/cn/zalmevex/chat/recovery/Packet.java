/*
 * Holds a counter and a byte payload and moves them to and from a stream. write emits the counter
 * as an 8-byte unsigned value, then the payload with a 2-byte length prefix, and read reads the
 * same two fields in that order.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.bouncycastle.crypto.tls.TlsUtils;

public class Packet
{
    public long getCounter()
    {
        return counter;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public long counter;
    public byte[] payload;

    public Packet(long counter, byte[] payload)
    {
        this.counter = counter;
        this.payload = payload;
    }

    public static Packet read(InputStream input)
        throws IOException
    {
        long counter = TlsEncoding.readUint64(input);
        byte[] payload = TlsUtils.readOpaque16(input);

        return new Packet(counter, payload);
    }

    public void write(OutputStream output)
        throws IOException
    {
        TlsUtils.writeUint64(counter, output);
        // The length prefix is 2 bytes, so the payload can hold at most 65535 bytes.
        TlsUtils.writeOpaque16(payload, output);
    }
}
