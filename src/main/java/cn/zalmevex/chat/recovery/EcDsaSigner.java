/*
 * Signs and verifies ECDSA signatures using Bouncy Castle types. init must come first: it stores
 * the key, a private key for signing or a public key for verifying, and a SecureRandom only when
 * signing with a non-deterministic k calculator. generateSignature truncates the hash to the bit
 * length of the order n, takes r as the x of k·G mod n and s = k⁻¹(e + d·r) mod n, and retries on
 * zero. verifySignature checks the ranges of r and s, builds a point from G, Q and the scalars u1
 * and u2, and compares that point's x with r.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.RandomDSAKCalculator;

public class EcDsaSigner implements BigIntegerConstants, DSA {
    /**
     * Supplies the nonce k for each signature; the default constructor uses a random calculator,
     * which makes init set up a SecureRandom.
     */
    public final DSAKCalculator kCalculator;

    /**
     * Set by init; generateSignature casts it to a private key and verifySignature to a public
     * key, so the wrong kind throws ClassCastException.
     */
    public ECKeyParameters key;
    public SecureRandom random;

    public EcDsaSigner() {
        this.kCalculator = new RandomDSAKCalculator();
    }

    public EcDsaSigner(DSAKCalculator kCalculator) {
        this.kCalculator = kCalculator;
    }

    /**
     * Returns the factor that maps a field element to the point's raw x in its current coordinate
     * system: Z for coordinate-system codes 1, 6 and 7, Z squared for 2, 3 and 4. Any other code
     * returns null, which sends verification to the normalising path.
     */
    public ECFieldElement getPointTransform(int ecImplType, ECPoint basePoint) {
        switch (ecImplType) {
            case 1:
            case 6:
            case 7:
                return basePoint.getZCoord(0);
            case 2:
            case 3:
            case 4:
                return basePoint.getZCoord(0).square();
            default:
                return null;
        }
    }

    public PointMultiplier createPointEncoder() {
        return new FixedPointCombMultiplier();
    }

    /**
     * Keeps the leftmost bits of the hash, as many as the order has, as a non-negative integer;
     * e.g. a 32-byte (256-bit) hash with a 160-bit order is shifted right by 96, while a shorter
     * hash is used whole.
     */
    public BigInteger truncateToBitLength(BigInteger order, byte[] hash) {
        int orderBitLength = order.bitLength();
        int hashBitLength = hash.length * 8;
        BigInteger result = new BigInteger(1, hash);
        return orderBitLength < hashBitLength ? result.shiftRight(hashBitLength - orderBitLength) : result;
    }

    public SecureRandom initRandom(boolean needsRandom, SecureRandom random) {
        // Returns null when no randomness is needed; otherwise the supplied source, or a new
        // SecureRandom if none was given.
        return !needsRandom ? null : random == null ? new SecureRandom() : random;
    }

    @Override
    public void init(boolean privateKey, CipherParameters marker) {
        // Stays null unless a private key arrives wrapped in ParametersWithRandom.
        SecureRandom random = null;

        if (privateKey) {
            if (marker instanceof ParametersWithRandom) {
                ParametersWithRandom withRandom = (ParametersWithRandom)marker;
                this.key = (ECPrivateKeyParameters)withRandom.getParameters();
                random = withRandom.getRandom();
            } else {
                this.key = (ECPrivateKeyParameters)marker;
            }
        } else {
            this.key = (ECPublicKeyParameters)marker;
        }

        this.random = initRandom(privateKey && !kCalculator.isDeterministic(), random);
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s)
    {
        ECDomainParameters ec = key.getParameters();
        BigInteger n = ec.getN();
        BigInteger e = truncateToBitLength(n, message);

        // Rejects r or s outside [1, n-1] before any point arithmetic, so modInverse below never
        // gets zero.
        if (r.compareTo(ONE) < 0 || r.compareTo(n) >= 0 ||
                s.compareTo(ONE) < 0 || s.compareTo(n) >= 0) {
            return false;
        }

        BigInteger c = s.modInverse(n);

        BigInteger u1 = e.multiply(c).mod(n);
        BigInteger u2 = r.multiply(c).mod(n);

        ECPoint R = EcPointCalc.multiplyTwo(ec.getG(), u1,
                ((ECPublicKeyParameters)key).getQ(), u2);

        // A point at infinity has no x coordinate, so the signature is rejected.
        if (R.isInfinity()) {
            return false;
        }

        ECCurve curve = R.getCurve();
        if (curve != null) {
            BigInteger h = curve.getCofactor();
            // The shortcut is used only for cofactors up to 4, where few values r + j·n can still
            // be field elements, so testing each one costs less than normalising R.
            if (h != null && h.compareTo(FOUR) <= 0) {
                ECFieldElement rZ = getPointTransform(curve.getCoordinateSystem(), R);
                if (rZ != null && !rZ.isZero()) {
                    ECFieldElement rRx = R.getXCoord();
                    // 不完全正常化，直接在当前坐标系中比较候选的 x 值
                    for (; curve.isValidFieldElement(r); r = r.add(n)) {
                        if (curve.fromBigInteger(r).multiply(rZ).equals(rRx)) {
                            return true;
                        }
                    }

                    return false;
                }
            }
        }

        // 慢速情况：规范化后比较仿射 x 坐标
        return R
                .normalize().getAffineXCoord()
                .toBigInteger().mod(n).equals(r);
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        ECDomainParameters ec = key.getParameters();
        BigInteger n = ec.getN();
        BigInteger e = truncateToBitLength(n, message);
        BigInteger r = null;
        BigInteger s = null;

        BigInteger d = ((ECPrivateKeyParameters)key).getD();
        // A deterministic calculator derives k from n, d and the hash; any other draws k from the
        // SecureRandom that init stored.
        if (kCalculator.isDeterministic()) {
            kCalculator.init(n, d, message);
        } else {
            kCalculator.init(n, random);
        }

        PointMultiplier basePointMultiplier = createPointEncoder();

        // Draws a fresh k whenever r or s comes out zero, since neither may be zero in a valid
        // signature.
        do {
            BigInteger k = kCalculator.nextK();
            BigInteger x = basePointMultiplier
                    .multiply(ec.getG(), k)
                    .normalize()
                    .getAffineXCoord()
                    .toBigInteger().mod(n);

            r = x;

            // e.g. with n = 7, k = 3, e = 2, d = 1 and r = 4: k⁻¹ = 5, e + d·r = 6, and 5·6 = 30
            // mod 7 = 2.
            s = k.modInverse(n).multiply(e.add(d.multiply(r))).mod(n);
        } while (r.equals(ZERO) || s.equals(ZERO));

        return new BigInteger[]{
                r, s
        };
    }
}
