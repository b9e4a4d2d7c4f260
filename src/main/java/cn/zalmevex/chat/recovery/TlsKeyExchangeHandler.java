/*
 * Runs the client side of a TLS key exchange, choosing by numeric type either a delegate (types 3
 * and 5) or its own agreement on the certificate key (types 7 and 9). The handshake calls it in
 * order: init, certificate processing, an optional server key exchange read, client key exchange
 * generation, and then the premaster secret. State passed between these steps is kept in the
 * public fields: the peer key and domain parameters, the generated private parameters, and
 * optional agreement credentials that replace generation. Each failure is raised as a
 * TlsFatalAlert with a numeric code.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class TlsKeyExchangeHandler extends AbstractKeyExchange {

    /**
     * Set by processKeyParameters; when non-null, no private parameters are generated and the
     * premaster secret is its signature over the peer key.
     */
    public AgreementCredentials signer;
    /**
     * Produced in generateClientKeyExchange; if they are still null and no signer is set,
     * generatePremasterSecret fails with alert 80.
     */
    public ECPrivateKey2 ephemeralParams;
    /**
     * Filled either from the certificate when there is no delegate, or from the server key
     * exchange message; it is validated both times.
     */
    public ECPublicKey2 peerPublicKey;
    public BooleanFlag peerCertificate;

    /**
     * Null for types 7 and 9; in that case this class validates the certificate key itself.
     */
    public DelegatedKeyExchange delegate;

    /**
     * Starts as the constructor argument; when there is no delegate it is replaced by the
     * validated parameters from the certificate, and readServerKeyExchange builds the peer key
     * from it.
     */
    public CriteriaValue domainParams;

    public TlsKeyExchangeHandler(int keyExchange, Vector supportedSignatureAlgorithms,
                                 CriteriaValue domainParams) {
        super(keyExchange, supportedSignatureAlgorithms);

        DelegatedKeyExchange delegate = null;
        // Types 3 and 5 get a delegate and 7 and 9 get none; any other value throws
        // IllegalArgumentException, so construction only succeeds for these four.
        switch (keyExchange) {
            case 3:
                delegate = new RsaKeyExchange();
                break;
            case 5:
                delegate = new DhKeyExchange();
                break;
            case 7:
            case 9:
                break;
            default:
                throw new IllegalArgumentException("unsupported key exchange algorithm");
        }

        this.delegate = delegate;

        this.domainParams = domainParams;
    }

    public int getMinimumKeySize() {
        return 1024;
    }

    public CriteriaValue validateParameters(CriteriaValue params) throws IOException {
        // Example: a 1023-bit prime is below 1024 and fails with alert 71, while a 1024-bit prime
        // passes on to the shared parameter check.
        if (params.getPrime().bitLength() < getMinimumKeySize()) {
            throw new TlsFatalAlert((short) 71);
        }

        return KeyAgreementUtils.checkParameters(params);
    }

    /**
     * 初始化密钥交换
     *
     * @param context 关联的TLS上下文
     */
    @Override
    public void init(ConnectionContext context) {
        // The base init runs first so the shared context is set, and the delegate, if any, then
        // gets the same context.
        super.init(context);

        if (delegate != null) {
            delegate.init(context);
        }
    }

    @Override
    public void skipServerCertificate() throws IOException {
        // A server certificate is required, so skipping it ends the handshake with alert 10.
        throw new TlsFatalAlert((short) 10);
    }

    @Override
    public void processServerCertificate(CertificateMessage serverCertificate) throws IOException {
    }

    @Override
    public void validateCertificateRequest(ClientCertificateRequest certificateRequest) throws IOException {

        // 只接受已知的客户端证书类型
        short[] clientCertificateTypes = certificateRequest.getSupportedAlgorithms();
        // Each offered type must be 1, 2, 3, 4 or 64; one other value fails the whole request with
        // alert 47, and an empty array passes.
        for (int i = 0; i < clientCertificateTypes.length; ++i) {
            switch (clientCertificateTypes[i]) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 64:
                    break;
                default:
                    throw new TlsFatalAlert((short) 47);
            }
        }
    }

    @Override
    public void generateClientKeyExchange(OutputStream output) throws IOException {
        // With credentials from processKeyParameters nothing happens here; otherwise private
        // parameters are generated from domainParams, with output passed along, and kept for the
        // premaster step.
        if (this.signer == null) {
            this.ephemeralParams = KeyAgreementUtils.generateEphemeralParams(
                    context.getSecurityParameters(), this.domainParams, output);
        }
    }

    /**
     * 是否需要根据服务端的密钥参数进行密钥交换
     *
     * @return true表示需要，否则不需要
     */
    @Override
    public boolean requiresServerKeyExchange() {
        // Of the types the constructor accepts, 3 and 5 return true and 7 and 9 return false.
        switch (keyExchange) {
            case 3:

            case 5:

            case 11: {
                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public void processKeyParameters(KeyParametersProvider keyParameters) throws IOException {
        // Credentials are stored for the premaster step, plain server key parameters are accepted
        // without being stored, and anything else fails with alert 80.
        if (keyParameters instanceof AgreementCredentials) {
            this.signer = (AgreementCredentials) keyParameters;
        } else if (!(keyParameters instanceof ServerKeyParameters)) {
            throw new TlsFatalAlert((short) 80);
        }
    }

    /**
     * 处理对端发送过来的证书数据
     *
     * @param peerCertificate 对端发送过来的证书
     * @throws IOException 处理发生异常时抛出该异常
     */
    @Override
    public void processPeerCertificate(CertificateMessage peerCertificate) throws IOException {
        // An empty chain fails with alert 42 before any certificate is read.
        if (peerCertificate.isEmpty()) {
            throw new TlsFatalAlert((short) 42);
        }

        CertificateStructure x509Cert = peerCertificate.getCertificateAt(0);

        SubjectKeyInfo keyInfo = x509Cert.getSubjectPublicKeyInfo();

        // Gathers the key usage bits the certificate must allow: 8 when there is no delegate, 128
        // otherwise.
        int keyUsageBits = 0;

        try {
            // A RuntimeException while building the key becomes alert 43, with the cause attached.
            this.peerCertificate = AsymmetricKeyFactory.createKey(keyInfo);
        } catch (RuntimeException e) {
            throw new TlsFatalAlert((short) 43, e);
        }

        if (delegate == null) {
            try {
                // If the certificate key is of another kind, the cast throws ClassCastException,
                // which becomes alert 46; on success both the peer key and domainParams come from
                // the certificate.
                ECPublicKey2 publicKey = (ECPublicKey2) this.peerCertificate;
                this.peerPublicKey = KeyAgreementUtils.validatePublicKey(publicKey);
                this.domainParams = validateParameters(this.peerPublicKey.getParameters());


                keyUsageBits |= 8;
            } catch (ClassCastException e) {
                throw new TlsFatalAlert((short) 46, e);
            }
        } else {
            if (!delegate.validateKeyUsage(this.peerCertificate)) {
                throw new TlsFatalAlert((short) 46);
            }

            keyUsageBits |= 128;
        }

        // Runs after key handling so the required bits match the path taken; the base class then
        // processes the certificate.
        TlsEncoding.checkKeyUsage(x509Cert, keyUsageBits);

        super.processPeerCertificate(peerCertificate);
    }

    @Override
    public void readServerKeyExchange(InputStream input) throws IOException {
        if (this.peerPublicKey != null) {
            // The value is already known from the certificate
            return;
        }


        // Reached only when no certificate supplied the key; the value read is paired with the
        // current domainParams and validated.
        BigInteger Y = KeyAgreementUtils.readPublicValue(input);
        ECPublicKey2 publicKey = new ECPublicKey2(Y, this.domainParams);
        this.peerPublicKey = KeyAgreementUtils.validatePublicKey(publicKey);
    }

    @Override
    public byte[] generatePremasterSecret() throws IOException {
        // Credentials take precedence, so ephemeralParams is not consulted on this path.
        if (this.signer != null) {
            return this.signer.sign(this.peerPublicKey);
        }

        if (this.ephemeralParams == null) {
            throw new TlsFatalAlert((short) 80);
        }

        // Otherwise the secret is derived from the validated peer key and the private parameters
        // generated earlier.
        return KeyAgreementUtils.generateSecret(this.peerPublicKey, this.ephemeralParams);
    }
}
