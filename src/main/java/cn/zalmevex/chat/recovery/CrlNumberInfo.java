/*
 * Models an ASN.1 record made of an integer followed by an optional DistributionPoint and optional
 * reason flags, as a BouncyCastle ASN1Object. Instances come from the constructors or from
 * getInstance, which parses an ASN1Sequence, either plain or taken out of a tagged object.
 * toASN1Primitive writes the fields back as a DER sequence in the same order that the sequence
 * constructor reads them.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.ReasonFlags;
import org.bouncycastle.asn1.DERBitString;

public class CrlNumberInfo extends ASN1Object
{
    public org.bouncycastle.asn1.ASN1Integer number;
    public DistributionPoint distributionPoint;
    public ASN1BitString  reasonFlags;

    public CrlNumberInfo(ASN1Integer number)
    {
        // The number is re-read from its primitive form so the field always holds an org.bouncycastle.asn1.ASN1Integer.
        this.number = org.bouncycastle.asn1.ASN1Integer.getInstance(number.toASN1Primitive());
    }

    public CrlNumberInfo(ASN1Integer number, DistributionPoint distributionPoint)
    {
        this.number = org.bouncycastle.asn1.ASN1Integer.getInstance(number.toASN1Primitive());
        this.distributionPoint = distributionPoint;
    }

    /**
     * ReasonFlags is a bit string type, so it is stored directly in the ASN1BitString field.
     */
    public CrlNumberInfo(ASN1Integer number, DistributionPoint distributionPoint, ReasonFlags reasonFlags)
    {
        this.number = org.bouncycastle.asn1.ASN1Integer.getInstance(number.toASN1Primitive());
        this.distributionPoint = distributionPoint;
        this.reasonFlags = reasonFlags;
    }

    // Sequence of the number, then an optional distribution point and optional reason flags.
    public CrlNumberInfo(ASN1Sequence seq)
    {
        // Element 0 is always read as the integer; both optional fields start out null.
        number = org.bouncycastle.asn1.ASN1Integer.getInstance(seq.getObjectAt(0));
        distributionPoint = null;
        reasonFlags = null;

        // With three or more elements, positions 1 and 2 are taken as the distribution point and
        // the reason flags, and any later elements are ignored.
        if (seq.size() > 2)
        {
            distributionPoint = DistributionPoint.getInstance(seq.getObjectAt(1));
            reasonFlags = DERBitString.getInstance(seq.getObjectAt(2));
        }
        else if (seq.size() > 1)
        {
            // With exactly two elements, the second one is told apart by its type. A bit string
            // becomes the reason flags, and anything else is parsed as a distribution point. For
            // example, [INTEGER 5, BIT STRING] gives number 5 with reason flags only.
            ASN1Encodable misc = seq.getObjectAt(1);
            if (misc instanceof ASN1BitString)
            {
                reasonFlags = DERBitString.getInstance(misc);
            }
            else
            {
                distributionPoint = DistributionPoint.getInstance(misc);
            }
        }
    }

    public static CrlNumberInfo getInstance(
            ASN1TaggedObject obj,
            boolean explicit)
    {
        // Unwraps the tagged object to its sequence, using explicit or implicit tagging as the
        // flag says, and then parses it like any other input.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static CrlNumberInfo getInstance(Object obj)
    {
        // An existing instance is returned as it is and null gives null. Anything else must
        // convert to an ASN1Sequence.
        if (obj instanceof CrlNumberInfo)
        {
            return (CrlNumberInfo)obj;
        }
        else if (obj != null)
        {
            return new CrlNumberInfo(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public BigInteger getNumber()
    {
        return number.getValue();
    }

    public DistributionPoint getDistributionPoint()
    {
        return distributionPoint;
    }

    public ASN1BitString getReasonFlags()
    {
        return reasonFlags;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // Absent optional fields are skipped. A number-only instance therefore encodes as a
        // one-element sequence and parses back with both optional fields null.
        v.add(number);
        if (distributionPoint != null)
        {
            v.add(distributionPoint);
        }
        if (reasonFlags != null)
        {
            v.add(reasonFlags);
        }
        return new DERSequence(v);
    }
}
