/*
 * Shows a document in the bound SuperFileView, using the ShareH5Bean passed in the intent.
 * configToolBar reads the bean and sets the title, and initData then uses that field, so it relies
 * on configToolBar running first; with no bean it does nothing. A url starting with "http" is
 * loaded into a temporary WebView whose download callback gives a file name, FileDownloader saves
 * the file under the download directory, and the previewer shows it when the download completes.
 * Any other value is shown directly as a local path.
 */
package com.telneria.gwyc.sdk.ui.h5.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.config.Const;
import com.telneria.gwyc.sdk.entity.bean.ShareH5Bean;
import com.telneria.gwyc.sdk.utils.FileUtil;
import com.telneria.gwyc.sdk.utils.view.SuperFileView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class GwycSdkFilePreviewActivity extends BaseActivity {
    public static final String BUNDLE_EXTRA_H5BEAN = "FilePreviewActivity.BUNDLE_EXTRA_H5BEAN";
    /**
     * Value for this extra is TYPE_PREVIEW or TYPE_DOWNLOAD; a null or empty value is treated as
     * TYPE_PREVIEW.
     */
    public static final String BUNDLE_EXTRA_TYPE = "FilePreviewActivity.BUNDLE_EXTRA_TYPE";
    public static final String TYPE_PREVIEW = "FilePreviewActivity.TYPE_PREVIEW";
    public static final String TYPE_DOWNLOAD = "FilePreviewActivity.TYPE_DOWNLOAD";

    @BindView(R2.id.view_file_preview)
    SuperFileView mFilePreviewer;
    private ShareH5Bean bean;
    /**
     * Remote url or local path from the bean; downloadFile declares a local of the same name and
     * reads this field as this.filePath to get the source url.
     */
    private String filePath;
    private String type;
    private File fileDownload;
    /**
     * Kept so onDestroy can release the WebView if the download callback never fired.
     */
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_file_preview;
    }

    @Override
    protected void configToolBar(View toolbar, TextView tvTitle) {
        // Missing extra leaves bean null, which also makes initData skip loading.
        bean = (ShareH5Bean) getIntent().getSerializableExtra(BUNDLE_EXTRA_H5BEAN);
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
        }
        setTitlebarTvRight("分享");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (bean == null) return;
        filePath = bean.getUrl();
        type = intent.getStringExtra(BUNDLE_EXTRA_TYPE);

        if (TextUtils.isEmpty(type)) {
            type = TYPE_PREVIEW;
        }

        if (type.equals(TYPE_DOWNLOAD)) {
            // download mode: the file is not previewed
        } else {
            checkFilePath();
        }
    }

    private void checkFilePath() {
        // Matches both http and https; anything else is opened as a local file path.
        if (filePath.startsWith("http")) {
            getFileNameFromUrl();
        } else {
            mFilePreviewer.displayFile(new File(filePath));
        }
    }

    private void getFileNameFromUrl() {
        // This WebView is used only to reach onDownloadStart, which supplies the
        // Content-Disposition and mimetype needed to name the file. It is destroyed inside that
        // callback, or when the activity is destroyed.
        WebView webView = new WebView(this);
        mWebView = webView;
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // guessFileName prefers a name from Content-Disposition and otherwise derives one
                // from the url and mimetype.
                String fileName = URLUtil.guessFileName(filePath, contentDisposition, mimetype);
                downloadFile(fileName);
                // Cleared after destroy so onDestroy does not destroy the same WebView again.
                webView.destroy();
                mWebView = null;
            }
        });
        webView.loadUrl(filePath);
    }

    /**
     * Builds a name from the current millisecond count, a dot and the extension returned by
     * FileUtil.getFileType.
     */
    private String getFileName(String fileUrl) {
        return System.currentTimeMillis() + "." + FileUtil.getFileType(fileUrl);
    }

    private void downloadFile(String fileName) {
        String filePath = Const.getDownloadFilePath() + File.separator + fileName;
        File file = new File(filePath);
        // A file of the same name is removed first so the download replaces it; the result of
        // delete is ignored.
        if (file.exists()) {
            file.delete();
        }
        // Progress and speed callbacks are throttled to at most one every 500 ms.
        FileDownloader.getImpl().create(this.filePath)
                .setPath(filePath)
                .setCallbackProgressMinInterval(500)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // On failure only a toast is shown and the previewer stays empty.
                        Toast.makeText(GwycSdkFilePreviewActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // getTargetFilePath is the path given to setPath above.
                        fileDownload = new File(task.getTargetFilePath());
                        mFilePreviewer.displayFile(fileDownload);
                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the previewer's display before the activity goes away.
        if (mFilePreviewer != null) {
            mFilePreviewer.onStopDisplay();
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void clickTitlebarTvRight() {
        super.clickTitlebarTvRight();
    }
}
