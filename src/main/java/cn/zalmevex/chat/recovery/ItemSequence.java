package cn.zalmevex.chat.recovery;

import java.util.Enumeration;

public class ItemSequence
    extends jd5
{
    public pd5 items;

    public ItemSequence(pd5 items)
    {
        this.items = items;
    }

    public ItemSequence(bv5 item)
    {
        this.items = new mf5(item);
    }

    public ItemSequence(zu5[] chains)
    {
        this(new bv5(chains));
    }

    /**
     * An existing ItemSequence is returned as is, not copied. Null gives null, and anything else
     * goes through pd5.do__11.
     */
    public static ItemSequence getInstance(Object obj)
    {
        if (obj instanceof ItemSequence)
        {
            return (ItemSequence)obj;
        }
        else if (obj != null)
        {
            return new ItemSequence(pd5.do__11(obj));
        }

        return null;
    }

    @Override
    public od5 if__3()
    {
        return items;
    }

    public bv5[] getItems()
    {
        // The array is sized from items.size() before enumerating, so both must agree. Each call
        // builds a new array.
        bv5[] result = new bv5[items.size()];
        Enumeration en = items.else__2();
        int offset = 0;
        while (en.hasMoreElements())
        {
            result[offset++] = bv5.do__4(en.nextElement());
        }
        return result;
    }
}
