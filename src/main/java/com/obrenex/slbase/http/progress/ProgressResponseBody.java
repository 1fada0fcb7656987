/*
 * Wraps a response body so that reading it reports the bytes consumed so far to a Progress
 * listener. The type and length calls pass through to the wrapped body. Each call to source()
 * builds a new counting wrapper, so its count starts at zero.
 */
package com.obrenex.slbase.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    public ResponseBody body;
    public Progress progressListener;

    public ProgressResponseBody(ResponseBody body, Progress progressListener) {
        this.progressListener = progressListener;
        this.body = body;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {

        return Okio.buffer(new ForwardingSource(body.source()) {
            //当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                if (progressListener != null) {
                    // At end of stream read returns -1, which adds nothing, but the listener is
                    // still called once more with the final total.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                    // An unknown length (-1) reports progress 0. Otherwise, 300 of 1200 bytes
                    // gives 25.
                    int progress = contentLength() > 0 ? (int) ((totalBytesRead * 100) / contentLength()) : 0;
                    progressListener.onProgress(totalBytesRead, contentLength(), progress);
                }

                return bytesRead;
            }
        });
    }
}
