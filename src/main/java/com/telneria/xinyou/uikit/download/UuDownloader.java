/*
 * A process-wide download entry point: a lazily created singleton that holds an HTTP helper and
 * forwards single or batch download requests to the TaskDispatcher singleton. Batch calls first
 * register a MultiDownloadListener on the dispatcher and then start each task with a null per-task
 * listener. getHttpUtil creates a default HttpUtil on first use unless okhttp has already
 * installed one built from a caller's client. destroy shuts down the dispatcher and then closes
 * the database obtained from DaoFactory.
 */
package com.telneria.xinyou.uikit.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telneria.xinyou.uikit.download.database.base.DaoFactory;
import com.telneria.xinyou.uikit.download.dispatcher.TaskDispatcher;
import com.telneria.xinyou.uikit.download.http.HttpUtil;
import com.telneria.xinyou.uikit.download.listener.DownloadListener;
import com.telneria.xinyou.uikit.download.listener.MultiDownloadListener;
import com.telneria.xinyou.uikit.download.task.DownloadTask;

import java.util.List;

import okhttp3.OkHttpClient;

public class UuDownloader {
    /**
     * Volatile, so the double-checked read in with() sees a fully constructed instance once the
     * field is non-null.
     */
    static volatile UuDownloader singleton;
    /**
     * Null until getHttpUtil or okhttp sets it.
     */
    HttpUtil httpUtil;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread. handleMessage adds
     * nothing beyond the default behavior.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private UuDownloader() {

    }

    public static UuDownloader with() {
        // The outer check avoids locking once the instance exists. The inner check under the lock
        // stops two threads that both saw null from creating two instances.
        if (singleton == null) {
            synchronized (UuDownloader.class) {
                if (singleton == null) {
                    singleton = new UuDownloader();
                }
            }
        }
        return singleton;
    }

    public HttpUtil getHttpUtil() {
        // Lazy and unsynchronized. Once okhttp has set the field, this returns that instance
        // instead of creating a default.
        if (httpUtil == null) {
            httpUtil = HttpUtil.with();
        }
        return httpUtil;
    }

    public void okhttp(OkHttpClient okhttp) {
        // Replaces any existing HttpUtil. After this call, getHttpUtil returns the instance built
        // from this client rather than creating a default.
        httpUtil = HttpUtil.with(okhttp);
    }

    /**
     * 下载单任务
     */
    public void start(String url, DownloadListener listener) {
        // Builds a task from the URL alone; every other builder setting keeps its default.
        TaskDispatcher.getInstance().start(new DownloadTask.Builder().url(url).build(), listener);
    }

    public void start(DownloadTask task, DownloadListener listener) {
        TaskDispatcher.getInstance().start(task, listener);
    }

    /**
     * 下载多任务
     */
    public void start(List<String> urls, MultiDownloadListener listener) {
        // Null or empty input returns before the listener is set, so any MultiDownloadListener
        // registered earlier is left in place.
        if (urls == null || urls.size() == 0) {
            return;
        }
        DownloadTask.Builder builder = new DownloadTask.Builder();
        // Registered before any task starts, and each task gets a null per-task listener, so the
        // multi listener is the only one this call supplies.
        TaskDispatcher.getInstance().setMultiDownloadListener(listener);
        // One builder is reused: each pass sets the next URL and builds. For the list [a, b], it
        // builds a task with URL a and then a task with URL b.
        for (String url : urls) {
            TaskDispatcher.getInstance().start(builder.url(url).build(), null);
        }
    }

    public void startTasks(List<DownloadTask> tasks, MultiDownloadListener listener) {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        // Same order as the URL variant: the listener is set first, then each prepared task starts
        // with no per-task listener.
        TaskDispatcher.getInstance().setMultiDownloadListener(listener);
        for (DownloadTask task : tasks) {
            TaskDispatcher.getInstance().start(task, null);
        }
    }

    public void destroy() {
        // The dispatcher is destroyed first, and only then is the database held by DaoFactory
        // closed.
        TaskDispatcher.getInstance().destroy();
        DaoFactory.getFactory().closeDatabase();
    }
}
