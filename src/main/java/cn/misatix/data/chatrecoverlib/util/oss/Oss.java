package cn.misatix.data.chatrecoverlib.util.oss;

import cn.zalmevex.chat.recovery.OssClientConfig;
import cn.zalmevex.chat.recovery.OssCredentialProvider;
import cn.zalmevex.chat.recovery.OssPlainCredentialProvider;

public class Oss {
    public static OssClientConfig getClientConfiguration(){

        OssClientConfig conf = new OssClientConfig();
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(20);
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        return conf;
    }


    public static OssCredentialProvider getOSSCredentialProvider(String AccessKeyId,String AccessKeySecret,String SecurityToken){
       return new OssPlainCredentialProvider(AccessKeyId,AccessKeySecret,SecurityToken);
    }


}
