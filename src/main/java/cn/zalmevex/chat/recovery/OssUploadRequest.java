/*
 * Holds an upload request for the OSS SDK: an object key, a local file path, and header and
 * parameter maps. The constructor routes each value through its setter. Every getter returns the
 * same reference that was set, with no copy or default.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.Map;

public class OssUploadRequest extends OSSRequest {
    public String key;
    public Map<String, String> headers;
    public Map<String, String> params;
    public String filePath;

    /**
     * Nothing is checked here, so null key, path or maps are stored as given.
     */
    public OssUploadRequest(String key, String filePath,
                            Map<String, String> headers, Map<String, String> params) {
        this.setKey(key);
        this.setFilePath(filePath);
        this.setHeaders(headers);
        this.setParams(params);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
