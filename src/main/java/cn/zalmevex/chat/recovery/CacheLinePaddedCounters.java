/*
 * Extends PaddingBase with fifteen public volatile long fields and no methods, adding at least 120
 * bytes of field data to each instance.
 */
package cn.zalmevex.chat.recovery;

public class CacheLinePaddedCounters extends PaddingBase {
  public volatile long paddingA, paddingB, paddingC, paddingD, paddingP, paddingQ, paddingR;
  public volatile long paddingS, paddingT, paddingU, paddingV, paddingW, paddingX, paddingY, paddingZ;
}
