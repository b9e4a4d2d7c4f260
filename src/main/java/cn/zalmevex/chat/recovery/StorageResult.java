/*
 * Holds the outcome of a storage request: status code, response headers, request id, content
 * length and CRC-64, filled through setters and read through getters.
 */
package cn.zalmevex.chat.recovery;

import java.util.Map;

public class StorageResult {

    public int statusCode;

    public Map<String, String> responseHeader;

    public String requestId;

    public Long contentLength;

    public Long crc64;

    /**
     * <p>Returns a map with header values.</p>
     */
    public Map<String, String> getResponseHeader() {
        return responseHeader;
    }

    public String getRequestId() {
        return requestId;
    }

    public Long getContentLength() {
        return contentLength;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * contentLength and crc64 are not included in this text.
     */
    @Override
    public String toString() {
        // A responseHeader that was never set is shown as "null".
        return String.format("OSSResult<%s>: \nstatusCode:%d,\nresponseHeader:%s,\nrequestId:%s", super.toString(),
                statusCode, responseHeader, requestId);
    }

    public void setResponseHeader(Map<String, String> responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setContentLength(Long contentLength) {
        // Null and zero are ignored, so the previous value stays: setting 512 then 0 leaves 512,
        // and a fresh object keeps null.
        if (contentLength == null || contentLength == 0) {
            return;
        }
        this.contentLength = contentLength;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Long getCrc64() {
        return crc64;
    }

    public void setCrc64(Long crc64) {
        // Same rule as setContentLength: null or 0 leaves the stored checksum unchanged.
        if (crc64 == null || crc64 == 0) {
            return;
        }
        this.crc64 = crc64;
    }
}
