/*
 * Connects FreeMarker's logging to the org.apache.log framework. getHolder fetches the logger
 * registered under a name in the default Hierarchy and wraps it in an ApacheLogAdapter. The
 * adapter forwards each FreeMarker level call and level check to the matching method on that
 * logger. Filtering and output are therefore decided by the wrapped logger's configuration.
 */
package cn.zalmevex.chat.recovery;

import org.apache.log.Hierarchy;
import org.apache.log.Logger;

public class ApacheLogFactory implements HolderProvider {
    @Override
    public freemarker.log.Logger getHolder(final String name) {
        // A new adapter object is created on every call, even for a name already requested.
        return new ApacheLogAdapter(Hierarchy.getDefaultHierarchy().getLoggerFor(name));
    }

    public static class ApacheLogAdapter extends freemarker.log.Logger {
        /**
         * Set once in the constructor; every forwarded call goes to this instance.
         */
        public final Logger logger;

        public ApacheLogAdapter(final Logger logger) {
            this.logger = logger;
        }

        @Override
        public void debug(final String s) {
            logger.debug(s);
        }

        @Override
        public void debug(final String s, final Throwable throwable) {
            logger.debug(s, throwable);
        }

        @Override
        public void info(final String s) {
            logger.info(s);
        }

        @Override
        public void info(final String s, final Throwable throwable) {
            logger.info(s, throwable);
        }

        @Override
        public void warn(final String s) {
            logger.warn(s);
        }

        @Override
        public void warn(final String s, final Throwable throwable) {
            logger.warn(s, throwable);
        }

        @Override
        public void error(final String s) {
            logger.error(s);
        }

        @Override
        public void error(final String s, final Throwable throwable) {
            logger.error(s, throwable);
        }

        @Override
        public boolean isDebugEnabled() {
            return logger.isDebugEnabled();
        }

        @Override
        public boolean isInfoEnabled() {
            return logger.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled() {
            return logger.isWarnEnabled();
        }

        @Override
        public boolean isErrorEnabled() {
            return logger.isErrorEnabled();
        }

        @Override
        public boolean isFatalEnabled() {
            // FreeMarker's fatal check is answered by this logger's isFatalErrorEnabled.
            return logger.isFatalErrorEnabled();
        }
    }
}
