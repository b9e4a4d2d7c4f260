package cn.zalmevex.chat.recovery;

/**
 * Hands the callbacks of a chunked list loader over to the main thread or to a background worker.
 */
public interface CallbackThreading<T> {

    MainCallback<T> wrapMainThread(MainCallback<T> callback);

    WorkerCallback<T> wrapBackground(WorkerCallback<T> callback);

    /** Callbacks delivered on the main thread. */
    interface MainCallback<T> {
        void onResult(int cmdId, ChunkList.Chunk<T> result);

        void onProgress(int point, int matrixId);

        void onError(int cmdId, int errorCode);
    }

    /** Callbacks run on the background worker. */
    interface WorkerCallback<T> {
        void refresh(int point);

        void updateRange(int timestamp, int errorCode, int limitTime, int ipConfig, int expiryTime);

        void load(int errorCode, int expiryTime);

        void recycle(ChunkList.Chunk<T> result);
    }
}
