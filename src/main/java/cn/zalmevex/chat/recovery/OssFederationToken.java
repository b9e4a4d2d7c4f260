/*
 * Holds temporary storage credentials: an access key, a secret key, a security token and an
 * expiration in seconds since the epoch. The two constructors differ only in how expiration
 * arrives: either directly as seconds, or as a UTC timestamp string handed to parseExpiration.
 * Setters are plain assignments with no checks. toString prints all four values.
 */
package cn.zalmevex.chat.recovery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;

/**
 * 安全令牌对象。
 */
public class OssFederationToken {

    /**
     * Fields are public as well as settable, so they can change after construction without going
     * through the setters.
     */
    public String tempAccessKey;
    public String tempSecretKey;
    public String securityToken;
    /** 过期时间, 单位为秒 */
    public long expiration;

    /** 秒 */
    public long getExpiration() {
        return expiration;
    }

    public String getTempAccessKey() {
        return tempAccessKey;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getTempSecretKey() {
        return tempSecretKey;
    }

    /**
     * @param ak 临时AccessKey ID
     * @param sk 临时AccessKey Secret
     * @param securityToken 安全令牌
     * @param expiration 过期时间(单位秒)
     */
    public OssFederationToken(String ak, String sk, String securityToken, long expiration){
        setTempAccessKey(ak);
        setTempSecretKey(sk);
        setSecurityToken(securityToken);
        setExpiration(expiration);
    }

    /**
     * @param ak 临时AccessKey ID
     * @param sk 临时AccessKey Secret
     * @param securityToken 安全令牌
     * @param expirationDate 过期时间(UTC ISO8601格式)
     */
    public OssFederationToken(String ak, String sk, String securityToken, String expirationDate){
        setTempAccessKey(ak);
        setTempSecretKey(sk);
        setSecurityToken(securityToken);
        parseExpiration(expirationDate);
    }

    @Override
    public String toString() {
        return "OSSFederationToken [tempAk=" + tempAccessKey + ", tempSk=" + tempSecretKey + ", securityToken=" + securityToken
                + ", expiration=" + expiration + "]";
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setTempAccessKey(String tempAccessKey) {
        this.tempAccessKey = tempAccessKey;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setTempSecretKey(String tempSecretKey) {
        this.tempSecretKey = tempSecretKey;
    }

    public void parseExpiration(String expirationDate) {
        // The pattern stops at seconds. DateFormat.parse(String) need not consume the whole
        // string, so a trailing zone letter or fraction after the seconds is ignored rather than
        // rejected.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区为UTC
        try {
            // Only ParseException is caught, so a null string escapes as a runtime exception.
            // Integer division truncates, so 1,500 ms becomes 1 second.
            long time = df.parse(expirationDate).getTime();
            // 转换成秒
            expiration = time / 1000;
        } catch (ParseException e) {
            if (OSSLog.isEnableLog()) {
                e.printStackTrace();
            }
            // An unparsable date yields a token that expires 30 seconds after the skew-corrected
            // current time. For example, 1,000,000 ms becomes 1,000 + 30 = 1,030 seconds.
            expiration = DateUtil.getFixedSkewedTimeMillis() / 1000L + 30;
        }
    }

}
