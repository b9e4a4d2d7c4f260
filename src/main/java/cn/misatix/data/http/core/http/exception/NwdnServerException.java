package cn.misatix.data.http.core.http.exception;

/**
 * A failure answer of a service outside the app's own server; the message is its text.
 */
public class NwdnServerException extends Exception {

    public NwdnServerException(String message) {
        super(message);
    }
}
