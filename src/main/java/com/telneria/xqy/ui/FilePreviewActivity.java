/*
 * Shows a document from a local path or an http(s) URL inside a SuperFileView, with the intent's
 * title extra in the toolbar. start() puts the title and path into the intent; initData reads them
 * and, unless the type extra asks for download mode, registers this activity as the viewer's
 * listener and calls checkFilePath. A local path goes straight to displayFile. A remote one is
 * first fetched by FileDownloader into a cache folder and displayed from the completed callback.
 * onDestroy tells the viewer to stop displaying.
 */
package com.telneria.xqy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.signsdk.R;
import com.telneria.xqy.base.BaseActivity;
import com.telneria.xqy.base.mvp.IBasePresenter;
import com.telneria.xqy.view.SuperFileView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class FilePreviewActivity extends BaseActivity implements SuperFileView.ActionListener {
    /**
     * These are the intent extra keys. start() sets only the title and path, so an activity
     * launched through it always runs in preview mode.
     */
    public static final String BUNDLE_PARAM_TITLE = "title";
    public static final String BUNDLE_PARAM_PATH = "path";
    public static final String BUNDLE_EXTRA_TYPE = "FilePreviewActivity.BUNDLE_EXTRA_TYPE";

    public static final String TYPE_PREVIEW = "FilePreviewActivity.TYPE_PREVIEW"; // 文件预览
    public static final String TYPE_DOWNLOAD = "FilePreviewActivity.TYPE_DOWNLOAD";//文件下载

    SuperFileView mFilePreviewer;

    private String filePath;
    private String type;
    private File fileDownload;

    @Override
    protected void configToolBar(Toolbar toolbar, TextView toolbar_title) {
        toolbar_title.setText(getIntent().getStringExtra(BUNDLE_PARAM_TITLE));
    }

    public static void start(Context context, String title, String path) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra(BUNDLE_PARAM_TITLE, title);
        intent.putExtra(BUNDLE_PARAM_PATH, path);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.xqy_activity_file_preview;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        mFilePreviewer = (SuperFileView) findViewById(R.id.file_preview);

        filePath = intent.getStringExtra(BUNDLE_PARAM_PATH);
        type = intent.getStringExtra(BUNDLE_EXTRA_TYPE);
        if (TextUtils.isEmpty(type))
            type = TYPE_PREVIEW;

        // In download mode the view is looked up, but nothing is loaded and no listener is set.
        if (type.equals(TYPE_DOWNLOAD)) {
            return;
        }

        mFilePreviewer.setActionListener(this);
        checkFilePath();
    }

    /**
     * 检查文件是本地path还是网络url
     */
    private void checkFilePath() {
        if (filePath.startsWith("http")) { // 网络url
            String fileName = Uri.parse(filePath).getLastPathSegment();
            downloadFile(fileName);
        } else {
            String title=getIntent().getStringExtra(BUNDLE_PARAM_TITLE);
            // The preview cache folder is passed even for a local file, and no remote URL is
            // given.
            mFilePreviewer.displayFile(new File(filePath), title, null, getTmpPreviewDir().getPath());
        }
    }

    private File getTmpPreviewDir() {
        // This single folder under the app's internal cache is shared by downloads and local
        // previews, and it is created on demand.
        File tmpPreviewDir = new File(getCacheDir(), "xqy/contract_affix_preview");
        if (!tmpPreviewDir.exists()) {
            tmpPreviewDir.mkdirs();
        }
        return tmpPreviewDir;
    }


    /**
     * 获取文件名
     */
    private void getFileNameFromUrl() {
        // Loads the URL in a throwaway WebView only to catch its download event. The file name is
        // then guessed from the URL, the content-disposition (s2) and the MIME type (s3), the
        // download is started and the WebView is destroyed.
        final WebView finalWebView = new WebView(this);
        finalWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                String fileName = URLUtil.guessFileName(filePath, s2, s3);
                downloadFile(fileName);
                finalWebView.destroy();
            }
        });
        finalWebView.loadUrl(filePath);
    }


    @Deprecated
    private String getFileName(String fileName) {
        // Keeps only the text after the last dot and prefixes the current time in milliseconds, so
        // "scan.v2.pdf" becomes "<millis>.pdf".
        String[] filesource = fileName.split("\\.");
        String name_type = filesource[filesource.length - 1];
        return System.currentTimeMillis() + "." + name_type;
    }

    private void downloadFile(final String fileName) {
        showProgressDialog();

        final File tmpPreviewDir = getTmpPreviewDir();
        // An older file with the same name is removed before the download starts, so the target
        // path holds no earlier content.
        final File file = new File(tmpPreviewDir, fileName);
        if (file.exists()) {
            file.delete();
        }

        FileDownloader.getImpl().create(filePath)
                .setPath(file.getPath())
                .setCallbackProgressMinInterval(500)
                .setMinIntervalUpdateSpeed(500)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        hideProgressShowError(e.getMessage());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        hideProgressDialog();
                        // The download can finish after the user has left, so the view is touched
                        // only while the activity is still alive.
                        if (FilePreviewActivity.this.isFinishing() || FilePreviewActivity.this.isDestroyed()) {
                            return;
                        }
                        fileDownload = new File(task.getTargetFilePath());
                        String title=getIntent().getStringExtra(BUNDLE_PARAM_TITLE);
                        // Unlike the local case, the original URL is passed along with the
                        // downloaded file.
                        mFilePreviewer.displayFile(fileDownload, title, filePath, tmpPreviewDir.getPath());
                    }
                }).start();
    }

    @Override
    public void onPreOpenFaild(String s) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFilePreviewer != null) {
            mFilePreviewer.onStopDisplay();
        }
    }
}
