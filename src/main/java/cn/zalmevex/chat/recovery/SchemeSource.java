/*
 * Fetches a T, releases it through cleanup, and names three URI schemes.
 */
package cn.zalmevex.chat.recovery;

public interface SchemeSource<T> {

    String SCHEME_FILE = "file";
    String SCHEME_HTTP = "http";
    String SCHEME_HTTPS = "https";

    T fetch();

    void cleanup();

}
