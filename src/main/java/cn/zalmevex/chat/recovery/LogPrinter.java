package cn.zalmevex.chat.recovery;

/**
 * Prints log messages at the Android log levels; each call returns what the underlying log call returns.
 */
public interface LogPrinter {
    int v(String tag, String message);

    int v(String tag, String message, Throwable throwable);

    int d(String tag, String message);

    int d(String tag, String message, Throwable throwable);

    int i(String tag, String message);

    int i(String tag, String message, Throwable throwable);

    int w(String tag, String message);

    int w(String tag, String message, Throwable throwable);

    int e(String tag, String message);

    int e(String tag, String message, Throwable throwable);
}
