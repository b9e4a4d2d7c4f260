/*
 * Collects the parts of a version-1 to-be-signed certificate through setters and assembles them in
 * generate. All seven checked fields must be set beforehand, or generate throws
 * IllegalStateException. Setters may be called in any order and overwrite earlier values.
 * Overloads accept an X509Name or an ASN1UTCTime and convert it to the stored X500Name or Time.
 * Each generate call builds a new DER sequence from the current fields and passes it to
 * TBSCertificate.getInstance.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.asn1.ASN1UTCTime;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;

public class V1TbsCertificateGenerator {

    public DERTaggedObject versionTag;
    public ASN1Integer version;
    public AlgorithmIdentifier serialNumber;
    public X500Name signature;
    public Time issuer;
    public Time validity;
    public X500Name subject;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;

    public V1TbsCertificateGenerator() {
        versionTag = new DERTaggedObject(true, 0, new ASN1Integer(0L));
    }

    public TBSCertificate generate() {
        // Checks all seven fields before encoding, so a partly filled generator never produces a
        // sequence.
        if (((version == null) || (serialNumber == null) || (signature == null) || (issuer == null) || (validity == null) || (subject == null) || (subjectPublicKeyInfo == null))) {
            throw new IllegalStateException("not all mandatory fields set in V1 TBScertificate generator");
        }

        // The order of the adds is the field order of the encoded sequence. DER sequences are
        // positional, so reordering changes what TBSCertificate.getInstance parses.
        ASN1EncodableVector vector = new ASN1EncodableVector();

        vector.add(version);
        vector.add(serialNumber);

        vector.add(signature);

        // issuer and validity go into their own inner sequence, which becomes a single element of
        // the outer one. The outer sequence therefore has six elements: version, serialNumber,
        // signature, this pair, subject and subjectPublicKeyInfo.
        ASN1EncodableVector v3 = new ASN1EncodableVector();

        v3.add(issuer);
        v3.add(validity);
        vector.add(new DERSequence(v3));

        vector.add(subject);

        vector.add(subjectPublicKeyInfo);

        // Fresh vectors are built on each call, so calling generate again after a setter yields a
        // new object reflecting the change.
        return TBSCertificate.getInstance(new DERSequence(vector));
    }

    public void setValidity(Time validity) {
        this.validity = validity;
    }

    public void setVersion(ASN1Integer version) {
        this.version = version;
    }

    public void setSignature(X500Name signature) {
        this.signature = signature;
    }

    public void setSignature(X509Name signature) {
        // Re-reads the X509Name's ASN.1 form as an X500Name, so the stored type is the same
        // whichever overload is used.
        this.signature = X500Name.getInstance(signature.toASN1Primitive());
    }

    public void setSerialNumber(AlgorithmIdentifier serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSubjectPublicKeyInfo(SubjectPublicKeyInfo subjectPublicKeyInfo) {
        this.subjectPublicKeyInfo = subjectPublicKeyInfo;
    }

    public void setValidity(ASN1UTCTime validity) {
        // Wraps the UTC time in Time, which is the type the other overload stores.
        this.validity = new Time(validity);
    }

    public void setIssuer(Time issuer) {
        this.issuer = issuer;
    }

    public void setSubject(X500Name subject) {
        this.subject = subject;
    }

    public void setSubject(X509Name subject) {
        // Converts through the ASN.1 primitive so that subject is always held as an X500Name.
        this.subject = X500Name.getInstance(subject.toASN1Primitive());
    }

    public void setIssuer(ASN1UTCTime issuer) {
        // Wraps the UTC time in Time, like setValidity does.
        this.issuer = new Time(issuer);
    }
}
