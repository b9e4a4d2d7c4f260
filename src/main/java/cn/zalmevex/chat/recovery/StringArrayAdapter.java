/*
 * Treats entries of a MemberCollection.Base bound to the given outer collection as Strings by
 * plain cast; a non-String entry throws ClassCastException.
 */
package cn.zalmevex.chat.recovery;

public class StringArrayAdapter extends MemberCollection.Base {
  public final MemberCollection collection;

  public StringArrayAdapter(MemberCollection collection, Object[] entries) {
    collection.super(entries);
    this.collection = collection;
  }

  @Override
  public String asString(Object entry) {
    return (String) entry;
  }
}
