/*
 * Member-collection entry that renders each value, which must be a Class, through ClassNameUtils;
 * null goes to nameOrDefault instead of nameOf.
 */
package cn.zalmevex.chat.recovery;

/**
 * 类名格式
 */
public class ClassNameFormatter extends MemberCollection.Base {
   public final MemberCollection owner;

   public ClassNameFormatter(MemberCollection collection, Object[] values) {
       collection.super(values);
       this.owner = collection;
   }

   @Override
   public String toName(Object value) {
       return value != null?ClassNameUtils.nameOf((Class)value):ClassNameUtils.nameOrDefault((Class)null);
   }
}
