/*
 * Number type contract. Arithmetic is offered both as calls that return a Numeric result and as
 * void Assign variants, which can only act on the receiver. It also provides conversions to
 * BigInteger, bytes and text in a chosen radix.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Number class
 */
public interface Numeric {
    /**
     * Make a clone of this instance
     */
    Object clone();

    Numeric add(Numeric B) throws RuntimeException;

    String toRadixString(int radix);

    boolean isZero();

    @Override
    boolean equals(Object o);

    Numeric negate() throws ArithmeticException;

    Numeric divide(Numeric B) throws RuntimeException;

    @Override
    int hashCode();

    void addAssign(Numeric B) throws RuntimeException;

    byte[] toByteArray();

    void divideAssign(Numeric B);

    boolean isNegative();

    Numeric multiply(Numeric B) throws RuntimeException;

    BigInteger toBigInteger();

    @Override
    String toString();

    void multiplyAssign(Numeric B) throws RuntimeException;
}
