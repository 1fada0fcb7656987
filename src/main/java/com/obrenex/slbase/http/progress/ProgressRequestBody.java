/*
 * Wraps a request body so that each chunk written to the network reports progress to a Progress
 * listener. The constructor fixes the total from the parts of a multipart body. writeTo sends the
 * real body through a counting ForwardingSink, and each write of byteCount bytes adds to the count
 * and reports it.
 */
package com.obrenex.slbase.http.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    // 实际的待包装请求体
    public RequestBody body;
    // 进度回调接口
    public Progress progressListener;
    // 包装完成的BufferedSink
    public BufferedSink sink;
    // The sink that the wrapping sink currently forwards to
    private BufferedSink wrappedSink;
    //总长度
    public long totalLength;

    /**
     * Only multipart parts with a content type are counted, and the part headers and boundaries
     * are left out. For any body that is not multipart, totalLength stays 0.
     */
    public ProgressRequestBody(RequestBody body, Progress ProgressListener) {
        this.body = body;
        progressListener = ProgressListener;

        // With totalLength 0, the clamp below keeps the reported bytes at 0 and the progress at 0.
        if (body instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                if (part.body().contentType() != null) {
                    try {
                        totalLength += part.body().contentLength();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 重写调用实际的响应体的contentType
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    // 重写调用实际的响应体的contentLength
    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    // 重写进行写入
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapping sink is built once per target sink and reused, so the byte count carries
        // over if writeTo runs again with the same sink.
        if (this.sink == null || wrappedSink != sink) {
            wrappedSink = sink;
            // 包装，写入时回调进度接口
            this.sink = Okio.buffer(new ForwardingSink(sink) {
                //当前写入字节数
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);

                    if (progressListener != null) {
                        bytesWritten += byteCount;

                        // Bytes written for boundaries and part headers can push the count past
                        // the summed part lengths. Example: 1000 bytes of parts sent as 1200 bytes
                        // are capped at 1000, reporting 100.
                        if (bytesWritten > totalLength) {
                            bytesWritten = totalLength;
                        }

                        // Example: 512 of 2048 bytes gives 512*100/2048 = 25.
                        int progress = totalLength > 0 ? (int) ((bytesWritten) * 100 / totalLength) : 0;
                        progressListener.onProgress(bytesWritten, totalLength, progress);
                    }
                }
            });
        }
        // 写入
        body.writeTo(this.sink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        this.sink.flush();
    }

}
