/*
 * Shows a local document inside this FrameLayout using an embedded Tencent TbsReaderView.
 * displayFile takes the extension from the path and asks the reader whether it can open that type.
 * If it can, it opens the file from a bundle holding the file path and temp path. If it cannot, it
 * tells the listener and shows a two-button dialog: one button hands the file to another app
 * through compatOpen, the other closes the hosting activity. onStopDisplay passes the stop on to
 * the reader when display ends.
 */
package com.telneria.xqy.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.telneria.xqy.open.CommonDialogKt;
import com.telneria.xqy.util.PackageUtils;
import com.telneria.xqy.util.ToastUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xqythirdlib.com.xmyy.view.dialoglib.CommonDialog;

public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {
    private static String TAG = "SuperFileView";

    private TbsReaderView mTbsReaderView;
    private Context context;
    private ActionListener actionListener;

    public SuperFileView(@NonNull Context context) {
        this(context, null);
    }

    public SuperFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The reader is created once here and fills the whole view; displayFile recreates it only
        // if the field has become null.
        mTbsReaderView = new TbsReaderView(context, this);
        addView(mTbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.context = context;
    }

    @NonNull
    private TbsReaderView getTbsReaderView(Context context) {
        return new TbsReaderView(context, this);
    }

    public void displayFile(File mFile, String key, String path, String tempPath) {
        // If the file is null or its path string is empty, nothing happens: no listener call and
        // no dialog.
        if (mFile != null && !TextUtils.isEmpty(mFile.toString())) {
            Bundle localBundle = new Bundle();

            /**
             * 加载本地存储需要用到下面两个字段
             */
            localBundle.putString("filePath", mFile.toString());
            localBundle.putString("tempPath", tempPath);

            if (null == mTbsReaderView) {
                mTbsReaderView = getTbsReaderView(context);
            }

            // For example, "/a/report.PDF" gives "PDF"; preOpen gets the extension with its case
            // unchanged.
            String fileType = getFileType(mFile.toString());
            boolean canOpen = mTbsReaderView.preOpen(fileType, false);
            if (canOpen) {
                mTbsReaderView.openFile(localBundle);
            } else {
                if (actionListener != null) {
                    actionListener.onPreOpenFaild(mFile.toString());
                }

                // The fallback path needs the view's context to be a FragmentActivity, because the
                // dialog is shown on it and finished through it.
                FragmentActivity activity = (FragmentActivity) context;
                CommonDialogKt.showTwoButton(activity, null,  "暂时无法浏览文件，请稍后再试，或在pc端查看。",  "第三方打开", new Function1<CommonDialog, Unit>() {
                    @Override
                    public Unit invoke(CommonDialog commonDialog) {
                        // Nothing is launched once the activity is finishing; any exception from
                        // compatOpen, such as no app accepting the intent, becomes a toast
                        // instead.
                        if (!activity.isFinishing()) {
                            try {
                                compatOpen(context, mFile.toString(), fileType);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showInfo("未发现可打开的应用");
                            }
                        }
                        return null;
                    }
                }, "返回", false, new Function1<CommonDialog, Unit>() {
                    @Override
                    public Unit invoke(CommonDialog commonDialog) {
                        // The back button dismisses the dialog and then finishes the host
                        // activity, so the viewer screen closes with it.
                        commonDialog.dismissAllowingStateLoss();
                        activity.finish();
                        return null;
                    }
                }, null);

            }
        }
    }

    public void compatOpen(Context context, String cachePath, String type) {
        File file = new File(cachePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, PackageUtils.getCurProcessName(context) + ".xqy.open.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // NEW_TASK lets startActivity work even when the context passed in is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lowercasing lets "PDF" match "pdf". For any type other than the six listed, the intent
        // carries only the action, with no data or MIME type.
        type = type.toLowerCase();
        if ("doc".equals(type)) {
            intent.setDataAndType(data, "application/msword");
        } else if ("docx".equals(type)) {
            intent.setDataAndType(data, "application/vnd." +
                    "openxmlformats-officedocument.wordprocessingml.document");
        } else if ("xls".equals(type)) {
            intent.setDataAndType(data, "application/vnd.ms-excel");
        } else if ("xlsx".equals(type)) {
            intent.setDataAndType(data, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        } else if ("pdf".equals(type)) {
            intent.setDataAndType(data, "application/pdf");
        } else if ("wps".equals(type)) {
            intent.setDataAndType(data, "application/vnd.ms-works");
        }
        context.startActivity(intent);
    }

    /**
     * 获取文件类型
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        // For example, "/x/report.docx" gives "docx". A path with no dot, or one ending in a dot,
        // gives an empty string.
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        // Reader callbacks are only logged by their action code; no other state changes.
        Log.i("integer", integer + "");
    }

    public void onStopDisplay() {
        // Does nothing when no reader exists.
        if (null != mTbsReaderView) {
            mTbsReaderView.onStop();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called with the file path when the reader reports it cannot open the file's type, just
     * before the fallback dialog is shown.
     */
    public interface ActionListener {
        void onPreOpenFaild(String filePath);
    }
}
