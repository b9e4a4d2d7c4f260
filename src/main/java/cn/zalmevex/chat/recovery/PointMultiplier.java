package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public abstract interface PointMultiplier
{
  /**
   * Multiplies a curve point by a scalar. Implementations choose the algorithm.
   */
  public abstract EcPoint multiply(EcPoint paramEcPoint, BigInteger paramBigInteger);
}
