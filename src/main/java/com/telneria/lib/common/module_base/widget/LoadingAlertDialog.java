package com.telneria.lib.common.module_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The spinner an xsz page shows while a request is under way. */
public class LoadingAlertDialog extends Dialog {

    public LoadingAlertDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
