/*
 * Re-randomises an elliptic-curve point pair. transform draws a fresh scalar k below the group
 * order and adds k·G to the first point and k times the public key point to the second, so the
 * pair changes while still matching the same key. init must run first, and getRandomness returns
 * the last k, or null before any transform.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.ECPoint;

public class NewRandomnessTransform implements PairTransform {
    public FallbackRequest publicKey;
    public BigInteger randomness;
    public SecureRandom random;

    @Override
    public BigInteger getRandomness() {
        return this.randomness;
    }

    @Override
    public void init(Marker2 param) {
        // A bare key gets a new SecureRandom; a RandomParams wrapper supplies its own random but
        // must wrap the key, and both paths throw otherwise.
        if (!(param instanceof RandomParams)) {
            if (param instanceof FallbackRequest) {
                this.publicKey = (FallbackRequest) param;
                this.random = new SecureRandom();
                return;
            }
            throw new IllegalArgumentException("ECPublicKeyParameters are required for new randomness transform.");
        }
        RandomParams rParam = (RandomParams) param;
        if (rParam.getParameters() instanceof FallbackRequest) {
            this.publicKey = (FallbackRequest) rParam.getParameters();
            this.random = rParam.getRandom();
            return;
        }
        throw new IllegalArgumentException("ECPublicKeyParameters are required for new randomness transform.");
    }

    @Override
    public Pair3 transform(Pair3 cipherText) {
        if (this.publicKey != null) {
            EcDomainParameters params = this.publicKey.getParameters();
            BigInteger n = params.getN();
            PointMultiplier m = createMultiplier();
            BigInteger k = ScalarGenerator.generate(n, this.random);
            ECPoint[] points = {m.multiply(params.getGenerator(), k).add(cipherText.getFirst()), this.publicKey.getInner().multiply(k).add(cipherText.getSecond())};
            // Both points are normalized in one call before the new pair is built.
            params.getCurve().normalizeAll(points);
            this.randomness = k;
            return new Pair3(points[0], points[1]);
        }
        throw new IllegalStateException("ECNewRandomnessTransform not initialised");
    }

    public PointMultiplier createMultiplier() {
        return new FixedPointCombMultiplier();
    }
}
