package cn.zalmevex.chat.recovery;

/**
 * A class member that can be described in messages.
 */
public interface Member {
    String getDescription();

    Class[] getParamTypes();
}
