package com.telneria.module_hrm.main;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.telneria.commonHrm.view.HrmProgressDialog;

public class DialogUtil {

    /**
     * One dialog is shared by all callers. It is created for the calling context and reused while
     * the same context is passed; it is released when dismissed.
     */
    private static HrmProgressDialog progressDialog;
    private static WeakReference<Context> dialogContext;

    /**
     * 显示进度条
     */
    public static void showProgressDialog(Context context, String content) {
        if (progressDialog == null || dialogContext == null || dialogContext.get() != context) {
            progressDialog = HrmProgressDialog.create(context, content, false, null);
            dialogContext = new WeakReference<>(context);
        }
        // A failure while showing is printed and swallowed, so callers never see an exception.
        try {
            if (!progressDialog.isShowing()) {
                // Null or empty content is shown as an empty string.
                progressDialog.setContentText(TextUtils.isEmpty(content) ? "" : content);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }
}
