/*
 * Wraps a multipart request body so that the bytes OkHttp writes during an upload are counted and
 * reported to a listener on the Android main thread. writeTo puts a ForwardingSink between the
 * real body and the network sink; each chunk adds to a running total that is pushed into a
 * PublishSubject. The constructor subscribes to that subject once, and the subscription passes
 * values to the listener together with the total length. writeTo saves that length before any byte
 * is counted.
 */
package com.telneria.xqy.network.rx;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressMultipartBody extends RequestBody {
    private RequestBody mRequestBody;
    private ProgressListener mProgressListener;
    // 总长
    private long contentLength = 0;
    /**
     * Fed from whatever thread OkHttp writes the body on; it is private, so the constructor's
     * subscription is its only consumer.
     */
    private final PublishSubject<Long> longFlowable = PublishSubject.create();

    public ProgressMultipartBody(MultipartBody requestBody, ProgressListener progressListener) {
        this.mRequestBody = requestBody;
        this.mProgressListener = progressListener;
        // The first value after a quiet period reaches the listener at once; after that, the newest
        // value in each 500 ms window is passed on when the window ends. LATEST keeps just the
        // newest count when the main thread falls behind, and repeated counts are skipped.
        longFlowable.toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .throttleLatest(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long item) throws Exception {
                        // contentLength here is the field, not the local in writeTo; writeTo sets
                        // it before its first onNext, so the total passed on is the cached length,
                        // or -1 when the length could not be read.
                        mProgressListener.onProgress(item, contentLength);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                    }
                });
    }

    /**
     * 重写调用实际的请求体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    /**
     * 重写调用实际的请求体的contentLength
     *
     * @return contentLength
     * @throws IOException 异常
     */
    @Override
    public long contentLength() throws IOException {
        try {
            // Delegates to the wrapped body; an IOException is printed and turned into -1, the
            // value OkHttp treats as an unknown length.
            return mRequestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 重写进行写入
     *
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Log.e("TAG","监听");
        final long contentLength = contentLength();
        // The field is only filled while it is still 0, so a second writeTo on the same body keeps
        // the first length, and a body of length 0 is simply read again next time.
        if (this.contentLength == 0) {
            this.contentLength = contentLength;
        }
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            // Each writeTo gets a fresh sink, so the count restarts at 0 on a repeated write;
            // chunks of 8192, 8192 and 1000 bytes publish 8192, 16384 and 17384.
            long mCurrentLength = 0;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                mCurrentLength += byteCount;
                if (mProgressListener != null) {
                    longFlowable.onNext(mCurrentLength);
                }
                Log.e("TAG",contentLength+" : "+mCurrentLength);
                // The new total is published before the chunk is forwarded, so a reported value
                // can run one chunk ahead of what the sink has accepted.
                super.write(source, byteCount);
            }
        });
        //写入
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    public interface ProgressListener {
        /**
         * 显示上传进度和总上传进度调用方法
         *
         * @param currentLen
         * @param totalCount
         */
        void onProgress(long currentLen, long totalCount);
    }
}
