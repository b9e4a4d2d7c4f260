/*
 * Holds an ASN.1 structure made of an integer version and two GeneralName values, followed by up
 * to nine optional fields under explicit context tags [0] to [8], and converts it to and from DER.
 * The ASN1Sequence constructor reads the three fixed elements in order, then dispatches each
 * tagged element on its tag number. getInstance routes other input to that constructor.
 * toASN1Primitive writes the fixed elements and then every non-null optional field in ascending
 * tag order. Decoding and re-encoding therefore yields sorted tags even if the input listed them
 * out of order.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.cmp.PKIFreeText;
import org.bouncycastle.asn1.cmp.InfoTypeAndValue;

/**
 * ASN.1 sequence of a version, a signature and an issuer, followed by
 * optional explicitly tagged fields [0] to [8].
 */
public class TbsCertificate extends ASN1Object {
        public static final int VERSION_V1 = 1;
        public static final int VERSION_V2 = 2;
        /**
         * A GeneralName wrapping an X500Name built from an empty DER sequence, that is, a name
         * with no relative distinguished names.
         */
        public static final GeneralName EMPTY_DER = new GeneralName(X500Name.getInstance(new DERSequence()));

        public ASN1Integer version;
        public GeneralName signature;
        public GeneralName issuer;
        public PKIFreeText optionalInfo;
        public ASN1OctetString firstOptional;
        public ASN1OctetString secondOptional;
        public ASN1OctetString thirdOptional;
        public ASN1OctetString fourthOptional;
        public ASN1OctetString fifthOptional;
        public AlgorithmIdentifier optionalFlag;
        /**
         * Kept as the raw sequence; getExtensions converts its elements on each call.
         */
        public ASN1Sequence extensions;
        /**
         * Decoded from tag [0] as an ASN1GeneralizedTime, though the field is typed as
         * ASN1Encodable.
         */
        public ASN1Encodable tagZero;


        /**
         * @param version   version number
         * @param signature signature
         * @param issuer    issuer
         */
        public TbsCertificate(int version, GeneralName signature, GeneralName issuer) {
                // Wraps the int as an ASN1Integer; all optional fields stay null, so encoding
                // gives a three-element sequence.
                this(new ASN1Integer(version), signature, issuer);
        }

        /**
         * @param version   version
         * @param signature signature
         * @param issuer    issuer
         */
        public TbsCertificate(ASN1Integer version, GeneralName signature, GeneralName issuer) {
                this.version = version;
                this.signature = signature;
                this.issuer = issuer;
        }



        /**
         * Returns an existing instance as is and null for null; any other obj is converted with
         * ASN1Sequence.getInstance before parsing.
         */
        public static TbsCertificate getInstance(Object obj) {
                if (obj instanceof TbsCertificate) {
                        return (TbsCertificate) obj;
                }
                if (obj != null) {
                        return new TbsCertificate(ASN1Sequence.getInstance(obj));
                }
                return null;
        }

        /**
         * Skipping null keeps absent fields out of the encoding; explicit tagging (true) wraps the
         * value's own encoding inside the tag.
         */
        private void addOptional(ASN1EncodableVector v, int tagNo, ASN1Encodable obj) {
                if (obj != null) {
                        v.add(new DERTaggedObject(true, tagNo, obj));
                }
        }

        public ASN1OctetString getFirstOptional() {
                return firstOptional;
        }

        /**
         * Returns null when tag [8] was absent, an empty array when it held an empty sequence, and
         * otherwise one InfoTypeAndValue per element, in order.
         */
        public InfoTypeAndValue[] getExtensions() {
                if (extensions == null) {
                        return null;
                }
                InfoTypeAndValue[] results = new InfoTypeAndValue[extensions.size()];
                for (int i = 0; i != results.length; i++) {
                        results[i] = InfoTypeAndValue.getInstance(extensions.getObjectAt(i));
                }
                return results;
        }

        public ASN1Encodable getTagZero() {
                return tagZero;
        }

        public ASN1OctetString getFourthOptional() {
                return fourthOptional;
        }

        public AlgorithmIdentifier getOptionalFlag() {
                return optionalFlag;
        }

        public ASN1OctetString getThirdOptional() {
                return thirdOptional;
        }

        public ASN1Integer getVersion() {
                return version;
        }

        public ASN1OctetString getSecondOptional() {
                return secondOptional;
        }

        @Override
        public ASN1Primitive toASN1Primitive() {
                ASN1EncodableVector v = new ASN1EncodableVector();

                // The fixed fields go first and in this order, which the ASN1Sequence constructor
                // expects when reading.
                v.add(version);
                v.add(signature);
                v.add(issuer);
                // These tag numbers must match the switch in the ASN1Sequence constructor, or a
                // round trip would put values into the wrong fields.
                addOptional(v, 0, tagZero);
                addOptional(v, 1, optionalFlag);
                addOptional(v, 2, firstOptional);
                addOptional(v, 3, secondOptional);
                addOptional(v, 4, thirdOptional);
                addOptional(v, 5, fourthOptional);
                addOptional(v, 6, fifthOptional);
                addOptional(v, 7, optionalInfo);
                addOptional(v, 8, extensions);

                return new DERSequence(v);
        }

        public ASN1OctetString getFifthOptional() {
                return fifthOptional;
        }

        public GeneralName getIssuer() {
                return issuer;
        }

        public PKIFreeText getOptionalInfo() {
                return optionalInfo;
        }

        public GeneralName getSignature() {
                return signature;
        }

        /**
         * Expects at least three elements; Enumeration.nextElement throws NoSuchElementException
         * if the sequence is shorter.
         */
        public TbsCertificate(ASN1Sequence seq) {
                Enumeration elements = seq.getObjects();
                this.version = ASN1Integer.getInstance(elements.nextElement());
                this.signature = GeneralName.getInstance(elements.nextElement());
                this.issuer = GeneralName.getInstance(elements.nextElement());

                while (elements.hasMoreElements()) {
                        // Every element after the third must be a tagged object, otherwise this
                        // cast throws ClassCastException.
                        ASN1TaggedObject currObj = (ASN1TaggedObject) elements.nextElement();
                        // Tags may come in any order, and a repeated tag overwrites the earlier
                        // value. Example: [2] then [0] fills firstOptional and tagZero, and
                        // re-encoding emits [0] before [2].
                        switch (currObj.getTagNo()) {
                                case 0:
                                        this.tagZero = ASN1GeneralizedTime.getInstance(currObj, true);
                                        break;
                                case 1:
                                        this.optionalFlag = AlgorithmIdentifier.getInstance(currObj, true);
                                        break;
                                case 2:
                                        this.firstOptional = ASN1OctetString.getInstance(currObj, true);
                                        break;
                                case 3:
                                        this.secondOptional = ASN1OctetString.getInstance(currObj, true);
                                        break;
                                case 4:
                                        this.thirdOptional = ASN1OctetString.getInstance(currObj, true);
                                        break;
                                case 5:
                                        this.fourthOptional = ASN1OctetString.getInstance(currObj, true);
                                        break;
                                case 6:
                                        this.fifthOptional = ASN1OctetString.getInstance(currObj, true);
                                        break;
                                case 7:
                                        this.optionalInfo = PKIFreeText.getInstance(currObj, true);
                                        break;
                                case 8:
                                        this.extensions = ASN1Sequence.getInstance(currObj, true);
                                        break;
                                default:
                                        // Any tag outside 0 to 8 rejects the whole sequence.
                                        throw new IllegalArgumentException("unknown tag number: " + currObj.getTagNo());
                        }
                }
        }
}
