/*
 * Describes one member by casting the argument to Member and returning its description; any other
 * argument type fails with ClassCastException.
 */
package cn.zalmevex.chat.recovery;

public final class MemberToStringDescriber extends AbstractDescriber {
  public MemberToStringDescriber(Object outer) {
    super(outer);
  }
  
  @Override
  public String describe(Object membership) {
    Member member = (Member)membership;
    return member.getDescription();
  }
}
