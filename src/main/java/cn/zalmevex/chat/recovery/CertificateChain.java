package cn.zalmevex.chat.recovery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.tls.CertChainType;
import org.bouncycastle.crypto.tls.URLAndHash;
import org.bouncycastle.crypto.tls.TlsUtils;

/**
 * Pairs a chain type with a non-empty list of URLAndHash entries; the constructor rejects anything
 * else.
 */
public class CertificateChain

{
    public short type;

    public Vector urlAndHashList;

    /**
     * @param type              VALUE must be an CertChainType.
     * @param urlAndHashList    A vector of  {@link URLAndHash}
     */
    public CertificateChain(short type, Vector urlAndHashList)
    {
        if (!CertChainType.isValid(type))
        {
            throw new IllegalArgumentException("'type' is not a valid CertChainType value");
        }

        if (urlAndHashList == null || urlAndHashList.isEmpty())
        {
            throw new IllegalArgumentException("'urlAndHashList' must have length > 0");
        }

        this.type = type;
        this.urlAndHashList = urlAndHashList;
    }

    public short getType()
    {
        return type;
    }

    public Vector getUrlAndHashList()
    {
        return urlAndHashList;
    }

    /**
     * @param context           the {@link TlsContext} of the current connection.
     * @param input             the {@link InputStream} to parse from.
     * @return                  a {@link CertificateChain} object.
     * @throws IOException
     */
    public static CertificateChain parse(TlsContext context, InputStream input) throws IOException
    {
        // Wire order: one type byte, a three-byte total length, then URLAndHash entries filling
        // exactly that length.
        short type = TlsUtils.readUint8(input);
        if (!CertChainType.isValid(type))
        {
            // decode_error
            throw new TlsFatalAlert((short) 50);
        }

        int totalLength = TlsUtils.readUint24(input);
        // A zero length would give an empty list, which the constructor forbids, so it is reported
        // as the same decode_error alert.
        if (totalLength < 1)
        {
            throw new TlsFatalAlert((short) 50);
        }

        byte[] data = TlsUtils.readFully(totalLength, input);
        ByteArrayInputStream buf = new ByteArrayInputStream(data);

        Vector urlAndHashList = new Vector();
        // Reads entries until the length-bounded buffer is used up, so no entry is taken past the
        // declared length.
        while (buf.available() > 0)
        {
            urlAndHashList.addElement(URLAndHash.parse(context, buf));
        }

        // The constructor checks the type and emptiness again, after parsing.
        return new CertificateChain(type, urlAndHashList);
    }

    /**
     * @param output               the {@link OutputStream} to write to.
     * @throws IOException
     */
    public void encode(OutputStream output) throws IOException
    {

        // Written in the same order that parse reads.
        TlsUtils.writeUint8(this.type, output);

        PrefixedBuffer buf = new PrefixedBuffer();

        for (int i = 0; i < urlAndHashList.size(); i++)
        {
            URLAndHash urlAndHash = (URLAndHash)urlAndHashList.elementAt(i);
            urlAndHash.encode(buf);
        }

        buf.flushPrefixed(output);
    }


    /**
     * Buffer that reserves a three-byte length prefix and fills it in when flushed.
     */
    public class PrefixedBuffer extends ByteArrayOutputStream
    {
        public PrefixedBuffer() throws IOException
        {
            TlsUtils.writeUint24(0, this);
        }

        public void flushPrefixed(OutputStream output) throws IOException
        {
            int count = this.count - 3;
            TlsUtils.checkUint24(count);
            TlsUtils.writeUint24(count, buf, 0);

            output.write(buf, 0, this.count);
            // After flushing, the buffer is dropped, so this instance cannot be written or flushed
            // again.
            this.buf = null;
        }
    }
}
