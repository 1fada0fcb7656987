package com.drasafen.android.qrcode;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The pay-code page's full-screen dialog, showing the view it is given. */
public class AppDialogHelper extends Dialog {

    public AppDialogHelper(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showViewDialog(View view) {
        setContentView(view);
    }
}
