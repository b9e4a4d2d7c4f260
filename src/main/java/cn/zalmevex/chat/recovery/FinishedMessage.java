/*
 * Key exchange handler that both checks an incoming signed message and builds an outgoing one.
 * receiveCertificate must run first: it stores the certificate and its parameters. receiveFinished
 * reads a payload, hashes the client random, server random and tracked bytes, and fails with TLS
 * alert decrypt_error (51) if verification fails. Only then does it parse the peer key and set
 * domainParams. sendFinished requires domainParams and the stored certificate. It writes new key
 * data into a buffer, hashes the randoms followed by that data, signs the hash and appends the
 * signature.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;

public class FinishedMessage extends TlsKeyExchangeHandler {
    /**
     * Null until receiveCertificate stores a CertificateMessage; sendFinished signs with it.
     */
    public CertificateMessage certificateMessage;

    public FinishedMessage(int cipherSuite,Vector sigAlgs,CriteriaValue criteriaValue) {
        super(cipherSuite, sigAlgs, criteriaValue);

        certificateMessage =null;
    }
    public Digest2 computeVerifyData(CryptoProvider crypto, PrfParameters prfParameters, HandshakeState t) {

        // The digest depends on both the negotiated PRF parameters and the inherited
        // peerCertificate, so it must be computed after the certificate is known.
        Digest2 md = crypto.createHash(prfParameters,peerCertificate);

        byte[] clientRandom = t.getClientRandom();
        // The client random is fed before the server random; both sides must use this order for
        // the digests to match.
        md.update(clientRandom, 0, clientRandom.length);

        byte[] serverRandom = t.getServerRandom();
        md.update(serverRandom, 0, serverRandom.length);


        return md;
    }
    @Override
    public void receiveCertificate(KeyParametersProvider certificate) throws IOException {
        if (!(certificate instanceof CertificateMessage)) {
            // Alert 80 is the TLS internal_error code, raised when the certificate is not the
            // expected type.
            throw new TlsFatalAlert((short) 80);
        }
        this.setParameters(certificate.getParameters());
        this.certificateMessage =(CertificateMessage)certificate;

    }
    @Override
    public void receiveFinished(InputStream endPointHandler)throws IOException{
        HandshakeState t = context.getHandshakeState();

        HashTracker typedStream = new HashTracker();
        HandshakeReader handshakeReader=HandshakeReader.create(new CopyingInputStream(endPointHandler,typedStream));
        FinishedPayload payload =readFinishedPayload(endPointHandler);
        Digest2 md=this.computeVerifyData(delegate,payload.getPrfParameters(),t);

        // The tracker is handed the digest before verify runs, so the check covers what the
        // tracker passes in as well as the two randoms.
        typedStream.trackDigest(md);
        boolean b=md.verify(payload.getVerifyData());
        if(!b){
            throw new TlsFatalAlert((short) 51);
        }

        // The peer key is parsed only after verification passes; setting domainParams here is what
        // lets sendFinished proceed.
        this.peerPublicKey = KeyExchangeUtils.parsePeerKey(handshakeReader.getBody());
        this.domainParams = validateParameters(this.peerPublicKey.getParameters());
    }

    @Override
    public byte[] sendFinished() throws IOException{
        // Calling sendFinished before a successful receiveFinished fails with internal_error
        // instead of continuing without domain parameters.
        if (this.domainParams==null) {
            throw new TlsFatalAlert((short) 80);
        }

        HandshakeBuffer handshakeBuffer = new HandshakeBuffer();
        // The key data is written into handshakeBuffer first, so it precedes the signature in the
        // returned bytes.
        this.ephemeralParams = KeyExchangeUtils.calculateFinished(context.getSessionHash(), domainParams, handshakeBuffer);

        PrfParameters prfParameters = TlsEncoding.createPrfParameters(context,certificateMessage);

        HashEngine hash = TlsEncoding.createDigest(prfParameters);
        HandshakeState handshakeState=context.getHandshakeState();

        byte[] clientRandom0 =handshakeState.getClientRandom();
        hash.update(clientRandom0, 0, clientRandom0.length);
        byte[] serverRandom =handshakeState.getServerRandom();
        hash.update(serverRandom, 0, serverRandom.length);

        // The buffer's contents are hashed after the two randoms, so the signature covers client
        // random, server random and the written key data, in that order.
        handshakeBuffer.updateDigest(hash);
        byte[] hashBytes = new byte[hash.getDigestSize()];
        hash.doFinal(hashBytes, 0);
        byte[] signature = certificateMessage.sign(hashBytes);

        FinishedPayload finishedPayload = new FinishedPayload(prfParameters, signature);
        // The PRF parameters and signature are appended to the same buffer, giving one array of
        // key data followed by the signed payload.
        finishedPayload.encode(handshakeBuffer);

        return handshakeBuffer.toByteArray();
    }

}
