package cn.zalmevex.chat.recovery;

public class EntryArrayHolder
    implements CommonMarker {
  /**
   * Null until setEntries is called; the caller's array is kept by reference.
   */
  public EcPoint.AbstractF2mPoint[] entries = null;

  public void setEntries(EcPoint.AbstractF2mPoint[] entries) {
    this.entries = entries;
  }

  public EcPoint.AbstractF2mPoint[] getEntries() {
    return entries;
  }
}
