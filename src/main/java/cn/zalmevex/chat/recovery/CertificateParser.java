/*
 * Wraps a BouncyCastle X509StreamParserSpi behind the StreamParser interface. The SPI is found
 * through SecurityUtility under the service name X509StreamParser. The static factories resolve an
 * engine, either without a provider or with a named or given one, and cast its SPI in fromSpi.
 * They turn NoSuchAlgorithmException into NoSuchParserException with the same message. A caller
 * must pass input through setStream or setBytes before read or readAll, which hand straight
 * through to the SPI's engine methods.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

import org.bouncycastle.x509.NoSuchParserException;
import org.bouncycastle.x509.util.StreamParsingException;
import org.bouncycastle.x509.X509StreamParserSpi;

/**
 * Pairs a X509StreamParserSpi with the Provider it came from. Every read goes to that SPI, so results come
 * from whichever input was set last.
 */
public class CertificateParser implements StreamParser {
    /**
     * Public and mutable, so any code can swap the provider or SPI after construction; getProvider
     * returns this field as it stands.
     */
    public Provider provider;
    public X509StreamParserSpi parser;

    public CertificateParser(Provider provider, X509StreamParserSpi spi) {
        this.provider = provider;
        parser = spi;
    }

    /**
     * Casts the engine's SPI to X509StreamParserSpi. An engine holding another SPI type fails here with
     * ClassCastException.
     */
    public static CertificateParser fromSpi(SecurityUtility.ProviderEngine pe) {
        return new CertificateParser(
                pe.getProvider(), (X509StreamParserSpi) pe.getSpi());
    }

    /**
     * Looks the type up without a provider argument, leaving the choice of provider to
     * SecurityUtility.
     */
    public static CertificateParser getInstance(String type) throws NoSuchParserException {
        try {
            return fromSpi(SecurityUtility.getImplementation("X509StreamParser", type));
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    /**
     * The name is resolved to a Provider first. A NoSuchProviderException can only come from that
     * step, since getInstanceForProvider does not declare it.
     */
    public static CertificateParser getInstanceWithProvider(String type, String provider)
            throws NoSuchParserException, NoSuchProviderException {
        Provider prov = SecurityUtility.getProvider(provider);
        return getInstanceForProvider(type, prov);
    }

    public static CertificateParser getInstanceForProvider(String type, Provider provider)
            throws NoSuchParserException {
        try {
            SecurityUtility.ProviderEngine pe = SecurityUtility.getImplementation(
                    "X509StreamParser", type, provider);
            return fromSpi(pe);
        } catch (NoSuchAlgorithmException e) {
            throw new NoSuchParserException(e.getMessage());
        }
    }

    public void setStream(InputStream in) {
                parser.engineInit(in);
    }

    public void setBytes(byte[] extDataBytes) {
                parser.engineInit(new ByteArrayInputStream(extDataBytes));
    }

    @Override
    public Object read() throws StreamParsingException {
                return parser.engineRead();
    }

    @Override
    public Collection readAll() throws StreamParsingException {
                return parser.engineReadAll();
    }

    public Provider getProvider() {
        return provider;
    }


}
