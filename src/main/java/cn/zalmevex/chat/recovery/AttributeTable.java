/*
 * Holds X.509 Extension objects keyed by their extension OID, with a separate list of OIDs in the
 * order they were added. Lookups go through the Hashtable, while listing and DER encoding follow
 * insertion order. Instances come from a parsed ASN.1 sequence, one Extension or an array of them,
 * and each constructor fills both structures together.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x509.Extension;

public class AttributeTable
    extends ASN1Object
{
    /**
     * Maps each ASN1ObjectIdentifier to its Extension; a repeated OID keeps only the last
     * Extension added.
     */
    public Hashtable table = new Hashtable();
    /**
     * OIDs in insertion order; a repeated OID appears here each time, so getOids and
     * toASN1Primitive would list it, with the last Extension, more than once.
     */
    public Vector    order = new Vector();

    public AttributeTable(
        ASN1Sequence   s)
    {
        Enumeration e = s.getObjects();

        while (e.hasMoreElements())
        {
            // Each element of the sequence must be convertible by Extension.getInstance, or
            // construction fails here.
            Extension a = Extension.getInstance(e.nextElement());

            table.put(a.getExtnId(), a);
            order.addElement(a.getExtnId());
        }
    }
    
    public AttributeTable(
        Extension   attr)
    {
        order.addElement(attr.getExtnId());
        table.put(attr.getExtnId(), attr);
    }
    
    public AttributeTable(
        Extension[]   attrs)
    {
        for (int i = 0; i != attrs.length; i++)
        {
            Extension        a = attrs[i];
            
            order.addElement(a.getExtnId());
            table.put(a.getExtnId(), a);
        }
    }

    public static AttributeTable getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Returns the argument itself if it is already an AttributeTable, null for null, and otherwise
     * parses it as an ASN1Sequence.
     */
    public static AttributeTable getInstance(
        Object    obj)
    {
        if (obj instanceof AttributeTable)
        {
            return (AttributeTable)obj;
        }
        else if (obj != null)
        {
            return new AttributeTable(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    private ASN1ObjectIdentifier[] toOidArray(Vector vector)
    {
        ASN1ObjectIdentifier[] a = new ASN1ObjectIdentifier[vector.size()];
        for (int i = 0; i != a.length; ++i)
        {
            a[i] = (ASN1ObjectIdentifier)vector.elementAt(i);
        }
        return a;
    }
    
    /**
     * Walks order rather than the table so the returned OIDs keep insertion order, keeping those
     * whose Extension criticality equals the flag.
     */
    private ASN1ObjectIdentifier[] getOidsByCritical(boolean critical)
    {
        Vector result = new Vector();
        for (int i = 0; i != order.size(); ++i)
        {
            Object key = order.elementAt(i);
            if (((Extension) table.get(key)).isCritical() == critical)
            {
                result.addElement(key);
            }
        }
        return toOidArray(result);
    }
    
    public ASN1ObjectIdentifier[] getOids()
    {
        return toOidArray(order);
    }
    
    public ASN1ObjectIdentifier[] getCriticalOids()
    {
        return getOidsByCritical(true);
    }
    
    public ASN1ObjectIdentifier[] getNonCriticalOids()
    {
        return getOidsByCritical(false);
    }

    public Enumeration getOidEnumeration()
    {
        return order.elements();
    }

    /**
     * return the attribute with the OID given as the argument,
     * null if the attribute is not present.
     */
    public Extension getAttribute(
        ASN1ObjectIdentifier     oid)
    {
        return (Extension)table.get(oid);
    }

    /**
     * Equal when both tables have the same size and every Extension in this table equals the one
     * stored under the same OID in that; a key missing from that yields null, and equals(null) is
     * false. Insertion order is not compared.
     */
    public boolean isEqualTo(AttributeTable that)
    {
        if (this.table.size() != that.table.size())
        {
            return false;
        }

        Enumeration etr = this.table.keys();

        while (etr.hasMoreElements())
        {
            Object k0 = etr.nextElement();

            if (!this.table.get(k0).equals(that.table.get(k0)))
            {
                return false;
            }
        }

        return true;
    }

    public ASN1Encodable getValue(ASN1ObjectIdentifier oid)
    {
        Extension a = getAttribute(oid);

        // An absent OID gives null rather than an exception.
        return a != null ? a.getParsedValue() : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Encodes the Extensions as a DER SEQUENCE in insertion order.
        for (Enumeration e = order.elements(); e.hasMoreElements(); )
        {
            ASN1ObjectIdentifier type = (ASN1ObjectIdentifier)e.nextElement();
            v.add(((Extension)table.get(type)));
        }

        return new DERSequence(v);
    }
}
