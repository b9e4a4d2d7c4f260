/*
 * Holds an elliptic-curve point together with domain parameters, and normalizes the point on
 * construction whenever it belongs to a curve.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;

public class FallbackRequest extends DomainKeyParameters {
    public FallbackRequest(ECPoint inner, EcDomainParameters config) {
        super(false, config);
        this.inner = inner.getCurve() == null ? inner : inner.normalize();
    }

    public ECPoint getInner() {
        return inner;
    }

    public ECPoint inner;
}
