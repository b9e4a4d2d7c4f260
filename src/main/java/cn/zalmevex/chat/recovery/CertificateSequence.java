/*
 * Parses an ASN.1 sequence of six to nine elements into fixed fields and encodes them back in the
 * same order. An optional leading integer is the version, which defaults to 0; six required
 * elements follow, then optional trailing ones sorted by type. getInstance accepts an existing
 * instance or anything ASN1Sequence.getInstance can convert, and the getters expose the parsed
 * fields.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.DERBitString;

public class CertificateSequence
  extends ASN1Object
{
  public Asn1Container         issuer;
  public AlgorithmIdentifier signature;

  public ASN1Integer serialNumber;
  public GeneralNames validity;
  public PairSequence3 subjectPublicKeyInfo;
  public ASN1Sequence subject;
  public ASN1Integer version;

  public ASN1BitString issuerUniqueId;
  public AttributeTable extensions;

  public CertificateSequence(
      ASN1Sequence seq)
  {
    int            seqStart = 0;

    // The bounds count the optional version too. A leading integer shifts the six required fields
    // by one, so such a sequence needs at least seven elements.
    if (seq.size() < 6 || seq.size() > 9)
    {
      throw new IllegalArgumentException("Bad sequence size: " + seq.size());
    }

    // For example, a 7-element sequence starting with an integer sets seqStart to 1, reads the
    // required fields at positions 1 to 6 and leaves no trailing elements.
    if (seq.getObjectAt(0) instanceof ASN1Integer)
    {
      version = ASN1Integer.getInstance(seq.getObjectAt(0));
      seqStart++;
    }
    else
    {
      version = new ASN1Integer(0L);
    }

    signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(seqStart));

    issuer = Asn1Container.getInstance(seq.getObjectAt(seqStart + 1));
    validity = GeneralNames.getInstance(seq.getObjectAt(seqStart + 2));
    serialNumber = ASN1Integer.getInstance(seq.getObjectAt(seqStart + 3));
    subjectPublicKeyInfo = PairSequence3.getInstance(seq.getObjectAt(seqStart + 4));
    subject = ASN1Sequence.getInstance(seq.getObjectAt(seqStart + 5));

    // Trailing elements are matched by type: a bit string sets issuerUniqueId, a sequence sets
    // extensions, and others are ignored. A later match overwrites an earlier one.
    for (int extras = seqStart + 6; extras < seq.size(); extras++)
    {
      ASN1Encodable extObj = seq.getObjectAt(extras);

      if (extObj instanceof ASN1BitString)
        {
          issuerUniqueId = DERBitString.getInstance(seq.getObjectAt(extras));
        }
        else if (extObj instanceof ASN1Sequence || extObj instanceof AttributeTable)
        {
          extensions = AttributeTable.getInstance(seq.getObjectAt(extras));
        }
    }
  }

  public static CertificateSequence getInstanceTagged(
      ASN1TaggedObject obj,
      boolean          explicit)
  {
    // The explicit flag selects explicit or implicit tagging when the sequence is taken from the
    // tagged object.
    return getInstance(ASN1Sequence.getInstance(obj, explicit));
  }

  public static CertificateSequence getInstance(
      Object  obj)
  {
    if (obj instanceof CertificateSequence)
    {
      return (CertificateSequence)obj;
    }

    // A null argument yields null, and objects that cannot be converted fail inside
    // ASN1Sequence.getInstance.
    if (obj != null)
    {
      return new CertificateSequence(ASN1Sequence.getInstance(obj));
    }

    return null;
  }


  public ASN1Sequence getSubject()
  {
    return subject;
  }

  public AttributeTable getExtensions()
  {
    return extensions;
  }

  public AlgorithmIdentifier getSignature()
  {
    return signature;
  }

  public Asn1Container getIssuer()
  {
    return issuer;
  }

  public ASN1BitString getIssuerUniqueId()
  {
    return issuerUniqueId;
  }

  public ASN1Integer getSerialNumber()
  {
    return serialNumber;
  }

  public GeneralNames getValidity()
  {
    return validity;
  }

  public PairSequence3 getSubjectPublicKeyInfo()
  {
    return subjectPublicKeyInfo;
  }

  public ASN1Integer getVersion()
  {
    return version;
  }

  /**
   * Encodes the fields as a sequence; the version is left out when it is zero
   * and the optional trailing fields only when they are set.
   *
   * @return an ASN1Primitive
   */
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    ASN1EncodableVector v = new ASN1EncodableVector();

    // Leaving out version 0 matches the constructor, which restores 0 when no leading integer is
    // present, so a zero version reads back as zero after decoding.
    if (version.getValue().intValue() != 0)
    {
      v.add(version);
    }

    v.add(signature);
    v.add(issuer);
    v.add(validity);
    v.add(serialNumber);
    v.add(subjectPublicKeyInfo);
    v.add(subject);
    
    if (issuerUniqueId != null)
    {
      v.add(issuerUniqueId);
    }

    if (extensions != null)
    {
      v.add(extensions);
    }

    return new DERSequence(v);
  }
}
