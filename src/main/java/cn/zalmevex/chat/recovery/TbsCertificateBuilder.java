/*
 * Collects the parts of a certificate body and encodes them as one DER SEQUENCE passed to
 * TbsCertificate.getInstance. Version, issuer and subject are fixed by the constructor. Every
 * other part is optional, set through chainable setters, and written in build under its own
 * explicit context tag only when non-null. build resets the optional parts afterwards, so each
 * build consumes what was set before it.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.DEROctetString;

public class TbsCertificateBuilder
{
    /**
     * Optional parts; each stays null until set and is cleared again by build.
     */
    public ASN1OctetString issuerUniqueId;
    public ASN1OctetString subjectPublicKeyInfo;
    public ASN1OctetString extensionsData;
    public ASN1OctetString subjectUniqueId;
    public Extensions extensionsWrapper;
    public ASN1Encodable serialNumber;
    public ASN1Sequence extensions;
    public AlgorithmIdentifier signatureAlgorithm;
    public ASN1OctetString validity;
    public ASN1Integer version;
    public X500Name issuer;
    public X500Name subject;

    public TbsCertificateBuilder(int version, X500Name issuer, X500Name subject)
    {
        this(new ASN1Integer(version), issuer, subject);
    }

    public TbsCertificateBuilder(ASN1Integer version, X500Name issuer, X500Name subject)
    {
        this.version = version;
        this.issuer = issuer;
        this.subject = subject;
    }

    /**
     * Uses explicit tagging, so the field keeps its own encoding inside the [tagNo] wrapper; null
     * fields are left out entirely, with no placeholder.
     */
    private void addTaggedField(ASN1EncodableVector vector, int tagNo, ASN1Encodable obj)
    {
        if (obj != null)
        {
            vector.add(new DERTaggedObject(true, tagNo, obj));
        }
    }

    public static ASN1Sequence wrapSequence(Extension ext)
    {
        return new DERSequence(ext);
    }

    /**
     * Null gives null, which clears the extensions field; an empty array gives an empty SEQUENCE,
     * which build still writes under tag 8.
     */
    public static ASN1Sequence wrapSequenceArray(Extension[] exts)
    {
        DERSequence seq;
        if (exts != null)
        {
            ASN1EncodableVector v = new ASN1EncodableVector();
            for (int m = 0; m < exts.length; m++)
            {
                v.add(exts[m]);
            }
            seq = new DERSequence(v);
        }
        else
        {
            seq = null;
        }
        return seq;
    }

    public TbsCertificateBuilder setSerialNumber(ASN1Encodable serialNumber)
    {
        this.serialNumber = serialNumber;
        return this;
    }

    public TbsCertificateBuilder setIssuerUniqueId(DEROctetString issuerUniqueId)
    {
        this.issuerUniqueId = issuerUniqueId;
        return this;
    }

    public TbsCertificateBuilder setSubjectUniqueId(ASN1OctetString subjectUniqueId)
    {
        this.subjectUniqueId = subjectUniqueId;
        return this;
    }

    public TbsCertificateBuilder setExtensions(ASN1Sequence extensions)
    {
        this.extensions = extensions;
        return this;
    }

    public TbsCertificateBuilder setExtensions(Extension ext)
    {
        return setExtensions(wrapSequence(ext));
    }

    public TbsCertificateBuilder setSignatureAlgorithm(AlgorithmIdentifier signatureAlgorithm)
    {
        this.signatureAlgorithm = signatureAlgorithm;
        return this;
    }

    public TbsCertificateBuilder setExtensionsWrapper(Extensions wrapper)
    {
        this.extensionsWrapper = wrapper;
        return this;
    }

    /**
     * The byte[] overloads map null to null, so passing null clears the field and drops it from
     * the next build; other arrays are wrapped in a DEROctetString.
     */
    public TbsCertificateBuilder setIssuerUniqueId(byte[] uniqueId)
    {
        return setIssuerUniqueId(uniqueId == null ? null : new DEROctetString(uniqueId));
    }

    public TbsCertificateBuilder setExtensions(Extension[] exts)
    {
        return setExtensions(wrapSequenceArray(exts));
    }

    public TbsCertificateBuilder setExtensionsData(ASN1OctetString extensionsData)
    {
        this.extensionsData = extensionsData;
        return this;
    }

    public TbsCertificateBuilder setValidity(byte[] validity)
    {
        return setValidity(validity == null ? null : new DEROctetString(validity));
    }

    public TbsCertificateBuilder setValidity(ASN1OctetString validity)
    {
        this.validity = validity;
        return this;
    }

    public TbsCertificateBuilder setSubjectUniqueId(byte[] uniqueId)
    {
        return setSubjectUniqueId(uniqueId == null ? null : new DEROctetString(uniqueId));
    }

    public TbsCertificateBuilder setSubjectPublicKeyInfo(ASN1OctetString subjectPublicKeyInfo)
    {
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
        return this;
    }

    public TbsCertificateBuilder setSubjectPublicKeyInfo(byte[] extractedBytes)
    {
        return setSubjectPublicKeyInfo(extractedBytes == null ? null : new DEROctetString(extractedBytes));
    }

    public TbsCertificateBuilder setExtensionsData(byte[] extData)
    {
        return setExtensionsData(extData == null ? null : new DEROctetString(extData));
    }

    /** Build the tbsCertificate */
    public TbsCertificate build()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Version, issuer and subject go first, untagged and with no null check, and are kept
        // after build, so they repeat in every later build.
        v.add(version);
        v.add(issuer);
        v.add(subject);

        // Tags 0 to 8 follow in this fixed order whatever order the setters ran in. For example,
        // with only serialNumber and extensions set, the sequence holds version, issuer, subject,
        // [0] serial and [8] extensions, and the missing tags are simply absent.
        addTaggedField(v, 0, serialNumber);

        addTaggedField(v, 1, signatureAlgorithm);

        addTaggedField(v, 2, validity);

        addTaggedField(v, 3, issuerUniqueId);

        addTaggedField(v, 4, subjectPublicKeyInfo);

        addTaggedField(v, 5, extensionsData);

        addTaggedField(v, 6, subjectUniqueId);

        // Both the Extensions wrapper and the raw extensions sequence are written when both are
        // set, under tags 7 and 8.
        addTaggedField(v, 7, extensionsWrapper);
        addTaggedField(v, 8, extensions);


        // Clear the optional fields after building
        serialNumber = null;
        signatureAlgorithm = null;
        validity = null;
        issuerUniqueId = null;
        subjectPublicKeyInfo = null;
        extensionsData = null;
        subjectUniqueId = null;
        extensionsWrapper = null;
        extensions = null;

        // The optional fields are already cleared at this point, so a second build with no new
        // setter calls encodes only version, issuer and subject.
        return TbsCertificate.getInstance(new DERSequence(v));
    }
}
