/*
 * Collects up to ten optional ASN.1 values in fields and builds a CRMF CertTemplate from them.
 * Each with method sets one field and returns the builder for chaining. build wraps every non-null
 * field in a context tag from 0 to 9 in a fixed order, puts them in a DER sequence and parses that
 * as a CertTemplate. Fields left null are omitted from the sequence.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.crmf.OptionalValidity;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.crmf.CertTemplate;
import org.bouncycastle.asn1.x509.X509Extensions;

public class ExtensionSetBuilder {
   /**
    * Each field's tag in build is its ordinal name minus one, so fifthExtension goes under tag 4
    * and tenthExtension under tag 9.
    */
   public OptionalValidity fifthExtension;
   public ASN1Integer secondExtension;
   public X500Name sixthExtension;
   public SubjectPublicKeyInfo seventhExtension;
   public Extensions tenthExtension;
   public ASN1Integer firstExtension;
   public AlgorithmIdentifier thirdExtension;
   public X500Name fourthExtension;
   public DERBitString eighthExtension;
   public DERBitString ninthExtension;

   // Adds the value under the given tag; null values are skipped.
   private void addExtension(ASN1EncodableVector vector, int tag, boolean explicit, ASN1Encodable value) {
      // This null check makes every field optional; a null value adds no element to the sequence.
      if (value != null) {
         vector.add(new DERTaggedObject(explicit, tag, value));
      }

   }

   public CertTemplate build() {
      // Elements are added in ascending tag order, so the sequence lists tags 0 through 9 in that
      // order whatever order the with methods were called in.
      ASN1EncodableVector vector = new ASN1EncodableVector();
      this.addExtension(vector, 0, false, this.firstExtension);
      this.addExtension(vector, 1, false, this.secondExtension);
      this.addExtension(vector, 2, false, this.thirdExtension);
      // Only the two X500Name fields, tags 3 and 5, are added with the flag set to true;
      // all others pass false.
      this.addExtension(vector, 3, true, this.fourthExtension);
      this.addExtension(vector, 4, false, this.fifthExtension);
      this.addExtension(vector, 5, true, this.sixthExtension);
      this.addExtension(vector, 6, false, this.seventhExtension);
      this.addExtension(vector, 7, false, this.eighthExtension);
      this.addExtension(vector, 8, false, this.ninthExtension);
      this.addExtension(vector, 9, false, this.tenthExtension);
      // CertTemplate.getInstance parses the DER sequence built above; with no fields set, that
      // sequence is empty.
      return CertTemplate.getInstance(new DERSequence(vector));
   }

   /**
    * The int is wrapped in an ASN1Integer and stored under tag 0.
    */
   public ExtensionSetBuilder withFirstExtensionValue(int value) {
      // Calling this again overwrites the earlier tag 0 value.
      this.firstExtension = new ASN1Integer(value);
      return this;
   }

   public ExtensionSetBuilder withFifthExtension(OptionalValidity value) {
      // Each with method overwrites its field, so passing null clears a value and drops it from
      // build.
      this.fifthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSecondExtension(ASN1Integer value) {
      this.secondExtension = value;
      return this;
   }

   public ExtensionSetBuilder withFourthExtension(X500Name value) {
      this.fourthExtension = value;
      return this;
   }

   /**
    * Converts the name via Extensions.getInstance and stores the result under tag 9,
    * replacing any earlier value.
    */
   public ExtensionSetBuilder withTenthExtensionName(X509Extensions name) {
      return this.withTenthExtension(Extensions.getInstance(name));
   }

   public ExtensionSetBuilder withEighthExtension(DERBitString value) {
      this.eighthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withTenthExtension(Extensions value) {
      // Both withTenthExtension and withTenthExtensionName write this field, so the later call
      // wins.
      this.tenthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withThirdExtension(AlgorithmIdentifier value) {
      this.thirdExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSeventhExtension(SubjectPublicKeyInfo value) {
      this.seventhExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSixthExtension(X500Name value) {
      this.sixthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withNinthExtension(DERBitString value) {
      this.ninthExtension = value;
      return this;
   }
}
