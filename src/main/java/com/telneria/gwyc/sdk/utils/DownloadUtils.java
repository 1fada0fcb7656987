/*
 * Downloads a URL to a given file path with the FileDownloader library, after deleting any
 * existing file there. Listener callbacks forward a whole-number percentage, the error message or
 * the final file path to the optional CallBack. Progress updates are throttled to about every 500
 * ms.
 */
package com.telneria.gwyc.sdk.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadUtils {

    public static void downloadFile(String url, final String destFileDir, final CallBack callBack) {
        // Deleting first means a previous file at this path is gone even if the new download then
        // fails.
        deleteFile(destFileDir);
        //开始下载
        FileDownloader.getImpl()
                .create(url)
                .setPath(destFileDir)
                .setCallbackProgressMinInterval(500)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.d("download-util","progress="+soFarBytes+"/"+totalBytes);
                        super.progress(task, soFarBytes, totalBytes);
                        if (callBack != null) {
                            // Computing in float keeps soFarBytes * 100 from overflowing int on
                            // large files, e.g. 512 of 2048 bytes gives 25.0, truncated to 25.
                            float f = soFarBytes * 100.0f / totalBytes;
                            int progress = Float.valueOf(f).intValue();
                            LogUtil.d("download-util","progress="+progress+"%");
                            callBack.downloadProgress(progress);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtil.d("download-util","error="+e.getMessage());
                        super.error(task, e);
                        if (callBack != null) {
                            // The message may be null when the throwable carries none.
                            callBack.downloadError(e.getMessage());
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtil.d("download-util","complete");
                        super.completed(task);
                        if (callBack != null) {
                            callBack.downloadComplete(task.getTargetFilePath());
                        }
                    }
                }).start();
    }

    /**
     * Failures are not reported, including a path that is a non-empty directory; delete just
     * returns false.
     */
    private static void deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface CallBack{
        void downloadProgress(int progress);
        void downloadComplete(String filePath);
        void downloadError(String msg);
    }
}
