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

public class CrlStreamParser
    extends X509ParserSpi
{
    public static final PemSequenceReader CRL_TYPE = new PemSequenceReader("CRL");

    public ASN1Set        pendingCrls = null;
    public int             crlIndex = 0;
    public InputStream     inputStream = null;

    /**
     * Returns null when there is no pending set or it is used up. Each call advances crlIndex by
     * one.
     */
    private CRL readNextFromSet()
            throws CRLException
    {
        if (pendingCrls == null || crlIndex >= pendingCrls.size())
        {
            return null;
        }

        Asn1Element seq = Asn1Element.getInstance(
                pendingCrls.getObjectAt(crlIndex++));

        return new ParsedX509Crl(seq);
    }

    private CRL readDerCrl(InputStream inStream)
        throws IOException, CRLException
    {
        ASN1Sequence seq = CRL_TYPE.readSequence(inStream);
        if (seq == null)
        {
            return null;
        }

        Asn1Element sd = Asn1Element.getInstance(seq);

        return new ParsedX509Crl(sd);
    }

    /**
     * A SignedData ContentInfo yields its CRL set. The first CRL is returned now and the rest on
     * later readNext calls. Any other sequence is read as a single bare CRL.
     */
    private CRL readContentInfoCrl(InputStream inStream)
            throws IOException, CRLException
    {
        AsnInputStream in = new AsnInputStream(inStream);
        ASN1Sequence seq = (ASN1Sequence)in.readObject();
        Asn1Element sdSeq = null;

        if (seq.size() > 1
                && seq.getObjectAt(0) instanceof ASN1ObjectIdentifier
                && ((ASN1ObjectIdentifier)seq.getObjectAt(0)).equals(PkcsObjectIds.signedData))
        {
            ASN1TaggedObject tagSeq = (ASN1TaggedObject)seq.getObjectAt(1);

            ASN1Sequence sdSeq2 = ASN1Sequence.getInstance(tagSeq, true);

            SignedDataContent signedData
                    = new SignedDataContent(sdSeq2);

            pendingCrls = signedData.getCrls();

            return readNextFromSet();
        }
        else
        {
            sdSeq = Asn1Element.getInstance(seq);

            return new ParsedX509Crl(sdSeq);
        }
    }

    @Override
    public Object readNext()
            throws StreamParsingException
    {
        try
        {
            // Drains a pending set before touching the stream. When the set is used up, the state
            // is reset and null is returned, so readAll stops there.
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

            // Peeks one byte, then resets, so the chosen reader sees the whole object. This needs
            // mark support, which init guarantees.
            inputStream.mark(10);
            int tag = inputStream.read();

            if (tag == -1)
            {
                return null;
            }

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
            // Any failure, including casts on unexpected structures, reaches the caller as a
            // StreamParsingException.
            throw new StreamParsingException(e.toString(), e);
        }
    }

    @Override
    public void init(InputStream inStream)
    {
        inputStream = inStream;
        pendingCrls = null;
        crlIndex = 0;

        // readNext depends on mark and reset, so streams without them are wrapped.
        if (!inputStream.markSupported())
        {
            inputStream = new BufferedInputStream(inputStream);
        }
    }

    /**
     * Collects CRLs until the first null from readNext.
     */
    @Override
    public Collection readAll()
            throws StreamParsingException
    {
        List crls = new ArrayList();
        CRL crl;

        while ((crl = (CRL)readNext()) != null)
        {
            crls.add(crl);
        }

        return crls;
    }
}
