package cn.zalmevex.chat.recovery;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Multipart upload: get an upload id, queue every part on the executor, wait for the parts, then
 * complete.
 */
public class OssUploadTask extends BaseUploadTask<BaseOssRequest, UploadResult> implements Callable<UploadResult> {
    public OssUploadTask(OssOperation operation, BaseOssRequest request, UploadCallback<BaseOssRequest, UploadResult> callback, UploadContext context) {
        super(operation, request, callback, context);
    }

    @Override
    public void initiateUpload() throws ClientException, ServiceException {
        InitUploadRequest initRequest = new InitUploadRequest(this.request.getBucketName(), this.request.getObjectKey(), this.request.getMetadata());
        // The id comes from the init result's channel. It is stored on the request so part uploads
        // and the abort use the same id.
        this.uploadId = ((OrderInfo) this.operation.initUpload(initRequest, null).getResult()).getChannel();
        this.request.setUploadId(this.uploadId);
    }

    @Override
    public void finishUpload() {
        // Aborts the multipart upload and blocks until the abort finishes. It does nothing if
        // initiateUpload never set an id.
        if (this.uploadId != null) {
            AbortUploadRequest abortRequest = new AbortUploadRequest(this.request.getBucketName(), this.request.getObjectKey(), this.uploadId);
            this.operation.abortUpload(abortRequest, null).waitUntilFinished();
        }
    }

    @Override
    public UploadResult executeUpload() throws IOException, ServiceException, ClientException, InterruptedException {
        checkInitData();
        int[] partInfo = this.partInfo;
        int partSize = partInfo[0];
        final int partCount = partInfo[1];
        int uploadedLength = 0;
        for (int i = 0; i < partCount; i++) {
            checkCancel();
            if (this.executor != null) {
                // the last part takes whatever is left of the file
                if (i == partCount - 1) {
                    // For example, fileLength 10,000,000, partSize 4,000,000 and partCount 3 give
                    // parts of 4M, 4M and 2M. The remainder must fit in an int.
                    partSize = (int) (this.fileLength - uploadedLength);
                }
                uploadedLength += partSize;
                final int index = i;
                final int size = partSize;
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        OssUploadTask.this.uploadPart(index, size, partCount);
                    }
                });
            }
        }
        // Blocks while parts are still outstanding. onError wakes this wait on the first failure.
        if (isPending(partCount)) {
            synchronized (this.lock) {
                this.lock.wait();
            }
        }
        if (this.uploadException != null) {
            finishUpload();
        }
        checkCancel();
        UploadResult result = completeUpload();
        releaseResources();
        return result;
    }

    @Override
    public void onError(Exception exception) {
        synchronized (this.lock) {
            // Every failure is counted, but only the first exception is kept, and only it notifies
            // the waiting thread.
            this.errorCount++;
            if (this.uploadException == null) {
                this.uploadException = exception;
                this.lock.notify();
            }
        }
    }

    @Override
    public void onProgress(int index, int size, int count) throws Exception {
        // Called per part so a cancelled task stops between parts: checkCancel throws.
        checkCancel();
    }
}
