/*
 * Static logging facade over the Android log. Each level method hands its priority to printLog,
 * which does nothing while enabled is false, formats the message with its arguments, and appends
 * the stack trace when a throwable is given. Debug output is also gated by debuggable, which
 * starts false. Both flags are volatile statics shared by every caller.
 */
package cn.zalmevex.chat.recovery;

import android.util.Log;
import com.nostra13.universalimageloader.core.ImageLoader;

@SuppressWarnings({ "UnusedDeclaration" })
public final class AppLogger {

    public static volatile boolean debuggable;
    public static volatile boolean enabled = true;

    public static final String messageFormat = "%1$s\n%2$s";

    @Deprecated
    public static void disableLogging() {
        setEnabled(false);
    }

    public static void info(String message, Object... args) {
        printLog(Log.INFO, null, message, args);
    }

    @Deprecated
    public static void enableLogging() {
        setEnabled(true);
    }

    public static void warn(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }

    public static void setDebuggable(boolean debuggable) {
        AppLogger.debuggable = debuggable;
    }

    public static void setEnabled(boolean enabled) {
        AppLogger.enabled = enabled;
    }

    public static void debug(String message, Object... args) {
        // Debug lines are dropped unless setDebuggable(true) has been called, even while logging
        // is enabled.
        if (debuggable) {
            printLog(Log.DEBUG, null, message, args);
        }
    }

    public static void error(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    public static void errorThrowable(Throwable ex) {
        // No message and no arguments are passed, so printLog falls back to the throwable's own
        // message.
        printLog(Log.ERROR, ex, null);
    }

    public static void errorThrowableMessage(Throwable ex, String message, Object... args) {
        printLog(Log.ERROR, ex, message, args);
    }


    public static void printLog(int priority, Throwable ex, String message, Object... args) {
        if (!enabled) {
            return;
        }
        // The message goes through String.format only when arguments are supplied, so a plain
        // message keeps any '%' characters as written.
        if (args.length > 0) {
            message = String.format(message, args);
        }

        if (ex != null) {
            if (message == null) {
                message = ex.getMessage();
            }
            // The result is the message and the full stack trace joined by a newline.
            message = String.format(messageFormat, message, Log.getStackTraceString(ex));
        }
        // Every level goes out under the single ImageLoader.TAG tag.
        Log.println(priority, ImageLoader.TAG, message);
    }
}
