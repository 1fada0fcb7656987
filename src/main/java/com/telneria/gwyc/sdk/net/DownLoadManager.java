/*
 * getInstance creates a new DownLoadManager per callback. writeResponseBodyToDisk copies the
 * body's byte stream into a file in 8 KB chunks and calls onProgress after each chunk. When the
 * copy ends it calls onSucess with the content type, path and byte count and returns true. On any
 * exception it calls onError and returns false instead. The callback may be null, in which case
 * the file is written without any reports.
 */
package com.telneria.gwyc.sdk.net;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to a file (the given path, else a file in the cache directory),
 * reporting the bytes written so far and then the file to the callback.
 */
public class DownLoadManager {

    private final DownloadCallBack callBack;

    private DownLoadManager(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    public static DownLoadManager getInstance(DownloadCallBack callBack) {
        return new DownLoadManager(callBack);
    }

    public boolean writeResponseBodyToDisk(Context context, ResponseBody body, String filePath) {
        // A null filePath picks the app cache directory, naming the file download_ followed by the
        // current time in milliseconds.
        File file = filePath != null ? new File(filePath) : new File(context.getCacheDir(), "download_" + System.currentTimeMillis());
        if (file.getParentFile() != null) {
            // Missing parent directories are created first. The result of mkdirs is not checked,
            // so a failure shows up later as an exception from FileOutputStream and goes through
            // onError.
            file.getParentFile().mkdirs();
        }
        byte[] buffer = new byte[8192];
        long written = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            // read returns -1 at end of stream, and written counts only the bytes actually read.
            // For example, reads of 8192, 8192 and 1000 give 17384.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (callBack != null) {
                    // onProgress gets the running byte total, not a percentage, since the full
                    // size is never looked up here.
                    callBack.onProgress(written);
                }
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onError(e);
            }
            return false;
        }
        if (callBack != null) {
            // contentType() can be null, in which case null is passed on as the type.
            String type = body.contentType() == null ? null : body.contentType().toString();
            // This runs only after try-with-resources has closed both streams, so the file is
            // complete when the callback sees it.
            callBack.onSucess(type, file.getPath(), written);
        }
        return true;
    }
}
