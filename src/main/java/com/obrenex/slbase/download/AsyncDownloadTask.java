/*
 * Downloads one URL on an AsyncTask background thread into a file named after the URL's last path
 * segment in a "download" files directory. doInBackground first works out the total size, either
 * from a second argument or from a separate request. When resuming, it asks the server for the
 * bytes after the local file's length. It then streams the body into a RandomAccessFile and
 * publishes percentage progress. pause and cancel set volatile flags that the copy loop checks
 * after each read, and onPostExecute turns the returned state code into exactly one
 * DownloadListener callback on the main thread.
 */
package com.obrenex.slbase.download;

import android.os.AsyncTask;

import com.obrenex.slutils.FileUtils;
import com.obrenex.slutils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 此下载类原则上只能用于参数实例化初期，不能进行下载地址修改，总的来说就是没做热插拔处理
 */
public class AsyncDownloadTask extends AsyncTask<String, Integer, Integer> {
    public static final int STATE_SUCCESS = 0;//下载成功
    public static final int STATE_FAILED = 1;//下载失败
    public static final int STATE_PAUSED = 2;//下载暂停
    public static final int STATE_CANCELED = 3;//取消下载
    /**
     * When true, an existing target file's length counts as already downloaded and is requested
     * via a Range header; when false the file is rewritten from offset 0.
     */
    public boolean resumeSupported;//为了实现断点续传，在请求头中添加RANGE
    public volatile boolean canceled = false;//取消
    public volatile boolean paused = false;//暂停
    /**
     * Highest percentage already reported; onProgressUpdate forwards only values above it, so the
     * listener never sees repeats or drops.
     */
    public int lastProgress;//--目前下载进度
    public DownloadListener listener;//下载通知的回调
    /**
     * Set by doInBackground from the URL and handed to onSuccess.
     */
    public File targetFile;//指定目标路径

    /**
     * Leaves listener null, so it has to be assigned before the task runs, because the progress
     * and result callbacks call it directly.
     */
    public AsyncDownloadTask() {
    }

    public AsyncDownloadTask(DownloadListener listener) {
        this(listener, false);
    }

    public AsyncDownloadTask(DownloadListener listener, boolean resumeSupported) {
        this.listener = listener;
        this.resumeSupported = resumeSupported;
    }

