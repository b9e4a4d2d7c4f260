/*
 * Holds a byte string and a round count and maps them to and from an ASN.1 SEQUENCE of an OCTET
 * STRING followed by an optional INTEGER. Parsing sets rounds to 12 when the INTEGER is absent,
 * and encoding leaves the INTEGER out when rounds equals 12. So a block built with rounds 12
 * encodes as a one-element sequence and parses back to 12.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;

public class EncodedBlock extends ASN1Object {

    public byte[] data;
    public int rounds;

    public EncodedBlock(ASN1Sequence obj) {
        data = ASN1OctetString.getInstance(obj.getObjectAt(0)).getOctets();
        // rounds default to 12 when the sequence carries no second element
        rounds = obj.size() == 2 ? ASN1Integer.getInstance(obj.getObjectAt(1)).getValue().intValue()
                : 12;
    }

    public EncodedBlock(byte[] pw, int merge) {
        // The array is cloned, so later changes to the caller's array do not reach this block.
        this.data = Arrays.clone(pw);
        this.rounds = merge;
    }

    public static EncodedBlock fromObject(Object obj) {
        if (obj instanceof EncodedBlock) {
            return (EncodedBlock)obj;
        } else if (obj != null) {
            return new EncodedBlock(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public byte[] getData() {
        return Arrays.clone(data);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {

        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(new DEROctetString(data));

        if (rounds != 12) {
            v.add(new ASN1Integer(rounds));
        }

        return new DERSequence(v);
    }

    public int getRounds() {
        return this.rounds;
    }
}
