package cn.zalmevex.chat.recovery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import org.bouncycastle.x509.NoSuchParserException;
import org.bouncycastle.x509.util.StreamParsingException;

/**
 * Pairs a ParserSpi with the Provider it came from. Every read goes to that SPI, so results come
 * from whichever input was set last.
 */
public class CertificateParser implements StreamObjectParser {
    public Provider provider;
    public ParserSpi parser;

    public CertificateParser(Provider provider, ParserSpi spi) {
        this.provider = provider;
        parser = spi;
    }

    /**
     * Casts the engine's SPI to ParserSpi. An engine holding another SPI type fails here with
     * ClassCastException.
     */
    public static CertificateParser fromSpi(SecurityUtility.ProviderEngine pe) {
        return new CertificateParser(
                pe.getProvider(), (ParserSpi) pe.getSpi());
    }

    /**
     * Looks up an X509StreamParser of the given type. A lookup failure becomes
     * NoSuchParserException with the original message.
     */
    public static CertificateParser getInstance(String type) throws NoSuchParserException {
        try {
            return fromSpi(SecurityUtility.createEngine("X509StreamParser", type));
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    /**
     * The provider name is resolved before any parser lookup. NoSuchProviderException can only
     * come from that step.
     */
    public static CertificateParser getInstanceWithProvider(String type, String provider)
            throws NoSuchParserException, NoSuchProviderException {
        Provider prov = SecurityUtility.findProvider(provider);
        return getInstanceForProvider(type, prov);
    }

    public static CertificateParser getInstanceForProvider(String type, Provider provider)
            throws NoSuchParserException {
        try {
            SecurityUtility.ProviderEngine pe = SecurityUtility.createEngineWithProvider(
                    "X509StreamParser", type, provider);
            return fromSpi(pe);
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    public void setStream(InputStream in) {
                parser.setInputStream(in);
    }

    /**
     * Replaces any earlier input. The array is read through a new ByteArrayInputStream.
     */
    public void setBytes(byte[] extDataBytes) {
                parser.setInputStream(new ByteArrayInputStream(extDataBytes));
    }

    @Override
    public Object read() throws StreamParsingException {
                return parser.readObject();
    }

    @Override
    public Collection readAll() throws StreamParsingException {
                return parser.readAll();
    }

    public Provider getProvider() {
        return provider;
    }


}
