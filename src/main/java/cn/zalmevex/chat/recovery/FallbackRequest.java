package cn.zalmevex.chat.recovery;

public class FallbackRequest extends BaseRequest {
    public FallbackRequest(EcPoint inner, RequestConfig config) {
        super(config);
        // inner must be non-null. A point with a curve is stored normalized; one without a curve
        // is stored as given.
        this.inner = inner.getCurve() == null ? inner : inner.normalize();
    }

    public EcPoint getInner() {
        return inner;
    }

    public EcPoint inner;
}
