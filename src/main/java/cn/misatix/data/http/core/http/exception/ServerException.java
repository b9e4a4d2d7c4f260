package cn.misatix.data.http.core.http.exception;

/**
 * A server answer whose status is not success; the message is the server's text.
 */
public class ServerException extends Exception {

    public int code;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
