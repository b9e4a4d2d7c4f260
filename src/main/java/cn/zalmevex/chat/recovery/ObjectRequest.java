/*
 * Carries the settings for one OSS object operation: bucket name, object key, optional local file
 * path, extra headers, and progress and completion callbacks. The constructor sets only the bucket
 * and key, through their setters. The other fields stay null until their setters run. Getters
 * return whatever is stored, with no validation.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.Map;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class ObjectRequest extends OSSRequest {
    public String bucketName;
    /**
     * Only stored here; no method in this class invokes either callback.
     */
    public OSSCompletedCallback completedCallback;
    /**
     * Kept by reference, so later changes to the caller's map show up through getHeaders.
     */
    public Map<String, String> headers;
    public String objectKey;
    public OSSProgressCallback progressCallback;
    /**
     * Local file path, stored as given; nothing here checks that it exists or is readable.
     */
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

    public OSSCompletedCallback getCompletedCallback() {
        return this.completedCallback;
    }

    public OSSProgressCallback getProgressCallback() {
        return this.progressCallback;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setProgressCallback(OSSProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void setCompletedCallback(OSSCompletedCallback completedCallback) {
        this.completedCallback = completedCallback;
    }
}
