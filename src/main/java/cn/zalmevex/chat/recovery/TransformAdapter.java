/*
 * Point map for Bouncy Castle that multiplies each point's x coordinate by one fixed field element
 * through ECPoint.scaleX.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.ECPoint;

public class TransformAdapter  implements ECPointMap {

	public final ECFieldElement delegate;

	public TransformAdapter(ECFieldElement delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public ECPoint map(ECPoint k)
	{
		return k.scaleX(delegate);
	}
}
