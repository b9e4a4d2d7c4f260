/*
 * Static front for logging that forwards every call to the replaceable logger field, a
 * DefaultLogger until setLogger swaps it; logWarn passes a null throwable, and logFatal uses the
 * same error call as logError.
 */
package cn.zalmevex.chat.recovery;

public class AppLog {

    public static Logger2 logger = new DefaultLogger();

    public static void setLogger(Logger2 logger) {
        AppLog.logger = logger;
    }

    public static void logError(String text, Throwable throwable) {
        logger.error(text, throwable);
    }

    public static void logDebug(String text) {
        logger.debug(text);
    }

    public static void logWarn(String text) {
        logger.warn(text, null);
    }

    public static void logWarnWithThrowable(String text, Throwable throwable) {
        logger.warn(text, throwable);
    }

    public static void logFatal(String text, Throwable throwable) {
        logger.error(text, throwable);
    }
}
