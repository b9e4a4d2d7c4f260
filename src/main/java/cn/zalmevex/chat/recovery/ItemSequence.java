/*
 * Wraps an ASN.1 sequence whose elements are read back as X.509 Targets structures. The
 * constructors either keep a given sequence or build a one-element DER sequence around a single
 * Targets. toASN1Primitive hands the stored sequence straight to Bouncy Castle encoding.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Targets;
import org.bouncycastle.asn1.x509.Target;

public class ItemSequence
    extends ASN1Object
{
    public ASN1Sequence items;

    public ItemSequence(ASN1Sequence items)
    {
        this.items = items;
    }

    public ItemSequence(Targets item)
    {
        this.items = new DERSequence(item);
    }

    /**
     * The chains are first grouped into one Targets, so the resulting sequence holds exactly that
     * one element.
     */
    public ItemSequence(Target[] chains)
    {
        this(new Targets(chains));
    }

    /**
     * An existing ItemSequence is returned as is, not copied. Null gives null, and anything else
     * goes through ASN1Sequence.getInstance.
     */
    public static ItemSequence getInstance(Object obj)
    {
        if (obj instanceof ItemSequence)
        {
            return (ItemSequence)obj;
        }
        else if (obj != null)
        {
            return new ItemSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return items;
    }

    public Targets[] getItems()
    {
        // The array length comes from the sequence size, and elements are converted with
        // Targets.getInstance in enumeration order, so a two-element sequence yields two Targets.
        Targets[] result = new Targets[items.size()];
        Enumeration en = items.getObjects();
        int offset = 0;
        while (en.hasMoreElements())
        {
            result[offset++] = Targets.getInstance(en.nextElement());
        }
        return result;
    }
}
