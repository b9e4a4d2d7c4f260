/*
 * An OSS SDK request that carries one object key, set in the constructor and replaceable through
 * setObjectKey.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

public class ObjectKeyRequest extends OSSRequest {

    public String objectKey;

    public ObjectKeyRequest(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey(){
        return objectKey;
    }
}
