/*
 * RxJava Scheduler that runs work by posting it to an Android Handler, so tasks run on that
 * Handler's Looper thread. Each task is wrapped in a ScheduledRunnable, which sends thrown errors
 * to RxJavaPlugins.onError and can remove itself from the queue. Workers send Messages tagged with
 * the worker as token, so one dispose call removes all of that worker's pending tasks. The async
 * flag marks worker messages asynchronous.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A {@link Scheduler} which uses a {@link Handler} to execute actions.
 */
public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Lets any registered RxJava hook wrap the task before it is queued.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);

        // Posted without a token, so no worker's dispose removes it. Only the returned Disposable
        // can cancel it.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        // Sub-millisecond delays are truncated by toMillis; for example, 1500 microseconds becomes
        // 1 ms.
        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile because schedule may read it on other threads while dispose writes it.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        /**
         * Suppresses the lint API-level check for Message.setAsynchronous.
         */
        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // Early exit so nothing is queued on a disposed worker.
            if (disposed) {
                return Disposables.disposed();
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);

            // A Message with a callback makes the Handler call scheduled.run() on delivery.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                // Removes the message whose callback is this runnable, in case dispose ran before
                // its token sweep could see it.
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before the sweep, so a schedule call racing with dispose sees it on
            // its re-check and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Only a pending post is removed; a task already running or finished is unaffected.
            handler.removeCallbacks(this);

            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Catching Throwable keeps a task's failure from propagating into the Looper.
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
