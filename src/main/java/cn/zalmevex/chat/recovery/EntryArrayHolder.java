/*
 * Holds one settable array of binary-field elliptic-curve points; it is null until setEntries
 * stores the given array uncopied.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;

public class EntryArrayHolder
    implements CommonMarker {
  public ECPoint.AbstractF2m[] entries = null;

  public void setEntries(ECPoint.AbstractF2m[] entries) {
    this.entries = entries;
  }

  public ECPoint.AbstractF2m[] getEntries() {
    return entries;
  }
}
