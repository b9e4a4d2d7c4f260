/*
 * Holds the parameters of an OSS request. Bucket, endpoint name, upload id and content type are
 * set at construction, and an object key, callback metadata, two dates and two string lists can be
 * added afterwards. The list setters replace the contents of lists that are created with the
 * object, and the getters return those live lists rather than copies.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;

public class ObjectRequest2 extends OSSRequest {
    public String objectKey;
    public ObjectMetadata callback;
    public String bucketName;
    public Date ifModifiedSince;
    public String endpointName;
    public Date modifiedDate;
    public String uploadId;
    public String contentType;
    /**
     * Created with the object; setEtags and clearEtags change its contents instead of replacing
     * the list.
     */
    public List<String> etags = new ArrayList();
    public List<String> metadataList = new ArrayList();

    /**
     * Sets the four values through their setters; objectKey, callback and both dates stay null
     * until they are set.
     */
    public ObjectRequest2(String bucketName, String endpointName, String uploadId, String mimetype) {
        this.setBucketName(bucketName);
        this.setEndpointName(endpointName);
        this.setUploadId(uploadId);
        this.setContentType(mimetype);
    }

    public List<String> getEtags() {
        // Returns the live list, so changes made by the caller alter this request.
        return this.etags;
    }

    public Date getModifiedDate() {
        return this.modifiedDate;
    }

    public ObjectMetadata getCallback() {
        return this.callback;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public List<String> getMetadataList() {
        return this.metadataList;
    }

    public void clearEtags() {
        this.etags.clear();
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setMetadataList(List<String> metadataList) {
        // Clears the list first and then copies the entries in, so the held list instance stays
        // the same. Null or empty input leaves the list empty, and later changes to the argument
        // are not seen.
        this.metadataList.clear();
        if (metadataList != null && !metadataList.isEmpty()) {
            this.metadataList.addAll(metadataList);
        }
    }

    public void clearMetadata() {
        this.metadataList.clear();
    }

    public String getUploadId() {
        return this.uploadId;
    }

    public void setEtags(List<String> etags) {
        // Same replace-by-copy rule as setMetadataList; passing null clears all etags.
        this.etags.clear();
        if (etags != null && !etags.isEmpty()) {
            this.etags.addAll(etags);
        }
    }

    public void setIfModifiedSince(Date ifModifiedSince) {
        this.ifModifiedSince = ifModifiedSince;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setCallback(ObjectMetadata callback) {
        this.callback = callback;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return this.endpointName;
    }

    public String getContentType() {
        return this.contentType;
    }

    public Date getIfModifiedSince() {
        return this.ifModifiedSince;
    }
}
