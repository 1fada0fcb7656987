/*
 * Keeps one shared loading dialog. showDialog closes any dialog already shown and builds a centred
 * column: a 75dp image, which the registered callback fills, and an optional white message. It
 * then shows this as a dialog that cannot be cancelled, and dismissDialog closes it and drops it.
 */
package com.obrenex.slui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrenex.slui.ui.ImageLoadCallback;
import com.obrenex.slutils.PixUtils;

/** One loading dialog at a time: an image the host fills (ImageLoadCallback) and an optional text. */
public class LoadingDialogUtils {

    private static final LoadingDialogUtils INSTANCE = new LoadingDialogUtils();
    private ImageLoadCallback imageLoadCallback;
    private Dialog dialog;

    public static LoadingDialogUtils getInstance() {
        return INSTANCE;
    }

    public void setImageLoadCallback(ImageLoadCallback callback) {
        this.imageLoadCallback = callback;
    }

    public void showDialog(Context context) {
        showDialog(context, null);
    }

    public void showDialog(Context context, String message) {
        // Closing first keeps at most one dialog open, even when showDialog is called again with
        // another context.
        dismissDialog();
        // Nothing is shown for a null context or a finishing activity, but the earlier dialog is
        // still closed.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        box.addView(image, new LinearLayout.LayoutParams(PixUtils.dp2px(75), PixUtils.dp2px(75)));
        if (imageLoadCallback != null) imageLoadCallback.onLoad(image);
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            box.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Neither Back nor a touch outside closes it, so it stays until dismissDialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        // Cleared even when the dialog was not showing, so a later showDialog never reuses it.
        dialog = null;
    }
}
