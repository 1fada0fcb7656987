package com.platform.h5.pulgin.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The waiting dialog shown while a request or an image compression runs: a spinner on a clear
 * window that the user cannot cancel by touching outside.
 */
public class PictureDialog extends Dialog {

    public PictureDialog(Activity context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
