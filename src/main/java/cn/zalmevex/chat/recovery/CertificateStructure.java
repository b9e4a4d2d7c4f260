/*
 * Parses a three-part X.509 Certificate SEQUENCE into its to-be-signed part, its signature
 * algorithm and its signature bits, and exposes the to-be-signed fields through delegating
 * getters. Both getInstance overloads end in the sequence constructor, which keeps the original
 * sequence. toASN1Primitive returns that kept sequence, so encoding reproduces the parsed input
 * rather than rebuilding it from the public fields.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificateStructure;
import org.bouncycastle.asn1.x509.Time;

/**
 * an X509Certificate structure looks like this.
 * <pre>
 *  Certificate ::= SEQUENCE {
 *      tbsCertificate          TBSCertificate,
 *      signatureAlgorithm      AlgorithmIdentifier,
 *      signature               BIT STRING
 *  }
 *
 * </pre>
 */
public class CertificateStructure
    extends ASN1Object
{
    /**
     * Set once in the constructor and returned by toASN1Primitive. Assigning the other public
     * fields later does not change the encoding.
     */
    public ASN1Sequence          sequence;
    public TBSCertificateStructure        tbsCertificate;
    public AlgorithmIdentifier     signatureAlgorithm;
    public ASN1BitString                 signature;

    public static CertificateStructure getInstance(
        ASN1TaggedObject obj,
        boolean  explicit)
    {
        // Unwraps the tagged object into a sequence, explicitly or implicitly tagged according to
        // the flag, then reuses the Object overload.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static CertificateStructure getInstance(
         Object  obj)
    {
        if (obj instanceof CertificateStructure)
        {
            return (CertificateStructure)obj;
        }
        else if (obj != null)
        {
            return new CertificateStructure(ASN1Sequence.getInstance(obj));
        }

        // Null input yields null here rather than an exception.
        return null;
    }

    public CertificateStructure(
        ASN1Sequence seq)
    {
        sequence = seq;

        // Exactly three elements are accepted. For example, a two-element sequence throws
        // IllegalArgumentException before any field is parsed.
        if (seq.size() != 3)
        {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }

        //
        // correct x509 certificate
        //
        this.tbsCertificate = TBSCertificateStructure.getInstance(seq.getObjectAt(0));
        this.signatureAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
        this.signature = DERBitString.getInstance(seq.getObjectAt(2));
    }

    public TBSCertificateStructure getTbsCertificate()
    {
        return this.tbsCertificate;
    }

    public int getVersion()
    {
        return this.tbsCertificate.getVersion();
    }

    public ASN1Integer getSerialNumber()
    {
        return this.tbsCertificate.getSerialNumber();
    }

    /**
     * Returns the same ASN1Integer as getSerialNumber.
     */
    public ASN1Integer getSerialNumberValue()
    {
        return this.tbsCertificate.getSerialNumber();
    }

    public X500Name getIssuer()
    {
        return this.tbsCertificate.getIssuer();
    }

    public Time getNotBefore()
    {
        // The not-before and not-after times come from the to-be-signed start and end dates.
        return this.tbsCertificate.getStartDate();
    }

    public Time getNotAfter()
    {
        return this.tbsCertificate.getEndDate();
    }

    public X500Name getSubject()
    {
        return this.tbsCertificate.getSubject();
    }

    public SubjectPublicKeyInfo getSubjectPublicKeyInfo()
    {
        return this.tbsCertificate.getSubjectPublicKeyInfo();
    }

    public AlgorithmIdentifier getSignatureAlgorithm()
    {
        return this.signatureAlgorithm;
    }

    public ASN1BitString getSignature()
    {
        return this.signature;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return this.sequence;
    }
}
