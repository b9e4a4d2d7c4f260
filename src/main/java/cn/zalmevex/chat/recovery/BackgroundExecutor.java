/*
 * Gives the app static entry points for background work: tasks on the single-thread executor run
 * one at a time in submission order, the five-thread pool runs up to five tasks at once, and a
 * main-looper Handler, made on first use, posts work to the UI thread.
 */
package cn.zalmevex.chat.recovery;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class BackgroundExecutor {
    public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    public static ExecutorService fixedPool = Executors.newFixedThreadPool(5);

    public static AtomicReference<Handler> mainHandler = new AtomicReference<>();

    // 提交任务到单线程线程池中执行
    public static void executeSerial(Runnable task) {
        singleExecutor.execute(task);
    }

    // 提交任务到固定大小线程池中执行
    public static void executeParallel(Runnable task) {
        fixedPool.execute(task);
    }

    public static void runOnMainThread(Runnable r) {
        // Each Handler built here targets the main looper, so posts always run on the UI thread.
        if (mainHandler.get() == null)
            mainHandler.set(new Handler(Looper.getMainLooper()));
        mainHandler.get().post(r);
    }
}
