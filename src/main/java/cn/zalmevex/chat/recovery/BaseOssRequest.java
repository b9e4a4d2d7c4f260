/*
 * Holds the settings of an OSS request on top of OSSRequest: bucket, object key, upload id, a
 * local file path, an ObjectMetadata value, a part size, a progress callback and optional header
 * and parameter maps. Every field is public and also has a plain getter and setter, so callers may
 * use either. The type parameter T is the request's own subclass, so the progress callback is
 * typed to the concrete request it reports on.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.Map;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

public class BaseOssRequest<T extends BaseOssRequest> extends OSSRequest {
    public String bucketName;

    public String objectKey;

    public String uploadId;

    public String filePath;

    public ObjectMetadata credentialProvider;

    /**
     * The default part size is 256 * 1024 = 262144 bytes.
     */
    public long partSize = 256 * 1024L;

    public OSSProgressCallback<T> progressCallback;

    /**
     * ObjectMetadata and parameters stay null until set. Their setters keep the caller's map itself, so
     * later changes to that map show up here.
     */
    public Map<String, String> headers;

    public Map<String, String> parameters;


    /**
     * Same as the four-argument constructor with a null credentialProvider.
     */
    public BaseOssRequest(String bucketName, String objectKey, String uploadId) {
        this(bucketName, objectKey, uploadId, null);
    }

    /**
     * Fields are set through the public setters, so a subclass that overrides a setter also sees
     * the constructor values. filePath, headers, parameters and progressCallback are not set here.
     */
    public BaseOssRequest(String bucketName, String objectKey, String uploadId, ObjectMetadata credentialProvider) {
        this.setBucketName(bucketName);
        this.setObjectKey(objectKey);
        this.setUploadId(uploadId);

        this.setCredentialProvider(credentialProvider);
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadId() {
        return uploadId;
    }

    public ObjectMetadata getCredentialProvider() {
        return credentialProvider;
    }

    public OSSProgressCallback<T> getProgressCallback() {
        return progressCallback;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public long getPartSize() {
        return partSize;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setCredentialProvider(ObjectMetadata credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setProgressCallback(OSSProgressCallback<T> progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Any value is accepted as it stands, including zero or a negative number.
     */
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }
}
