/*
 * Wraps an ASN.1 sequence of X.509 DistributionPoint entries so it can be built from a parsed
 * sequence, a tagged object or an array, and encoded again. Both constructors only set
 * distributionPoints, which toASN1Primitive returns as is; getDistributionPoints decodes every
 * element afresh on each call, and toString builds on it.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Strings;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.DistributionPoint;

/**
 * The CRLDistPoint object, a sequence of DistributionPoint entries.
 */
public class CrlDistPoints
    extends ASN1Object
{
    /**
     * Holds the sequence reference passed in or built; a null seq left here makes
     * getDistributionPoints and toString throw.
     */
    public ASN1Sequence distributionPoints = null;

    public CrlDistPoints(
        ASN1Sequence seq)
    {
        this.distributionPoints = seq;
    }

    public CrlDistPoints(
        DistributionPoint[] points)
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        for (int i = 0; i != points.length; i++)
        {
            v.add(points[i]);
        }

        // Entries keep the array's order in the DER sequence.
        distributionPoints = new DERSequence(v);
    }

    public static CrlDistPoints getInstance(
        ASN1TaggedObject  obj,
        boolean           isExplicit)
    {
        // isExplicit tells the sequence parser whether the tag wraps the sequence explicitly or
        // replaces its own tag.
        return getInstance(ASN1Sequence.getInstance(obj, isExplicit)); 
    }
    
    public static CrlDistPoints getInstance(
        Object  obj)
    {
        // An existing instance is returned unchanged, any other non-null object is parsed as a
        // sequence, and null gives null.
        if (obj instanceof CrlDistPoints)
        {
            return (CrlDistPoints)obj;
        }
        else if (obj != null)
        {
            return new CrlDistPoints(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return distributionPoints;
    }

    @Override
    public String toString()
    {
        StringBuffer  buf = new StringBuffer();
        String        nl = Strings.lineSeparator();

        buf.append("CRLDistPoint:");
        buf.append(nl);
        DistributionPoint[] dp = getDistributionPoints();
        for (int i = 0; i != dp.length; i++)
        {
            buf.append("    ");
            // Each entry goes on its own line, indented four spaces under the header.
            buf.append(dp[i]);
            buf.append(nl);
        }
        return buf.toString();
    }

    public DistributionPoint[] getDistributionPoints()
    {
        // A new array is built on every call.
        DistributionPoint[] dp = new DistributionPoint[distributionPoints.size()];

        for (int i = 0; i != distributionPoints.size(); i++)
        {
            dp[i] = DistributionPoint.getInstance(distributionPoints.getObjectAt(i));
        }

        return dp;
    }
}
