/*
 * An AlertDialog titled with the version that back does not close. Its positive button downloads
 * the package through the shared UpdateManager, named by the version; only the finished and failed
 * outcomes reach the DownLoadListener, the finished one with the file's path. A cancel button
 * exists only after showCancelBtn(true). As with any AlertDialog button, a click also closes the
 * dialog, so the download goes on after the dialog is gone.
 */
package com.telneria.lib.common.module_base.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.telneria.common.utils.update.OnDownloadListener;
import com.telneria.common.utils.update.UpdateManager;

import java.io.File;

/**
 * Offers a new version: its notes, "立即更新" downloads the package (through the app's update
 * download) and tells the listener where it is, "取消" when the cancel button is shown.
 */
public class XszUpdateDialog extends AlertDialog {

    private final String version;
    private final String url;
    /**
     * May stay null; each callback checks it, so without a listener the outcomes are dropped.
     */
    private DownLoadListener downLoadListener;

    public XszUpdateDialog(Context context, String version, String url) {
        super(context);
        this.version = version;
        this.url = url;
        setTitle("发现新版本 " + version);
        // Back and outside taps don't close it, so only a button does.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "立即更新", (dialog, which) -> download());
    }

    public XszUpdateDialog setContent(String content) {
        setMessage(content);
        return this;
    }

    /**
     * Call before show(): the buttons are laid out when the dialog is created.
     */
    public XszUpdateDialog showCancelBtn(boolean show) {
        // false adds no button and removes none that is there.
        if (show) {
            setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
                if (downLoadListener != null) {
                    downLoadListener.onClickCancel(this);
                }
            });
        }
        return this;
    }

    public XszUpdateDialog setDownLoadListener(DownLoadListener listener) {
        this.downLoadListener = listener;
        return this;
    }

    private void download() {
        Context context = getContext();
        // The package takes the version text as its name and the app's icon as its small icon.
        UpdateManager.Companion.getInstance(context)
                .setUrl(url)
                .setApkName(version)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setOnDownloadListener(new OnDownloadListener() {
                    // Start, merge, progress and cancel do nothing, so no progress is shown here.
                    @Override
                    public void start() {
                    }

                    @Override
                    public void merging() {
                    }

                    @Override
                    public void downloading(int max, int progress) {
                    }

                    @Override
                    public void done(File file) {
                        // A null file gives no callback at all.
                        if (downLoadListener != null && file != null) {
                            downLoadListener.downSuccess(XszUpdateDialog.this, file.getPath());
                        }
                    }

                    @Override
                    public void error(String msg) {
                        // The error text is not passed on; the listener learns only that the
                        // download failed.
                        if (downLoadListener != null) {
                            downLoadListener.downFail(XszUpdateDialog.this);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .download();
    }

    public interface DownLoadListener {
        void downFail(XszUpdateDialog xszUpdateDialog);

        void onClickCancel(XszUpdateDialog xszUpdateDialog);

        void downSuccess(XszUpdateDialog xszUpdateDialog, String path);
    }
}
