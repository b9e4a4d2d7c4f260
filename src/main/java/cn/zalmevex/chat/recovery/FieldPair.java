package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public class FieldPair implements ECBinaryField {
    public final ECCurveField field;
    public final ECBinaryPolynomial basis;

    public FieldPair(ECCurveField field, ECBinaryPolynomial basis) {
        this.field = field;
        this.basis = basis;
    }

    @Override
    public int getBasisDimension() {
        return basis.getDegree();
    }

    @Override
    public int getDimension() {
        // The dimension is the field dimension times the basis degree, so 2 and degree 3 give 6.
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
        return field.equals(that.field)
                && basis.equals(that.basis);
    }

    @Override
    public int hashCode() {
        int result = field.hashCode();
        // The rotation keeps equal field and basis hashes from cancelling to zero under XOR. The
        // hash uses the same two members as equals.
        result ^= BitRotation.rotateLeft(basis.hashCode(), 16);
        return result;
    }

    @Override
    public ECCurveField getField() {
        return field;
    }

    @Override
    public BigInteger getCharacteristic() {
        return field.getCharacteristic();
    }

    @Override
    public ECBinaryPolynomial getBasis() {
        return basis;
    }
}
