package cn.zalmevex.chat.recovery;

public class TransformAdapter  implements PointMap {

	public final ds6 delegate;

	public TransformAdapter(ds6 delegate)
	{
		this.delegate = delegate;
	}

	/**
	 * Each point is scaled by the one delegate fixed at construction.
	 */
	@Override
	public ECPoint2 transform(ECPoint2 k)
	{
		return k.scale(delegate);
	}
}
