package cn.zalmevex.chat.recovery;

/**
 * Collects up to ten optional values; build() places each under its own fixed tag, 0 to 9, and
 * leaves out any field still null.
 */
public class ExtensionSetBuilder {
   public FifthExtensionValue fifthExtension;
   public ASN1Integer2 secondExtension;
   public DistinguishedName sixthExtension;
   public SeventhExtensionValue seventhExtension;
   public TenthExtensionValue tenthExtension;
   public ASN1Integer2 firstExtension;
   public vs5 thirdExtension;
   public DistinguishedName fourthExtension;
   public se5 eighthExtension;
   public se5 ninthExtension;

   // Adds the value under the given tag; null values are skipped.
   private void addExtension(bd5 vector, int tag, boolean explicit, ConfigProvider value) {
      if (value != null) {
         vector.do__5(new tf5(explicit, tag, value));
      }

   }

   public wk5 build() {
      bd5 vector = new bd5();
      // The call order sets the element order in the vector, so tags come out ascending from 0 to
      // 9. Reordering these calls changes the encoded order.
      this.addExtension(vector, 0, false, this.firstExtension);
      this.addExtension(vector, 1, false, this.secondExtension);
      this.addExtension(vector, 2, false, this.thirdExtension);
      // Only the two DistinguishedName fields, tags 3 and 5, are added with the flag set to true;
      // all others pass false.
      this.addExtension(vector, 3, true, this.fourthExtension);
      this.addExtension(vector, 4, false, this.fifthExtension);
      this.addExtension(vector, 5, true, this.sixthExtension);
      this.addExtension(vector, 6, false, this.seventhExtension);
      this.addExtension(vector, 7, false, this.eighthExtension);
      this.addExtension(vector, 8, false, this.ninthExtension);
      this.addExtension(vector, 9, false, this.tenthExtension);
      return wk5.do__3(new mf5(vector));
   }

   /**
    * The int is wrapped in an ASN1Integer2 and stored under tag 0.
    */
   public ExtensionSetBuilder withFirstExtensionValue(int value) {
      this.firstExtension = new ASN1Integer2(value);
      return this;
   }

   public ExtensionSetBuilder withFifthExtension(FifthExtensionValue value) {
      this.fifthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSecondExtension(ASN1Integer2 value) {
      this.secondExtension = value;
      return this;
   }

   public ExtensionSetBuilder withFourthExtension(DistinguishedName value) {
      this.fourthExtension = value;
      return this;
   }

   /**
    * Converts the name via TenthExtensionValue.getInstance and stores the result under tag 9,
    * replacing any earlier value.
    */
   public ExtensionSetBuilder withTenthExtensionName(ExtensionName name) {
      return this.withTenthExtension(TenthExtensionValue.getInstance(name));
   }

   public ExtensionSetBuilder withEighthExtension(se5 value) {
      this.eighthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withTenthExtension(TenthExtensionValue value) {
      this.tenthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withThirdExtension(vs5 value) {
      this.thirdExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSeventhExtension(SeventhExtensionValue value) {
      this.seventhExtension = value;
      return this;
   }

   public ExtensionSetBuilder withSixthExtension(DistinguishedName value) {
      this.sixthExtension = value;
      return this;
   }

   public ExtensionSetBuilder withNinthExtension(se5 value) {
      this.ninthExtension = value;
      return this;
   }
}
