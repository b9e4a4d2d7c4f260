/*
 * Immutable-style arithmetic in the P-256 prime field, built on BouncyCastle's SecP256R1Field
 * routines over a limb array. Every operation allocates a fresh limb array, fills it through the
 * matching SecP256R1Field call and wraps it in a new element, leaving this one unchanged. Binary
 * operations cast their argument, so mixing in another ECFieldElement type throws
 * ClassCastException. Conversion to and from BigInteger is validated only in the BigInteger
 * constructor, which accepts values in [0, modulus).
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Field;

public class P256FieldElement extends ECFieldElement {
    public static final BigInteger MODULUS = P256Curve.MODULUS;
    /**
     * Eight 32-bit limbs, least significant first, holding the field value.
     */
    public int[] limbs;

    public P256FieldElement() {
        this.limbs = FieldElements.create();
    }

    public P256FieldElement(BigInteger x) {
        // Rejects null, negatives and anything at or above the modulus, so limbs always start
        // reduced.
        if (x == null || x.signum() < 0 || x.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256R1FieldElement");
        }
        this.limbs = SecP256R1Field.fromBigInteger(x);
    }

    public P256FieldElement(int[] limbs) {
        // Keeps the caller's array reference, so later writes to that array change this element.
        this.limbs = limbs;
    }

    @Override
    public boolean isZero() {
        return FieldElements.isZero(this.limbs);
    }

    @Override
    public boolean isOne() {
        return FieldElements.isOne(this.limbs);
    }

    @Override
    public ECFieldElement twice() {
        int[] array = FieldElements.create();
        SecP256R1Field.twice(this.limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public ECFieldElement negate() {
        int[] array = FieldElements.create();
        SecP256R1Field.negate(this.limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] array = FieldElements.create();
        SecP256R1Field.add(this.limbs, ((P256FieldElement) b).limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public ECFieldElement sqrt() {
        // Zero and one are their own square roots.
        int[] r = this.limbs;
        if (FieldElements.isOne(r) || FieldElements.isZero(r)) {
            return this;
        }
        int[] r2 = FieldElements.create();
        int[] r3 = FieldElements.create();
        // The addition chain builds exponents of the form 2^k - 1 by doubling k, 1 to 2 to 4 to 8
        // to 16 to 32, then appends the top bits. It ends at x^(2^254 - 2^222 + 2^190 + 2^94) =
        // x^((p+1)/4), a square root because p ≡ 3 mod 4.
        SecP256R1Field.square(r, r2);
        SecP256R1Field.multiply(r2, r, r2);
        SecP256R1Field.squareN(r2, 2, r3);
        SecP256R1Field.multiply(r3, r2, r3);
        SecP256R1Field.squareN(r3, 4, r2);
        SecP256R1Field.multiply(r2, r3, r2);
        SecP256R1Field.squareN(r2, 8, r3);
        SecP256R1Field.multiply(r3, r2, r3);
        SecP256R1Field.squareN(r3, 16, r2);
        SecP256R1Field.multiply(r2, r3, r2);
        SecP256R1Field.squareN(r2, 32, r2);
        // r2 now holds x^(2^64 - 2^32 + 1). Shifting by 96 and multiplying by x gives 2^160 -
        // 2^128 + 2^96 + 1, and the last 94 squarings give the final exponent.
        SecP256R1Field.multiply(r2, r, r2);
        SecP256R1Field.squareN(r2, 96, r2);
        SecP256R1Field.multiply(r2, r, r2);
        SecP256R1Field.squareN(r2, 94, r2);
        SecP256R1Field.square(r2, r3);
        // Squaring the candidate back catches non-residues: if it does not equal x, no root exists
        // and null is returned.
        return FieldElements.equal(r, r3) ? new P256FieldElement(r2) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof P256FieldElement)) {
            return false;
        }
        P256FieldElement that = (P256FieldElement) o;
        return FieldElements.equal(this.limbs, that.limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] array = FieldElements.create();
        SecP256R1Field.multiply(this.limbs, ((P256FieldElement) b).limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public ECFieldElement square() {
        int[] array = FieldElements.create();
        SecP256R1Field.square(this.limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public int hashCode() {
        // Mixes the modulus hash into a hash of all eight limbs, so elements with equal limbs hash
        // alike.
        return MODULUS.hashCode() ^ IntArrays.hashRange(this.limbs, 0, 8);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] array = FieldElements.create();
        SecP256R1Field.subtract(this.limbs, ((P256FieldElement) b).limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public ECFieldElement multiplyReduced(ECFieldElement b) {
        int[] array = FieldElements.create();
        SecP256R1Field.multiplyUnreduced(this.limbs, ((P256FieldElement) b).limbs, array);
        return new P256FieldElement(array);
    }

    @Override
    public String getFieldName() {
        return "SecP256R1Field";
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of the stored value, so it is true for odd values.
        return FieldElements.getBit(this.limbs, 0) == 1;
    }

    @Override
    public int getFieldSize() {
        // The field size is the bit length of the modulus.
        return MODULUS.bitLength();
    }

    @Override
    public BigInteger toBigInteger() {
        return FieldElements.toBigInteger(this.limbs);
    }

    @Override
    public ECFieldElement invert() {
        int[] array = FieldElements.create();
        // REDUCTION holds the prime in limb form, and Mod.invert writes the modular inverse of the
        // limbs into the array.
        Mod.invert(SecP256R1Field.REDUCTION, this.limbs, array);
        return new P256FieldElement(array);
    }
}
