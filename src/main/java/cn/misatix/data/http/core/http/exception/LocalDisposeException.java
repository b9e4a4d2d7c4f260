package cn.misatix.data.http.core.http.exception;

/**
 * A failure found on the device while handling a request's result.
 */
public class LocalDisposeException extends Exception {

    public LocalDisposeException(String message) {
        super(message);
    }
}
