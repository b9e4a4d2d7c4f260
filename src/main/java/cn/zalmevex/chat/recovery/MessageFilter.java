package cn.zalmevex.chat.recovery;

public interface MessageFilter {
    /**
     * It has a single method, so it can be supplied as a lambda.
     */
    boolean accept(DhParameters2 parameters);
}
