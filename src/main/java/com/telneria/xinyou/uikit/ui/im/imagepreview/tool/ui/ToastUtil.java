package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.ui;

import android.content.Context;
import android.widget.Toast;

/** The chat kit's short toasts, one at a time: a new text replaces the one still showing. */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
