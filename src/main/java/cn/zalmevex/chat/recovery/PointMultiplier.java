/*
 * Contract for multiplying a Bouncy Castle elliptic-curve point by a BigInteger scalar.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;

public abstract interface PointMultiplier
{
  public abstract ECPoint multiply(ECPoint paramEcPoint, BigInteger paramBigInteger);
}
