/*
 * Holds the curve, base point, order n, cofactor h and optional seed that define an elliptic-curve
 * domain. Equality covers every field except the seed. The shorter constructors chain to the full
 * one, setting h to one and the seed to null.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

// 椭圆曲线域参数
public class EcDomainParameters implements BigIntegerConstants {

    // 椭圆曲线
    public ECCurve curve;
    // 椭圆曲线生成元
    public ECPoint generator;
    // 椭圆曲线阶数
    public BigInteger n;
    // 椭圆曲线辅因子
    public BigInteger h;
    // 椭圆曲线种子
    public byte[] seed;

    public EcDomainParameters(ECCurve curve, ECPoint generator, BigInteger n) {
        this(curve, generator, n, BigIntegerConstants.ONE);
    }

    public EcDomainParameters(ECCurve curve, ECPoint generator, BigInteger n, BigInteger h) {
        this(curve, generator, n, h, null);
    }

    public EcDomainParameters(ECCurve curve, ECPoint generator, BigInteger n, BigInteger h, byte[] seed) {
        this.curve = curve;
        // The base point is normalized to affine form here, so two sets with the same point in
        // different projective coordinates compare and hash alike.
        this.generator = generator.normalize();
        this.n = n;
        this.h = h;
        this.seed = seed;
    }

    // 椭圆曲线
    public ECCurve getCurve() {
        return curve;
    }

    // 椭圆曲线生成元
    public ECPoint getGenerator() {
        return generator;
    }

    // 椭圆曲线阶数
    public BigInteger getN() {
        return n;
    }

    // 椭圆曲线辅因子
    public BigInteger getH() {
        return h;
    }

    public byte[] getSeed() {

        // Returns a copy, so callers cannot change the stored seed through the result; the
        // constructor keeps the array it was given.
        return Arrays.clone(seed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EcDomainParameters)) {
            return false;
        }
        EcDomainParameters other = (EcDomainParameters) obj;
        // The seed is left out here and in hashCode, so sets that differ only by seed are equal.
        return curve.equals(other.curve) && generator.equals(other.generator)
                && n.equals(other.n) && h.equals(other.h);
    }

    @Override
    public int hashCode() {
        int hc = curve.hashCode();
        hc = hc * 37 ^ generator.hashCode();
        hc = hc * 37 ^ n.hashCode();
        hc = hc * 37 ^ h.hashCode();

        return hc;
    }
}
