package cn.misatix.data.http.core.bean;

/**
 * The envelope of every server answer: status 1 is success, msg the server's text, data the
 * payload, server_time the server's clock in seconds.
 */
public class BaseResponse<T> {

    public int status;
    public String msg;
    public T data;
    public long server_time;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getServer_time() {
        return server_time;
    }
}
