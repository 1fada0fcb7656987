/*
 * Starts a background download as soon as it is built. OkHttp fetches the URL and the body is
 * streamed in 8 KB chunks into the named cache file. Every listener call is posted to the main
 * thread: progress after each chunk, then success with the file's path. Any failure, including a
 * non-success status or a missing body, is posted to onFailure instead.
 */
package com.telneria.salary.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A pager for a remote PDF: it downloads the file into the cache folder under the given name and
 * then tells the listener (on the main thread) where it is; the caller sets a PDFPagerAdapter2 on
 * that file.
 */
public class RemotePDFViewPager2 extends ViewPager {

    /**
     * One client is shared by every instance, so its connection pool and threads are reused across
     * downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public RemotePDFViewPager2(Context context, String pdfUrl, String pdfName, DownloadFile.Listener listener) {
        super(context);
        File dest = new File(context.getCacheDir(), pdfName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // try-with-resources closes the response whether the copy finishes or throws.
            try (Response response = CLIENT.newCall(new Request.Builder().url(pdfUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // OkHttp gives -1 when the server sends no length, so the listener's total can be
                // -1.
                long total = body.contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(dest)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        sum += n;
                        // Copied into finals because the running sum can't be captured by the
                        // posted lambda; each post keeps the count reached at its own chunk.
                        final int done = (int) sum, all = (int) total;
                        main.post(() -> listener.onProgressUpdate(done, all));
                    }
                }
                main.post(() -> listener.onSuccess(pdfUrl, dest.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
