package com.telneria.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * A download's callbacks, and where the file goes: the body is written to destFileDir/fileName,
 * reporting progress as it is written, before onSuccess is called.
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String fileName;

    public ProgressCallBack(String destFileDir, String fileName) {
        this.destFileDir = destFileDir;
        this.fileName = fileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onError(Throwable e);

    /** Writes the body to the destination file, creating its folder. */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + destFileDir);
        }
        long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                progress(sum, total);
            }
            fos.flush();
        }
    }
}
