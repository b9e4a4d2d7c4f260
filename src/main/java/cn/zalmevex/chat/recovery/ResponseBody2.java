/*
 * Holds an Alibaba Cloud OSS download result: metadata headers, the body stream, and a content
 * length stored in contentLength2.
 */
package cn.zalmevex.chat.recovery;

import java.io.InputStream;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.internal.CheckCRC64DownloadInputStream;

public class ResponseBody2  extends OSSResult {
    /**
     * Starts as an empty ObjectMetadata rather than null.
     */
    public ObjectMetadata headers =new ObjectMetadata();

    public ObjectMetadata getHeaders() {
        return headers;
    }

    public InputStream getStream() {
        return stream;
    }

    public InputStream stream;

    public long contentLength2;

    @Override
    public Long getClientCRC() {
        // When the body is read through a CRC64-checking download stream, that stream's computed
        // client CRC is reported. Any other stream, or a null stream, defers to OSSResult.
        if(stream != null && stream instanceof CheckCRC64DownloadInputStream){
            return ((CheckCRC64DownloadInputStream)stream).getClientCRC64();
        }else{
            return super.getClientCRC();
        }
    }
    public void setHeaders(ObjectMetadata headers) {
        this.headers = headers;
    }

    public long getContentLength2() {
        return contentLength2;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Writes contentLength2, the field that getContentLength2 reads.
     */
    public void setContentLength(long contentLength2) {
        this.contentLength2 = contentLength2;
    }

}
