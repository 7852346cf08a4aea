/*
 * Runs blocking work off the main thread and hands the outcome back on it. request submits a task
 * to one shared cached pool. The task calls the listener's doInBackground with the request code
 * and id, then posts onSuccess or onFailure to the main looper, so the listener hears one of them
 * for each request whose work returns or throws an Exception.
 */
package com.dorrenia.seller.im.server.network.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrenia.seller.im.server.utils.NLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a listener's doInBackground on a worker thread, then its onSuccess (or, when it threw,
 * onFailure with REQUEST_ERROR_CODE and the exception) on the main thread.
 */
public class AsyncTaskManager {
    /**
     * Passed as onFailure's second argument for every exception, so listeners cannot tell failures
     * apart by this code, only by the exception.
     */
    public static final int REQUEST_ERROR_CODE = -999;
    private static final String TAG = "AsyncTaskManager";
    private static AsyncTaskManager instance;

    /**
     * A cached pool starts new threads when all are busy, so several requests run at once and
     * their callbacks can arrive in any order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncTaskManager() {
    }

    /**
     * Synchronized so that two threads calling at the same moment still get a single shared
     * instance.
     */
    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AsyncTaskManager();
        }
        return instance;
    }

    public void request(final String id, final int requestCode, final OnDataListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This runs on a pool thread, so doInBackground must not touch views.
                    final Object result = listener.doInBackground(requestCode, id);
                    // Posting to the main looper lets onSuccess update the UI directly.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(requestCode, result);
                        }
                    });
                } catch (final Exception e) {
                    // Only Exception subclasses are caught; an Error thrown by doInBackground
                    // escapes the task, and neither callback is posted.
                    NLog.e(TAG, "request " + requestCode + " failed", e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(requestCode, REQUEST_ERROR_CODE, e);
                        }
                    });
                }
            }
        });
    }
}
