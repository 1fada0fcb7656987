/*
 * Shows a dialog with a circular progress bar and a percentage text for a file download, and
 * reports a cancel tap to a listener. Callers get one shared instance through
 * getInstance(Context), or a separate one through newInstance. setListener loads the progress
 * views and must run before setProgress, which turns byte counts into a whole percent.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;
import com.telneria.xxf.dialog.listener.OnEnclosureDownloadProgressDialogListener;
import com.telneria.xxf.views.CRMCircularProgressView;

public class EnclosureDownloadProgressDialog extends CommonBusinessDialog<EnclosureDownloadProgressDialog> {

    /**
     * Null until setListener is called; a cancel tap before then only dismisses the dialog.
     */
    private OnEnclosureDownloadProgressDialogListener listener = null;
    private CRMCircularProgressView mPbProgress;
    private TextView mTvProgress;

    private EnclosureDownloadProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context)
                .setContentView(R.layout.crm_dialog_enclosure_download_progress)
                .setOnClickListener(R.id.btn_cancle, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The listener is told before the dialog is dismissed.
                        if (listener != null) {
                            listener.onEnclosureDownloadProgressDialogCancelClick();
                        }
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }

    /**
     * The shared instance handed out by getInstance(Context); onRecycleDialog sets it back to
     * null.
     */
    private static EnclosureDownloadProgressDialog mCommonBusinessDialog;

    public static EnclosureDownloadProgressDialog getInstance(Context context) {
        // The first check skips the lock once an instance exists; the second check inside the lock
        // keeps two racing threads from each creating one. Later calls ignore their context and
        // return the instance built with the first one.
        if (mCommonBusinessDialog == null) {
            synchronized (CommonBusinessDialog.class) {
                if (mCommonBusinessDialog == null) {
                    mCommonBusinessDialog = new EnclosureDownloadProgressDialog(context);
                }
            }
        }
        return mCommonBusinessDialog;
    }

    public static EnclosureDownloadProgressDialog newInstance(Context context) {
        // Not stored in the shared field, so repeated calls give independent dialogs.
        return new EnclosureDownloadProgressDialog(context);
    }

    public static CommonBusinessDialog getInstance() {
        // Returns null if no shared instance exists yet or it has been recycled.
        return mCommonBusinessDialog;
    }

    /**
     * 不可取消
     */
    public EnclosureDownloadProgressDialog setNoCancel() {
        mCommonDialog.setCancelable(false);
        mCommonDialog.setCanceledOnTouchOutside(false);
        return this;
    }


    @Override
    protected void onRecycleDialog() {
        // Runs for any instance, including one made by newInstance, so the next
        // getInstance(Context) call builds a fresh dialog.
        mCommonBusinessDialog = null;
    }

    private void init() {
        mPbProgress = (CRMCircularProgressView) getView(R.id.pb_progress);
        mTvProgress = (TextView) getView(R.id.tv_progress);
    }

    /**
     * This is the only path that calls init(), so it must run before setProgress, which otherwise
     * touches null views.
     */
    public EnclosureDownloadProgressDialog setListener(OnEnclosureDownloadProgressDialogListener listener, long fileSize, long progress) {
        this.init();
        this.listener = listener;
        this.setProgress(fileSize, progress);
        return this;
    }

    public EnclosureDownloadProgressDialog setProgress(long fileSize, long progress) {
        // Zero or negative sizes or progress show 0%. The multiply happens in long before the int
        // cast; for example 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        if (fileSize > 0 && progress > 0) {
            int pgs = (int) (progress * 100 / fileSize);
            mPbProgress.setProgress(pgs);
            mTvProgress.setText(pgs + "%");
        } else {
            mPbProgress.setProgress(0);
            mTvProgress.setText(0 + "%");
        }
        return this;
    }

}
