/*
 * Runs a multipart upload on the OSS Android SDK's base task: initMultipartUploadId obtains an
 * upload id, and doMultipartUpload splits the file into parts, queues each on the task's thread
 * pool, and waits on the shared lock until woken, which processException does on the first
 * failure. After a failure the upload is aborted before checkException is called; otherwise the
 * parts are completed into one object and the pool is released. Cancellation is checked before
 * each part is queued, before each part uploads and before completion.
 */
package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.BaseMultipartUploadTask;
import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.network.ExecutionContext;

import java.io.IOException;
import java.util.concurrent.Callable;

public class OssUploadTask extends BaseMultipartUploadTask<MultipartUploadRequest, CompleteMultipartUploadResult> implements Callable<CompleteMultipartUploadResult> {
    public OssUploadTask(InternalRequestOperation operation, MultipartUploadRequest request, OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> callback, ExecutionContext context) {
        super(operation, request, callback, context);
    }

    @Override
    public void initMultipartUploadId() throws ClientException, ServiceException {
        InitiateMultipartUploadRequest initRequest = new InitiateMultipartUploadRequest(this.mRequest.getBucketName(), this.mRequest.getObjectKey(), this.mRequest.getMetadata());
        // The id comes from the init result. It is stored on the request so part uploads
        // and the abort use the same id.
        this.mUploadId = this.mApiOperation.initMultipartUpload(initRequest, null).getResult().getUploadId();
        this.mRequest.setUploadId(this.mUploadId);
    }

    @Override
    public void abortThisUpload() {
        // Aborts the multipart upload and blocks until the abort finishes. It does nothing if
        // initMultipartUploadId never set an id.
        if (this.mUploadId != null) {
            AbortMultipartUploadRequest abortRequest = new AbortMultipartUploadRequest(this.mRequest.getBucketName(), this.mRequest.getObjectKey(), this.mUploadId);
            this.mApiOperation.abortMultipartUpload(abortRequest, null).waitUntilFinished();
        }
    }

    @Override
    public CompleteMultipartUploadResult doMultipartUpload() throws IOException, ServiceException, ClientException, InterruptedException {
        checkInitData();
        // Index 0 holds the part size and index 1 the part count.
        int[] partInfo = this.mPartAttr;
        int partSize = partInfo[0];
        final int partCount = partInfo[1];
        int uploadedLength = 0;
        for (int i = 0; i < partCount; i++) {
            checkCancel();
            if (this.mPoolExecutor != null) {
                // the last part takes whatever is left of the file
                if (i == partCount - 1) {
                    // E.g. a 25 MB file with 10 MB parts and 3 parts queues 10, 10, then 25 − 20 =
                    // 5 MB.
                    partSize = (int) (this.mFileLength - uploadedLength);
                }
                uploadedLength += partSize;
                // Copied into finals so each runnable uploads its own index and size rather than
                // values the loop reaches later.
                final int index = i;
                final int size = partSize;
                this.mPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        OssUploadTask.this.uploadPart(index, size, partCount);
                    }
                });
            }
        }
        // Blocks while parts are still outstanding. processException wakes this wait on the first failure.
        if (checkWaitCondition(partCount)) {
            synchronized (this.mLock) {
                this.mLock.wait();
            }
        }
        if (this.mUploadException != null) {
            // The abort runs first so the service discards the partial upload before the recorded
            // error is handled by checkException.
            abortThisUpload();
            checkException();
        }
        // Catches a cancel that arrived during the wait, before the parts are completed.
        checkCancel();
        CompleteMultipartUploadResult result = completeMultipartUploadResult();
        releasePool();
        return result;
    }

    @Override
    public void processException(Exception exception) {
        synchronized (this.mLock) {
            // Every failure is counted, but only the first is kept and only it wakes the waiting
            // thread; later ones just raise the count.
            this.mPartExceptionCount++;
            if (this.mUploadException == null) {
                this.mUploadException = exception;
                this.mLock.notify();
            }
        }
    }

    @Override
    public void preUploadPart(int index, int size, int count) throws Exception {
        // Checks cancellation again when a part is about to upload, not only when it was queued.
        checkCancel();
    }
}
