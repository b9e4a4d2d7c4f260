package cn.zalmevex.chat.recovery;

public class TripleSequence
        extends jd5
{
    public ch5 first;
    public ch5 second;
    public ch5 third;

    public TripleSequence(ch5 first, ch5 second, ch5 third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Elements 0, 1 and 2 fill first, second and third. This order must match the order if__3
     * writes them.
     */
    public TripleSequence(final pd5 seq)
    {
        this.first = ch5.do__4(seq.do__12(0));
        this.second = ch5.do__4(seq.do__12(1));
        this.third = ch5.do__4(seq.do__12(2));
    }

    /**
     * An existing TripleSequence is returned as is, null yields null, and anything else is
     * converted through pd5.do__11.
     */
    public static TripleSequence getInstance(final Object o)
    {
        if (o instanceof TripleSequence)
        {
            return (TripleSequence)o;
        }
        if (o != null)
        {
            return new TripleSequence(pd5.do__11(o));
        }
        return null;
    }


    public ch5 getSecond()
    {
        return second;
    }

    public ch5 getFirst()
    {
        return first;
    }

    @Override
    public od5 if__3()
    {
        final bd5 asn1EncodableVector = new bd5();
        asn1EncodableVector.do__5(this.first);
        asn1EncodableVector.do__5(this.second);
        asn1EncodableVector.do__5(this.third);
        return new mf5(asn1EncodableVector);
    }

    public ch5 getThird()
    {
        return third;
    }
}
