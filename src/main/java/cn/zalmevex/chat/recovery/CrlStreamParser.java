/*
 * Reads CRLs from a stream for Bouncy Castle's X509StreamParserSpi, one per engineRead call.
 * engineInit must run first: it sets the stream, clears leftover state and ensures mark/reset
 * support. Each read peeks at the first byte. A DER SEQUENCE goes to readContentInfoCrl, which
 * either returns one bare CRL or loads a whole SignedData CRL set into pendingCrls. Any other byte
 * goes to CRL_TYPE. The pendingCrls and crlIndex fields carry a set across calls, so later reads
 * drain that set before the stream is touched again.
 */
package cn.zalmevex.chat.recovery;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.x509.util.StreamParsingException;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.x509.X509StreamParserSpi;
import org.bouncycastle.asn1.x509.CertificateList;
import org.bouncycastle.jce.provider.X509CRLObject;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.cms.SignedData;

public class CrlStreamParser
    extends X509StreamParserSpi
{
    /**
     * Shared by every instance. It parses the non-SEQUENCE input path and returns null when it
     * finds no further object.
     */
    public static final PemSequenceReader CRL_TYPE = new PemSequenceReader("CRL");

    /**
     * Non-null only while a SignedData CRL set is being handed out; crlIndex is the position of
     * the next CRL to return from it.
     */
    public ASN1Set        pendingCrls = null;
    public int             crlIndex = 0;
    public InputStream     inputStream = null;

    private CRL readNextFromSet()
            throws CRLException
    {
        // Also covers a SignedData with no CRL set: getCRLs then gives null and this returns null
        // straight away.
        if (pendingCrls == null || crlIndex >= pendingCrls.size())
        {
            return null;
        }

        // The post-increment moves the cursor even if parsing this element throws.
        CertificateList seq = CertificateList.getInstance(
                pendingCrls.getObjectAt(crlIndex++));

        return new X509CRLObject(seq);
    }

    private CRL readDerCrl(InputStream inStream)
        throws IOException, CRLException
    {
        ASN1Sequence seq = CRL_TYPE.readSequence(inStream);
        if (seq == null)
        {
            return null;
        }

        CertificateList sd = CertificateList.getInstance(seq);

        return new X509CRLObject(sd);
    }

    /**
     * A SignedData ContentInfo yields its CRL set. The first CRL is returned now and the rest on
     * later engineRead calls. Any other sequence is read as a single bare CRL.
     */
    private CRL readContentInfoCrl(InputStream inStream)
            throws IOException, CRLException
    {
        // A fresh ASN1InputStream reads exactly one object from the shared stream on each call.
        ASN1InputStream in = new ASN1InputStream(inStream);
        ASN1Sequence seq = (ASN1Sequence)in.readObject();
        CertificateList sdSeq = null;

        // Matches a ContentInfo whose first element is the signedData OID and whose second element
        // is the explicitly tagged content. Any other SEQUENCE is parsed as a CertificateList.
        if (seq.size() > 1
                && seq.getObjectAt(0) instanceof ASN1ObjectIdentifier
                && ((ASN1ObjectIdentifier)seq.getObjectAt(0)).equals(PKCSObjectIdentifiers.signedData))
        {
            ASN1TaggedObject tagSeq = (ASN1TaggedObject)seq.getObjectAt(1);

            ASN1Sequence sdSeq2 = ASN1Sequence.getInstance(tagSeq, true);

            SignedData signedData
                    = SignedData.getInstance(sdSeq2);

            // Keeps the set for later engineRead calls. crlIndex is still 0 here, set by
            // engineInit or by the reset in engineRead.
            pendingCrls = signedData.getCRLs();

            return readNextFromSet();
        }
        else
        {
            sdSeq = CertificateList.getInstance(seq);

            return new X509CRLObject(sdSeq);
        }
    }

    @Override
    public Object engineRead()
            throws StreamParsingException
    {
        try
        {
            // Drains a pending set before touching the stream. When the set is used up, the state
            // is reset and null is returned, so engineReadAll stops there.
            if (pendingCrls != null)
            {
                if (crlIndex == pendingCrls.size())
                {
                    pendingCrls = null;
                    crlIndex = 0;
                    return null;
                }
                return readNextFromSet();
            }

            // One byte is read and then reset, so the parsers below see the object from its first
            // byte. A read-ahead limit of 10 covers that single byte.
            inputStream.mark(10);
            int tag = inputStream.read();

            if (tag == -1)
            {
                return null;
            }

            // 0x30 is the DER tag for SEQUENCE.
            if (tag != 0x30) // assume ascii PEM encoded.
            {
                inputStream.reset();
                return readDerCrl(inputStream);
            }
            else
            {
                inputStream.reset();
                return readContentInfoCrl(inputStream);
            }
        }
        catch (Exception e)
        {
            // Any failure, including a bad cast or an ASN.1 parse error, reaches the caller as a
            // StreamParsingException that carries the original cause.
            throw new StreamParsingException(e.toString(), e);
        }
    }

    @Override
    public void engineInit(InputStream inStream)
    {
        inputStream = inStream;
        // Clearing these lets one parser be reused on a new stream without leaking CRLs from the
        // last one.
        pendingCrls = null;
        crlIndex = 0;

        // engineRead depends on mark and reset, so streams without them are wrapped.
        if (!inputStream.markSupported())
        {
            inputStream = new BufferedInputStream(inputStream);
        }
    }

    /**
     * Collects CRLs until the first null from engineRead.
     */
    @Override
    public Collection engineReadAll()
            throws StreamParsingException
    {
        List crls = new ArrayList();
        CRL crl;

        // This also stops at the null that ends a drained SignedData set, so CRLs after that set
        // in the stream need another call.
        while ((crl = (CRL)engineRead()) != null)
        {
            crls.add(crl);
        }

        return crls;
    }
}
