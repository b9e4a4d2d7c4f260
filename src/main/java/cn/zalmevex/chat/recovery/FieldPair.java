/*
 * Describes a finite extension field as a subfield plus the polynomial that defines the extension.
 * Degree, dimension, characteristic and equality are all answered from those two parts.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.field.PolynomialExtensionField;
import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.Polynomial;
import org.bouncycastle.util.Integers;

public class FieldPair implements PolynomialExtensionField {
    public final FiniteField field;
    public final Polynomial basis;

    public FieldPair(FiniteField field, Polynomial basis) {
        this.field = field;
        this.basis = basis;
    }

    @Override
    public int getDegree() {
        return basis.getDegree();
    }

    @Override
    public int getDimension() {
        // Dimension multiplies through the tower, so a subfield of dimension 1 with a degree-163
        // polynomial gives 163.
        return field.getDimension() * basis.getDegree();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldPair)) {
            return false;
        }
        FieldPair that = (FieldPair) other;
        // Equal only to another FieldPair whose subfield and polynomial are both equal.
        return field.equals(that.field)
                && basis.equals(that.basis);
    }

    @Override
    public int hashCode() {
        int result = field.hashCode();
        // Rotating the polynomial hash by 16 before the XOR keeps equal hashes of the two parts
        // from simply cancelling, as a plain XOR would.
        result ^= Integers.rotateLeft(basis.hashCode(), 16);
        return result;
    }

    @Override
    public FiniteField getSubfield() {
        return field;
    }

    @Override
    public BigInteger getCharacteristic() {
        return field.getCharacteristic();
    }

    @Override
    public Polynomial getMinimalPolynomial() {
        return basis;
    }
}
