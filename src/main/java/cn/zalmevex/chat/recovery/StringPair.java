/*
 * Holds two strings, trimmed when constructed, and also acts as an OSS credential provider whose
 * federation token is always null, so it gives no temporary credentials.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

@Deprecated
public class StringPair implements OSSCredentialProvider{

    public String first;
    public String second;

    public StringPair(String first, String second) {
        // trim is called on both arguments, so a null for either throws NullPointerException; the
        // setters store values without trimming.
        this.setFirst(first.trim());
        this.setSecond(second.trim());

    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    /**
     * 获取临时授权
     *
     * @return 始终返回 null
     */
    @Override
    public OSSFederationToken getFederationToken() {
        return null;
    }
}
