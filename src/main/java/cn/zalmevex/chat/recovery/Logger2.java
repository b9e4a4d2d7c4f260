/*
 * Declares a five-level logging contract in which verbose, warn and error also take a throwable.
 */
package cn.zalmevex.chat.recovery;

public interface Logger2 {
    void verbose(String str, Throwable e);

    void debug(String str);

    void info(String str);

    void warn(String str, Throwable e);

    void error(String str, Throwable e);
}
