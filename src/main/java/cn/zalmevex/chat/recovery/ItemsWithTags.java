/*
 * Parses and encodes an ASN.1 SEQUENCE. Its first element is a sequence of PKIStatusInfo items,
 * followed by optional explicitly tagged sequences: tag 0 holds CertId values and any other tag
 * holds CertificateList values. The raw sequences are kept as fields. Each getter converts them
 * into a new typed array on every call. toASN1Primitive writes back only the parts that are
 * present.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.cmp.PKIStatusInfo;
import org.bouncycastle.asn1.crmf.CertId;
import org.bouncycastle.asn1.x509.CertificateList;

public class ItemsWithTags
    extends ASN1Object
{
    public ASN1Sequence items;
    /**
     * Null when no tag-0 element was parsed.
     */
    public ASN1Sequence tag0Items;
    /**
     * Null when no element with a tag other than 0 was parsed.
     */
    public ASN1Sequence tag1Items;

    public ItemsWithTags(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();

        // The untagged first element is required and is always read first.
        items = ASN1Sequence.getInstance(e.nextElement());

        while (e.hasMoreElements())
        {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance(e.nextElement());

            // A repeated tag overwrites the earlier value. Any tag besides 0, such as 2, lands in
            // tag1Items.
            switch (tagged.getTagNo())
            {
            case 0:
                // true reads the tag as explicit, matching the DERTaggedObject(true, ...) used in
                // encoding.
                tag0Items = ASN1Sequence.getInstance(tagged, true);
                break;
            default:
                tag1Items = ASN1Sequence.getInstance(tagged, true);
                break;
            }
        }
    }

    public static ItemsWithTags getInstance(Object o)
    {
        if (o instanceof ItemsWithTags)
        {
            return (ItemsWithTags)o;
        }
        if (o != null)
        {
            return new ItemsWithTags(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public PKIStatusInfo[] getItems()
    {
        // Each call builds a fresh array, so callers can change it without affecting this object.
        PKIStatusInfo[] results = new PKIStatusInfo[items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = PKIStatusInfo.getInstance(items.getObjectAt(i));
        }

        return results;
    }

    public CertId[] getTag0Items()
    {
        if (tag0Items == null)
        {
            // Returns null, not an empty array, when the part is absent. An empty tagged sequence
            // gives a zero-length array.
            return null;
        }

        CertId[] results = new CertId[tag0Items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = CertId.getInstance(tag0Items.getObjectAt(i));
        }

        return results;
    }

    public CertificateList[] getTag1Items()
    {
        if (tag1Items == null)
        {
            return null;
        }

        CertificateList[] results = new CertificateList[tag1Items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = CertificateList.getInstance(tag1Items.getObjectAt(i));
        }

        return results;
    }

    private void addTagged(ASN1EncodableVector v, int tagNo, ASN1Encodable obj)
    {
        // Skipping null keeps absent parts out of the encoding. For example, items plus tag1Items
        // only gives a two-element SEQUENCE that parses back the same way.
        if (obj != null)
        {
            v.add(new DERTaggedObject(true, tagNo, obj));
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(items);
        addTagged(v, 0, tag0Items);
        addTagged(v, 1, tag1Items);
        return new DERSequence(v);
    }
}