    @Override
    public Integer doInBackground(String... strings) {
        InputStream in = null;
        RandomAccessFile savedFile = null;
        long downLoadedLen = 0;
        try {
            String downloadUrl = strings[0];
            // The local name is the text after the last slash, e.g. a URL ending in
            // "/files/app.apk" saves to "app.apk" in the download directory.
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            File downloadDir = FileUtils.getFilesDir("download");
            targetFile = new File(downloadDir, fileName);
            if (targetFile.exists()&&resumeSupported) {
                downLoadedLen = targetFile.length();//获取了本地长度
                LogUtils.e("上次下载长度:"+downLoadedLen);
            }
            //获取文件总长度
            long contentLength = 0;
            // A size that fails to parse is ignored and stays 0, which triggers the network lookup
            // below.
            if(strings.length>1){
                try {
                    contentLength = Long.parseLong(strings[1]);
                    LogUtils.e("传入的文件大小:"+contentLength);
                } catch (Exception e) {
                }
            }
            if (contentLength == 0) {
                contentLength = fetchContentLength(downloadUrl);
                LogUtils.e("读取url获取文件长度:"+contentLength);
            }
            LogUtils.e("文件总长度:"+contentLength);
            // An unknown or non-positive size fails at once; a size equal to the local length
            // means the file is complete, e.g. 5000 bytes on disk and 5000 reported gives success
            // with no request.
            if (contentLength <=0) {
                return STATE_FAILED;
            } else if (contentLength == downLoadedLen) {
                return STATE_SUCCESS;
            }
            //----从网络获取文件流
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            Request.Builder requestBuilder = new Request.Builder()
                    .url(downloadUrl)
                    .get();
            if (resumeSupported) {
                //注：此请求头第二个参数是，服务器要读取的字节索引位置
                requestBuilder.addHeader("RANGE", "bytes=" + downLoadedLen + "-");
            }

            Request httpGet = requestBuilder.build();
            Response response = client.newCall(httpGet).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return STATE_FAILED;
            }
            // Without a 206 the server sends the whole file, which is written from the start.
            if (response.code() != 206) {
                downLoadedLen = 0;
            }
            if (httpGet != null) {
                in = response.body().byteStream();
                savedFile = new RandomAccessFile(targetFile, "rw");
                // setLength cuts off anything past the kept prefix, so a full 200 response
                // overwrites a leftover file instead of leaving stale bytes at its end.
                savedFile.setLength(downLoadedLen);
                savedFile.seek(downLoadedLen);//跳过已经下载的字节
                byte[] b = new byte[1024];

                // Counts only bytes received in this run; the bytes kept from earlier runs are
                // added when computing progress.
                int nowTotalLen = 0;
                int nowLen = 0;
                // The flags are checked after each read of up to 1024 bytes, so a pause or cancel
                // takes effect within one chunk, and the chunk just read is not written.
                while ((nowLen = in.read(b)) != -1) {
                    if (canceled) {
                        return STATE_CANCELED;
                    } else if (paused) {
                        return STATE_PAUSED;
                    } else {
                        nowTotalLen += nowLen;
                        savedFile.write(b, 0, nowLen);
                        // Multiplying before dividing keeps precision, e.g. resuming from 4000 of
                        // 10000 bytes and receiving 1000 more gives (5000*100)/10000 = 50.
                        int nowProgress = (int) (((downLoadedLen+nowTotalLen) * 100) / contentLength);
                        publishProgress(nowProgress);
                    }
                }
                response.body().close();
                return STATE_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Streams are closed on every exit; a canceled download's partial file is deleted,
            // while a paused one stays on disk for a later resume.
            try {
                if (in != null)
                    in.close();
                if (savedFile != null)
                    savedFile.close();
                if (canceled && targetFile != null)
                    targetFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception, since every successful path returns inside the try
        // block.
        return STATE_FAILED;
    }

    /**
     * 进度更新，只在进度增加时回调
     */
    @Override
    public void onProgressUpdate(Integer... values) {
        // Runs on the main thread; e.g. with lastProgress 50, a value of 50 is dropped and 51 is
        // forwarded and stored.
        super.onProgressUpdate(values);
        int proessingProgress = values[0];
        if (proessingProgress > lastProgress) {
            listener.onProgress(proessingProgress);
            lastProgress = proessingProgress;
        }
    }

    /**
     * 在doInBackground结束之后，根据结果状态回调监听
     */
    @Override
    public void onPostExecute(Integer status) {
        // Runs on the main thread with the code returned by doInBackground; codes other than the
        // four states are ignored.
        super.onPostExecute(status);
        switch (status) {
            case STATE_SUCCESS:
                listener.onSuccess(targetFile);
                break;
            case STATE_FAILED:
                listener.onFailed();
                break;
            case STATE_PAUSED:
                listener.onPause();
                break;
            case STATE_CANCELED:
                listener.onCanceled();
                break;
            default:
                break;
        }
    }

    /**
     * 暂停下载
     */
    public void pause() {
        // Stops the copy loop after the current chunk and keeps the partial file, which a later
        // task resumes only if it has resumeSupported set.
        paused = true;
    }

    /**
     * 取消下载，已下载的文件会被删除
     */
    public void cancel() {
        // Only sets a flag, which doInBackground checks per chunk; the partial file is deleted in
        // doInBackground's finally block.
        canceled = true;
    }

    /**
     * 利用url去获取文件大小
     *
     * @param downloadUrl 下载地址
     */
    private long fetchContentLength(String downloadUrl) throws Exception {
        // Uses a separate plain connection; it returns the server's content length only for a 200
        // response, which can be -1 when the length is not sent, and 0 otherwise, and
        // doInBackground treats both as failure.
        URL url = new URL(downloadUrl);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        try {
            if (httpURLConnection.getResponseCode() == 200) {
                return (long) httpURLConnection.getContentLength();
            }
            return 0;
        } finally {
            httpURLConnection.disconnect();
        }
    }
}
