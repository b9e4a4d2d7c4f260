/*
 * Caches an OSS federation token and fetches a new one through the abstract getFederationToken
 * when none is cached or it is near expiry.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

public abstract class CachedTokenProvider implements OSSCredentialProvider {

    public volatile OSSFederationToken token;



    /**
     * Refreshes when there is no token or the clock is within 300 seconds of expiration.
     * Expiration is compared in seconds. For example, with expiration 10000 a time of 9701 s
     * refreshes, because 9701 > 9700. Being synchronized, concurrent callers trigger at most one
     * fetch at a time.
     */
    public synchronized OSSFederationToken getToken() throws ClientException {
        if (token == null || DateUtil.getFixedSkewedTimeMillis()/1000 > token.getExpiration() - 5 * 60) {
            if (token != null) {
                OSSLog.logDebug("token expired! current time: " + DateUtil.getFixedSkewedTimeMillis()/1000 + " token expired: " + token.getExpiration());
            }
            token = getFederationToken();
        }

        return token;
    }

    /**
     * Returns whatever is cached, without any refresh, so it may be null or expired.
     */
    public OSSFederationToken getCachedToken() {
        return token;
    }

    @Override
    public abstract OSSFederationToken getFederationToken() throws ClientException;
}
