package com.telneria.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/** The events of one download into destFileDir/fileName; DownLoadManager calls saveFile off the main thread. */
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

    /** Writes the body to the destination file, reporting progress as it goes. */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) dir.mkdirs();
        long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                progress(sum, total);
            }
        }
    }
}
