/*
 * ASN.1 structure holding a KeySpecificInfo version and two octet strings, carried in a SEQUENCE
 * as the version followed by elements tagged [0] and [2]. The sequence constructor parses that
 * layout, getInstance accepts an existing instance or anything ASN1Sequence.getInstance can read,
 * and toASN1Primitive writes it back as DER with [0] only when first is set.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x9.KeySpecificInfo;

public class KeyPairSequence extends ASN1Object {
    public KeySpecificInfo version;
    public ASN1OctetString first;
    public ASN1OctetString second;

    public KeyPairSequence(KeySpecificInfo aVersion, ASN1OctetString aFirst, ASN1OctetString aSecond) {
        this.version = aVersion;
        this.first = aFirst;
        this.second = aSecond;
    }

    /**
     * Reads the version, then the elements tagged 0 and 2.
     * @param aSDxCNSequence an ASN.1 sequence
     */
    public KeyPairSequence(ASN1Sequence aSDxCNSequence) {
        Enumeration e = aSDxCNSequence.getObjects();
        this.version = KeySpecificInfo.getInstance(e.nextElement());
        while (e.hasMoreElements()) {
            // Every element after the version is cast to ASN1TaggedObject, so an untagged element
            // throws ClassCastException; tags other than 0 and 2 are skipped, and a repeated tag
            // keeps the last value.
            ASN1TaggedObject tagged = (ASN1TaggedObject)e.nextElement();
            if (tagged.getTagNo() == 0) {
                first = (ASN1OctetString) tagged.getObject();
            } else if (tagged.getTagNo() == 2) {
                second = (ASN1OctetString) tagged.getObject();
            }
        }
    }

    /**
     * Returns the same object for an instance, null for null, and otherwise parses the argument as
     * a sequence.
     */
    public static KeyPairSequence getInstance(Object aSDxCNSequence) {
        if (aSDxCNSequence instanceof KeyPairSequence) {
            return (KeyPairSequence)aSDxCNSequence;
        } else if (aSDxCNSequence != null) {
            return new KeyPairSequence(ASN1Sequence.getInstance(aSDxCNSequence));
        }
        return null;
    }

    public ASN1OctetString getFirst() {
        return this.first;
    }

    public ASN1OctetString getSecond() {
        return this.second;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector result = new ASN1EncodableVector();
        result.add(version);
        if(first != null) {
            result.add(new DERTaggedObject(0, first));
        }
        // Tag 2 is written unconditionally, whereas [0] is dropped when first is null.
        result.add(new DERTaggedObject(2, second));
        return new DERSequence(result);
    }

    public KeySpecificInfo getVersion() {
        return version;
    }
}
