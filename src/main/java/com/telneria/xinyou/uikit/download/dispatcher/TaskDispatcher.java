/*
 * Downloads each task's response body into a file, records it and reports the outcome. start
 * reserves the task's key in running before sending, so a repeated start is ignored until end
 * removes the key. The HTTP callback streams the body to disk while posting percent progress,
 * stores the path and size through DaoFactory, then calls end. end updates running under the
 * instance lock and posts the per-task and batch callbacks to the main thread. destroy cancels
 * what is left and drops the batch listener.
 */
package com.telneria.xinyou.uikit.download.dispatcher;

import android.os.Handler;
import android.os.Looper;

import com.telneria.xinyou.uikit.download.UuDownloader;
import com.telneria.xinyou.uikit.download.database.base.DaoFactory;
import com.telneria.xinyou.uikit.download.listener.DownloadListener;
import com.telneria.xinyou.uikit.download.listener.MultiDownloadListener;
import com.telneria.xinyou.uikit.download.task.DownloadTask;
import com.telneria.xinyoulib.common.XinFriend;
import com.telneria.xinyoulib.common.utils.XYFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the downloads: a task already running is not started twice; each file is written under the
 * chat library's files (the task's folder, else "file/") as it arrives, and its listener, and the
 * batch's, are told on the main thread.
 */
public class TaskDispatcher {

    private static final TaskDispatcher INSTANCE = new TaskDispatcher();

    /**
     * All listener calls go through this handler, so they run on the main thread whatever thread
     * OkHttp calls back on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Key of each task in flight mapped to its Call; the value is null between the reservation and
     * enqueue returning.
     */
    private final Map<String, Call> running = new HashMap<>();
    private MultiDownloadListener multiDownloadListener;

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void setMultiDownloadListener(MultiDownloadListener listener) {
        multiDownloadListener = listener;
    }

    public synchronized void start(DownloadTask task, DownloadListener listener) {
        if (running.containsKey(task.key())) {
            return;
        }
        // Reserving the key with a null Call makes the duplicate check hold before a Call exists;
        // destroy skips the null.
        running.put(task.key(), null);
        Call call = UuDownloader.with().getHttpUtil().enqueue(task, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(task, listener, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A 404, for instance, reports "HTTP 404" to failed and writes no file.
                    if (!response.isSuccessful() || body == null) {
                        end(task, listener, null, "HTTP " + response.code());
                        return;
                    }
                    File file = write(task, body, listener);
                    DaoFactory.getFactory().finished(task.key(), file.getPath(), file.length());
                    end(task, listener, file.getPath(), null);
                } catch (IOException e) {
                    end(task, listener, null, String.valueOf(e.getMessage()));
                }
            }
        });
        // If end already ran for this task and removed its key, this check keeps the finished Call
        // from being put back.
        if (running.containsKey(task.key())) {
            running.put(task.key(), call);
        }
    }

    private File write(DownloadTask task, ResponseBody body, DownloadListener listener) throws IOException {
        File root = new File(XinFriend.getApplicationContext().getFilesDir(), XYFileUtils.ROOT_PATH);
        File dir = new File(root, task.getFileParent() == null ? XYFileUtils.FILE_DIR : task.getFileParent());
        File file = new File(dir, task.getFileName());
        // A name such as "../a.txt" resolves outside the folder and fails here with an
        // IOException, which onResponse reports through failed.
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("invalid file name: " + task.getFileName());
        }
        dir.mkdirs();
        long total = body.contentLength();
        long done = 0;
        int shown = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                // For a 2,000,000-byte body, 500,000 bytes read gives 25; with an unknown length
                // (contentLength -1) percent stays 0.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Only a change in the whole percent is posted, so a known-length download posts
                // about once per percent rather than once per 8 KB read.
                if (percent != shown && listener != null) {
                    shown = percent;
                    main.post(() -> listener.progress(percent));
                }
            }
        }
        return file;
    }

    private void end(DownloadTask task, DownloadListener listener, String path, String error) {
        MultiDownloadListener multi;
        boolean last;
        synchronized (this) {
            running.remove(task.key());
            multi = multiDownloadListener;
            // last is read after this task's key is gone, so complete fires when no other download
            // is in flight.
            last = running.isEmpty();
        }
        main.post(() -> {
            if (listener != null) {
                if (path != null) listener.success(path);
                else listener.failed(error);
            }
            if (multi != null) {
                if (path != null) multi.success(task.getUrl(), path);
                else multi.failed(task.getUrl(), error);
                if (last) multi.complete();
            }
        });
    }

    /** Cancels the downloads still running. */
    public synchronized void destroy() {
        for (Call call : running.values()) {
            if (call != null) call.cancel();
        }
        running.clear();
        multiDownloadListener = null;
    }
}
