package cn.zalmevex.chat.recovery;

public class EncodedBlock extends ASN1Object {

    public byte[] data;
    public int rounds;

    public EncodedBlock(ASN1Sequence obj) {
        // The first element must be an octet string.
        data = ASN1Element.getInstance(obj.getObjectAt(0)).getOctets();
        // rounds default to 12 when the sequence carries no second element
        rounds = obj.size() == 2 ? ASN1Integer2.getInstance(obj.getObjectAt(1)).getValue().intValue()
                : 12;
    }

    /**
     * Copies pw so later changes to the caller's array do not alter this block.
     */
    public EncodedBlock(byte[] pw, int merge) {
        this.data = ByteArrays.cloneBytes(pw);
        this.rounds = merge;
    }

    /**
     * An existing instance is returned as is, not copied; null yields null.
     */
    public static EncodedBlock fromObject(Object obj) {
        if (obj instanceof EncodedBlock) {
            return (EncodedBlock)obj;
        } else if (obj != null) {
            return new EncodedBlock(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public byte[] getData() {
        // Returns a copy so callers cannot change the stored bytes.
        return ByteArrays.cloneBytes(data);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {

        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(new DEROctetString(data));

        // Twelve is left out because the parsing constructor restores it, so a decode of this
        // encoding yields the same rounds.
        if (rounds != 12) {
            v.add(new ASN1Integer2(rounds));
        }

        return new DERSequence(v);
    }

    public int getRounds() {
        return this.rounds;
    }
}
