/*
 * Computes a value on a background executor and publishes it through a MutableLiveData, but only
 * while the LiveData has active observers. The invalidated flag marks the value as stale, and the
 * computing flag lets only one compute() run at a time. invalidate() hops to the main thread, sets
 * the flag and queues a computation only if observers are active. Otherwise the flag stays set,
 * and the onActive hook recomputes when observers return.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.annotation.MainThread;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.MutableLiveData;
import androidx.arch.core.executor.ArchTaskExecutor;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ComputableLiveData<T> {
    public final Executor executor;
    public final MutableLiveData<T> liveData;
    /**
     * Starts true so the first activation computes a value.
     */
    public final AtomicBoolean invalidated = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);

    @WorkerThread
    public abstract T compute();

    @VisibleForTesting
    public final Runnable computeRunnable = new Runnable() {
        @Override
        @WorkerThread
        public void run() {
            boolean computed;
            do {
                computed = false;
                // Only one computation at a time; recompute while invalidated, then publish the latest value
                if (computing.compareAndSet(false, true)) {
                    T obj = null;
                    try {
                        // Keeps recomputing while invalidations arrive during compute(); only the
                        // last result is passed to liveData.postValue.
                        while (invalidated.compareAndSet(true, false)) {
                            obj = compute();
                            computed = true;
                        }
                        if (computed) {
                            liveData.postValue(obj);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalidated.get());
        }
    };

    public void invalidate() {
        ArchTaskExecutor.getInstance().executeOnMainThread(invalidationRunnable);
    }

    @VisibleForTesting
    public final Runnable invalidationRunnable = new Runnable() {
        @Override
        @MainThread
        public void run() {
            // The flag is set even with no active observers, so the compute queued by the next
            // onActive picks it up.
            boolean isActive = liveData.hasActiveObservers();
            if (invalidated.compareAndSet(false, true) && isActive) {
                executor.execute(computeRunnable);
            }
        }
    };

    @NonNull
    public LiveData<T> getLiveData() {
        return liveData;
    }

    public ComputableLiveData() {
        this(ArchTaskExecutor.getIOThreadExecutor());
    }

    public ComputableLiveData(@NonNull Executor executor2) {
        executor = executor2;
        liveData = new MutableLiveData<T>() {
            @Override
            public void onActive() {
                // A run is queued on every activation, but it computes nothing unless invalidated
                // is true.
                executor.execute(computeRunnable);
            }
        };
    }
}
