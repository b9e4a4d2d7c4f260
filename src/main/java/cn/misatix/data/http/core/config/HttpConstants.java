package cn.misatix.data.http.core.config;

/**
 * Where the app's server is, and the server's clock as last reported.
 */
public class HttpConstants {

    /**
     * The server's address. Set by the system property "app.server.url" (read once, when the
     * first request is built); a run can also move every request with
     * RetrofitUrlManager.getInstance().setGlobalDomain(url).
     */
    public static String BASE_URL = System.getProperty("app.server.url", "http://127.0.0.1:8090/");

    /**
     * The server's time in seconds from its last successful answer; starts at the device's time.
     */
    public static long server_time = System.currentTimeMillis() / 1000;
}
