package cn.zalmevex.chat.recovery;

/**
 * Has a single abstract method, so implementations can be written as lambdas.
 */
public interface StringFilter {

    /**
     * Checks whether a string is accepted.
     *
     * @param str The string to check
     * @return {@code true} if the string is accepted
     */
    public boolean accepts(String str);

}
