package cn.zalmevex.chat.recovery;

import freemarker.log.Logger;

/**
 * A logger that drops every message.
 */
public class DefaultHolder extends Logger {
    @Override
    public void debug(String message) {
    }

    @Override
    public void debug(String message, Throwable t) {
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void info(String message, Throwable t) {
    }

    @Override
    public void warn(String message) {
    }

    @Override
    public void warn(String message, Throwable t) {
    }

    @Override
    public void error(String message) {
    }

    @Override
    public void error(String message, Throwable t) {
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isInfoEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return false;
    }

    @Override
    public boolean isFatalEnabled() {
        return false;
    }
}
