/*
 * Wraps an OkHttp response body so that reading it reports download progress to the task's OSS
 * progress callback. contentLength and contentType come straight from the wrapped body. source()
 * builds a buffered source once, over a forwarding source that counts bytes as they pass. After
 * each read it reports the running total, together with the request and the full length.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import okio.ForwardingSource;
import okio.Buffer;

/**
 * 下载进度相关的 Body
 */
public class ProgressResponseBody<T extends OSSRequest> extends ResponseBody {
    public final ResponseBody responseBody;
    public OSSProgressCallback listener;
    public BufferedSource bufferedSource;
    public T request;

    public ProgressResponseBody(ResponseBody responseBody, OssRequestTask task) {
        this.responseBody = responseBody;
        this.listener = task.getProgressCallback();
        this.request = ((T) task.getRequest());
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, so repeated calls share one source and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The end-of-stream read reports nothing, and nor does any read while the total is
                // still zero. For example, reads of 8192 and then 4000 bytes report 8192 and then
                // 12192.
                if (listener != null && bytesRead != -1 && totalBytesRead != 0) {
                    listener.onProgress(request, totalBytesRead, responseBody.contentLength());
                }
                return bytesRead;
            }
        };
    }
}
