/*
 * Runs work on one shared cached thread pool, which reuses idle threads and makes new ones as
 * needed. Its daemon threads are numbered "MyTask #1", "MyTask #2" and so on, and each task sets
 * its thread's priority before running.
 */
package com.zalnemex.backstage.utils;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务：在线程池中执行Runnable。
 */
public class MyTask {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        private int mCount;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "MyTask #" + (++mCount));
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * 在后台线程执行
     *
     * @param lowPriority true时以后台优先级运行（不抢界面线程的CPU）
     * @param runnable    任务
     */
    public static void runInBackground(final boolean lowPriority, final Runnable runnable) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The priority is set on every run because pooled threads are reused and would
                // otherwise keep the previous task's level.
                Process.setThreadPriority(lowPriority ? Process.THREAD_PRIORITY_BACKGROUND
                        : Process.THREAD_PRIORITY_DEFAULT);
                runnable.run();
            }
        });
    }
}
