package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.Map;

/**
 * The constructor goes through the setters, so bucket name and object key are set from the start.
 * Headers, file path and both callbacks stay null until their setters are called.
 */
public class ObjectRequest extends OSSRequest {
    public String bucketName;
    public CompletionCallback completedCallback;
    public Map<String, String> headers;
    public String objectKey;
    public ByteRange progressCallback;
    public String filePath;

    public ObjectRequest(String bucketName, String objectKey) {
        setBucketName(bucketName);
        setObjectKey(objectKey);
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public CompletionCallback getCompletedCallback() {
        return this.completedCallback;
    }

    public ByteRange getProgressCallback() {
        return this.progressCallback;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProgressCallback(ByteRange progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setCompletedCallback(CompletionCallback<ObjectRequest> completedCallback) {
        this.completedCallback = completedCallback;
    }
}
