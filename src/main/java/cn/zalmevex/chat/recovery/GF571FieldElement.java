/*
 * Represents an element of the binary field GF(2^571) with reduction polynomial x^571 + x^10 + x^5
 * + x^2 + 1, whose lower exponents the term getters report. All arithmetic is delegated to Bouncy
 * Castle's SecT571Field on arrays of 64-bit words. Apart from negate and squarePow below one, each
 * operation writes into a fresh word array and wraps it in a new element. Operands of the binary
 * operations are cast to this class, so elements of another field type throw ClassCastException.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.util.Arrays;

public class GF571FieldElement extends ECFieldElement {
    public long[] values;

    public GF571FieldElement() {
        this.values = LongArrayField.create();
    }

    /**
     * Accepts only non-negative values of at most 571 bits so the value fits the field; null,
     * negative or wider values throw IllegalArgumentException.
     */
    public GF571FieldElement(BigInteger value2) {
        if(value2 != null && value2.signum() >= 0 && value2.bitLength() <= 571) {
            this.values = SecT571Field.fromBigInteger(value2);
        } else {
            throw new IllegalArgumentException("x value invalid for SecT571FieldElement");
        }
    }

    /**
     * Keeps the given array itself rather than a copy, so later writes to that array change this
     * element.
     */
    public GF571FieldElement(long[] values) {
        this.values = values;
    }

    public int getMiddleTerm() {
        return 5;
    }

    @Override
    public boolean isZero() {
        return LongArrayField.isZero(this.values);
    }

    @Override
    public boolean isOne() {
        return LongArrayField.isOne(this.values);
    }

    public int getHighTerm() {
        return 10;
    }

    public int getDegree() {
        return 571;
    }

    public int getBasisType() {
        return 3;
    }

    public int getLowTerm() {
        return 2;
    }

    @Override
    public boolean testBitZero() {
        // Bit zero is the least significant bit of the lowest word, the constant coefficient of
        // the polynomial.
        return (this.values[0] & 1L) != 0L;
    }

    @Override
    public BigInteger toBigInteger() {
        return LongArrayField.toBigInteger(this.values);
    }

    @Override
    public String getFieldName() {
        return "SecT571Field";
    }

    @Override
    public int getFieldSize() {
        return 571;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.add(this.values, ((GF571FieldElement)b).values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement addOne() {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.addOne(this.values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        // In characteristic two each coefficient combines by XOR, so subtraction equals addition;
        // negate and the minus-product variants rely on the same fact.
        return this.add(b);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.multiply(this.values, ((GF571FieldElement)b).values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        return this.multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] ax = this.values;
        long[] bx = ((GF571FieldElement)b).values;
        long[] xx = ((GF571FieldElement)x).values;
        long[] yx = ((GF571FieldElement)y).values;
        // Computes this*b + x*y by accumulating both products unreduced in the double-width buffer
        // and reducing once at the end, saving a reduction over two full multiplications.
        long[] tt = LongArrayField.createExt();
        SecT571Field.multiplyAddToExt(ax, bx, tt);
        SecT571Field.multiplyAddToExt(xx, yx, tt);
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.reduce(tt, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        // Division multiplies by the inverse of b, so it costs one inversion plus one
        // multiplication.
        return this.multiply(b.invert());
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement square() {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.square(this.values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement squareMinusProduct(ECFieldElement x, ECFieldElement y) {
        return this.squarePlusProduct(x, y);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] ax = this.values;
        long[] xx = ((GF571FieldElement)x).values;
        long[] yx = ((GF571FieldElement)y).values;
        long[] tt = LongArrayField.createExt();
        // Computes this^2 + x*y with the same single-reduction scheme as multiplyPlusProduct.
        SecT571Field.squareAddToExt(ax, tt);
        SecT571Field.multiplyAddToExt(xx, yx, tt);
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.reduce(tt, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement squarePow(int pow) {
        // A power below one leaves the element as it is; otherwise the result is this raised to
        // 2^pow, so pow 3 gives this^8.
        if(pow < 1) {
            return this;
        } else {
            long[] AsKeyRecord = LongArrayField.create();
            SecT571Field.squareN(this.values, pow, AsKeyRecord);
            return new GF571FieldElement(AsKeyRecord);
        }
    }

    @Override
    public ECFieldElement invert() {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.invert(this.values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public ECFieldElement sqrt() {
        long[] AsKeyRecord = LongArrayField.create();
        SecT571Field.sqrt(this.values, AsKeyRecord);
        return new GF571FieldElement(AsKeyRecord);
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof GF571FieldElement)) {
            return false;
        } else {
            GF571FieldElement o = (GF571FieldElement)other;
            return LongArrayField.isEqual(this.values, o.values);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the nine words from index 0 and mixes in a fixed constant; equals compares the
        // words themselves, so equal elements hash alike.
        return Arrays.hashCode(this.values, 0, 9) ^ 0x5724cc;
    }
}
