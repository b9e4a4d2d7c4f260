/*
 * Supplies settings for the Alibaba Cloud OSS Android SDK. The client configuration uses
 * one-minute connection and socket timeouts (60 * 1000 ms), allows up to 20 concurrent requests
 * and retries twice. The credential provider is an STS provider built from the given key id,
 * secret and security token.
 */
package cn.misatix.data.chatrecoverlib.util.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

public class Oss {
    public static ClientConfiguration getClientConfiguration(){

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(20);
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return conf;
    }


    public static OSSCredentialProvider getOSSCredentialProvider(String AccessKeyId,String AccessKeySecret,String SecurityToken){
       return new OSSStsTokenCredentialProvider(AccessKeyId,AccessKeySecret,SecurityToken);
    }


}
