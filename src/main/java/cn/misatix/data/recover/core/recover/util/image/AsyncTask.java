package cn.misatix.data.recover.core.recover.util.image;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import android.os.Build;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs {@link #doInBackground2(Object[])} on a background executor and delivers
 * progress and results through a static handler. Subclass it and override
 * {@link #doInBackground2(Object[])}.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    public static final String LOG_TAG = "AsyncTask";

    /**
     * The maximum number of threads used in creating the thread pool
     */
    public static final int MAXIMUM_POOL_SIZE = 128;
    /**
     * The number of seconds our cached thread pool's threads are kept around.
     */
    public static final int KEEP_ALIVE_SECONDS = 1;

    /**
     * New threads above these 5 are started only once the 10-slot workQueue is full. They stop
     * after KEEP_ALIVE_SECONDS of idleness.
     */
    public static final int CORE_POOL_SIZE = 5;

    /**
     * The handler is static so that it can be instantiated on the main Thread
     */
    public static final InternalHandler handler = new InternalHandler();
    /**
     * The MESSAGE_POST_RESULT signals to our internal handler that a result is ready.
     */
    public static final int MESSAGE_POST_RESULT = 0x1;
    /**
     * The MESSAGE_POST_PROGRESS signals to our internal handler that progress has been made.
     */
    public static final int MESSAGE_POST_PROGRESS = 0x2;
    /**
     * Bounded queue for the thread pool executor.
     */
    public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(10);
    /**
     * Creates the worker threads and names them.
     */
    public static final ThreadFactory threadFactory = new TaskThreadFactory();
    /**
     * A fixed pool of two threads.
     */
    public static final Executor fixedThreadPool = Executors.newFixedThreadPool(2, threadFactory);
    /**
     * 线程池优化
     */
    public static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Default executor: a serial executor on the thread pool where supported,
     * otherwise a single-thread executor.
     */
    public static Executor defaultExecutor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new SerialExecutor()
            : Executors.newSingleThreadExecutor(threadFactory);
    /**
     * volatile so a setDefaultExecutor() call is seen by execute2() on other threads.
     */
    public static volatile Executor currentDefaultExecutor = defaultExecutor;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set once call() starts. Tells finish() whether the worker already posted a result, so a
     * result is never delivered twice.
     */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final WorkerCallable<Params, Result> worker;
    public final FutureTask<Result> future;
    /**
     * Indicates the current status of the task. Each status will be set only
     * once during the lifetime of a task.
     */
    public volatile Status status = Status.PENDING;

    public AsyncTask() {
        worker = new InternalWorker();
        future = new FutureTask<Result>(worker) {
            @Override
            public void done() {
                // get() does not block here because done() runs only after the future completes.
                // An InterruptedException is dropped and no result is posted.
                try {
                    finish(get());
                } catch (InterruptedException e) {
                } catch (ExecutionException e) {
                    // A throw from doInBackground2 is rethrown on the executor thread, and neither
                    // onPostExecute nor onCancelled is called.
                    throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    // Cancelled before or during the run: a null result is posted, but only if the
                    // worker never started (see finish()).
                    finish(null);
                }
            }
        };
    }

    public static void executeOnDefault(Runnable command) {
        currentDefaultExecutor.execute(command);
    }

    private void finish(Result result) {
        // Only posts when cancellation came before call() ran. Otherwise call() has already posted
        // the result.
        if (!taskInvoked.get()) {
            postResult(result);
        }
    }

    private Result postResult(Result result) {
        handler.obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult<Result>(this, result)).sendToTarget();
        return result;
    }

    /**
     * Runs on a background thread, as part of the {@link #execute2(Object[])} call.
     * <p>
     * This method can call {@link #publishProgress} to publish updates.
     *
     * @param params The parameters of the task.
     * @return A result, defined by the subclass of this task.
     */
    public abstract Result doInBackground2(Params... params);

    private void dispatchResult(Result result) {
        // A task cancelled after its result was posted still goes to onCancelled, because the flag
        // is read here, at delivery time.
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        // Set after the callback, so getStatus() reads RUNNING while onPostExecute or onCancelled
        // runs.
        status = Status.FINISHED;
    }

    /**
     * Allows to override the default executor and provide a custom one to execute tasks.
     */
    public static void setDefaultExecutor(Executor exec) {
        currentDefaultExecutor = exec;
    }

    /**
     * Touches the static handler so that it is created on the calling thread.
     */
    public static void prepareHandler() {
        // Any static access initialises the class, so calling this first on the main thread binds
        // the handler to that thread.
        handler.getLooper();
    }

    /**
     * Cancel the current request.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set even when future.cancel() returns false because the task already
        // finished, so isCancelled() becomes true regardless.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * check if the task is currently cancelled
     */
    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final Result get2() throws InterruptedException, ExecutionException {
        return future.get();
    }

    /**
     * wait for the request to finish
     *
     * @param timeout Maximum time to wait.
     * @param unit    The time unit for the timeout.
     * @return The request result
     * @throws InterruptedException if the request is interrupted
     * @throws ExecutionException   if an error occured during the request
     * @throws TimeoutException     if the request times-out
     */
    public final Result getWithTimeout(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException,
            TimeoutException {
        return future.get(timeout, unit);
    }

    /**
     * Starts an asynchronous request on the current default executor. You can then wait
     * for it to complete by using {@link #get2()}.
     *
     * @param params Requests parameters.
     */
    public final AsyncTask<Params, Progress, Result> execute2(Params... params) {
        return executeOnExecutor(currentDefaultExecutor, params);
    }

    /**
     * Returns the current AsyncTasks status.
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * Runs on the handler's thread after {@link #publishProgress} is called.
     *
     * @param values The intermediate values.
     */
    public void onProgressUpdate(Progress... values) {
    }

    /**
     * Runs on the calling thread before {@link #doInBackground2}.
     *
     * @see #onPostExecute
     * @see #doInBackground2
     */
    public void onPreExecute() {
    }

    /**
     * Runs on the handler's thread after {@link #doInBackground2}. The
     * specified result is a value returned by {@link #doInBackground2}.
     *
     * @param result The result of the operation computed by {@link #doInBackground2}.
     * @see #onPreExecute
     * @see #doInBackground2
     */
    public void onPostExecute(Result result) {
    }

    /**
     * Runs on the handler's thread instead of onPostExecute() when the task
     * was cancelled.
     *
     * @param result The result of the task, or null.
     */
    public void onCancelled(Result result) {
        onCancelled();
    }

    /**
     * Called by the default {@link #onCancelled(Object)}.
     *
     * @see #onCancelled(Object)
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    public void onCancelled() {
    }

    /**
     * This method can be invoked from {@link #doInBackground2} to
     * publish updates while the background computation is still running.
     * Nothing is posted once the task is cancelled.
     *
     * @param values The progress values to update the UI with.
     */
    public final void publishProgress(Progress... values) {
        if (!isCancelled()) {
            handler.obtainMessage(MESSAGE_POST_PROGRESS, new AsyncTaskResult<Progress>(this, values)).sendToTarget();
        }
    }

    /**
     * Executes the task with the specified parameters on the given executor. The task returns
     * itself (this) so that the caller can keep a reference to it.
     * <p>
     * {@link #onPreExecute()} runs on the calling thread before the task is submitted.
     *
     * @throws IllegalStateException If {@link #getStatus()} returns either
     *                               {@link AsyncTask.Status#RUNNING} or {@link AsyncTask.Status#FINISHED}.
     */
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
        // A task runs at most once. RUNNING and FINISHED are rejected with an
        // IllegalStateException.
        if (status != Status.PENDING) {
            switch (ExecutionStatusMap.ordinals[status.ordinal()]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;
        // Runs on the calling thread before submission, so it always completes before
        // doInBackground2 starts.
        onPreExecute();

        // Params are set before submission, so the worker sees them when it runs.
        worker.params = params;
        exec.execute(future);

        return this;
    }

    /**
     * Indicates the current status of the task. Each status will be set only once
     * during the lifetime of a task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING, /**
         * Indicates that the task is running.
         */
        RUNNING, /**
         * Indicates that {@link AsyncTask#onPostExecute} or {@link AsyncTask#onCancelled(Object)} has finished.
         */
        FINISHED,
    }

    /**
     * Internal message for dispatching results
     *
     * @param <Data> The type of the carried values
     */
    public static class AsyncTaskResult<Data> {
        public final AsyncTask task;
        /**
         * Results are wrapped as a one-element array through the varargs constructor. Progress
         * keeps the caller's array as given.
         */
        public final Data[] data;

        public AsyncTaskResult(AsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    /**
     * A callable which has a settable parameter property
     *
     * @param <Params> The type the callable property
     * @param <Result> The type of the result the callable returns
     */
    public static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    /**
     * Runs submitted tasks one at a time, in order, on the thread pool executor.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        /**
         * Takes the next queued task, if any, and hands it to the thread pool executor.
         */
        public synchronized void scheduleNext() {
            // active is null when the queue is empty. The next execute() call then restarts the
            // chain.
            if ((active = tasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable command) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    // scheduleNext() runs in finally, so a task that throws still lets the next
                    // one start. Only one task from this executor is on the pool at a time.
                    try {
                        command.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when nothing is running. Otherwise the running task's wrapper
            // picks this one up.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * Handler to pass results and progress back to its thread.
     */
    public static class InternalHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            AsyncTaskResult<?> result = (AsyncTaskResult<?>) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // data[0] is the single result wrapped by postResult.
                    result.task.dispatchResult(result.data[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    result.task.onProgressUpdate(result.data);
                    break;
            }
        }
    }

    /**
     * A ThreadFactory used to spawn threads for the threadpool executors.
     */
    public static class TaskThreadFactory implements ThreadFactory {
        /**
         * One counter is shared by every pool built from threadFactory, so thread names run
         * AsyncTask #1, #2, ... across all of them.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    }

    /**
     * A custom callable we use to actually run the request.
     */
    public class InternalWorker extends WorkerCallable<Params, Result> {
        @Override
        public Result call() throws Exception {
            // Set before anything else, so a cancel that lands during the run is handled by the
            // result posted below, not by finish().
            taskInvoked.set(true);
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            return postResult(doInBackground2(params));
        }
    }

    /**
     * Maps Status ordinals to the case numbers used in executeOnExecutor: RUNNING to 1, FINISHED
     * to 2, and PENDING left at 0.
     */
    public static class ExecutionStatusMap {
        public static final int[] ordinals = new int[Status.values().length];
        static {
            try {
                ordinals[Status.RUNNING.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                // Ignore :-)
            }
            try {
                ordinals[Status.FINISHED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                // Ignore :-)
            }
        }
    }
}
