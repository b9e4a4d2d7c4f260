/*
 * Wraps callbacks so that calls made on any thread become pooled Message2 records that are
 * replayed elsewhere: wrapMainThread replays them on the Android main looper, wrapBackground on
 * AsyncTask's thread pool. Each wrapper owns a MessageQueue and a single Runnable that drains it.
 * Producers queue a message and then schedule the runnable, so one drain can deliver messages from
 * several calls.
 */
package cn.zalmevex.chat.recovery;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadedDispatcher<T> implements CallbackThreading<T> {

    @Override
    public MainCallback<T> wrapMainThread(MainCallback<T> callback) {
        // Every call is appended at the tail, so the main thread receives calls in the order they
        // were made; the handler is bound to the main looper whichever thread creates the wrapper.
        return new MainCallback<T>() {

            public static final int MESSAGE_PROGRESS = 1;
            public static final int MESSAGE_RESULT = 2;
            public static final int MESSAGE_ERROR = 3;

            public final MessageQueue queue = new MessageQueue();
            public final Handler handler = new Handler(Looper.getMainLooper());
            // Drains the whole queue on each run, so when several posts arrive before the first
            // one runs, the later runs find the queue empty and return at once.
            public Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Message2 msg = queue.poll();
                    while (msg != null) {
                        switch (msg.what) {
                            case MESSAGE_PROGRESS: {
                                callback.onProgress(msg.arg1, msg.arg2);
                                break;
                            }
                            case MESSAGE_RESULT: {
                                ChunkList.Chunk result = (ChunkList.Chunk) msg.obj;
                                callback.onResult(msg.arg1, result);
                                break;
                            }
                            case MESSAGE_ERROR: {
                                callback.onError(msg.arg1, msg.arg2);
                                break;
                            }
                            default: {
                                String message = "Unsupported message, what=" + msg.what;
                                break;
                            }
                        }

                        msg = queue.poll();
                    }
                }
            };

            @Override
            public void onResult(int cmdId, ChunkList.Chunk<T> result) {
                postMessage(Message2.obtain(MESSAGE_RESULT, cmdId, result));
            }

            @Override
            public void onProgress(int point, int matrixId) {
                postMessage(Message2.obtain(MESSAGE_PROGRESS, point, matrixId));
            }

            @Override
            public void onError(int cmdId, int errorCode) {
                postMessage(Message2.obtain(MESSAGE_ERROR, cmdId, errorCode));
            }

            private void postMessage(Message2 msg) {
                queue.enqueue(msg);
                handler.post(runnable);
            }
        };
    }

    @Override
    public WorkerCallback<T> wrapBackground(WorkerCallback<T> callback) {
        // Unlike the main-thread wrapper, refresh and updateRange are pushed at the head and
        // overtake earlier load and recycle messages, which keep their arrival order at the tail.
        return new WorkerCallback<T>() {
            public static final int MESSAGE_ONE_INT = 1;
            public static final int MESSAGE_FIVE_INTS = 2;
            public static final int MESSAGE_TWO_INTS = 3;
            public static final int MESSAGE_RESULT = 4;

            public final MessageQueue queue = new MessageQueue();
            public final Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            public AtomicBoolean running = new AtomicBoolean(false);
            public Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Loops until the queue is empty. running is cleared when the queue is found
                    // empty, and the queue is checked again so a message added meanwhile still runs.
                    for (; ; ) {
                        Message2 msg = queue.poll();
                        if (msg == null) {
                            running.set(false);
                            // Re-reads head under the queue's monitor, which the synchronized
                            // MessageQueue methods also hold, so an enqueue finished on another
                            // thread is seen here.
                            synchronized (queue) {
                                if (queue.head == null) {
                                    break;
                                }
                            }
                            // Example: the worker clears running; a producer then enqueues and
                            // wins its own compareAndSet, submitting a new task. The worker sees a
                            // non-null head, fails here and exits, leaving the messages to the new
                            // task. If no producer got in first, the worker wins and keeps
                            // draining.
                            if (!running.compareAndSet(false, true)) {
                                break;
                            }
                            continue;
                        }

                        switch (msg.what) {
                            case MESSAGE_ONE_INT: {
                                // refresh pushes at the head, so the message just polled is the
                                // newest refresh. Example: refresh(5) then refresh(7) leaves 7 in
                                // front of 5; 7 is delivered and 5 is discarded here.
                                queue.removeAll(MESSAGE_ONE_INT);
                                callback.refresh(msg.arg1);
                                break;
                            }
                            case MESSAGE_FIVE_INTS: {
                                // Discards every pending updateRange and every pending load,
                                // wherever they sit in the queue; the delivered updateRange is the
                                // newest one, by the same head-insertion rule.
                                queue.removeAll(MESSAGE_FIVE_INTS);
                                queue.removeAll(MESSAGE_TWO_INTS);
                                callback.updateRange(msg.arg1, msg.arg2, msg.arg3, msg.arg4, msg.arg5);
                                break;
                            }
                            case MESSAGE_TWO_INTS: {
                                callback.load(msg.arg1, msg.arg2);
                                break;
                            }
                            case MESSAGE_RESULT: {
                                ChunkList.Chunk result = (ChunkList.Chunk) msg.obj;
                                callback.recycle(result);
                                break;
                            }
                            default: {
                                String message = "Unsupported message, what=" + msg.what;
                                break;
                            }
                        }
                    }
                }
            };

            @Override
            public void refresh(int point) {
                pushMessage(Message2.obtain(MESSAGE_ONE_INT, point, null));
            }

            @Override
            public void updateRange(int timestamp, int errorCode, int limitTime, int ipConfig, int expiryTime) {
                pushMessage(Message2.obtain(MESSAGE_FIVE_INTS, timestamp, errorCode, limitTime, ipConfig, expiryTime, null));
            }

            @Override
            public void load(int errorCode, int expiryTime) {
                enqueueMessage(Message2.obtain(MESSAGE_TWO_INTS, errorCode, expiryTime));
            }

            @Override
            public void recycle(ChunkList.Chunk<T> result) {
                enqueueMessage(Message2.obtain(MESSAGE_RESULT, 0, result));
            }

            private void pushMessage(Message2 msg) {
                queue.push(msg);
                scheduleIfIdle();
            }

            private void enqueueMessage(Message2 msg) {
                queue.enqueue(msg);
                scheduleIfIdle();
            }

            // Only the caller that flips running from false to true submits the runnable; callers
            // that arrive while it is true rely on the drain loop to pick up their message.
            private void scheduleIfIdle() {
                if (running.compareAndSet(false, true)) {
                    executor.execute(runnable);
                }
            }
        };
    }

    /**
     * Linked list of Message2 objects chained through next, with every method synchronized on the
     * queue; push inserts at the head, while enqueue walks to the tail first.
     */
    public static class MessageQueue {

        public Message2 head;

        public synchronized Message2 poll() {
            if (head == null) {
                return null;
            }
            Message2 msg = head;
            head = head.next;
            return msg;
        }

        public synchronized void push(Message2 msg) {
            msg.next = head;
            head = msg;
        }

        public synchronized void enqueue(Message2 msg) {
            if (head == null) {
                head = msg;
            } else {
                Message2 last = head;
                while (last.next != null) {
                    last = last.next;
                }
                last.next = msg;
            }
        }

        /**
         * Example: queue 1,3,1,2 with what 1. The first loop removes the leading 1, leaving 3,1,2;
         * the second keeps last at 3 and unlinks the next 1 so that 3 points to 2, giving 3,2.
         * Removed messages go back to the pool.
         */
        public synchronized void removeAll(int what) {
            while (head != null && head.what == what) {
                Message2 msg = head;
                head = head.next;
                msg.recycle();
            }

            if (head != null) {
                Message2 last = head;
                Message2 msg = head.next;
                while (msg != null) {
                    Message2 next = msg.next;
                    if (msg.what == what) {
                        last.next = next;
                        msg.recycle();
                    } else {
                        last = msg;
                    }

                    msg = next;
                }
            }
        }
    }

    /**
     * Pooled message record; next links it inside a MessageQueue and, once recycled, inside the
     * static free list headed by sPool, so it must not be recycled while still queued.
     */
    public static class Message2 {
        public int what;
        public int arg1;
        public int arg2;
        public int arg3;
        public int arg4;
        public int arg5;
        public Object obj;
        public Message2 next;

        public static final Object POOL_LOCK = new Object();
        public static Message2 sPool;

        public static Message2 obtain(int what, int arg1, int arg2) {
            return obtain(what, arg1, arg2, 0, 0, 0, null);
        }

        /**
         * A call with a null literal, as refresh makes, can only match this overload; arg2 through
         * arg5 are zero.
         */
        public static Message2 obtain(int what, int arg1, Object obj) {
            return obtain(what, arg1, 0, 0, 0, 0, obj);
        }

        public static Message2 obtain(int what, int arg1, int arg2,
                                      int arg3, int arg4, int arg5, Object obj) {
            Message2 m;
            // The pool head is taken and unlinked under POOL_LOCK, and a new object is allocated
            // only when the pool is empty; every field is then overwritten.
            synchronized (POOL_LOCK) {
                if (sPool == null) {
                    m = new Message2();
                } else {
                    m = sPool;
                    sPool = sPool.next;
                    m.next = null;
                }
            }

            m.what = what;
            m.arg1 = arg1;
            m.arg2 = arg2;
            m.arg3 = arg3;
            m.arg4 = arg4;
            m.arg5 = arg5;
            m.obj = obj;

            return m;
        }

        /**
         * Clears every field, including obj, before the object joins the pool, then pushes it onto
         * the free list under the lock that obtain also uses.
         */
        public void recycle() {
            next = null;
            arg5 = 0;
            arg4 = 0;
            arg3 = 0;
            arg2 = 0;
            arg1 = 0;
            what = 0;
            obj = null;

            synchronized (POOL_LOCK) {
                if (sPool != null) {
                    next = sPool;
                }

                sPool = this;
            }
        }
    }
}
