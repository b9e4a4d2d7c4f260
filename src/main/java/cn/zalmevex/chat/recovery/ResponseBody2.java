package cn.zalmevex.chat.recovery;

import java.io.InputStream;

public class ResponseBody2  extends StorageResult {
    /**
     * Starts as an empty Headers rather than null.
     */
    public Headers headers =new Headers();

    public Headers getHeaders() {
        return headers;
    }

    public InputStream getStream() {
        return stream;
    }

    public InputStream stream;

    public long contentLength2;

    /**
     * Prefers the checksum carried by the stream and falls back to the inherited value.
     */
    @Override
    public Long getCrc64() {
        if(stream != null && stream instanceof LengthProvider){
            return ((LengthProvider)stream).getCrc64();
        }else{
            return super.getCrc64();
        }
    }
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public long getContentLength2() {
        return contentLength2;
    }

    public void setStream(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Writes contentLength2, which getContentLength2 returns.
     */
    public void setContentLength(long contentLength2) {
        this.contentLength2 = contentLength2;
    }

}
