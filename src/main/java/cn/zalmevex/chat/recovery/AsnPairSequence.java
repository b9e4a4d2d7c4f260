package cn.zalmevex.chat.recovery;

/**
 * 由一个对象标识符和一个值组成的两元素 ASN.1 序列。
 */
public class AsnPairSequence extends jd5 {
    public ObjectIdentifier firstElement;
    public AsnValue         secondElement;

    /**
     * @param type 类型。
     * @param value 输入值。
     */
    public AsnPairSequence(
        ObjectIdentifier    type,
        AsnValue      value
    ) {
        this.firstElement = type;
        this.secondElement = value;
    }

    /**
     * Create from an ASN.1 sequence.
     *
     * @param sequence 两个元素的序列
     */
    public AsnPairSequence(
        pd5 sequence
    ) {
        // Exactly two elements are accepted: the identifier at index 0, then the value at index 1.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + sequence.size());
        }
        this.firstElement = ObjectIdentifier.getInstance(sequence.do__12(0));
        this.secondElement = AsnValue.getInstance(sequence.do__12(1));
    }

    /**
     * Get Instance from Object.
     *
     * @param object
     *        {@link Object}
     * @return {@link AsnPairSequence} / null
     */
    public static AsnPairSequence getInstance(
        Object object
    ) {
        // An existing instance is returned as is, null maps to null, and anything else is parsed
        // as a two-element sequence.
        if (object instanceof AsnPairSequence) {
            return ((AsnPairSequence) object);
        }
        else if (object != null) {
            return new AsnPairSequence(pd5.do__11(object));
        }
        return null;
    }
    
    /**
     * @return {@link AsnValue}
     */
    public AsnValue getSecond(){
        return this.secondElement;
    }

    /**
     * @return 第二个元素所含的各项
     */
    public ConfigProvider[] getSecondArray(){
        // The elements come from secondElement, so this throws if the value was built as null.
        return this.secondElement.getElements();
    }
    
    /**
     * SEQUENCE { firstElement, secondElement }
     */
    @Override
    public od5 if__3() {
        // The encoding order (identifier, then value) must match the order the parsing constructor
        // reads them back.
        bd5 vet=new bd5();
        vet.do__5(this.firstElement);
        vet.do__5(this.secondElement);
        return new mf5(vet);
    }
    
    /**
     * @return first {@link ObjectIdentifier} 的副本
     */
    public ObjectIdentifier getFirstCopy(){
        // A new identifier built from the id, so the returned object is distinct from the stored
        // field.
        return new ObjectIdentifier(this.firstElement.getId());
    }
}
