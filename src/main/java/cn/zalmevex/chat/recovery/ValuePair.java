package cn.zalmevex.chat.recovery;

public class ValuePair
    extends jd5
{
    public final vs5 first;
    public final vs5 second;

    public ValuePair(pd5 seq)
    {
        // Exactly two elements are required, and any other length throws.
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("ASN.1 SEQUENCE should be of length 2");
        }

        this.first = vs5.do__4(seq.do__12(0));
        this.second = vs5.do__4(seq.do__12(1));
    }

    /**
     * Does not check for null arguments.
     */
    public ValuePair(vs5 first, vs5 second)
    {
        this.first = first;
        this.second = second;
    }

    public static ValuePair getInstance(Object obj)
    {
        if (obj instanceof ValuePair)
        {
            return (ValuePair)obj;
        }
        if (obj != null)
        {
            return new ValuePair(pd5.do__11(obj));
        }

        return null;
    }

    public vs5 getFirst()
    {
        return first;
    }

    public vs5 getSecond()
    {
        return second;
    }

    @Override
    public od5 if__3()
    {
        bd5 v = new bd5();

        // Writes first and then second, matching the order the sequence constructor reads them.
        v.do__5(first);
        v.do__5(second);

        return new mf5(v);
    }
}
