package cn.zalmevex.chat.recovery;

public class TwoElementSequence
    extends ASN1Object
{
    public ObjectIdentifier first;
    public AsnValue second;

    public TwoElementSequence(ObjectIdentifier first, AsnValue second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * The sequence must have at least two elements: an ObjectIdentifier first and an AsnValue
     * second. Other types throw ClassCastException, and any further elements are ignored.
     */
    public TwoElementSequence(ASN1Sequence seq)
    {
        first = (ObjectIdentifier) seq.getObjectAt(0);
        second = (AsnValue) seq.getObjectAt(1);
    }

    /**
     * Returns the same instance unchanged, null for null, and otherwise parses obj as a sequence.
     */
    public static TwoElementSequence getInstance(Object obj)
    {
        if (obj instanceof TwoElementSequence)
        {
            return (TwoElementSequence)obj;
        }

        if (obj != null)
        {
            return new TwoElementSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public AsnValue getSecond()
    {
        return second;
    }

    public ConfigProvider[] getElements() {
        return second.getElements();
    }

    /**
     * Encodes in the order the parsing constructor reads back, so a round trip keeps first and
     * second in place.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector bd = new ASN1EncodableVector();
        bd.add(first);
        bd.add(second);
        return new DERSequence(bd);
    }

    public ObjectIdentifier getFirst() {
        return first;
    }

}
