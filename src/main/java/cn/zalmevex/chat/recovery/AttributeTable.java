package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds attributes keyed by type in table, while order keeps arrival sequence for the OID getters
 * and for encoding.
 */
public class AttributeTable
    extends ASN1Object
{
    public Hashtable table = new Hashtable();
    public Vector    order = new Vector();

    public AttributeTable(
        ASN1Sequence   s)
    {
        Enumeration e = s.getObjects();

        while (e.hasMoreElements())
        {
            Attribute a = Attribute.getInstance(e.nextElement());

            // A repeated type replaces the earlier entry in table but is appended to order again,
            // so order can list a type twice.
            table.put(a.getType(), a);
            order.addElement(a.getType());
        }
    }
    
    public AttributeTable(
        Attribute   attr)
    {
        order.addElement(attr.getType());
        table.put(attr.getType(), attr);
    }
    
    public AttributeTable(
        Attribute[]   attrs)
    {
        for (int i = 0; i != attrs.length; i++)
        {
            Attribute        a = attrs[i];
            
            order.addElement(a.getType());
            table.put(a.getType(), a);
        }
    }

    public static AttributeTable getInstance(
        ASN1TaggedObject    obj,
        boolean             explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Returns obj itself if it is already a table and parses any other non-null value as a
     * sequence. A null argument gives null.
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

    private ObjectIdentifier[] toOidArray(Vector vector)
    {
        ObjectIdentifier[] a = new ObjectIdentifier[vector.size()];
        for (int i = 0; i != a.length; ++i)
        {
            a[i] = (ObjectIdentifier)vector.elementAt(i);
        }
        return a;
    }
    
    private ObjectIdentifier[] getOidsByCritical(boolean critical)
    {
        Vector result = new Vector();
        for (int i = 0; i != order.size(); ++i)
        {
            Object key = order.elementAt(i);
            // This relies on every key in order having an entry in table; a missing one makes the
            // cast result null and isCritical throws.
            if (((Attribute) table.get(key)).isCritical() == critical)
            {
                result.addElement(key);
            }
        }
        return toOidArray(result);
    }
    
    public ObjectIdentifier[] getOids()
    {
        return toOidArray(order);
    }
    
    public ObjectIdentifier[] getCriticalOids()
    {
        return getOidsByCritical(true);
    }
    
    public ObjectIdentifier[] getNonCriticalOids()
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
    public Attribute getAttribute(
        ObjectIdentifier     oid)
    {
        return (Attribute)table.get(oid);
    }

    public boolean isEqualTo(AttributeTable that)
    {
        // Equal sizes plus a matching value for every key of this table means the key sets match.
        // A key absent from that gives null, which equals rejects.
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

    public ConfigProvider getValue(ObjectIdentifier oid)
    {
        Attribute a = getAttribute(oid);

        // Returns null when no attribute of that type is present.
        return a != null ? a.getValue() : null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Encoding walks order, so a duplicated type is added once per occurrence.
        for (Enumeration e = order.elements(); e.hasMoreElements(); )
        {
            ObjectIdentifier type = (ObjectIdentifier)e.nextElement();
            v.add(((Attribute)table.get(type)));
        }

        return new DERSet(v);
    }
}
