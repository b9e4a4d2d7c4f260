/*
 * Runs the server side of a TLS handshake as a state machine driven by handleHandshakeMessage,
 * which checks connectionState before each incoming message type and then advances it. accept must
 * be called once first: it stores the server callbacks object, creates the HandshakeState and
 * RecordLayer, makes the server random and starts the handshake. A type 1 message in state 0
 * parses the client hello and then sends the server's whole first flight, moving from state 1 to
 * state 8. Later message types move the state on to 16, ending with the change-cipher-spec and
 * finished messages. cleanupHandshake clears the per-handshake objects.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.util.Arrays;

public class TlsServerHandshake extends ByteStream {
    /**
     * Set during the first flight from the callbacks, and null when none is sent.
     * applyClientCredentials, receiveCertificateVerify and the type 11 branch all require it to be
     * non-null.
     */
    public vb6 clientCertificate = null;
    public ServerContext serverContext = null;
    public KeyParametersProvider credentials = null;
    public RecordLayer recordLayer = null;
    /**
     * Stays at -1 until applyClientCredentials picks a signature scheme; hasValidKeyExchange
     * treats any negative value as no scheme.
     */
    public short pendingCipherId = -1;
    public KeyExchange keyExchange = null;
    /**
     * Set by accept, which rejects a second call once this is non-null.
     */
    public pg6 tlsServer = null;

    /**
     * Parses the client hello fields in wire order, rejecting bad lengths with fatal alerts, and
     * then hands the values to the callbacks.
     */
    public void receiveClientHello(ByteArrayInputStream buffer) throws IOException {
        HelloMessage clientHello = TlsEncoding.readClientHello(buffer);
        this.securityParameters.setPeerHello(clientHello);
        // The peer hello is recorded before the malformed check, so it is kept even when alert 47
        // is thrown.
        if (clientHello.isMalformed()) {
            throw new TlsFatalAlert((short) 47);
        }
        byte[] clientRandom = TlsEncoding.readFixedBytes(32, buffer);
        // Session ids over 32 bytes are rejected; the id itself is not kept.
        if (TlsEncoding.readSessionId(buffer).length > 32) {
            throw new TlsFatalAlert((short) 47);
        }
        int csLength = TlsEncoding.readUint16(buffer);
        // Each suite takes two bytes, so the length must be even and at least 2. For example, 6
        // bytes yield 3 suites, while 5 or 0 raise alert 50.
        if (csLength < 2 || (csLength & 1) != 0) {
            throw new TlsFatalAlert((short) 50);
        }
        this.cipherSuites = TlsEncoding.readIntArray(csLength / 2, buffer);
        short cmLength = TlsEncoding.readUint8(buffer);
        // At least one compression method is required.
        if (cmLength < (short) 1) {
            throw new TlsFatalAlert((short) 47);
        }
        this.compressionMethods = TlsEncoding.readShortArray(cmLength, buffer);
        // The result may be null; the extension processing further down runs only when it is
        // non-null.
        this.clientExtensions = ByteStream.readExtensions(buffer);
        this.handshakeState.secureRenegotiation = TlsExtensions.getSecureRenegotiation(this.clientExtensions);
        getRecordLayer().do__6(clientHello);
        this.tlsServer.if__5(clientHello);
        this.tlsServer.if__3(Arrays.contains(this.cipherSuites, 22016));
        this.handshakeState.clientRandom = clientRandom;
        this.tlsServer.do__10(this.cipherSuites);
        this.tlsServer.do__11(this.compressionMethods);
        // Either the value 255 among the suites or a renegotiation-info extension turns on
        // secureRenegotiation.
        if (Arrays.contains(this.cipherSuites, 255)) {
            this.secureRenegotiation = true;
        }
        byte[] renegExt = TlsEncoding.getExtensionData(this.clientExtensions, ByteStream.RENEGOTIATION_INFO);
        if (renegExt != null) {
            this.secureRenegotiation = true;
            // The extension data must equal the label bytes exactly, compared in constant time; a
            // mismatch raises alert 40.
            if (!Arrays.constantTimeAreEqual(renegExt, ByteStream.labelBytes(TlsEncoding.RENEGOTIATION_LABEL))) {
                throw new TlsFatalAlert((short) 40);
            }
        }
        this.tlsServer.do__5(this.secureRenegotiation);
        if (this.clientExtensions != null) {
            TlsExtensions.processExtensions(this.clientExtensions);
            this.tlsServer.if__4(this.clientExtensions);
        }
    }

    /**
     * Handles the message taken in states 8 to 10. The server context parses it, trailing bytes
     * are rejected, and then the key exchange, key block and record protection are set up in that
     * order.
     */
    public void sendServerHello(ByteArrayInputStream buffer) throws IOException {
        this.serverContext.parseHelloParams(buffer);
        ByteStream.assertFullyRead(buffer);
        this.keyExchange = this.securityParameters.createKeyExchange();
        this.handshakeState.keyBlock = ByteStream.createKeyBlock(getContext(), this.keyExchange, null);
        ByteStream.initRecordProtection(getContext(), this.serverContext);
        this.securityParameters.setServerParams(getTlsServer().for__3(), getTlsServer().new__2());
        // With extendedMasterSecret set, the session ticket is sent after the client's finished
        // message instead of here.
        if (!this.extendedMasterSecret) {
            sendSessionTicket();
        }
    }

    @Override
    public eb6 getRecordLayer() {
        return this.recordLayer;
    }

    @Override
    public hf6 getContext() {
        // The same RecordLayer object serves as both the record layer and the context.
        return this.recordLayer;
    }

    @Override
    public eg6 getTlsServer() {
        return this.tlsServer;
    }

    /**
     * Drops the per-handshake references after the base cleanup; tlsServer and recordLayer are
     * kept.
     */
    @Override
    public void cleanupHandshake() {
        super.cleanupHandshake();
        this.serverContext = null;
        this.credentials = null;
        this.clientCertificate = null;
        this.keyExchange = null;
    }

    /**
     * Requires a certificate to have been sent, otherwise it throws IllegalStateException, and
     * accepts credentials only once, with a second call raising alert 10. Empty credentials make
     * the context ignore the certificate and leave pendingCipherId at -1. Non-empty ones choose a
     * scheme, which later lets a type 15 message through.
     */
    public void applyClientCredentials(ClientCredentials clientCredentials) throws IOException {
        if (this.clientCertificate == null) {
            throw new IllegalStateException();
        } else if (this.clientCredentials != null) {
            throw new TlsFatalAlert((short) 10);
        } else {
            this.clientCredentials = clientCredentials;
            if (this.clientCredentials.isEmpty()) {
                this.serverContext.ignoreCertificate();
            } else {
                this.pendingCipherId = TlsEncoding.selectSignatureScheme(this.clientCredentials, this.credentials.getParameters());
                this.serverContext.applyCredentials(this.clientCredentials);
            }
            this.tlsServer.do__8(this.clientCredentials);
        }
    }

    public TlsServerHandshake(SecureRandom secureRandom) {
        super(secureRandom);
    }

    public TlsServerHandshake(InputStream inputStream, OutputStream outputStream, SecureRandom random) {
        super(inputStream, outputStream, random);
    }

    /**
     * Builds the type 2 message from the version, server random, label, chosen suite, compression
     * method and extensions, and checks each choice from the callbacks against what the client
     * offered.
     */
    public void sendServerHelloMessage() throws IOException {
        ByteStream.do_ message = new ByteStream.do_((short) 2);
        HelloMessage helloMessage = this.tlsServer.do__6();
        if (!helloMessage.isVersionCompatible(getContext().if__3())) {
            throw new TlsFatalAlert((short) 80);
        }
        this.securityParameters.setLocalHello(helloMessage);
        // The local and peer hello are both set to the server's chosen version.
        this.securityParameters.setPeerHello(helloMessage);
        this.securityParameters.setSecurityFlag(true);
        getRecordLayer().if__4(helloMessage);
        TlsEncoding.writeHelloMessage(helloMessage, message);
        message.write(this.handshakeState.serverRandom);
        TlsEncoding.writeVerifyLabel(TlsEncoding.RENEGOTIATION_LABEL, message);
        int selectedCipherSuite = this.tlsServer.super__2();
        // The chosen suite must be one the client offered, non-zero, not reserved and allowed for
        // the context; any failure raises alert 80.
        if (!Arrays.contains(this.cipherSuites, selectedCipherSuite) || selectedCipherSuite == 0 || CipherSuiteRules.isReserved(selectedCipherSuite) || !TlsEncoding.isCipherSuiteAllowed(selectedCipherSuite, getContext().do__4())) {
            throw new TlsFatalAlert((short) 80);
        }
        this.handshakeState.epoch = selectedCipherSuite;
        short selectedCompressionMethod = this.tlsServer.goto__2();
        // The compression method must also be one the client offered.
        if (!Arrays.contains(this.compressionMethods, selectedCompressionMethod)) {
            throw new TlsFatalAlert((short) 80);
        }
        this.handshakeState.alertLevel = selectedCompressionMethod;
        TlsEncoding.writeCipherSuite(selectedCipherSuite, message);
        TlsEncoding.writeCompressionMethod(selectedCompressionMethod, message);
        this.serverExtensions = this.tlsServer.char__2();
        boolean redo = false;
        // If renegotiation support was signalled but the server's extensions lack renegotiation
        // info, the map is replaced through copyExtensions and the label bytes are added.
        if (this.secureRenegotiation && TlsEncoding.getExtensionData(this.serverExtensions, ByteStream.RENEGOTIATION_INFO) == null) {
            this.serverExtensions = TlsExtensions.copyExtensions(this.serverExtensions);
            this.serverExtensions.put(ByteStream.RENEGOTIATION_INFO, ByteStream.labelBytes(TlsEncoding.RENEGOTIATION_LABEL));
        }
        if (this.handshakeState.secureRenegotiation) {
            this.serverExtensions = TlsExtensions.copyExtensions(this.serverExtensions);
            TlsExtensions.addSecureRenegotiationExtension(this.serverExtensions);
        }
        if (this.serverExtensions != null) {
            this.handshakeState.isClient = TlsExtensions.getVerifyDataLength(this.serverExtensions);
            this.handshakeState.keySize = negotiateKeySize(this.clientExtensions, this.serverExtensions, (short) 80);
            this.handshakeState.isResumed = TlsExtensions.isResumable(this.serverExtensions);
            // When extensions are present, certificateRequested and extendedMasterSecret become
            // true only if the session is not resumed and the matching extension validates.
            this.certificateRequested = !this.sessionResumed && TlsEncoding.validateExtension(this.serverExtensions, TlsExtensions.SIGNATURE_ALGORITHMS_EXT, (short) 80);
            if (!this.sessionResumed && TlsEncoding.validateExtension(this.serverExtensions, ByteStream.EXTENDED_MASTER_SECRET, (short) 80)) {
                redo = true;
            }
            this.extendedMasterSecret = redo;
            ByteStream.writeExtensions(message, this.serverExtensions);
        }
        this.handshakeState.recordLength = ByteStream.getRecordLength(getContext(), this.handshakeState.getEpoch());
        this.handshakeState.cipherSuite = 12;
        advanceState();
        message.do__3();
    }

    /**
     * Each send method wraps its content in a ByteStream.do_ message under a fixed type number and
     * finishes it with do__3.
     */
    public void sendCertificate(vb6 certificate) throws IOException {
        ByteStream.do_ message = new ByteStream.do_((short) 13);
        certificate.do__5(message);
        message.do__3();
    }

    public void sendCertificateRequest(wb6 certificateRequest) throws IOException {
        ByteStream.do_ message = new ByteStream.do_((short) 22);
        certificateRequest.do__6(message);
        message.do__3();
    }

    public void sendCertificateStatus(Packet certificateStatus) throws IOException {
        // A null status from the callbacks raises alert 80 instead of sending an empty message.
        if (certificateStatus == null) {
            throw new TlsFatalAlert((short) 80);
        }
        ByteStream.do_ message = new ByteStream.do_((short) 4);
        certificateStatus.write(message);
        message.do__3();
    }

    public void sendServerKeyExchange(byte[] keyExchange) throws IOException {
        // The body length is passed up front, as sendServerHelloDone does with 0.
        ByteStream.do_ message = new ByteStream.do_((short) 12, keyExchange.length);
        message.write(keyExchange);
        message.do__3();
    }

    public void sendServerHelloDone() throws IOException {
        // The header is type 14 plus a 24-bit length of 0, with no body. It is written out like
        // the other handshake messages.
        ByteStream.do_ message = new ByteStream.do_((short) 14, 0);
        message.do__3();
    }

    /**
     * True only after applyClientCredentials has chosen a scheme that TlsEncoding accepts; -1 or
     * an unknown id gives false.
     */
    public boolean hasValidKeyExchange() {
        return this.pendingCipherId >= 0 && TlsEncoding.isValidSignatureScheme(this.pendingCipherId);
    }

    public void receiveClientCredentials(ByteArrayInputStream buffer) throws IOException {
        ClientCredentials credentials2 = ClientCredentials.parse(buffer);
        // Trailing bytes after the credentials fail here, before anything is applied.
        ByteStream.assertFullyRead(buffer);
        applyClientCredentials(credentials2);
    }

    /**
     * On TLS 1.2 the signature is checked against the certificate's for__3 value and the key block
     * comes from the key exchange; on other versions the stored key block is used. The client's
     * first certificate supplies the public key, and pendingCipherId selects the verifier.
     */
    public void receiveCertificateVerify(ByteArrayInputStream buffer) throws IOException {
        byte[] keyBlock;
        if (this.clientCertificate == null) {
            throw new IllegalStateException();
        }
        CertificateVerify certificateVerify = CertificateVerify.parse(getContext(), buffer);
        ByteStream.assertFullyRead(buffer);
        try {
            re6 signature = certificateVerify.getSignature();
            if (TlsEncoding.isTls12(getContext())) {
                TlsEncoding.verifyCertificateSignature(this.clientCertificate.for__3(), signature);
                keyBlock = this.keyExchange.decryptPreMaster(signature.do__4());
            } else {
                keyBlock = this.handshakeState.getKeyBlock();
            }
            AsymmetricKey controller = AsymmetricKeyFactory.createKey(this.clientCredentials.getCertificateAt(0).getPublicKeyInfo());
            SignatureVerifier verifier = TlsEncoding.getSignerFactory(this.pendingCipherId);
            verifier.setContext(getContext());
            if (!verifier.verify(signature, certificateVerify.getAlgorithm(), controller, keyBlock)) {
                throw new TlsFatalAlert((short) 51);
            }
        } catch (TlsFatalAlert alert) {
            throw alert;
        } catch (Exception e) {
            throw new TlsFatalAlert((short) 51, e);
        }
    }

    public void accept(pg6 tlsServer2) throws IOException {
        // A null argument raises IllegalArgumentException, and a second call raises
        // IllegalStateException.
        if (tlsServer2 == null) {
            throw new IllegalArgumentException("'tlsServer' cannot be null");
        } else if (this.tlsServer == null) {
            this.tlsServer = tlsServer2;
            this.handshakeState = new HandshakeState();
            this.handshakeState.cipherIndex = 0;
            this.recordLayer = new RecordLayer(this.outputStream, this.handshakeState);
            // Created after the record layer because it needs the record layer's version.
            this.handshakeState.serverRandom = ByteStream.createHandshakeRandom(this.tlsServer.byte__2(), this.recordLayer.getVersion());
            this.tlsServer.do__7(this.recordLayer);
            this.securityParameters.setRecordLayer(this.recordLayer);
            // The flag stays false until sendServerHelloMessage sets it to true.
            this.securityParameters.setSecurityFlag(false);
            startHandshake();
        } else {
            throw new IllegalStateException("'accept' can only be called once");
        }
    }

    @Override
    public void handleWarningAlert(short description) throws IOException {
        // A warning with description 41 is absorbed. Under SSL 3 with a certificate sent it counts
        // as empty client credentials, and on other versions it is ignored; every other
        // description goes to the base handler.
        if (description != 41) {
            super.handleWarningAlert(description);
        } else if (TlsEncoding.isSsl3(getContext()) && this.clientCertificate != null) {
            applyClientCredentials(ClientCredentials.NO_CREDENTIALS);
        }
    }

    @Override
    public void handleHandshakeMessage(short handshakeType, byte[] message) throws IOException {
        boolean z = false;
        ByteArrayInputStream buffer = new ByteArrayInputStream(message);
        ClientCredentials credentials = null;
        // Dispatches on the handshake type; any type, or any state not listed under it, raises
        // alert 10.
        switch (handshakeType) {
            case 1:
                // Each connectionState assignment that follows marks a step of the first flight as
                // done, so a failure leaves the state at the step reached.
                if (this.connectionState == 0) {
                    receiveClientHello(buffer);
                    this.connectionState = 1;
                    sendServerHelloMessage();
                    this.connectionState = 2;
                    this.securityParameters.prepareSecurity();
                    Vector serverSupplementalData = this.tlsServer.void__2();
                    if (serverSupplementalData != null) {
                        sendSupplementalData(serverSupplementalData);
                    }
                    this.connectionState = 3;
                    this.serverContext = this.tlsServer.int__3();
                    this.serverContext.setContext(getContext());
                    this.credentials = this.tlsServer.this__2();
                    // Without server credentials the local credentials stay null, which also turns
                    // off the certificate request below.
                    if (this.credentials == null) {
                        this.serverContext.skipServerCredentials();
                    } else {
                        this.serverContext.setCredentials(this.credentials);
                        credentials = this.credentials.getParameters();
                        handleClientCredentials(credentials);
                    }
                    this.connectionState = 4;
                    // A certificate request needs non-empty credential parameters, even when the
                    // extension asked for one.
                    if (credentials == null || credentials.isEmpty()) {
                        this.certificateRequested = false;
                    }
                    if (this.certificateRequested) {
                        wb6 certificateRequest = this.tlsServer.short__2();
                        if (certificateRequest != null) {
                            sendCertificateRequest(certificateRequest);
                        }
                    }
                    this.connectionState = 5;
                    byte[] serverKeyExchange = this.serverContext.getServerKeyExchange();
                    if (serverKeyExchange != null) {
                        sendServerKeyExchange(serverKeyExchange);
                    }
                    this.connectionState = 6;
                    if (this.credentials != null) {
                        this.clientCertificate = this.tlsServer.float__2();
                        if (this.clientCertificate != null) {
                            // for__3 must be non-null exactly when TLS 1.2 is in use; any other
                            // combination raises alert 80.
                            if (TlsEncoding.isTls12(getContext()) == (this.clientCertificate.for__3() != null)) {
                                z = true;
                            }
                            if (!z) {
                                throw new TlsFatalAlert((short) 80);
                            }
                            this.serverContext.setCertificate(this.clientCertificate);
                            sendCertificate(this.clientCertificate);
                            TlsEncoding.verifyCertificateChain(this.securityParameters.getSessionParameters(), this.clientCertificate.for__3());
                        }
                    }
                    this.connectionState = 7;
                    sendServerHelloDone();
                    this.connectionState = 8;
                    this.securityParameters.getSessionParameters().finish();
                    return;
                }
                // a new ClientHello after the handshake has completed
                if (this.connectionState == 16) {
                    handleRenegotiationRequest();
                    return;
                }
                throw new TlsFatalAlert((short) 10);
            case 11:
                switch (this.connectionState) {
                    // State 8 means no type 23 message arrived, so do__9 is called with null
                    // first; in state 9 that call has already been made with the received value.
                    case 8:
                        this.tlsServer.do__9(null);
                        break;
                    case 9:
                        break;
                    default:
                        throw new TlsFatalAlert((short) 10);
                }
                // Type 11 is accepted only when a certificate was sent, and it moves the state to
                // 10.
                if (this.clientCertificate != null) {
                    receiveClientCredentials(buffer);
                    this.connectionState = 10;
                    return;
                }
                throw new TlsFatalAlert((short) 10);
            case 15:
                if (this.connectionState == 11) {
                    // Type 15 is allowed only in state 11 and only while a signature scheme is
                    // pending.
                    if (hasValidKeyExchange()) {
                        receiveCertificateVerify(buffer);
                        this.connectionState = 12;
                        return;
                    }
                    throw new TlsFatalAlert((short) 10);
                }
                throw new TlsFatalAlert((short) 10);
            case 16:
                switch (this.connectionState) {
                    // The cases fall through: state 8 makes the do__9 call, states 8 and 9 then
                    // settle the missing client credentials, and all three parse the message in
                    // sendServerHello.
                    case 8:
                        this.tlsServer.do__9(null);
                    case 9:
                        // With no certificate sent, the context ignores client certificates. With
                        // one sent but no type 11 message, TLS 1.2 raises alert 10, SSL 3 needs
                        // credentials already set by warning 41, and other versions apply empty
                        // credentials.
                        if (this.clientCertificate == null) {
                            this.serverContext.ignoreCertificate();
                        } else if (TlsEncoding.isTls12(getContext())) {
                            throw new TlsFatalAlert((short) 10);
                        } else if (TlsEncoding.isSsl3(getContext())) {
                            if (this.clientCredentials == null) {
                                throw new TlsFatalAlert((short) 10);
                            }
                        } else {
                            applyClientCredentials(ClientCredentials.NO_CREDENTIALS);
                        }
                    case 10:
                        sendServerHello(buffer);
                        this.connectionState = 11;
                        return;
                    default:
                        throw new TlsFatalAlert((short) 10);
                }
            case 20:
                switch (this.connectionState) {
                    case 11:
                        // In state 11 the finished message may come directly only when no scheme
                        // is pending; otherwise the verify message must arrive first and lead to
                        // state 12.
                        if (hasValidKeyExchange()) {
                            throw new TlsFatalAlert((short) 10);
                        }
                        break;
                    case 12:
                        break;
                    default:
                        throw new TlsFatalAlert((short) 10);
                }
                processClientFinished(buffer);
                this.connectionState = 13;
                // With extendedMasterSecret set, the status and the session ticket are sent here
                // instead of in sendServerHello.
                if (this.extendedMasterSecret) {
                    sendCertificateStatus(this.tlsServer.long__2());
                    sendSessionTicket();
                }
                this.connectionState = 14;
                sendChangeCipherSpec();
                this.connectionState = 15;
                // State 16 lets a later type 1 message start renegotiation.
                this.connectionState = 16;
                sendFinished();
                return;
            case 23:
                // Type 23 is allowed only in state 8; one byte is read and passed to do__9, and
                // state 9 records that this has happened.
                if (this.connectionState == 8) {
                    this.tlsServer.do__9(ByteStream.readUint8(buffer));
                    this.connectionState = 9;
                    return;
                }
                throw new TlsFatalAlert((short) 10);
            default:
                throw new TlsFatalAlert((short) 10);
        }
    }
}
