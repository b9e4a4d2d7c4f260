package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.ClientException;

public abstract class CachedTokenProvider implements OssCredentialProvider {

    public volatile OssFederationToken token;



    public synchronized OssFederationToken getToken() throws ClientException {
        // Refetches when nothing is cached or within 300 seconds of expiry. Expiration is compared
        // in seconds. The method is synchronized, so concurrent callers wait on one fetch.
        if (token == null || TimeUtils.currentTimeMillis()/1000 > token.getExpiration() - 5 * 60) {
            if (token != null) {
                OssLogger.debug("token expired! current time: " + TimeUtils.currentTimeMillis()/1000 + " token expired: " + token.getExpiration());
            }
            token = fetchToken();
        }

        return token;
    }

    /**
     * Never refreshes; the result may be null or expired.
     */
    public OssFederationToken getCachedToken() {
        return token;
    }

    @Override
    public abstract OssFederationToken fetchToken() throws ClientException;
}
