/*
 * Polynomials whose coefficients are GF(2^n) elements, stored lowest degree first in an array
 * whose length can exceed degree + 1. add, multiply and multiplyByElement build new polynomials.
 * divideAndRemainder is the long division behind remainder, mod, divide, multiplyMod and gcd. add
 * and shiftLeft copy some element references instead of cloning them, and shiftInPlace,
 * ensureCapacity and trimLeadingZeros change the object they are called on. Zero padding uses ZERO
 * elements of the same basis type as coefficient 0.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.math.linearalgebra.GF2nElement;
import org.bouncycastle.pqc.math.linearalgebra.GF2nField;
import org.bouncycastle.pqc.math.linearalgebra.GF2nONBElement;
import org.bouncycastle.pqc.math.linearalgebra.GF2nPolynomialElement;
import org.bouncycastle.pqc.math.linearalgebra.GF2nONBField;
import org.bouncycastle.pqc.math.linearalgebra.GF2nPolynomialField;
import org.bouncycastle.pqc.math.linearalgebra.GF2Polynomial;

public class PolynomialGF2n {

    /**
     * Index i holds the coefficient of x^i; slots are null only in a polynomial made by the
     * length-only constructor and not yet filled.
     */
    public GF2nElement[] coefficients;

    /**
     * Slot count, not degree; high slots may hold zero elements, which getDegree skips and
     * trimLeadingZeros removes.
     */
    public int length;

    /**
     * Leaves every slot null, so each one must be filled before getDegree, trimLeadingZeros or
     * arithmetic dereferences it.
     */
    public PolynomialGF2n(int i) {
        this.length = i;
        this.coefficients = new GF2nElement[this.length];
    }

    /**
     * Each slot gets its own clone, so an in-place change to one slot does not reach the others.
     */
    public PolynomialGF2n(int k, GF2nElement gf2nFieldElement) {
        this.length = k;
        this.coefficients = new GF2nElement[this.length];
        for (int j = 0; j < this.length; j++) {
            this.coefficients[j] = (GF2nElement) gf2nFieldElement.clone();
        }
    }

    /**
     * Builds a 0/1 polynomial with field degree + 1 slots, where bit i picks ONE or ZERO for x^i.
     * For example, field degree 3 with bits 0, 1 and 3 set gives 1 + x + x^3.
     */
    public PolynomialGF2n(GF2Polynomial bits, GF2nField field) {
        this.length = field.getDegree() + 1;
        this.coefficients = new GF2nElement[this.length];
        if (field instanceof GF2nONBField) {
            for (int i = 0; i < this.length; i++) {
                if (bits.testBit(i)) {
                    this.coefficients[i] = GF2nONBElement.ONE((GF2nONBField) field);
                } else {
                    this.coefficients[i] = GF2nONBElement.ZERO((GF2nONBField) field);
                }
            }
        } else if (field instanceof GF2nPolynomialField) {
            for (int i2 = 0; i2 < this.length; i2++) {
                if (bits.testBit(i2)) {
                    this.coefficients[i2] = GF2nPolynomialElement.ONE((GF2nPolynomialField) field);
                } else {
                    this.coefficients[i2] = GF2nPolynomialElement.ZERO((GF2nPolynomialField) field);
                }
            }
        } else {
            throw new IllegalArgumentException("PolynomialGF2n(Bitstring, GF2nField): B1 must be an instance of GF2nONBField or GF2nPolynomialField!");
        }
    }

    /**
     * Deep copy: every element is cloned and the length is kept, high zero slots included.
     */
    public PolynomialGF2n(PolynomialGF2n gf2nPolynomial) {
        this.coefficients = new GF2nElement[gf2nPolynomial.length];
        this.length = gf2nPolynomial.length;
        for (int i = 0; i < this.length; i++) {
            this.coefficients[i] = (GF2nElement) gf2nPolynomial.coefficients[i].clone();
        }
    }

    public final PolynomialGF2n remainder(PolynomialGF2n gf2nPolynomial) throws RuntimeException, ArithmeticException {
        return divideAndRemainder(gf2nPolynomial)[1];
    }

    public final GF2nElement getCoefficient(int i) {
        return this.coefficients[i];
    }

    /**
     * The result has the same length as this, so high zero slots stay in place; every slot must be
     * non-null.
     */
    public final PolynomialGF2n multiplyByElement(GF2nElement gf2nFieldElement) throws RuntimeException {
        PolynomialGF2n gf2nPolynomial = new PolynomialGF2n(getLength());
        for (int i = 0; i < getLength(); i++) {
            gf2nPolynomial.coefficients[i] = (GF2nElement) this.coefficients[i].multiply(gf2nFieldElement);
        }
        return gf2nPolynomial;
    }

    /**
     * The result length is that of the longer operand. Shared slots are summed, and the longer
     * operand's remaining slots are copied by reference. For example, with lengths 3 and 5, slots
     * 0 to 2 are sums and slots 3 and 4 are the second operand's own element objects.
     */
    public final PolynomialGF2n add(PolynomialGF2n gf2nPolynomial) throws RuntimeException {
        if (getLength() >= gf2nPolynomial.getLength()) {
            PolynomialGF2n gf2nPolynomial2 = new PolynomialGF2n(getLength());
            int i2 = 0;
            while (i2 < gf2nPolynomial.getLength()) {
                gf2nPolynomial2.coefficients[i2] = (GF2nElement) this.coefficients[i2].add(gf2nPolynomial.coefficients[i2]);
                i2++;
            }
            while (i2 < getLength()) {
                gf2nPolynomial2.coefficients[i2] = this.coefficients[i2];
                i2++;
            }
            return gf2nPolynomial2;
        }
        PolynomialGF2n gf2nPolynomial3 = new PolynomialGF2n(gf2nPolynomial.getLength());
        int i3 = 0;
        while (i3 < getLength()) {
            gf2nPolynomial3.coefficients[i3] = (GF2nElement) this.coefficients[i3].add(gf2nPolynomial.coefficients[i3]);
            i3++;
        }
        while (i3 < gf2nPolynomial.getLength()) {
            gf2nPolynomial3.coefficients[i3] = gf2nPolynomial.coefficients[i3];
            i3++;
        }
        return gf2nPolynomial3;
    }

    /**
     * Forms the full product first and then reduces it, so this and the first argument must have
     * equal length for multiply.
     */
    public final PolynomialGF2n multiplyMod(PolynomialGF2n gf2nPolynomial, PolynomialGF2n gf2nPolynomial2) throws RuntimeException, ArithmeticException {
        return multiply(gf2nPolynomial).mod(gf2nPolynomial2);
    }

    /**
     * Zeroes each element in place, so any polynomial sharing these element objects sees the
     * change. An element added to itself is zero in GF(2^n).
     */
    public final void normalizeCoefficients() {
        for (int i = 0; i < this.length; i++) {
            this.coefficients[i].addToThis(this.coefficients[i]);
        }
    }

    /**
     * Stores a clone, so later changes to the caller's element do not reach this polynomial; the
     * index must already be within length.
     */
    public final void setCoefficient(int i, GF2nElement gf2nFieldElement) {
        if ((gf2nFieldElement instanceof GF2nPolynomialElement) || (gf2nFieldElement instanceof GF2nONBElement)) {
            this.coefficients[i] = (GF2nElement) gf2nFieldElement.clone();
            return;
        }
        throw new IllegalArgumentException("PolynomialGF2n.set f must be an instance of either GF2nPolynomialElement or GF2nONBElement!");
    }

    /**
     * Compares degrees first and then coefficients up to that degree, so trailing zero slots are
     * ignored and any two zero polynomials (degree -1) are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PolynomialGF2n)) {
            return false;
        }
        PolynomialGF2n gf2nPolynomial = (PolynomialGF2n) obj;
        if (getDegree() != gf2nPolynomial.getDegree()) {
            return false;
        }
        for (int i = 0; i <= gf2nPolynomial.getDegree(); i++) {
            if (!this.coefficients[i].equals(gf2nPolynomial.coefficients[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Multiplies by x^i into a new polynomial; i <= 0 gives a deep copy. For example, [a, b]
     * shifted by 2 gives [0, 0, a, b], where a and b are the same objects as in this.
     */
    public final PolynomialGF2n shiftLeft(int i) {
        if (i <= 0) {
            return new PolynomialGF2n(this);
        }
        PolynomialGF2n gf2nPolynomial = new PolynomialGF2n(this.length + i, this.coefficients[0]);
        // Zeroing clones of coefficient 0 gives padding elements of the right field and basis
        // type.
        gf2nPolynomial.normalizeCoefficients();
        for (int i2 = 0; i2 < this.length; i2++) {
            gf2nPolynomial.coefficients[i2 + i] = this.coefficients[i2];
        }
        return gf2nPolynomial;
    }

    /**
     * Euclid's algorithm on trimmed copies. Each step replaces the pair (a, b) with (b, a mod b)
     * until b is zero. The last nonzero value is then scaled by the inverse of its leading
     * coefficient, so the result is monic.
     */
    public final PolynomialGF2n gcd(PolynomialGF2n gf2nPolynomial) throws RuntimeException, ArithmeticException {
        PolynomialGF2n gf2nPolynomial2 = new PolynomialGF2n(this);
        PolynomialGF2n gf2nPolynomial3 = new PolynomialGF2n(gf2nPolynomial);
        gf2nPolynomial2.trimLeadingZeros();
        gf2nPolynomial3.trimLeadingZeros();
        while (!gf2nPolynomial3.isZero()) {
            PolynomialGF2n gf2nPolynomial4 = gf2nPolynomial2.remainder(gf2nPolynomial3);
            gf2nPolynomial2 = gf2nPolynomial3;
            gf2nPolynomial3 = gf2nPolynomial4;
        }
        return gf2nPolynomial2.multiplyByElement((GF2nElement) gf2nPolynomial2.coefficients[gf2nPolynomial2.getDegree()].invert());
    }

    /**
     * Null slots count as zero, so a polynomial with every slot null reports zero.
     */
    public final boolean isZero() {
        for (int i = 0; i < this.length; i++) {
            GF2nElement[] gf2nFieldElementArr = this.coefficients;
            if (gf2nFieldElementArr[i] != null && !gf2nFieldElementArr[i].isZero()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the degree only, which is consistent with equals: equal polynomials have equal
        // degrees.
        return getDegree();
    }

    /**
     * Scans from the top slot downward. For example, [c0, 0, c2, 0] with c2 nonzero gives 2, and
     * all-zero slots give -1.
     */
    public final int getDegree() {
        for (int i = this.length - 1; i >= 0; i--) {
            if (!this.coefficients[i].isZero()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Grows the array to i slots and never shrinks it. Slot 0 supplies the field, so length must
     * be at least 1. If slot 0 has neither basis type, the new slots stay null.
     */
    public final void ensureCapacity(int i) {
        if (i <= this.length) {
            return;
        }
        GF2nElement[] gf2nFieldElementArr = new GF2nElement[i];
        System.arraycopy(this.coefficients, 0, gf2nFieldElementArr, 0, this.length);
        GF2nField field = this.coefficients[0].getField();
        if (this.coefficients[0] instanceof GF2nPolynomialElement) {
            for (int i2 = this.length; i2 < i; i2++) {
                gf2nFieldElementArr[i2] = GF2nPolynomialElement.ZERO((GF2nPolynomialField) field);
            }
        } else if (this.coefficients[0] instanceof GF2nONBElement) {
            for (int i3 = this.length; i3 < i; i3++) {
                gf2nFieldElementArr[i3] = GF2nONBElement.ZERO((GF2nONBField) field);
            }
        }
        this.length = i;
        this.coefficients = gf2nFieldElementArr;
    }

    /**
     * Schoolbook long division. The remainder starts as a trimmed copy of this, and the quotient
     * as a zeroed copy of this, so it has slots up to this degree. Each step divides the
     * remainder's leading coefficient by the divisor's leading coefficient, removes that multiple
     * of the divisor shifted to align the degrees, and records the factor in the quotient. For
     * example, x^2 + 1 divided by x + 1 first records x and leaves x + 1, then records 1 and
     * leaves 0, giving quotient x + 1 and remainder 0.
     */
    public final PolynomialGF2n[] divideAndRemainder(PolynomialGF2n gf2nPolynomial) throws RuntimeException, ArithmeticException {
        PolynomialGF2n[] gf2nPolynomialArr = new PolynomialGF2n[2];
        PolynomialGF2n gf2nPolynomial2 = new PolynomialGF2n(this);
        gf2nPolynomial2.trimLeadingZeros();
        int degree = gf2nPolynomial.getDegree();
        // A zero divisor has degree -1, so this index fails before any division happens.
        GF2nElement gf2nFieldElement = (GF2nElement) gf2nPolynomial.coefficients[degree].invert();
        if (gf2nPolynomial2.getDegree() >= degree) {
            gf2nPolynomialArr[0] = new PolynomialGF2n(this);
            gf2nPolynomialArr[0].normalizeCoefficients();
            int degree2 = gf2nPolynomial2.getDegree() - degree;
            // The loop stops once the remainder degree drops below the divisor degree, and also
            // when the remainder is zero (degree -1).
            while (degree2 >= 0) {
                GF2nElement gf2nFieldElement2 = (GF2nElement) gf2nPolynomial2.coefficients[gf2nPolynomial2.getDegree()].multiply(gf2nFieldElement);
                PolynomialGF2n multiplyByElement = gf2nPolynomial.multiplyByElement(gf2nFieldElement2);
                multiplyByElement.shiftInPlace(degree2);
                // In characteristic 2, subtraction equals addition, so add removes the aligned
                // multiple.
                gf2nPolynomial2 = gf2nPolynomial2.add(multiplyByElement);
                gf2nPolynomial2.trimLeadingZeros();
                gf2nPolynomialArr[0].coefficients[degree2] = (GF2nElement) gf2nFieldElement2.clone();
                degree2 = gf2nPolynomial2.getDegree() - degree;
            }
            gf2nPolynomialArr[1] = gf2nPolynomial2;
            gf2nPolynomialArr[0].trimLeadingZeros();
        } else {
            // The dividend's degree is below the divisor's, so the quotient is zero and the
            // remainder is this, trimmed.
            gf2nPolynomialArr[0] = new PolynomialGF2n(this);
            gf2nPolynomialArr[0].normalizeCoefficients();
            gf2nPolynomialArr[0].trimLeadingZeros();
            gf2nPolynomialArr[1] = new PolynomialGF2n(this);
            gf2nPolynomialArr[1].trimLeadingZeros();
        }
        return gf2nPolynomialArr;
    }

    /**
     * Both operands must have the same length L, even when their degrees are smaller. The product
     * has 2L - 1 slots. Slot i + j gets a_i * b_j on its first write and accumulates sums
     * afterwards. For example, with L = 2, slot 1 holds a0*b1 + a1*b0.
     */
    public final PolynomialGF2n multiply(PolynomialGF2n gf2nPolynomial) throws RuntimeException {
        if (getLength() != gf2nPolynomial.getLength()) {
            throw new IllegalArgumentException("PolynomialGF2n.multiply: this and b must have the same size!");
        }
        PolynomialGF2n gf2nPolynomial2 = new PolynomialGF2n((getLength() << 1) - 1);
        for (int i = 0; i < getLength(); i++) {
            for (int i2 = 0; i2 < gf2nPolynomial.getLength(); i2++) {
                GF2nElement[] gf2nFieldElementArr = gf2nPolynomial2.coefficients;
                int i3 = i + i2;
                if (gf2nFieldElementArr[i3] == null) {
                    gf2nFieldElementArr[i3] = (GF2nElement) this.coefficients[i].multiply(gf2nPolynomial.coefficients[i2]);
                } else {
                    gf2nFieldElementArr[i3] = (GF2nElement) gf2nFieldElementArr[i3].add(this.coefficients[i].multiply(gf2nPolynomial.coefficients[i2]));
                }
            }
        }
        return gf2nPolynomial2;
    }

    /**
     * Drops zero slots above the highest nonzero one but keeps at least one slot, so a zero
     * polynomial ends with length 1. For example, [c0, c1, 0, 0] becomes length 2.
     */
    public final void trimLeadingZeros() {
        int i = this.length - 1;
        while (this.coefficients[i].isZero() && i > 0) {
            i--;
        }
        int i2 = i + 1;
        if (i2 < this.length) {
            GF2nElement[] gf2nFieldElementArr = new GF2nElement[i2];
            System.arraycopy(this.coefficients, 0, gf2nFieldElementArr, 0, i2);
            this.coefficients = gf2nFieldElementArr;
            this.length = i2;
        }
    }

    /**
     * Multiplies by x^i in place: the array grows by i, every element moves up i slots, and the
     * low i slots get fresh zeros; i <= 0 leaves the polynomial unchanged.
     */
    public final void shiftInPlace(int i) {
        if (i > 0) {
            int i2 = this.length;
            GF2nField field = this.coefficients[0].getField();
            ensureCapacity(this.length + i);
            // Moving from the top down means no element is overwritten before it has been copied
            // up.
            for (int i3 = i2 - 1; i3 >= 0; i3--) {
                GF2nElement[] gf2nFieldElementArr = this.coefficients;
                gf2nFieldElementArr[i3 + i] = gf2nFieldElementArr[i3];
            }
            if (this.coefficients[0] instanceof GF2nPolynomialElement) {
                for (int i4 = i - 1; i4 >= 0; i4--) {
                    this.coefficients[i4] = GF2nPolynomialElement.ZERO((GF2nPolynomialField) field);
                }
            } else if (this.coefficients[0] instanceof GF2nONBElement) {
                for (int i5 = i - 1; i5 >= 0; i5--) {
                    this.coefficients[i5] = GF2nONBElement.ZERO((GF2nONBField) field);
                }
            }
        }
    }

    public final int getLength() {
        return this.length;
    }

    /**
     * Returns only the quotient half of divideAndRemainder.
     */
    public final PolynomialGF2n divide(PolynomialGF2n gf2nPolynomial) throws RuntimeException, ArithmeticException {
        return divideAndRemainder(gf2nPolynomial)[0];
    }

    /**
     * Same result as remainder.
     */
    public final PolynomialGF2n mod(PolynomialGF2n gf2nPolynomial) throws RuntimeException, ArithmeticException {
        return remainder(gf2nPolynomial);
    }
}
