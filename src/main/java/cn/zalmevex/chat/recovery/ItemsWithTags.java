package cn.zalmevex.chat.recovery;

import java.util.Enumeration;

public class ItemsWithTags
    extends jd5
{
    public pd5 items;
    public pd5 tag0Items;
    public pd5 tag1Items;

    /**
     * The first element is the items sequence, and every later element must be tagged. Tag 0 fills
     * tag0Items and any other tag fills tag1Items. A repeated tag overwrites the earlier value.
     */
    public ItemsWithTags(pd5 seq)
    {
        Enumeration e = seq.else__2();

        items = pd5.do__11(e.nextElement());

        while (e.hasMoreElements())
        {
            vd5 tagged = vd5.do__11(e.nextElement());

            switch (tagged.int__3())
            {
            case 0:
                tag0Items = pd5.do__10(tagged, true);
                break;
            default:
                tag1Items = pd5.do__10(tagged, true);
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
            return new ItemsWithTags(pd5.do__11(o));
        }

        return null;
    }

    /**
     * Converts every element on each call, so the array never shares state with the stored
     * sequence.
     */
    public ci5[] getItems()
    {
        ci5[] results = new ci5[items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = ci5.do__7(items.do__12(i));
        }

        return results;
    }

    /**
     * Returns null, not an empty array, when no tag 0 element was present.
     */
    public sk5[] getTag0Items()
    {
        if (tag0Items == null)
        {
            return null;
        }

        sk5[] results = new sk5[tag0Items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = sk5.do__7(tag0Items.do__12(i));
        }

        return results;
    }

    /**
     * Returns null, not an empty array, when no tag 1 element was present.
     */
    public jt5[] getTag1Items()
    {
        if (tag1Items == null)
        {
            return null;
        }

        jt5[] results = new jt5[tag1Items.size()];
        for (int i = 0; i != results.length; ++i)
        {
            results[i] = jt5.do__8(tag1Items.do__12(i));
        }

        return results;
    }

    private void addTagged(bd5 v, int tagNo, ad5 obj)
    {
        if (obj != null)
        {
            v.do__5(new tf5(true, tagNo, obj));
        }
    }

    @Override
    public od5 if__3()
    {
        // Encodes items first, then tag 0, then tag 1, leaving out any null entries. This is the
        // order the constructor reads.
        bd5 v = new bd5();
        v.do__5(items);
        addTagged(v, 0, tag0Items);
        addTagged(v, 1, tag1Items);
        return new mf5(v);
    }
}
