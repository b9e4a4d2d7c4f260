package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.tls.ExporterLabel;
import org.bouncycastle.crypto.tls.SecurityParameters;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

/**
 * TLS encoding helpers the TLS copies call that TlsUtils keeps to its own package or lacks.
 */
public class TlsEncoding {

    /**
     * Eight bytes read as one big-endian value.
     */
    public static long readUint64(InputStream input) throws IOException {
        return Pack.bigEndianToLong(TlsUtils.readFully(8, input), 0);
    }

    /**
     * The key block of the session: the master secret expanded over the server random then the
     * client random, by the PRF or, for SSL 3.0, by its MD5 and SHA-1 construction.
     */
    public static byte[] calculateKeyBlock(TlsContext context, int size) {
        SecurityParameters securityParameters = context.getSecurityParameters();
        byte[] masterSecret = securityParameters.getMasterSecret();
        byte[] seed = Arrays.concatenate(securityParameters.getServerRandom(), securityParameters.getClientRandom());
        if (!TlsUtils.isSSL(context)) {
            return TlsUtils.PRF(context, masterSecret, ExporterLabel.key_expansion, seed, size);
        }
        Digest md5 = new MD5Digest();
        Digest sha1 = new SHA1Digest();
        byte[] shaOut = new byte[sha1.getDigestSize()];
        byte[] block = new byte[size + md5.getDigestSize()];
        // Round i hashes i + 1 copies of the letter 'A' + i: "A", "BB", "CCC", ...
        for (int i = 0, pos = 0; pos < size; i++, pos += md5.getDigestSize()) {
            byte[] label = new byte[i + 1];
            java.util.Arrays.fill(label, (byte) ('A' + i));
            sha1.update(label, 0, label.length);
            sha1.update(masterSecret, 0, masterSecret.length);
            sha1.update(seed, 0, seed.length);
            sha1.doFinal(shaOut, 0);
            md5.update(masterSecret, 0, masterSecret.length);
            md5.update(shaOut, 0, shaOut.length);
            md5.doFinal(block, pos);
        }
        return Arrays.copyOfRange(block, 0, size);
    }
}
