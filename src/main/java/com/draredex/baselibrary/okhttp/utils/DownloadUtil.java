/*
 * get() hands out one shared instance, and download() queues a GET through the shared OkHttp
 * client. When the reply arrives, the body is streamed into dirPath/fileName in 8 KB chunks, with
 * a progress call after each chunk and one success call once the file is closed. A network error,
 * a non-2xx reply or any I/O error ends in a single onDownloadFailed instead. Every listener call
 * comes from OkHttp's callback thread, not the main thread.
 */
package com.draredex.baselibrary.okhttp.utils;

import com.draredex.baselibrary.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into a folder, reporting progress, success or failure under the caller's tag. */
public class DownloadUtil {

    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public interface OnDownloadListener {
        void onDownloading(String tag, String path, long currentSize, long totalSize);

        void onDownloadSuccess(String tag, String path);

        void onDownloadFailed(String tag);
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    /** Creates dirPath when missing and returns its absolute path. */
    public String isExistDir(String dirPath) throws IOException {
        File dir = new File(dirPath);
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there, which must not count as an error.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        return dir.getAbsolutePath();
    }

    /** totalSize is used for progress when the reply gives no length. */
    public void download(final String tag, String url, final String fileName, final long totalSize,
                         final String dirPath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).tag(tag).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(tag);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body cannot be streamed here, and the try-with-resources below is never
                // reached, so the response is closed by hand before failing.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    listener.onDownloadFailed(tag);
                    return;
                }
                File file = null;
                try (InputStream is = response.body().byteStream()) {
                    long length = response.body().contentLength();
                    // Only a positive length is taken from the reply, so both -1 (length unknown)
                    // and 0 fall back to totalSize; a chunked reply with totalSize 2048 reports
                    // progress out of 2048.
                    long total = length > 0 ? length : totalSize;
                    // isExistDir can throw here; file is still null then, so the catch has nothing
                    // to delete.
                    file = new File(isExistDir(dirPath), fileName);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long sum = 0;
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is reported after every write with the running total, so
                            // 20000 bytes read in full buffers give calls at 8192, 16384 and
                            // 20000.
                            listener.onDownloading(tag, file.getAbsolutePath(), sum, total);
                        }
                    }
                    // This runs after the inner try has closed the FileOutputStream, so the file
                    // is complete when the listener gets its path.
                    listener.onDownloadSuccess(tag, file.getAbsolutePath());
                } catch (IOException e) {
                    if (file != null) {
                        // Deleting here means a failed download leaves no truncated file at the
                        // path.
                        file.delete();
                    }
                    listener.onDownloadFailed(tag);
                } finally {
                    // The input stream is already closed by the try-with-resources; this also
                    // closes the response itself on both the success and the failure path.
                    response.close();
                }
            }
        });
    }
}
